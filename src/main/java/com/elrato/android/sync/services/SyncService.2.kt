package com.elrato.android.sync.services

import android.app.Service
import com.elrato.android.database.AppDatabase
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

class SyncService : Service() {
    /**
     * Every DAO call goes through ?. on this field, so while it is null each query yields null and
     * no branch marks its step synced.
     */
    private var appDatabase: AppDatabase? = null
    /**
     * Every query except the feature one reads this with !!. While it is null those calls throw
     * NullPointerException, which the catch below turns into a retry notification.
     */
    private var offset: Int? = null

    // Sends the first record of this step's type that is still "Created",
    // or marks the step as synced when none is left.
    internal fun addData(currentSyncModel: SyncModel) {
        try {
            // The type must match one of these strings exactly. A type that matches no branch
            // returns without sending anything and without marking the step synced.
            if (currentSyncModel.type == "asset-register-cc-add") {
                val cyvaTraCCsBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getCyvaTraCCsBySyncStatus("Created", offset!!)
                // Only a non-null, empty result ends the step. A null result falls through, and
                // the next line passes null to the add call.
                if (cyvaTraCCsBySyncStatus != null && cyvaTraCCsBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                // Each call sends at most one record: the first row of the page fetched at the
                // current offset.
                addCyvaTraCCs(currentSyncModel, cyvaTraCCsBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "cyvaTra-wk_add") {
                val list = appDatabase?.watchKeepingDao()
                    ?.getCyvaTraWKRoutesBySyncStatus("Created", offset!!)
                if (list != null && list.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                // Unlike the ?.get(0) branches, a null list or a null first row sends nothing here
                // and leaves the step unsynced.
                if (list != null) {
                    val route = list[0]
                    if (route != null) {
                        addCyvaTraWKRoute(currentSyncModel, route)
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_equipment_add") {
                val list = appDatabase?.wKEquipmentsDao()
                    ?.getEqupmnetBySyncStatus("Created", offset!!)
                if (list != null && list.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                if (list != null) {
                    val equipments = list[0]
                    if (equipments != null) {
                        addCyvaTraWKEquipment(currentSyncModel, equipments)
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-wk_feature_add") {
                val list = appDatabase?.watchKeepingFeaturesDao()
                    ?.getFeaturesBysyncStatus("Created", offset)
                if (list != null && list.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                if (list != null) {
                    val features = list[0]
                    if (features != null) {
                        addCyvaTraWKFeature(currentSyncModel, features)
                    }
                }
            } else if (currentSyncModel.type == "cyvaTra-pipeline_add") {
                val cyvaTraPipelineBySyncStatus = appDatabase?.cyvaTraPipelineDao()
                    ?.getCyvaTraPipelineBySyncStatus("Created", offset!!)
                if (cyvaTraPipelineBySyncStatus != null && cyvaTraPipelineBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addCyvaTraPipeline(currentSyncModel, cyvaTraPipelineBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-piping-add") {
                val cyvaTraCCPipingsBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getCyvaTraCCPipingsBySyncStatus("Created", offset!!)
                if (cyvaTraCCPipingsBySyncStatus != null && cyvaTraCCPipingsBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addCyvaTraCCPipings(currentSyncModel, cyvaTraCCPipingsBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-cc-feature-add") {
                val assetRegistersCCFeatureBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCFeatureBySyncStatus("Created", offset!!)
                if (assetRegistersCCFeatureBySyncStatus != null && assetRegistersCCFeatureBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCFeature(currentSyncModel, assetRegistersCCFeatureBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-se-add") {
                val assetRegistersSEBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersSEBySyncStatus("Created", offset!!)
                if (assetRegistersSEBySyncStatus != null && assetRegistersSEBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addCyvaTraSE(currentSyncModel, assetRegistersSEBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-se-feature-add") {
                val assetRegistersSEFeatureBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersSEFeatureBySyncStatus("Created", offset!!)
                if (assetRegistersSEFeatureBySyncStatus != null && assetRegistersSEFeatureBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersSEFeature(currentSyncModel, assetRegistersSEFeatureBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-misc-add") {
                val assetRegistersMiscBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersMiscBySyncStatus("Created", offset!!)
                if (assetRegistersMiscBySyncStatus != null && assetRegistersMiscBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersMisc(currentSyncModel, assetRegistersMiscBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-sampling-add") {
                val assetRegistersCCMSamplingBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMSamplingBySyncStatus("Created", offset!!)
                if (assetRegistersCCMSamplingBySyncStatus != null && assetRegistersCCMSamplingBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMSampling(currentSyncModel, assetRegistersCCMSamplingBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-chemical-add") {
                val assetRegistersCCMChemicalBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMChemicalBySyncStatus("Created", offset!!)
                if (assetRegistersCCMChemicalBySyncStatus != null && assetRegistersCCMChemicalBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMChemical(currentSyncModel, assetRegistersCCMChemicalBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-production-add") {
                val assetRegistersCCMProductionBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMProductionBySyncStatus("Created", offset!!)
                if (assetRegistersCCMProductionBySyncStatus != null
                    && assetRegistersCCMProductionBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMProduction(currentSyncModel, assetRegistersCCMProductionBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-coupon-add") {
                val assetRegistersCCMCouponBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMCouponBySyncStatus("Created", offset!!)
                if (assetRegistersCCMCouponBySyncStatus != null && assetRegistersCCMCouponBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMCoupon(currentSyncModel, assetRegistersCCMCouponBySyncStatus?.get(0))
            } else if (currentSyncModel.type == "asset-register-ccm-cathodic-add") {
                val assetRegistersCCMCathodicBySyncStatus = appDatabase?.cyvaTraCCDao()
                    ?.getAssetRegistersCCMCathodicBySyncStatus("Created", offset!!)
                if (assetRegistersCCMCathodicBySyncStatus != null && assetRegistersCCMCathodicBySyncStatus.size == 0) {
                    currentSyncModel.synced = true
                    changeProgress(currentSyncModel.type)
                    return
                }
                addAssetRegistersCCMCathodic(currentSyncModel, assetRegistersCCMCathodicBySyncStatus?.get(0))
            }
        } catch (e: Exception) {
            // Any exception skips the synced flag and changeProgress, so the step is not counted
            // as done. The error is logged and a retry notification is shown instead.
            val cause = e.cause
            val message = e.message
            UtilsFun.I("wkroutwe", "addData: " + cause + " " + message)
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }

    /**
     * Same pattern as addData for documents. It sends the first "Created" document at the current
     * offset, or marks the step synced when none is left. A failure shows a retry notification.
     */
    private fun addDocument(currentSyncModel: SyncModel) {
        try {
            val documentsBySyncStatus = appDatabase?.documentDao()
                ?.getDocumentsBySyncStatus("Created", offset!!)
            if (documentsBySyncStatus != null && documentsBySyncStatus.size == 0) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                return
            }
            createAssetDocument(currentSyncModel, documentsBySyncStatus?.get(0))
        } catch (e: Exception) {
            UtilsFun.I("localinsert", "addDocument: service  exeption " + e.message)
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }

    /**
     * Sends the first "Created" form that is neither currently open nor auto-saved, or marks the
     * step synced when none qualifies.
     */
    internal fun addForm(currentSyncModel: SyncModel) {
        try {
            val lanneRioBySyncStatus = appDatabase?.workingFormDao()
                ?.getLanneRioBySyncStatus("Created", offset!!)
            // Forms still open or only auto-saved are not sent.
            val list = lanneRioBySyncStatus?.filter {
                it.currentlyOpened != "1" && it.autoSaved != "1"
            }
            // The empty check runs after filtering. If every "Created" form on the page is open or
            // auto-saved, the step is marked synced while those rows keep their status. For
            // example, 3 "Created" rows with 2 open and 1 auto-saved leave list empty, so synced
            // becomes true.
            if (list != null && list.size == 0) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                return
            }
            // list is null only when the query returned null, for example when appDatabase is
            // null. In that case null is passed on to callAddForm.
            callAddForm(currentSyncModel, list?.get(0))
        } catch (e: Exception) {
            AppUtils.E2(e)
            showRetryNotifcation()
        }
    }
}
