package com.elrato.android.sync.services

import android.app.Service
import app.cyvatra.CyvaTraCCSync
import app.cyvatra.CyvaTraCCRepository
import app.cyvatra.CyvaTraChemicalSync
import app.cyvatra.CyvaTraPipingRepository
import app.cyvatra.CyvaTraRepository
import app.cyvatra.CyvaTraSyncManager
import app.cyvatra.DocumentSync
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.util.concurrent.Executors

class SyncService : Service() {

    // ids of documents whose remote deletion has already been requested
    private var delList = arrayListOf<String>()

    /**
     * Every database access below goes through this field. While it is null, the ?.let queries
     * yield null and those steps are skipped.
     */
    private var appDatabase: AppDatabase? = null

    /**
     * The shared page offset for the status queries above. It must be set before
     * deleteInspectionResultDocument runs.
     */
    private var offset: Int? = null

    /**
     * This runs two queries with the same offset: a local cleanup of "DeletedLocally" rows, then
     * remote delete requests for "Deleted" rows. After both, the model is marked synced and
     * progress moves on.
     */
    private fun deleteInspectionResultDocument(currentSyncModel: SyncModel) {

        try {
            var list: MutableList<InspectionResultDocument>? = null
            // Rows with status "Deleted" need a remote delete. offset!! throws if offset is null.
            // The catch below handles that like any other failure, so nothing is marked synced.
            var documentsToDelete =
                appDatabase?.let { it.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("Deleted", offset!!) }

                // Rows with status "DeletedLocally" are only removed on the device through
                // deleteSingleLocalDocuments. No remote call is made for them.
                appDatabase?.let { it.inspectionResultDocumentDao()?.getDocumentsBySyncStatus("DeletedLocally", offset!!) }?.let {
                    list = it.toMutableList()
                }

            if (list != null) {
                for (item in list!!) {
                    InspectionResultDocumentUtils.deleteSingleLocalDocuments(this, item)
                }
            }
            if (documentsToDelete != null) {
                for (document in documentsToDelete) {
                    // A document ID goes into delList as soon as its remote delete is requested,
                    // whatever the outcome. A later pass that returns the same "Deleted" row skips
                    // it, so each ID gets at most one request while this service instance lives.
                    if (!delList.contains(document.documentId.toString())) {
                        callDeleteInspectionResultDocument(currentSyncModel, document)
                        delList.add(document.documentId.toString())
                    }
                }

            }

            // This is reached only if every step above finished without throwing. On an exception
            // the model keeps its old synced value and only a retry notification appears.
            currentSyncModel.synced = true
            changeProgress(currentSyncModel.type)
        } catch (exception: Exception) {

            UtilsFun.logDebug("deldocu", "deleteInspectionResultDocument catch :" + exception.message + " ")
            showRetryNotifcation()
        }
    }

    /**
     * This clears rows with one DAO call per table: locations, added columns, groups, document
     * register, tasks, working forms, the CC, piping, feature, pipeline and SE tables,
     * watch-keeping routes, equipment and features, and the CCM tables. Nothing here is sent to
     * the server.
     */
    private fun delteRelatedSutffToOldProjectIDs(appDatabase: AppDatabase) {
        appDatabase?.ccmLocationDao()?.deleteBuSupProjectsIds()
        appDatabase?.ccmAddColumnDao()?.deleteBuSupProjectsIds()
        appDatabase?.groupDao()?.deleteBuSupProjectsIds()
        appDatabase.alleVoDao().deleteBuSupProjectsIds()
        appDatabase.taskDao().deleteBuSupProjectsIds()
        appDatabase.workingFormDao().deleteLanneRioBysupPorject()
        appDatabase.cyvaTraCCDao().deleteBysupPorject()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCPipingBysupPorject()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCFeaturesBysupPorject()
        appDatabase.cyvaTraPipelineDao().deleteassetRegisterPipelineBysupPorject()
        appDatabase.watchKeepingDao().deletewkRouteBYSuop()
        appDatabase.wKEquipmentsDao().deletewkEquipmentuop()
        appDatabase.watchKeepingFeaturesDao().deleteWKFEATURESuop()

        // These are the SE rows and their features.
        appDatabase.cyvaTraCCDao().deletassetRegisterSE()
        appDatabase.cyvaTraCCDao().deleteassetRegisterSEFeatureSuop()

        // These are the miscellaneous and CCM tables: coupon, chemical, sampling, cathodic and
        // production.
        appDatabase.cyvaTraCCDao().deleteassetRegisterMisc()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMCoupon()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMChemical()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMSampling()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMCathodic()
        appDatabase.cyvaTraCCDao().deleteassetRegisterCCMProduction()

    }

    /**
     * Documents continue with editDocument. The asset edit methods below continue with editData.
     */
    private fun editAssetDocument(currentSyncModel: SyncModel, documentToEdit: Document) {
        DocumentSync.editDocumentRemote(this, documentToEdit, object : ResultCallback {
            // Success and failure both hand off to editDocument on a new single-thread executor. A
            // failed document shows an error but does not stop the rest of the document edits.
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editDocument(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                // The label in the error message is the document name. The verb passed is "update"
                // and the kind is "document".
                showErrorMessage(documentToEdit?.documentName, "update", "document")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editDocument(currentSyncModel) }
            }
        })
    }

    private fun editCyvaTraCCPipings(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCPiping) {
        CyvaTraPipingRepository.editCCPipingRemote(
            this,
            cyvaTraToEdit,
            object : ResultCallback {
                // Like every asset edit below, this continues with editData whether the remote
                // call succeeds or fails. One rejected asset only shows an error, and the rest
                // still sync.
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }

                override fun onFailure(msg: String) {
                    // Piping errors are labelled with lineNumber. The other asset types use
                    // assetTagName, pipeline_tag, equipment_tag, feature_tag, name, featureId or
                    // locationDescription.
                    showErrorMessage(cyvaTraToEdit?.lineNumber, "update", "asset")
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }
            })
    }

    private fun editCyvaTraCCs(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCC) {
        CyvaTraCCRepository.editCCRemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.assetTagName, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    private fun editCyvaTraPipeline(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraPipeline?) {
        // cyvaTraToEdit!! throws before any remote call if the pipeline is null. In that
        // case no callback runs and editData is not continued from here. The same holds for the
        // equipment, feature and route variants.
        CyvaTraSyncManager.editPipelineRemote(
            this,
            cyvaTraToEdit!!,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.pipeline_tag, "update", "asset")
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }
            })
    }

    private fun editCyvaTraSE(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraSE) {
        CyvaTraRepository.editSERemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.assetTagName, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    private fun editCyvaTraWKEqupmnet(currentSyncModel: SyncModel, cyvaTraToEdit: WkEquipments?) {
        // Equipment goes through createEquipmentRemoteBlocking. Either outcome continues with
        // editData, the same as the other asset edits.
        CyvaTraSyncManager.createEquipmentRemoteBlocking(this, cyvaTraToEdit!!, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.equipment_tag, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    private fun editCyvaTraWKFeature(currentSyncModel: SyncModel, cyvaTraToEdit: WKFeatures?) {
        CyvaTraSyncManager.editFeaturesRemote(
            this,
            cyvaTraToEdit!!,
            object : ResultCallback {
                override fun onSuccess(
                    id: String,
                    watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>
                ) {
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(cyvaTraToEdit?.feature_tag, "update", "asset")
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute { editData(currentSyncModel) }
                }
            })
    }

    private fun editCyvaTraWKRoute(currentSyncModel: SyncModel, cyvaTraToEdit: WKRoute?) {
        CyvaTraSyncManager.editRouteRemote(this, cyvaTraToEdit!!, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.name, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    private fun editAssetRegistersCCFeature(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCFeatures) {
        CyvaTraCCSync.editCCFeaturesRemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.featureId, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    private fun editAssetRegistersCCMCathodic(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCMCathodic) {
        CyvaTraSyncManager.editCathodicRemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.locationDescription, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

    private fun editAssetRegistersCCMChemical(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCMChemical) {
        CyvaTraChemicalSync.editCCMChemicalRemote(this, cyvaTraToEdit, object : ResultCallback {
            override fun onSuccess(id: String, watchKeepingInspectionResult: MutableList<WatchKeepingInspectionResult>) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }

            override fun onFailure(msg: String) {
                showErrorMessage(cyvaTraToEdit?.locationDescription, "update", "asset")
                val executor = Executors.newSingleThreadExecutor()
                executor.execute { editData(currentSyncModel) }
            }
        })
    }

}
