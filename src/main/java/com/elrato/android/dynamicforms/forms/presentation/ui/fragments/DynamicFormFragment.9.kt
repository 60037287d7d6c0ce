package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import com.elrato.android.R

import location.LocationStore
import app.base.BaseFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrato.android.common.models.CheckListOption
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.FormResponseData
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.dynamicforms.forms.utils.FormDocumentUtils
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionStore
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import injection.Inject
import qualifiers.Qualifier
import ui.selection.ProgressDialogFragment2

class DynamicFormFragment : BaseFragment() {

    @Inject
    @Qualifier
    lateinit var viewModel: Lazy<DynamicFormViewModel>
    var dynamicFormPrefilled: DynamicFormPrefilled? = null

    var dynamicForm: DynamicForm? = null
    var progressDialogFragment: ProgressDialogFragment2? = null
    var formResponseData: FormResponseData? = null
    var categorySlug: String? = null
    var localFormJosnData: String? = ""
    var formAttahcments: ArrayList<FormDocument>? = ArrayList()
    var localDBFormDocument: ArrayList<FormDocument>? = ArrayList()
    var isEdit: Boolean? = false
    var workingFormId: String? = ""
    var asset: String? = ""

    fun setResultAndFinish() {
        // Sync is requested before finishing, and the caller gets RESULT_OK.
        mActivity?.let { AppUtils.Navigator.startSyncIfNetworkAvailable(it) }
        mActivity?.setResult(Activity.RESULT_OK)
        mActivity?.finish()
    }

    fun setupViews() {
        UtilsFun.logInfo("dynamicLog","setUpViews")
        root.lyProgress.isEnabled = false
        root.buttonSave.isEnabled=false
        categorySlug = mActivity?.intent?.extras?.getString("categorySlug", "")
        isEdit = mActivity?.intent?.extras?.getBoolean("isEdit", false)
        // Expects the launching intent to carry extras; without them isEdit is null at this point.
        FormDataGeneralPass.setFormEdit(isEdit!!)
        UtilsFun.logDebug("newLog", "setupViews: $isEdit")
        workingFormId = mActivity?.intent?.extras?.getString("workingFormId", "")
        // Null when the intent has no "dynamicDefault" entry.
        dynamicFormPrefilled = mActivity?.intent?.extras?.getSerializable("dynamicDefault") as DynamicFormPrefilled?

        try {
            // Analytics is wrapped so a failure here is only logged and setup still goes on to
            // register the save listener.
            val bundle = Bundle()
            bundle.putString("userId", SessionStore.getUserId(mActivity))
            bundle.putString("userName", SessionStore.getUserName(mActivity))
            bundle.putString("categorySlug", categorySlug)
            FirebaseAnalytics.getInstance(mActivity!!)
                .logEvent("working_form", bundle)
            FirebaseAnalytics.getInstance(mActivity!!)
                .setUserProperty("userCompany", SessionStore.getCompany(mActivity!!))
            FirebaseAnalytics.getInstance(mActivity!!)
                .setUserProperty("userId", SessionStore.getUserId(mActivity))
            FirebaseAnalytics.getInstance(mActivity!!)
                .setUserProperty(
                    "UserLocation",
                    LocationStore.getLatitude() + "," + LocationStore.getLongitude()
                )
        } catch (e:java.lang.Exception){
            UtilsFun.logDebug("Ex",e.message.toString())

        }

        root.buttonSave.setOnClickListener {
            // Saving happens only when the mandatory check passes; otherwise a dialog is shown and
            // nothing is saved.
            if(verifyMandatoryFields()){
                onSaveClick()
            }else{
                AppUtils.show(mActivity, "Unable to Save", getString(R.string.mandotary_fields_missing))
            }
        }
    }

    fun showLoading() {
        root.lyProgress.isRefreshing = true
    }

    fun showPreview(printViewHtml: String?) {
        UtilsFun.logDebug("prinreview", "showPreview:  $printViewHtml")
        AppUtils.Navigator.openPrintPreview(mActivity!!, printViewHtml)
    }

    fun updateInspectionDocumentsFormId(context: Context?, oldFormId: String?, newFormId: String?) {
        InspectionResultDocumentUtils.updateInspectionDocumentsFormId(context, oldFormId, newFormId)
    }

    fun updateIsReading() {
        dynamicForm?.wkInpsectionResults?.forEach { result ->
            result.checklists?.forEach { checkList ->
                checkList.readings?.forEach { reading ->
                    val items = ArrayList<CheckListOption>()
                    // Up to three option slots are gathered; null slots are left out.
                    reading?.wk_equipment_checklist_option_id1?.run { items.add(this) }
                    reading?.wk_equipment_checklist_option_id2?.run { items.add(this) }
                    reading?.wk_equipment_checklist_option_id3?.run { items.add(this) }
                    items.forEach{
                        // Options with a null id or value are skipped, and nothing matches when no
                        // option id is selected. The flag is only ever set to true here, never
                        // reset.
                        if(it.id!=null && it.value!=null && !reading?.wk_equipment_checklist_option_id.isNullOrEmpty()) {
                            if(it.id==reading?.wk_equipment_checklist_option_id){
                                reading?.radioSelected=true


                            }

                        }
                    }
                }
            }
        }
    }

    fun updateOrAddFormDocuments(documents: List<FormDocument>?, formId: String?) {
        AppUtils.Navigator.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>formId>>>>>>>>>>>>>>>>>>>>>>>>>>>" + formId)
        AppUtils.Navigator.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>documents>>>>>>>>>>>>>>>>>>>>>>>>>>>" + documents)
        FormDocumentUtils.updateOrAddDocuments(mActivity, documents, formId)
    }

    fun updateOrAddInspectionDocuments(
        documents: List<InspectionResultDocument>?,
        formId: String?
    ) {
        InspectionResultDocumentUtils.updateOrAddDocuments(mActivity, documents, formId)
    }

    fun verifyMandatoryFields():Boolean{
            // any Reading saved?
        dynamicForm?.wkInpsectionResults
        // A null result list does not equal 0, so it goes to the selected-fields path below; only
        // an empty list checks every mandatory field.
        if(dynamicForm?.wkInpsectionResults?.size==0){
            //no reading saved
            return this.checkAllMandatoryFieldsForWk()
        }
        // Order matters: radio flags and equipments are updated first, so the selected-fields
        // check runs on the state these calls leave.
        updateIsReading()
        addEquipments()
        return checkSelectedMandatoryFieldsForWk()
    }

}
