package com.elrato.android.sync.services

import android.app.Service
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.database.AppDatabase
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

// This file is part of the SyncService class. It holds the edit-sync handlers that read
// pending edited records from the database and pass the first one on for editing.
// Members used here and declared elsewhere in the class:
//   private fun callEditForm(currentSyncModel: SyncModel, workingForm: WorkingForm?)
//   private fun callEditFormDocument(currentSyncModel: SyncModel, documentToEdit: FormDocument?)
//   private fun changeProgress(syncStep: String)
//   private fun editAssetDocument(currentSyncModel: SyncModel, documentToEdit: Document?)
//   private fun editCyvaTraCCPipings(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCCPiping?)
//   private fun editCyvaTraCCs(currentSyncModel: SyncModel, cyvaTraToEdit: CyvaTraCC?)
//   fun showRetryNotifcation()
//   by name only: editCyvaTraPipeline, editCyvaTraSE, editCyvaTraWKEqupmnet,
//   editCyvaTraWKFeature, editCyvaTraWKRoute, editAssetRegistersCCFeature,
//   editAssetRegistersCCMCathodic, editAssetRegistersCCMChemical, editAssetRegistersCCMCoupon,
//   editAssetRegistersCCMProduction, editAssetRegistersCCMSamling, editAssetRegistersMisc,
//   editAssetRegistersSEFeature
class SyncService : Service() {

    /**
     * When this is null every DAO lookup yields null, so each handler is called with a null record
     * rather than the step being marked synced.
     */
    private var appDatabase: AppDatabase? = null
    /**
     * Every edit query below reads this with !!, so it must be set before these handlers run. A
     * null here ends in the catch block and the retry notification.
     */
    private var offset: Int? = null

    // A missing database or DAO passes null on to the edit handler; an empty result marks the step as synced.
    private fun editData(currentSyncModel: SyncModel) {
        try {
            // Each branch handles one record per call and returns. A type that matches no branch
            // falls through with nothing done: synced stays unchanged and changeProgress is not
            // called.
            if (currentSyncModel.type == "asset-register-cc-edit") {
                // edit
                val cyvaTraData = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCsBySyncStatus("Edited", offset!!)
                cyvaTraData?.let {
                    // Reaching here needs a non-null list, and an empty one means no "Edited" rows
                    // are left at this offset for the type.
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        // Only index 0 is used. The list is non-empty on this branch, so the index
                        // cannot go out of range.
                        editCyvaTraCCs(currentSyncModel, cyvaTraData[0])
                        return
                    }
                } ?: editCyvaTraCCs(currentSyncModel, null)
            } else if (currentSyncModel.type == "cyvaTra-pipeline_edit") {

                val cyvaTraPipeline = appDatabase?.cyvaTraPipelineDao()?.getCyvaTraPipelineBySyncStatus("Edited", offset!!)
                cyvaTraPipeline?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraPipeline(currentSyncModel, cyvaTraPipeline.get(0))
                        return
                    }
                } ?: editCyvaTraPipeline(currentSyncModel, null)
            } else if (currentSyncModel.type == "cyvaTra-wke_edit") {

                val cyvaTraWkRoute = appDatabase?.watchKeepingDao()?.getCyvaTraWKRoutesBySyncStatus("Edited", offset!!)
                cyvaTraWkRoute?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraWKRoute(currentSyncModel, cyvaTraWkRoute.get(0))
                        return
                    }
                } ?: editCyvaTraWKRoute(currentSyncModel, null)

            } else if (currentSyncModel.type == "cyvaTra-wke_equipment_edit") {

                val cyvaTraWkEqupmnet = appDatabase?.wKEquipmentsDao()?.getEqupmnetBySyncStatus("Edited", offset!!)
                cyvaTraWkEqupmnet?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraWKEqupmnet(currentSyncModel, cyvaTraWkEqupmnet.get(0))
                        return
                    }

                } ?: editCyvaTraWKEqupmnet(currentSyncModel, null)

            } else if (currentSyncModel.type == "cyvaTra-wke_feature_edit") {

                // This branch passes offset without !!, so a null offset reaches the DAO call here
                // instead of throwing before it.
                val cyvaTraWkFeature = appDatabase?.watchKeepingFeaturesDao()?.getFeaturesBysyncStatus("Edited", offset)
                cyvaTraWkFeature?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraWKFeature(currentSyncModel, cyvaTraWkFeature.get(0))
                        return
                    }

                } ?: editCyvaTraWKFeature(currentSyncModel, null)

                // Pipings
            } else if (currentSyncModel.type == "asset-register-piping-edit") {
                val cyvaTraPiping = appDatabase?.cyvaTraCCDao()?.getCyvaTraCCPipingsBySyncStatus("Edited", offset!!)
                cyvaTraPiping?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraCCPipings(currentSyncModel, cyvaTraPiping[0])
                        return
                    }
                } ?: editCyvaTraCCPipings(currentSyncModel, null)

                // Features
            } else if (currentSyncModel.type == "asset-register-cc-feature-edit") {
                val cyvaTraFeatures = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCFeatureBySyncStatus("Edited", offset!!)
                cyvaTraFeatures?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCFeature(currentSyncModel, cyvaTraFeatures.get(0))
                        return
                    }
                } ?: editAssetRegistersCCFeature(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-se-edit") {
                val assetRegistersSE = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEBySyncStatus("Edited", offset!!)
                assetRegistersSE?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editCyvaTraSE(currentSyncModel, assetRegistersSE.get(0))
                        return
                    }
                } ?: editCyvaTraSE(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-se-feature-edit") {
                val assetRegistersSEFeature = appDatabase?.cyvaTraCCDao()?.getAssetRegistersSEFeatureBySyncStatus("Edited", offset!!)
                assetRegistersSEFeature?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersSEFeature(currentSyncModel, assetRegistersSEFeature.get(0))
                        return
                    }
                } ?: editAssetRegistersSEFeature(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-misc-edit") {
                val assetRegistersMisc = appDatabase?.cyvaTraCCDao()?.getAssetRegistersMiscBySyncStatus("Edited", offset!!)
                assetRegistersMisc?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersMisc(currentSyncModel, assetRegistersMisc.get(0))
                        return
                    }
                } ?: editAssetRegistersMisc(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-ccm-sampling-edit") {
                val assetRegistersCCMSampling = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMSamplingBySyncStatus("Edited", offset!!)
                assetRegistersCCMSampling?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMSamling(currentSyncModel, assetRegistersCCMSampling.get(0))
                        return
                    }
                } ?: editAssetRegistersCCMSamling(currentSyncModel, null)

            } else if (currentSyncModel.type == "asset-register-ccm-chemical-edit") {

                val assetRegistersCCMChemical = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMChemicalBySyncStatus("Edited", offset!!)
                assetRegistersCCMChemical?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMChemical(currentSyncModel, assetRegistersCCMChemical.get(0))
                        return
                    }

                } ?: editAssetRegistersCCMChemical(currentSyncModel, null)

            } else if (currentSyncModel.type == "asset-register-ccm-cathodic-edit") {
                val assetRegistersCCMCathodic = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCathodicBySyncStatus("Edited", offset!!)
                assetRegistersCCMCathodic?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMCathodic(currentSyncModel, assetRegistersCCMCathodic.get(0))
                        return
                    }

                } ?: editAssetRegistersCCMCathodic(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-ccm-coupon-edit") {
                val assetRegistersCCMCoupon = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMCouponBySyncStatus("Edited", offset!!)
                assetRegistersCCMCoupon?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMCoupon(currentSyncModel, assetRegistersCCMCoupon.get(0))
                        return
                    }
                } ?: editAssetRegistersCCMCoupon(currentSyncModel, null)
            } else if (currentSyncModel.type == "asset-register-ccm-production-edit") {

                val assetRegistersCCMProduction = appDatabase?.cyvaTraCCDao()?.getAssetRegistersCCMProductionBySyncStatus("Edited", offset!!)
                assetRegistersCCMProduction?.let {
                    if (it.size == 0) {
                        currentSyncModel.synced = true
                        changeProgress(currentSyncModel.type)
                        return
                    } else {
                        editAssetRegistersCCMProduction(currentSyncModel, assetRegistersCCMProduction.get(0))
                        return
                    }
                } ?: editAssetRegistersCCMProduction(currentSyncModel, null)
            }
        } catch (ex: Exception) {
            // Any exception lands here, including the NullPointerException from offset!! when
            // offset is unset. The step is then neither marked synced nor advanced, and the retry
            // notification is shown.
            UtilsFun.I("editDataSync", "editData: exception " + ex.message + " " + ex.cause + " ")
            showRetryNotifcation()

        }
    }

    /**
     * Same pattern as the other edit handlers, except that open and auto-saved forms are filtered
     * out before the empty check.
     */
    internal fun editForm(currentSyncModel: SyncModel) {
        try {

            // edit
            val workingForm = appDatabase?.workingFormDao()?.getLanneRioBySyncStatus("Edited", offset!!)
            // newList stays null only when the query itself yields null (no database or DAO). That
            // null then skips the synced branch and reaches callEditForm instead.
            val newList = if (workingForm != null) ArrayList<WorkingForm>() else null //creating a new ArrayList to add the new filtered elements
            workingForm?.let {
                for (wrm in workingForm) {
                    // A form counts for this pass only if neither currentlyOpened nor autoSaved is
                    // the string "1", so forms being edited or mid-autosave are not sent.
                    if (wrm.currentlyOpened != "1" && wrm.autoSaved != "1") newList?.add(wrm)
                }
            }

            // The empty check runs on the filtered list, so when every edited form is open or
            // auto-saved the step is still marked synced and those forms wait for a later run.
            if (newList != null && newList.isEmpty()) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                appDatabase?.workingFormDao()?.getLanneRioBySyncStatus("Edited", offset!!)
                return
            } else {
                // Reached with a non-empty filtered list or with null. Only the first eligible
                // form is sent, and null is passed when the DAO was unavailable.
                callEditForm(currentSyncModel, newList?.get(0))
                return
            }

        } catch (ex: Exception) {
            // Failures are logged through AppUtils.E2 and leave the step unsynced, so the user can
            // retry it from the notification.
            AppUtils.E2(ex)
            showRetryNotifcation()

        }
    }

    private fun editDocument(currentSyncModel: SyncModel) {
        try {
            val editdocument = appDatabase?.documentDao()?.getDocumentsBySyncStatus("Edited", offset!!)
            // An empty list marks the step synced. A null list (database or DAO missing) falls to
            // the else branch and passes null on.
            if (editdocument != null && editdocument.isEmpty()) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                return
            } else {
                // editdocument is either non-empty or null here, so get(0) cannot go out of range
                // and null reaches editAssetDocument.
                editAssetDocument(currentSyncModel, editdocument?.get(0))
                return
            }
        } catch (ex: Exception) {
            AppUtils.E2(ex)
            showRetryNotifcation()

        }
    }

    private fun editFormDocument(currentSyncModel: SyncModel) {
        try {
            // edit
            val editdocument = appDatabase?.formDocumentDao()?.getDocumentsBySyncStatus("Edited", offset!!)
            // An empty list marks the step synced. A null list goes to the else branch, where
            // callEditFormDocument receives null.
            if (editdocument != null && editdocument.isEmpty()) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                return
            } else {
                // Only the first edited form document at this offset is sent per call.
                callEditFormDocument(currentSyncModel, editdocument?.get(0))
                return
            }

        } catch (ex: Exception) {
            AppUtils.E2(ex)
            showRetryNotifcation()

        }
    }

}
