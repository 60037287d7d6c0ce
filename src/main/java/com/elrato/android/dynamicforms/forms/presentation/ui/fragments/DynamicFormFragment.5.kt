package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import androidx.lifecycle.Observer
import app.base.BaseFragment
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

/**
 * Hosts the dynamic form's checks and paged asset lookups. start, limit, isRunning and isAll are
 * shared by every loader below, so a reset in any of them restarts paging for all.
 */
class DynamicFormFragment : BaseFragment() {

    private var dynamicForm: DynamicForm? = null

    var categorySlug: String? = null
        private set(value) {
            field = value
        }

    private val alInspectionTemp=ArrayList<WatchKeepingInspectionResult>()

    var asset: String? = ""
        private set

    private var start = 0
    private var limit = 10
    private var isRunning = false
    private var isAll = false
    /**
     * Checks every mandatory reading in alInspectionTemp and returns false if any radio option is
     * unselected. A null checklists or readings list counts as empty, but a null reading throws.
     * The toast gets one line per result with gaps, e.g. a result with two gaps adds "TAG (2
     * missing)".
     */
    fun checkAllMandatoryFieldsForWk(): Boolean {
        var checked = true
        var msg = "Please fill all mandatory checklist items below:"
        for ((indexIns, item) in alInspectionTemp.withIndex()) {
            var isContains = false
            var missFields = 0
                val rTag = item.euipmentTagAndRoutTag

                for (itemCheckList in item.checklists ?: arrayListOf()) {// for top level checks
                    for (itemCTask in itemCheckList.readings ?: arrayListOf()) {
                        // The !! throws when the reading itself is null, because the safe call
                        // yields null.
                        if (itemCTask?.is_mandatory()!!) {
                            if (!itemCTask!!.isRadioSelected())  {
                                checked = false
                                missFields++
                                isContains = true
                            }
                        }
                    }
                }
                // Results with no gaps add no line, so the message lists only the ones to fix.
                if (isContains)
                    msg = "$msg\n $rTag ($missFields missing) "
        }


        if(!checked){

            AppUtils.showToast(requireActivity(),msg)
        }

        return checked
    }
    /**
     * Passes only when missingFieldNamePipline is null or empty and every coordinate entry has
     * both a location and its coordinates. Otherwise it shows the draft warning and returns false.
     * Throws if dynamicForm or its coordinates list is null.
     */
    fun checkDataForPipline():Boolean{
        val missingFieldName = missingFieldNamePipline
        var msg=missingFieldName+" missing. The form will save as a local draft only in the app."
        val arrayList= dynamicForm?.inspectionPileineResult?.coordinates


        var ret=true
            arrayList!!.forEach{
                val coOrdinatesPipline =it.location
                // A null location fails the same way as null coordinates, through the safe call.
                if(coOrdinatesPipline?.coordinates == null){
                    ret = false

                }

            }



        if(missingFieldName.isNullOrEmpty() && ret){

        }else{

            AppUtils.showAlertDialog(requireActivity(),msg)
            return false



        }

        return true
    }
    /**
     * Same check as checkAllMandatoryFieldsForWk, but over dynamicForm.wkInpsectionResults. Here a
     * null dynamicForm, result list, checklists or readings list throws instead of being skipped.
     */
    fun checkSelectedMandatoryFieldsForWk():Boolean{
        var ret = true
        var msg = "Please fill all mandatory checklist items below:"
        for (indexIns in dynamicForm?.wkInpsectionResults?.indices!!) {

            var isContains = false
            var missFields = 0
                val rTag = dynamicForm?.wkInpsectionResults!!.get(indexIns).euipmentTagAndRoutTag

                for (indexIif in dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists?.indices!!) {// for top level checks


                    for (indexC in dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists!!.get(indexIif).readings?.indices!!) {


                        if (dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists!!.get(indexIif).readings!!.get(
                                indexC)?.is_mandatory()!!) {

                            if (!dynamicForm?.wkInpsectionResults!!.get(indexIns).checklists!!.get(indexIif).readings!!.get(
                                    indexC)?.isRadioSelected()!!) {
                                ret = false
                                missFields++
                                isContains = true
                            }
                        }
                    }
                }
                if (isContains)
                    msg = "$msg\n $rTag ($missFields missing) "
        }
        if(!ret){
            AppUtils.showToast(requireActivity(),msg)
        }
        return ret
    }

    /**
     * @param reset when true, the request starts again from the first page
     */


    fun getCyvaTraMisc(groupId: String, reset: Boolean, search: String, inputType: String?) {
        // Only one page request runs at a time. A reset cancels the one in flight and starts over,
        // while a plain next-page call made during a request is dropped.
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersMisc(groupId, start, limit, search)
        // Removing the old observer first keeps one observer per LiveData. A second observer would
        // advance start twice for one page.
        viewModel.get().assetRegistersMisc.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersMisc.observe(viewLifecycleOwner, Observer {
            when (it) {
                is app.base.Success -> {
                    // Elvis binds tighter than "<", so a null totalCount counts as 0 and marks the
                    // end. Here the page size is compared with a fixed 10, not with limit.
                    if (it.data?.totalCount?:0 <10){
                        isAll = true
                    } else {
                        isAll = false
                        start += limit
                    }
                }
            }
            // Cleared for any result, not only Success, so a failed request does not block later
            // calls.
            isRunning = false

        })

    }
    /**
     * Pages through asset registers by start/limit. With limit 10, a reply with totalCount 10
     * moves start to 10, and a reply with totalCount 4 sets isAll.
     */
    fun getAssetRegisters(subProjectId:String,inputType: String,reset: Boolean, search: String,) {
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        UtilsFun.logDebug("vassetrgist","getAssetRegisters: subprojcet id  ${subProjectId} ")
        viewModel.get().getAssetRegisters(subProjectId, inputType, start, limit, search)
        viewModel.get().assetRegisters.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegisters.observe(viewLifecycleOwner, Observer {
            when (it) {
                is app.base.Success -> {
                    // fewer results than requested means the last page was loaded
                    if (it.data?.totalCount?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
            }

            isRunning = false

        })

    }


    fun getAssetRegistersCCFeatures( pipingId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCFeatures(pipingId, start, limit, search)
        viewModel.get().assetRegistersCCFeatures.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCFeatures.observe(viewLifecycleOwner, Observer {
            when (it) {
                is app.base.Success -> {
                    if (it.data?.totalCount?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
            }

            isRunning = false

        })

    }

    /**
     * Unlike the other loaders, a reset here sets limit to 300. That limit stays in effect for any
     * later non-reset call until another loader resets it.
     */
    fun getAssetRegistersCCMCathodic( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 300
        }
        viewModel.get().getAssetRegistersCCMCathodic(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMCathodic.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMCathodic.observe(viewLifecycleOwner, Observer {
            when (it) {
                is app.base.Success -> {
                    if (it.data?.totalCount?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
            }

            isRunning = false

        })

    }

    fun getAssetRegistersCCMChemical( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCMChemical(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMChemical.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMChemical.observe(viewLifecycleOwner, Observer {
            when (it) {
                is app.base.Success -> {
                    if (it.data?.totalCount?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
            }

            isRunning = false

        })

    }
    fun getAssetRegistersCCMCoupon( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCMCoupon(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMCoupon.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMCoupon.observe(viewLifecycleOwner, Observer {
            when (it) {
                is app.base.Success -> {
                    if (it.data?.totalCount?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
            }

            isRunning = false

        })

    }
    fun getAssetRegistersCCMSampling( subProjectId:String,reset: Boolean, search: String, inputType: String?){
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getAssetRegistersCCMSampling(subProjectId, start, limit, search)
        viewModel.get().assetRegistersCCMSampling.removeObservers(viewLifecycleOwner)
        viewModel.get().assetRegistersCCMSampling.observe(viewLifecycleOwner, Observer {
            when (it) {
                is app.base.Success -> {
                    if (it.data?.totalCount?:0 < limit){
                        isAll = true
                    }else {
                        isAll = false
                        start += limit
                    }
                }
            }

            isRunning = false

        })

    }

    /**
     * Unlike the other loaders, this one does not check isRunning before requesting.
     */
    fun getAssociatedCampaign(subProjectId: String, reset: Boolean, search: String, assetClassName: String,assetProjectId:String) {
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        // Throws unless the host activity is a DynamicFormActivity with a non-null
        // currentAssetCategory.
        viewModel.get().getAssociatedCampaign(subProjectId,(activity as DynamicFormActivity).currentAssetCategory!!, start, limit, search, assetClassSlug = assetClassName,assetProjectId)

        viewModel.get().campaignResponse
            .removeObservers(viewLifecycleOwner)
        viewModel.get().campaignResponse.observe(viewLifecycleOwner, Observer {

        })
    }
    fun getAssociatedTasks(subProjectId: String, reset: Boolean, search: String, assetClassSlug: String) {
        if (isRunning) {
            if (reset) viewModel.get().cancelRequest()
            else return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }

        // Needs the same host activity and non-null currentAssetCategory as getAssociatedCampaign.
        viewModel.get().getAssociatedTasks(subProjectId,(activity as DynamicFormActivity).currentAssetCategory!!, start, limit, search,
            assetClassSlug)
        viewModel.get().tasksResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().tasksResponse.observe(viewLifecycleOwner, Observer {
        })
    }

}
