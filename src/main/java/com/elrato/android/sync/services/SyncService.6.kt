package com.elrato.android.sync.services

import android.app.Service
import com.elrato.android.database.AppDatabase
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

/**
 * Service that sends locally deleted records, working through one SyncModel step at a time.
 */
class SyncService : Service() {

    // Variables
    private var appDatabase: AppDatabase? = null
    /**
     * Passed to every "Deleted" query. Most of these queries unwrap it with !!, so it must be set
     * before any delete step runs. A null value throws, and the catch blocks turn that into a
     * retry notification.
     */
    private var offset: Int? = null

    // Sends the first record marked "Deleted" for the model's type, or marks the step synced when none is left
    private fun deleteData(currentSyncModel: SyncModel) {

        // Each call handles only the first matching record. The step is marked synced only when
        // its query returns an empty list, so finishing a step with N deleted records takes N
        // calls plus one more that finds none.
        try {
            // Type strings must match exactly. A type with no branch here does nothing and leaves
            // the step unsynced.
            if (currentSyncModel.type == "asset-register-cc-delete") {
                val cyvaTraCCs = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCsBySyncStatus("Deleted", offset!!)
                // A null list means appDatabase or the DAO is null. The delete helper is still
                // called, with null in place of a record.
                if (cyvaTraCCs != null) {
                    if (cyvaTraCCs.size == 0) {
                        // Empty list: no deleted records of this type remain, so the step is
                        // finished.
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraCC(currentSyncModel, cyvaTraCCs[0])
                    }
                } else {
                    deleteCyvaTraCC(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "cyvaTra-pipeline_delete") {
                val cyvaTraPipelines = appDatabase?.cyvaTraPipelineDao()?.getCyvaTraPipelineBySyncStatus("Deleted", offset!!)
                if (cyvaTraPipelines != null) {
                    if (cyvaTraPipelines.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraPipeline(currentSyncModel, cyvaTraPipelines[0])
                    }
                } else {
                    deleteCyvaTraPipeline(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_delete") {
                val cyvaTraWKRoutes = appDatabase?.watchKeepingDao()?.getCyvaTraWKRoutesBySyncStatus("Deleted", offset!!)
                if (cyvaTraWKRoutes != null) {
                    if (cyvaTraWKRoutes.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraWKRoute(currentSyncModel, cyvaTraWKRoutes[0])
                    }
                } else {
                    deleteCyvaTraWKRoute(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_equipmen_delete") {
                val cyvaTraWKEquipment = appDatabase?.wKEquipmentsDao()?.getEqupmnetBySyncStatus("Deleted", offset!!)
                if (cyvaTraWKEquipment != null) {
                    if (cyvaTraWKEquipment.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraWKEquipment(currentSyncModel, cyvaTraWKEquipment[0])
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_feature_delete") {

                // This DAO query takes offset as a nullable Int, so it is passed without !! and a
                // null offset does not throw here.
                val cyvaTraWKFeatures = appDatabase?.watchKeepingFeaturesDao()?.getFeaturesBysyncStatus("Deleted", offset)
                if (cyvaTraWKFeatures != null) {
                    if (cyvaTraWKFeatures.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraWKFeature(currentSyncModel, cyvaTraWKFeatures[0])
                    }
                }
            } else if (currentSyncModel.type == "asset-register-piping-delete") {
                // Piping, CC feature, SE, SE feature, misc and all CCM record types are read
                // through cyvaTraCCDao, each with its own query.
                val cyvaTraCCPipings = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCPipingsBySyncStatus("Deleted", offset!!)
                if (cyvaTraCCPipings != null) {
                    if (cyvaTraCCPipings.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraCCPiping(currentSyncModel, cyvaTraCCPipings[0])
                    }
                } else {
                    deleteCyvaTraCCPiping(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-cc-feature-delete") {

                val cyvaTraCCFeatures = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCFeatureBySyncStatus("Deleted", offset!!)
                if (cyvaTraCCFeatures != null) {
                    if (cyvaTraCCFeatures.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraCCFeature(currentSyncModel, cyvaTraCCFeatures[0])
                    }
                } else {
                    deleteCyvaTraCCFeature(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-se-delete") {
                val asssetRegisterSEs = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEBySyncStatus("Deleted", offset!!)
                if (asssetRegisterSEs != null) {
                    if (asssetRegisterSEs.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraSE(currentSyncModel, asssetRegisterSEs[0])
                    }
                } else {
                    deleteCyvaTraSE(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-se-feature-delete") {

                val asssetRegisterSEFeatures = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEFeatureBySyncStatus("Deleted", offset!!)
                if (asssetRegisterSEFeatures != null) {
                    if (asssetRegisterSEFeatures.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {
                        deleteCyvaTraSEFeature(currentSyncModel, asssetRegisterSEFeatures[0])
                    }
                } else {
                    deleteCyvaTraSEFeature(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-misc-delete") {
                val asssetRegisterMiscs = appDatabase?.cyvaTraCCDao()?.getAssetRegistersMiscBySyncStatus("Deleted", offset!!)
                if (asssetRegisterMiscs != null) {
                    if (asssetRegisterMiscs.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraMisc(currentSyncModel, asssetRegisterMiscs[0])
                    }
                } else {
                    deleteCyvaTraMisc(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-chemical-delete") {
                val asssetRegisterCCMChemicals = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMChemicalBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMChemicals != null) {
                    if (asssetRegisterCCMChemicals.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMChemical(currentSyncModel, asssetRegisterCCMChemicals[0])
                    }
                } else {
                    deleteCyvaTraCCMChemical(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-sampling-delete") {
                val asssetRegisterCCMSamplings = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMSamplingBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMSamplings != null) {
                    if (asssetRegisterCCMSamplings.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMSampling(currentSyncModel, asssetRegisterCCMSamplings[0])
                    }
                } else {
                    deleteCyvaTraCCMSampling(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-production-delete") {
                val asssetRegisterCCMProductions = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMProductionBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMProductions != null) {
                    if (asssetRegisterCCMProductions.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMProduction(currentSyncModel, asssetRegisterCCMProductions[0])
                    }
                } else {
                    deleteCyvaTraCCMProduction(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-coupon-delete") {
                val asssetRegisterCCMCoupons = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCouponBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMCoupons != null) {
                    if (asssetRegisterCCMCoupons.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMCoupon(currentSyncModel, asssetRegisterCCMCoupons[0])
                    }
                } else {
                    deleteCyvaTraCCMCoupon(currentSyncModel, null)
                }
            } else if (currentSyncModel.type == "asset-register-ccm-cathodic-delete") {
                val asssetRegisterCCMCathodics = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCathodicBySyncStatus("Deleted", offset!!)
                if (asssetRegisterCCMCathodics != null) {
                    if (asssetRegisterCCMCathodics.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                    } else {

                        deleteCyvaTraCCMCathodic(currentSyncModel, asssetRegisterCCMCathodics[0])
                    }
                } else {
                    deleteCyvaTraCCMCathodic(currentSyncModel, null)
                }
            }
        }catch (e:Exception) {
            // Any failure in the branches above, including a null offset, is logged and raised as
            // a retry notification instead of ending the service. The step stays unsynced.
            UtilsFun.logDebug("deleteDataSync", "deleteData: ${e.cause} ${e.message}")
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }

    /**
     * Same pattern as deleteData for documents marked "Deleted": one record per call, synced on an
     * empty list, and deleteAssetDocument called with null when the list itself is null.
     */
    private fun deleteDocument(currentSyncModel: SyncModel) {

        try{
            val cyvaTraDocument =
                appDatabase?.documentDao()
                    ?.getDocumentsBySyncStatus("Deleted",offset!!)
            if (cyvaTraDocument != null) {
                if (cyvaTraDocument.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                } else {
                    deleteAssetDocument(
                        currentSyncModel,
                        cyvaTraDocument[0]
                    )
                }
            } else {
                deleteAssetDocument(
                    currentSyncModel,
                    null
                )
            }
        }catch (e:Exception) {
            // Unlike deleteData, failures here skip logDebug and go only to AppUtils.E2 before the
            // retry notification.
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends the first working form marked "Deleted", or marks the step synced when none is left. A
     * null list still calls callDeleteForm with null.
     */
    private fun deleteForm(currentSyncModel: SyncModel) {
        try{
            val workingForm =
                appDatabase?.workingFormDao()
                    ?.getLanneRioBySyncStatus("Deleted", offset!!)
            if (workingForm != null) {
                if (workingForm.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                } else {
                    callDeleteForm(
                        currentSyncModel,
                        workingForm[0]
                    )
                }
            } else {
                callDeleteForm(
                    currentSyncModel,
                    null
                )
            }
        }catch (e:Exception){
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends the first form document marked "Deleted", or marks the step synced when none is left.
     * A null list still calls callDeleteFormDocument with null.
     */
    private fun deleteFormDocument(currentSyncModel: SyncModel) {
        try{
            val documentModel =
                appDatabase?.formDocumentDao()
                    ?.getDocumentsBySyncStatus("Deleted", offset!!)
            if (documentModel != null) {
                if (documentModel.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                } else {
                    callDeleteFormDocument(
                        currentSyncModel,
                        documentModel[0]
                    )
                }
            } else {
                callDeleteFormDocument(
                    currentSyncModel,
                    null
                )
            }
        }catch (e:Exception){
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }

}
