package com.elrato.android.sync.services

import android.app.Service
import app.cyvatra.CyvaTraCCMProductionSync
import app.cyvatra.CyvaTraCCMSamplingSync
import app.cyvatra.CyvaTraMiscRepository
import app.cyvatra.CyvaTraPipingRepository
import app.cyvatra.CyvaTraRepository
import app.cyvatra.CyvaTraSEFeatureRepository
import app.cyvatra.CyvaTraSyncManager
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import java.util.concurrent.Executors

/**
 * Asset-register deletes are sent one at a time, and each callback hands control back to
 * deleteData.
 */
class SyncService : Service() {

    /**
     * Every delete helper below follows this pattern: start one remote delete, then continue with
     * deleteData on the same SyncModel once the callback fires, whatever the outcome.
     */
    private fun deleteCyvaTraCCMProduction(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMProduction?
    ) {

        // The asset may be null; it is passed on unchanged and the callee decides what a null
        // delete means.
        CyvaTraCCMProductionSync.deleteCCMProduction(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                // The returned id and result list are ignored; only the fact that the delete
                // finished matters here.
                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    // deleteData is handed to a fresh single-thread executor, so it runs off
                    // whichever thread delivers this callback.
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }

                // Failure is reported and then treated like success, so the same follow-up call to
                // deleteData runs and one failed asset does not stop the rest of the sync work.
                override fun onFailure(msg: String) {
                    // The label is read with a safe call, so a null asset passes a null label to
                    // showErrorMessage instead of throwing.
                    showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    private fun deleteCyvaTraCCMSampling(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCMSampling?
    ) {

        CyvaTraCCMSamplingSync.deleteCCMSampling(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }


                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.locationDescription, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    private fun deleteCyvaTraCCPiping(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraCCPiping?
    ) {

        CyvaTraPipingRepository.deleteCCPiping(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }


                override fun onFailure(msg: String) {
                    // Piping records are labelled by lineNumber in the error message rather than
                    // by a location or tag field.
                    showErrorMessage(cyvaTraToDelete?.lineNumber, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    private fun deleteCyvaTraMisc(currentSyncModel: SyncModel, cyvaTraToDelete: CyvaTraMisc?) {

        CyvaTraMiscRepository.deleteMisc(
            this,
            cyvaTraToDelete,
            object : ResultCallback {

                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }


                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.assetTagName, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    private fun deleteCyvaTraPipeline(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraPipeline?
    ) {

        CyvaTraSyncManager.deletePipeline(
            this,
            cyvaTraToDelete,
            object : ResultCallback {
                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    // Pipelines are labelled by pipeline_tag so the message names the exact record
                    // that could not be deleted.
                    showErrorMessage(cyvaTraToDelete?.pipeline_tag, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    private fun deleteCyvaTraSE(currentSyncModel: SyncModel, cyvaTraToDelete: CyvaTraSE?) {

        CyvaTraRepository.deleteSE(
            this,
            cyvaTraToDelete,
            object : ResultCallback {
                override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToDelete?.assetTagName, "delete", "asset")
                    Executors.newSingleThreadExecutor().execute {
                        deleteData(currentSyncModel)
                    }
                }
            })
    }

    private fun deleteCyvaTraSEFeature(
        currentSyncModel: SyncModel,
        cyvaTraToDelete: CyvaTraSEFeatures?
    ) {

        CyvaTraSEFeatureRepository.deleteSEFeature(this, cyvaTraToDelete, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // SE features are labelled by featureId, the field this type exposes for
                // identification.
                showErrorMessage(cyvaTraToDelete?.featureId, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraWKEquipment(currentSyncModel: SyncModel, cyvaTraToDelete: WkEquipments?) {
        CyvaTraSyncManager.deleteEquipment(this, cyvaTraToDelete, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // Equipment is labelled by equipment_tag.
                showErrorMessage(cyvaTraToDelete?.equipment_tag, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraWKFeature(currentSyncModel: SyncModel, cyvaTraToDelete: WKFeatures?) {
        CyvaTraSyncManager.deleteFeature(this, cyvaTraToDelete, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // WK features are labelled by feature_tag.
                showErrorMessage(cyvaTraToDelete?.feature_tag, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }

    private fun deleteCyvaTraWKRoute(currentSyncModel: SyncModel, cyvaTraToDelete: WKRoute?) {
        CyvaTraSyncManager.deleteRoute(this, cyvaTraToDelete, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: List<WatchKeepingInspectionResult>) {
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }

            override fun onFailure(msg: String) {
                // Routes are labelled by name.
                showErrorMessage(cyvaTraToDelete?.name, "delete", "asset")
                Executors.newSingleThreadExecutor().execute {
                    deleteData(currentSyncModel)
                }
            }
        })
    }


}
