package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import app.base.BaseFragment
import common.resource.Resource
import common.resource.Status
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ScopeDetail
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.FauilreMode
import com.elrato.android.common.models.masterdata.PipelineType
import com.elrato.android.common.models.masterdata.Pipeline_Code
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import ui.selection.ProgressDialogFragment2

class DynamicFormFragment : BaseFragment() {

    private var progressDialogFragment: ProgressDialogFragment2? = null

    private var piplinesTCodes: ArrayList<Pipeline_Code> = ArrayList()
    private var fauilreModesTemp: ArrayList<FauilreMode> = ArrayList()
    private var piplinesTypes: ArrayList<PipelineType> = ArrayList()

    /**
     * Starts as an empty string rather than null.
     */
    private var workingFormId: String? = ""
    private var categorySlug: String? = null
    private var isRunning = false

    private val alInspectionTemp: ArrayList<WatchKeepingInspectionResult> = ArrayList()

    private fun handleEquipmentsByRoutAndSupProjectsId(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                // While loading, value may not carry data yet. The nullable casts make the log
                // print null instead of throwing.
                UtilsFun.logDebug("nortinrg","getAssetRegisters: LOADING ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                showLoading()
            }

            Status.ERROR -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: ERROR ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
            }

            Status.SUCCESS -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: success ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
                // addEqipments runs before alInspectionTemp is replaced, so during that call
                // alInspectionTemp still holds the previous batch. The non-null cast throws if
                // data is null.
                addEqipments((resource.value as GlobalResponse<*>?)?.data as ArrayList<WatchKeepingInspectionResult>)

                // alInspectionTemp is cleared and refilled on every SUCCESS, so it holds only the
                // latest response, never a merge of several.
                alInspectionTemp.clear()
                alInspectionTemp.addAll((resource.value as GlobalResponse<*>?)?.data as ArrayList<WatchKeepingInspectionResult>)

            }

            else -> {
            }
        }
    }

    private fun handleEquipmentsByRoutAndSupProjectsIdForEdit(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: LOADING ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                showLoading()
            }

            Status.ERROR -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: ERROR ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
            }

            Status.SUCCESS -> {
                UtilsFun.logDebug("nortinrg","getAssetRegisters: success ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
                // The edit path casts to WkEquipments, not WatchKeepingInspectionResult, and
                // leaves alInspectionTemp untouched.
                addEqipmentsForEdit((resource.value as GlobalResponse<*>?)?.data as ArrayList<WkEquipments>)
            }

            else -> {
            }
        }
    }

    private fun handleEquipmentsByRoutAndSupProjectsIdForFetuesTagsAndDesc(resource: Resource<*>) {
        when (resource.state) {
            Status.LOADING -> {
                UtilsFun.logDebug("nortinrg","features: LOADING ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                showLoading()
            }

            Status.ERROR -> {
                UtilsFun.logDebug("nortinrg","features: ERROR ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
            }

            Status.SUCCESS -> {
                UtilsFun.logDebug("nortinrg","features: success ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?} ")
                hideLoading()
                isRunning = false
                // This path only forwards the list and does not update alInspectionTemp.
                addEqipmentsForFetaursTagsAndDesc((resource.value as GlobalResponse<*>?)?.data as ArrayList<WatchKeepingInspectionResult>)

            }

            else -> {
            }
        }
    }

    private fun handleGroups(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
               }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false
                // A null data list is passed through as null, so addGroupsToForms receives it
                // unchanged.
                addGroupsToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<GroupItem>?)
            }
            else -> {
            }
        }
    }

    private fun handleInScopeCCMs(
        inputType: String,
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        // A null resource gives a null state and falls through to the empty else branch.
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            // Unlike the groups, scope and equipment handlers, the in-scope handlers never reset
            // isRunning on ERROR or SUCCESS.
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()

                addInScopeCCMs(
                    (resource.value as GlobalResponse<*>?)?.data as ArrayList<Any>?,
                    inputType,
                    shouldResetInspection, fromEdit
                )
             }
            else -> {
            }
        }
    }

    private fun handleInScopeFeaturesSE(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()

                addInScopeFeatureSE(
                    (resource.value as GlobalResponse<*>?)?.data as ArrayList<CyvaTraSEFeatures>?,
                    shouldResetInspection, fromEdit
                )
             }
            else -> {
            }
        }
    }

    private fun handleInScopeFeaturesSEForMultiTag(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()
                // Multi-tag results go through the same addInScopeFeatureSE as
                // handleInScopeFeaturesSE, with the same flags.
                addInScopeFeatureSE(
                    (resource.value as GlobalResponse<*>?)?.data as ArrayList<CyvaTraSEFeatures>?,
                    shouldResetInspection, fromEdit
                )
              }
            else -> {
            }
        }
    }

    private fun handleInScopePipings(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
             }
            Status.SUCCESS -> {
                hideLoading()
                addInScopePipings((resource.value as GlobalResponse<*>?)?.data as ArrayList<PipingWithFeatures>?,
                    shouldResetInspection, fromEdit
                )
             }
            else -> {
            }
        }
    }

    private fun handleInScopePipingsFromMultiTag(
        shouldResetInspection: Boolean,
        fromEdit: Boolean,
        resource: Resource<*>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()
                // Multi-tag pipings share addInScopePipings with handleInScopePipings.
                addInScopePipings((resource.value as GlobalResponse<*>?)?.data as ArrayList<PipingWithFeatures>?,
                    shouldResetInspection, fromEdit
                )
              }
            else -> {
            }
        }
    }

    private fun handleMutiTagScopeOfWorks(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
            }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false

                addMutiTagScopesOfWorksToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
            }
            else -> {
            }
        }
    }

    private fun getPipelineTypes() {
        viewModel.value.getTypesForPipLine()
        // Old observers are removed before a new one is attached, so repeated calls do not stack
        // observers that each append the same data.
        viewModel.value.pipelineTypesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.value.pipelineTypesLiveData.observe(viewLifecycleOwner) { resourcee ->
            UtilsFun.logDebug(
                "handlepipcode",
                "getPipelineTypes: size of  " + ((resourcee.value as GlobalResponse<*>?)?.data as List<*>?)?.size
            )
            if ((resourcee.value as GlobalResponse<*>?)?.data != null) {
                // Each emission appends without clearing, so piplinesTypes grows if the LiveData
                // emits again or this method runs again.
                piplinesTypes.addAll((resourcee.value as GlobalResponse<*>).data as ArrayList<PipelineType>)
                UtilsFun.logDebug(
                    "handlepipcode",
                    "getPipelineTypes: size of insiude if  " + piplinesTypes.size
                )

            }

        }
        viewModel.value.getCodes()
        viewModel.value.pipelineCodesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.value.pipelineCodesLiveData.observe(viewLifecycleOwner) { resourcee ->
            if ((resourcee.value as GlobalResponse<*>?)?.data != null) {
                // Appended like piplinesTypes. Nothing here clears piplinesTCodes between
                // emissions.
                piplinesTCodes.addAll((resourcee.value as GlobalResponse<*>?)?.data as ArrayList<Pipeline_Code>)

            }

        }

        viewModel.value.getFauilreModes()
        viewModel.value.fauilreModesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.value.fauilreModesLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                if ((resource.value as GlobalResponse<*>?)?.data != null) {
                    // The !! cannot fail here because data was checked non-null above. An empty
                    // list adds nothing.
                    if (((resource.value as GlobalResponse<*>?)?.data as List<*>?)?.size!! > 0) {

                        // The copy is appended to fauilreModesTemp, which is never cleared here.
                        fauilreModesTemp.addAll(((resource.value as GlobalResponse<*>?)?.data as List<FauilreMode>?)?.toMutableList()!!)

                    }
                }
            }
        }

    }

    private fun handlePipingOrFeatures(inputType: String, resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
            }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false

                // addAssetsToForms gets the list before it is logged, and the same inputType is
                // forwarded unchanged.
                addAssetsToForms(inputType, (resource.value as GlobalResponse<*>?)?.data as ArrayList<Any>?)
                UtilsFun.logDebug("sefeatures","getPipingOrFeatures: ${(resource.value as GlobalResponse<*>?)?.data as ArrayList<*>?}")
            }
            else -> {
            }
        }
    }

    private fun handleResponseData(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                // Only the dialog is hidden here. isRunning is left unchanged.
                hideLoading()

            }
            Status.SUCCESS -> {
                hideLoading()
                // data is cast to FormResponseData?, so addForms receives null when the response
                // carries no data.
                addForms((resource.value as GlobalResponse<*>?)?.data as FormResponseData?)
            }
            else -> {
            }
        }
    }

    private fun handleScopeDetailsSE(fromEdit: Boolean, resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
            }
            Status.SUCCESS -> {
                hideLoading()
                // Scope details from this path never reset the inspection, whatever fromEdit is.
                addScopeDetailsSE(
                    (resource.value as GlobalResponse<*>?)?.data as ScopeDetail?,
                    shouldResetInspection = false,
                    fromEdit = fromEdit
                )
              }
            else -> {
            }
        }
    }

    private fun handleScopeOfCCMWorks(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
            }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false

                addScopesOfCCMWorksToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
            }
            else -> {
            }
        }
    }

    private fun handleScopeOfDocuments(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
             }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false
                addScopesOfDocumentsToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
             }

            else -> {
            }
        }
    }

    private fun handleScopeOfWorks(resource: Resource<*>?) {
        when (resource?.state) {
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                hideLoading()
                isRunning = false
             }
            Status.SUCCESS -> {
                hideLoading()
                isRunning = false
                addScopesOfWorksToForms((resource.value as GlobalResponse<*>?)?.data as ArrayList<AlleVo>?)
             }

            else -> {
            }
        }
    }

    private fun hideProgressDialog() {
        // Requires progressDialogFragment to have been assigned first; the !! throws while it is
        // still null.
        AppUtils.dismissProgressDialog(progressDialogFragment!!)
    }

    // true for the categories that belong to CCM forms
    private fun isCCMForm(): Boolean {
        return categorySlug.equals("site_coupon_probe")
                || categorySlug.equals("site_chemical")
                || categorySlug.equals("cp_survey")
                || categorySlug.equals("cp_baseline_survey")
                || categorySlug.equals("blank_cathodic")
                || categorySlug.equals("blank_coupon")
                || categorySlug.equals("blank_chemical")
                || categorySlug.equals("site_sampling")
                || categorySlug.equals("blank_sampling")
    }

    // a form that was saved before has a non-zero id
    private fun isFormExistBefore(workingForm: WorkingForm?): Boolean {
        UtilsFun.logDebug(
            "workingForm",
            "isFormExistBefore:  ${workingForm?.syncStatus} id is workingFormId $workingFormId  ${workingForm?.id}  and josn data ${workingForm?.jsonFormData}"
        )
        // The form is logged before this check so a null form still shows up in the log; the !!
        // then throws for it.
        return workingForm!!.id != 0
    }

}
