package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import androidx.lifecycle.Observer
import app.base.BaseFragment
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.R
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.CCMList
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.models.PipingList
import com.elrato.android.dynamicforms.forms.models.PipingOrFeaturesData
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import resource.Status

/**
 * Hosts a DynamicForm and feeds it lists loaded through DynamicFormViewModel. Each loader replaces
 * its own earlier observer and calls the form only when one is set.
 */
class DynamicFormFragment : BaseFragment() {
    private var dynamicForm: DynamicForm? = null
    private var dynamicFormPrefilled: DynamicFormPrefilled? = null
    var formAttahcments: ArrayList<FormDocument>? = ArrayList()
    var localDBFormDocument: ArrayList<FormDocument>? = ArrayList()
    private var formResponseData: FormResponseData? = null
    /**
     * isAll, isRunning, start and limit are shared by every paged loader in this fragment.
     * Starting one loader resets or reuses the paging position left by another.
     */
    private var isAll = false
    private var isRunning = false
    private var start = 0
    private var limit = 10
    private var isEdit: Boolean? = false
    private var localFormJosnData: String? = ""

    fun getFormResponseData(): FormResponseData? {
        return formResponseData
    }

    fun getLocalFormJosnData(): String? {
        return localFormJosnData
    }

    fun getDynamicForm(): DynamicForm? {
        return dynamicForm
    }


    fun getCurrentWorkingForm(isDraft: Boolean): WorkingForm? {
        // New forms always count as local. In edit mode the flag comes from the stored working
        // form.
        val isLocal = if (isEdit!!) {
            formResponseData?.getWorkingForm()?.isLocal()
        } else {
            true
        }
        return if (dynamicForm != null) {
            // isLocal!! throws in edit mode when formResponseData or its working form is missing.
            // Set the stored response before calling this while editing.
            dynamicForm?.getWorkingFormModel(isLocal!!, isEdit!!, isDraft) ?: null
        } else null
    }

    fun getCurrentJsonFormData(): String? {
        // The slug comparison is case-sensitive, and a null slug matches neither value.
        return if (formResponseData?.getWorkingForm()?.getCategorySlug()
                .equals("vi_se", ignoreCase = false)
            || formResponseData?.getWorkingForm()?.getCategorySlug()
                .equals("ut_se", ignoreCase = false)
        ) {
            // For these two categories, the draft flag follows FormDataGeneralPass and a missing
            // isLocal throws. Every other category is always built as a draft and treats null
            // flags as false.
            dynamicForm?.getWorkingFormModel(
                formResponseData?.getWorkingForm()?.isLocal()!!, isEdit!!,
                FormDataGeneralPass.isFormDraft()
            )?.getJsonFormData() ?: null
        } else {
            dynamicForm?.getWorkingFormModel(
                formResponseData?.getWorkingForm()?.isLocal() == true, isEdit == true, true
            )?.getJsonFormData() ?: null
        }
    }

    fun getDBJsonFormData(): String? {
        // Returns the JSON saved with the stored working form, not the live form state that
        // getCurrentJsonFormData builds.
        return formResponseData?.getWorkingForm()?.getJsonFormData() ?: null
    }

    fun getDynamicFormPrefilled(): DynamicFormPrefilled? {
        return dynamicFormPrefilled
    }

    fun getEquipmentsByRoutAndSupProjectsId(routeId: String, supProjectId: String) {
        UtilsFun.logDebug(
            "issueworng",
            "getEquipmentsByRoutAndSupProjectsId: start $routeId and supProject $supProjectId "
        )
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: isRunning")
        isRunning = true
        isAll = false
        start = 0
        limit = 10
        // The observer is bound to viewLifecycleOwner, which throws when the fragment has no view.
        // Call this loader, like the others below, only while the view exists.
        viewModel.get().getEqupmentsByID(routeId, supProjectId, start, limit)

        // Each call adds a new observer, so the previous one is removed first. Otherwise every
        // earlier observer would also run on each result and move start again.
        viewModel.get().getEqupmentsLiveData().removeObservers(viewLifecycleOwner)

        viewModel.get().getEqupmentsLiveData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.let { equipmentList ->
                        if (equipmentList.isNotEmpty()) {

                            limit = 10
                            if (start != 0) {
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                start += 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    // The form update runs as a new coroutine posted to the main
                                    // thread instead of inside the observer. Because it runs in
                                    // GlobalScope, it is not cancelled when the fragment's view
                                    // goes away.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        dynamicForm!!.reInitializeEquipmentList(
                                            equipmentList
                                        )
                                    }
                                }
                                return@Observer
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        dynamicForm!!.initializeEquipment(
                                            equipmentList
                                        )
                                    }
                                }
                            }

                        } else if (equipmentList.isEmpty()) {
                            // An empty page after the first one marks the end of the list through
                            // isAll and leaves the form untouched. An empty first page is still
                            // handed to initializeEquipment.
                            if (start != 0) {
                                isAll = true
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                start = 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        dynamicForm!!.initializeEquipment(
                                            equipmentList
                                        )
                                    }
                                }
                            }

                        }
                    }

                }
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    UtilsFun.logDebug(
                        "nortinrg",
                        "getEquipmentsByRoutAndSupProjectsId: is not error"
                    )
                    isRunning = false
                    // A failed request also sets isAll, so an error ends paging the same way an
                    // empty later page does. The form sees the error only when a message is
                    // present.
                    isAll = true
                    if (it != null && it.message != null && it.status == Status.ERROR) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) {
                            dynamicForm?.getError("" + it.message, "ERROR")
                        }
                    }
                }
            }
        })
    }

    fun getEquipmentsByRoutAndSupProjectsIdForEdit(routeId: String, supProjectId: String) {
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: start  ")
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: isRunning")
        isRunning = true
        isAll = false
        start = 0
        limit = 10
        viewModel.get().getEqupmentsByIDForEdit(routeId, supProjectId, start, limit)

        viewModel.get().getEqupmentsForEditLiveData().removeObservers(viewLifecycleOwner)

        viewModel.get().getEqupmentsForEditLiveData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.let { equipmentList ->
                        if (equipmentList.isNotEmpty()) {

                            limit = 10
                            // Non-empty results go to getEquipments with true, whether they are a
                            // first or a later page. Only the later-page branch adds 10 to start.
                            if (start != 0) {
                                start = start + 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                dynamicForm?.getEquipments(equipmentList, true)
                                return@Observer
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                                dynamicForm?.getEquipments(equipmentList, true)
                            }

                        } else if (equipmentList.isEmpty()) {
                            // An empty later page ends paging. An empty first page is still passed
                            // to the form.
                            if (start != 0) {
                                isAll = true
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is all"
                                )
                            } else {
                                start = 10
                                UtilsFun.logDebug(
                                    "nortinrg",
                                    "getEquipmentsByRoutAndSupProjectsId: is not all"
                                )
                                start = 10
                                dynamicForm?.getEquipments(equipmentList, true)
                            }

                        }
                    }

                }
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    UtilsFun.logDebug(
                        "nortinrg",
                        "getEquipmentsByRoutAndSupProjectsId: is not error"
                    )
                    isRunning = false
                    isAll = true
                    if (it != null && it.message != null && it.status == Status.ERROR) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) {
                            dynamicForm?.getError("" + it.message, "ERROR")
                        }
                    }
                }
            }
        })

    }

    fun getEquipmentsByRoutAndSupProjectsIdForFetuesTagsAndDesc(
        routeId: String,
        supProjectId: String
    ) {
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: start  ")
        UtilsFun.logDebug("nortinrg", "getEquipmentsByRoutAndSupProjectsId: isRunning")
        isRunning = true
        isAll = false
        start = 0
        limit = 10
        viewModel.get().getEqupmentsByID(routeId, supProjectId, start, limit)

        // This is the same LiveData that getEquipmentsByRoutAndSupProjectsId observes, so removing
        // observers here also drops that method's observer. Only whichever of the two was called
        // last handles equipment results.
        viewModel.get().getEqupmentsLiveData().removeObservers(viewLifecycleOwner)

        viewModel.get().getEqupmentsLiveData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.let { equipmentList ->
                        if (equipmentList.isNotEmpty()) {

                            limit = 10
                            if (start != 0) {

                                start = start + 10


                                dynamicForm?.getFetuesAndTagsDescription(equipmentList)
                                return@Observer
                            } else {
                                start = 10


                                dynamicForm?.getFetuesAndTagsDescription(equipmentList)
                            }

                        } else if (equipmentList.isEmpty()) {
                            // The end of the list is recorded silently here. Unlike the other
                            // equipment loaders, this one sends no log.
                            if (start != 0) {
                                isAll = true

                            } else {
                                start = 10

                                start = 10
                                dynamicForm?.getFetuesAndTagsDescription(equipmentList)
                            }

                        }
                    }

                }
                Status.LOADING -> {

                }
                Status.ERROR -> {

                    isRunning = false
                    isAll = true
                    if (it != null && it.message != null && it.status == Status.ERROR) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) {
                            dynamicForm?.getError("" + it.message, "ERROR")
                        }
                    }
                }
            }
        })

    }

    fun getGroups(subProjectId: String, reset: Boolean, search: String) {
        // A reset while a request is in flight cancels that request and continues. A non-reset
        // call while one is in flight is dropped, so overlapping page requests cannot stack up.
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }

        isRunning = true

        // Without reset, the previous start and limit are kept and the request continues from the
        // current offset.
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }

        viewModel.get().getGroups(subProjectId, start, limit, search)

        viewModel.get().getGroups().removeObservers(viewLifecycleOwner)

        viewModel.get().getGroups().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.let { dt ->

                        if (dt.isNotEmpty()) {
                            limit = 10
                            if (start != 0) {
                                // The second argument is true only when start is 0, which means it
                                // is false on this branch and true on the first-page branches
                                // below.
                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    dynamicForm!!.getGroups(
                                        dt,
                                        start == 0,
                                        shouldResetInspectionGroupOnly = false,
                                        shouldResetTechniqueSCOPOnly = true
                                    )
                                }
                                return@Observer
                            } else {
                                // The connectivity check only logs. The groups reach the form
                                // whether or not a connection is reported.
                                if (UtilsFun.isConnected()) {
                                    val message = resources.getString(R.string.connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                } else {
                                    val message = resources.getString(R.string.not_connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                }

                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    dynamicForm!!.getGroups(
                                        dt,
                                        start == 0,
                                        shouldResetInspectionGroupOnly = false,
                                        shouldResetTechniqueSCOPOnly = true
                                    )
                                }
                            }

                        } else if (it.data.isEmpty()) {
                            if (start != 0) {
                                isAll = true

                            } else {
                                if (UtilsFun.isConnected()) {
                                    val message = resources.getString(R.string.connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                } else {
                                    val message = resources.getString(R.string.not_connected)
                                    UtilsFun.logDebug("CheckInternet", message)

                                }

                                if (dynamicForm != null && dynamicForm is DynamicForm) {
                                    dynamicForm!!.getGroups(
                                        dt,
                                        start == 0,
                                        shouldResetInspectionGroupOnly = false,
                                        shouldResetTechniqueSCOPOnly = true
                                    )

                                }
                            }

                        }
                    }

                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    isRunning = false
                    isAll = true
                }
            }
        })
    }

    fun getInScopeCCMs(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        inputType: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopeCCMs(
            inspectionTechniqueId,
            formId,
            categoryId,
            inputType
        )
        viewModel.get().getInScopeCCMsResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getInScopeCCMsResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data) {
                        is List<CCMList> -> {
                            // Any exception from the cast, the form or navigation is printed and
                            // dropped, and the screen stays where it is.
                            try {
                                it.data?.let { data ->
                                    if (data != null && data.isNotEmpty()) {
                                        if (dynamicForm != null && dynamicForm is DynamicForm) {

                                            dynamicForm!!.initializeCCMSList(
                                                data as List<CCMList>?,
                                                inputType
                                            )
                                            val dynamicFormData = data


                                            // With fromEdit, the loaded list is passed to the
                                            // features screen as an array. An empty list causes no
                                            // navigation at all, even with fromEdit.
                                            if (fromEdit) {
                                                val action =
                                                    DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                        ArrayList(dynamicFormData).toTypedArray()
                                                    )
                                                UtilsFun.navigateSafe(navController, action)
                                            }

                                        }

                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // When the caller asks not to reset the inspection, a failed load still opens
                    // the features screen, with a null list.
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
            }
        })
    }

    fun getInScopeFeaturesSE(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopeFeatureSE(
            inspectionTechniqueId,
            formId,
            categoryId
        )
        // getInScopeFeaturesSEForMultiTag observes this same LiveData and removes its observers
        // too, so only the most recently called of the two receives the response.
        viewModel.get().getInScopeFeatureSeResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getInScopeFeatureSeResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data) {
                        is List<CCMList> -> {
                            it.data?.let { data ->
                                if (data != null && data.isNotEmpty()) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {

                                        dynamicForm!!.initializeSEList(data as List<CCMList>?)
                                        val dynamicFormData = data


                                        // As with the CCM loader, navigation happens only for a
                                        // non-empty list, and there is no exception handling
                                        // around this call.
                                        if (fromEdit) {
                                            val action =
                                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                    ArrayList(dynamicFormData).toTypedArray()
                                                )
                                            UtilsFun.navigateSafe(navController, action)
                                        }

                                    }

                                }
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // A failed load opens the features screen with no list when
                    // shouldResetInspection is false.
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
            }
        })
    }

    fun getInScopeFeaturesSEForMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        assetCategoryId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopeFeaturesSEForMultiTag(
            inspectionTechniqueId,
            formId,
            assetCategoryId
        )
        viewModel.get().getInScopeFeatureSeResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getInScopeFeatureSeResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data) {
                        is List<CCMList> -> {
                            it.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {

                                        dynamicForm!!.initializeSEListForMultiTag(data as List<CCMList>?)
                                        val dynamicFormData = data

                                        if (fromEdit) {
                                            val action =
                                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                    ArrayList(dynamicFormData).toTypedArray()
                                                )
                                            UtilsFun.navigateSafe(navController, action)
                                        }

                                    }

                                }
                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
            }
        })
    }

    fun getInScopePipings(
        inspectionTechniqueId: String,
        formId: String,
        categoryId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopePipings(
            inspectionTechniqueId,
            formId,
            categoryId
        )

        viewModel.get().getInScopePipingResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getInScopePipingResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    when (it.data) {
                        is List<PipingList> -> {
                            it.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {
                                        dynamicForm!!.initializePipingList(data as List<PipingList>?)
                                        val dynamicFormData = data

                                        if (fromEdit) {
                                            val action =
                                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                    ArrayList(dynamicFormData).toTypedArray()
                                                )
                                            UtilsFun.navigateSafe(navController, action)
                                        }

                                    }

                                }

                            }
                        }
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // A failure with shouldResetInspection false still navigates, with a null
                    // list.
                    if (!shouldResetInspection) {
                        val action =
                            DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                null
                            )
                        UtilsFun.navigateSafe(navController, action)
                    }
                }
            }

        })
    }

    fun getInScopePipingsFromMultiTag(
        inspectionTechniqueId: String,
        formId: String,
        projectAssetId: String,
        shouldResetInspection: Boolean = true,
        fromEdit: Boolean = false
    ) {
        viewModel.get().getInScopePipingForMultiTag(
            inspectionTechniqueId,
            formId,
            projectAssetId
        )

        // This loader has its own response LiveData, so it does not displace the observer of
        // getInScopePipings.
        viewModel.get().getInScopePipingFromMultiTagResponse().removeObservers(viewLifecycleOwner)
        viewModel.get().getInScopePipingFromMultiTagResponse().observe(viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        when (it.data) {
                            is List<PipingList> -> {
                                it.data?.let { data ->
                                    if (data.isNotEmpty()) {
                                        if (dynamicForm != null && dynamicForm is DynamicForm) {

                                            dynamicForm!!.initializePipingList(data as List<PipingList>?)
                                            val dynamicFormData = data

                                            if (fromEdit) {
                                                val action =
                                                    DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                                        ArrayList(dynamicFormData).toTypedArray()
                                                    )
                                                UtilsFun.navigateSafe(navController, action)
                                            }

                                        }

                                    }

                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        if (!shouldResetInspection) {
                            val action =
                                DynamicFormFragmentDirections.actionDynamicFormFragmentToDynamicFormFeaturesFragment(
                                    null
                                )
                            UtilsFun.navigateSafe(navController, action)
                        }
                    }
                }

            })
    }

    // Lists the reading fields missing per coordinate; returns "" when every coordinate
    // without geo-coordinates has only fully empty readings, matching the coordinate count.
    fun getMissingFieldNamePipline(): String {
        // The result is a comma-joined list of missing field names for the pipeline coordinates.
        var missingFiledName = ""
        var counter = 0

        val geoCordintes = dynamicForm?.getInspectionPileineResult()?.getCoordinates()
        if (dynamicForm != null && geoCordintes != null) {
            for (geoCord in geoCordintes) {
                if (geoCord?.getLocation() == null || geoCord?.getLocation()?.getCoordinates() == null
                    || (geoCord?.getLocation() != null
                            && geoCord!!.getLocation()?.getCoordinates() != null
                            && geoCord!!.getLocation()?.getCoordinates()?.size == 0)
                ) {

                    // A coordinate with no location, a null coordinate array or an empty one sets
                    // the text to "Geo-Coordinates" and appends fields as ",Type", ", Code" and ",
                    // Grade". For example, one reading missing all three ids gives
                    // "Geo-Coordinates,Type, Code, Grade".
                    missingFiledName = "Geo-Coordinates"

                    geoCord?.getReadings()?.let {
                        for (reading in it) {

                            if (reading.getType_id().isNullOrEmpty()) {
                                missingFiledName = "$missingFiledName,Type"
                            }

                            if (reading.getCode_id().isNullOrEmpty()) {
                                missingFiledName = "$missingFiledName, Code"
                            }

                            if (reading.getGrade_id().isNullOrEmpty()) {
                                missingFiledName = "$missingFiledName, Grade"
                            }

                            // counter counts readings whose three ids are all empty, and only for
                            // coordinates without a location.
                            if (reading.getGrade_id()
                                    .isNullOrEmpty() && reading.getCode_id()
                                    .isNullOrEmpty() && reading.getType_id()
                                    .isNullOrEmpty()
                            ) {
                                counter++
                            }
                        }
                    }
                } else {
                    // A coordinate that has a location lists fields with trailing separators
                    // instead. One reading missing all three ids adds "Type,Code,Grade", and these
                    // readings never raise counter.
                    geoCord?.getReadings()?.let {
                        for (reading in it) {

                            if (reading.getType_id().isNullOrEmpty()) {
                                missingFiledName = "${missingFiledName}Type,"
                            }

                            if (reading.getCode_id().isNullOrEmpty()) {
                                missingFiledName = "${missingFiledName}Code,"
                            }

                            if (reading.getGrade_id().isNullOrEmpty()) {
                                missingFiledName = "${missingFiledName}Grade"
                            }
                        }
                    }
                }
            }
        }

        // "" is returned only when counter equals the coordinate count. Two coordinates without a
        // location, each holding one fully empty reading, give counter 2 and return "". A located
        // coordinate with an empty reading keeps the text.
        if (dynamicForm != null && dynamicForm?.getInspectionPileineResult() != null && dynamicForm?.getInspectionPileineResult()
                ?.getCoordinates() != null && counter == dynamicForm?.getInspectionPileineResult()
                ?.getCoordinates()?.size
        ) {
            return ""
        } else
            return missingFiledName
    }

    fun getPipingOrFeatures(
        assetId: String,
        inputType: String,
        reset: Boolean,
        search: String
    ) {
        UtilsFun.logDebug(
            "sefeatures",
            "getPipingOrFeatures: inputType  $inputType  $assetId"
        )
        if (isRunning && reset) {
            viewModel.get().cancelRequest()
        } else if (isRunning) {
            return
        }
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        viewModel.get().getPipingOrFeatures(assetId, inputType, start, limit, search)

        viewModel.get().getPipingOrFeatures().removeObservers(viewLifecycleOwner)
        viewModel.get().getPipingOrFeatures().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    when (it.data) {
                        is PipingOrFeaturesData -> {

                            val validLengthData: PipingOrFeaturesData =
                                it.data as PipingOrFeaturesData
                            if (validLengthData != null) {
                                // A total count of 0 reaches the form as count 0 with null data
                                // and returns early, leaving start and isAll unchanged.
                                if (validLengthData.getTotalCount() == 0) {

                                    if (dynamicForm != null && dynamicForm is DynamicForm) {
                                        dynamicForm?.getFeaturesOrPipings(0, inputType, null)
                                    }

                                    return@Observer
                                }
                                limit = 10
                                // start is the offset of the next page and limit stays 10. A reset
                                // call requests offset 0, and a first page with items sets start
                                // to 10. The next non-reset call requests offset 10, and a
                                // non-empty result raises start to 20. getData()!! throws when a
                                // non-zero total arrives with null data.
                                if (start != 0) {
                                    UtilsFun.logDebug(
                                        "sefeatures",
                                        "getPipingOrFeatures: is not all  " + it.data!!.getData()!!
                                            .size.toString() + "   " + inputType
                                    )
                                    start += 10
                                    if (dynamicForm != null && dynamicForm is DynamicForm) {
                                        dynamicForm?.getFeaturesOrPipings(
                                            it.data!!.getTotalCount(),
                                            inputType,
                                            it.data!!.getData()
                                        )
                                    }
                                    return@Observer
                                } else if (it.data!!.getData()!!.isEmpty()) {
                                    UtilsFun.logDebug(
                                        "sefeatures",
                                        "getPipingOrFeatures: is not all  or is all" + it.data!!.getData()!!
                                            .size.toString() + "  " + inputType
                                    )
                                    if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                        it.data!!.getTotalCount(),
                                        inputType, it.data!!.getData()
                                    )

                                    return@Observer
                                } else {
                                    start = 10
                                    UtilsFun.logDebug(
                                        "sefeatures",
                                        "getPipingOrFeatures: is all  " + it.data!!.getData()!!
                                            .size.toString() + "  " + inputType
                                    )
                                    if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                        it.data!!.getTotalCount(),
                                        inputType, it.data!!.getData()
                                    )
                                }
                            }

                        }
                        is List<*> -> {
                            // An empty list returns early and the form is not called.
                            if (it.data?.size == 0) {
                                return@Observer
                            }
                            if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                inputType = inputType,
                                data = it.data as List<Any>?
                            )


                        }
                        is String -> {
                            if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                inputType = inputType,
                                data = it.data as String?
                            )

                        }
                        is ArrayList<*> -> {
                            if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getFeaturesOrPipings(
                                inputType = inputType,
                                data = it.data as ArrayList<Any>?
                            )

                        }
                    }

                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    isRunning = false
                    isAll = true
                    // Only an error that carries a message falls back to the locally stored
                    // features or pipings. Errors without a message leave the form unchanged.
                    if (it.message != null) {
                        if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.fetchLocalFeaturesOrPipings(
                            inputType
                        )
                    }

                }
            }
        })


    }

    fun getMutiTagScopeOfWorks(
        categoryId: String,
        reset: Boolean,
        search: String,
        categorySlug: String
    ) {
        AppUtils.printLog("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>" + categorySlug)
        AppUtils.printLog("getScopeOfWorks>>>>>>>>>>>>>>>>>>>>categorySlug>>>>>>>>>>>>>>>>>>>>" + categoryId)

        // Unlike getGroups and getPipingOrFeatures, there is no in-flight check, so a second call
        // sends another request while the first is still running.
        isRunning = true
        if (reset) {
            isAll = false
            start = 0
            limit = 10
        }
        // The request uses the hosting activity's current asset category, and categoryId is only
        // logged. The cast throws unless the fragment is attached to DynamicFormActivity.
        viewModel.get().getMultiTagScopeOfWorks(
            (activity as DynamicFormActivity).getCurrentAssetCategory().toString()
            , categorySlug,
            start,
            limit,
            search
        )
        viewModel.get().getMultiTagscopes().removeObservers(viewLifecycleOwner)

        viewModel.get().getMultiTagscopes().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    isRunning = false
                    it.data?.let { vdata ->
                        if (vdata.isNotEmpty()) {
                            isAll = false
                            limit = 10
                            if (start != 0) {
                                start += 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getMultiTagScopeOfWorks(
                                    vdata
                                )

                                return@Observer
                            } else {
                                start = 10
                                if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getMultiTagScopeOfWorks(
                                    vdata
                                )

                            }

                        } else if (it.data.isEmpty()) {
                            // An empty later page only sets isAll and does not call the form.
                            if (start != 0) {

                                isAll = true

                            } else {
                                start = 10

                                // An empty first page is still passed to the form and ends paging
                                // at once, with isAll true and start 10.
                                if (it.data != null) {
                                    if (dynamicForm != null && dynamicForm is DynamicForm) dynamicForm?.getMultiTagScopeOfWorks(
                                        it.data
                                    )


                                    isAll = true
                                    start = 10


                                }
                            }
                        }
                    }

                }
                Status.LOADING -> {
                    // LOADING marks a request as in flight here, unlike in the other loaders.
                    isRunning = true
                }
                Status.ERROR -> {
                    isRunning = false
                    isAll = true
                }
            }
        }
        )

    }
}
