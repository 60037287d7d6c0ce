/*
 * Handles the server's reply after an edited form is sent to the endpoint that answers with a
 * GlobalResponse. On HTTP 200 with an empty error field, it updates the inspection results and the
 * local copy of the form, deletes the form's log, and passes document updates, along with the
 * listener, to InspectionResultDocumentUtils. In every other case, including a network failure, it
 * reports one failure through ResultCallback. A server errorDescription is used when present, and
 * the generic error_sent_form string otherwise.
 */
package com.elrato.android.dynamicforms.forms.utils

import com.elrato.android.R

import android.content.Context
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * workingForm is the form that was sent, and its fieldItem, jsonFormData and historyList go into
 * the stored form. Context is used both for storage calls and for string lookups.
 */
class EditFormCcmCallback( val workingForm: WorkingForm?, val onFinishListener: ResultCallback?,val context: Context) : Callback<GlobalResponse<WorkingForm>> {
    override fun onResponse(call: Call<GlobalResponse<WorkingForm>>, response: Response<GlobalResponse<WorkingForm>>) {

        UtilsFun.logDebug("editFrom", "onResponse:  rweponase code   ${response.code()} ${response.body()?.error} "  )
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // Success needs both HTTP 200 and a null or empty error string. A 200 with text in error
        // falls through to the failure branch below.
        if (response.code() == 200) {
            val success = response.body()?.error
            if (success.isNullOrEmpty())
            {

                // An exact, case-sensitive match on "site_wk" makes the listener get onSuccess
                // with the form id here, before the local store is updated. A null slug never
                // matches.
                if( workingForm?.categorySlug.equals("site_wk", false))
                    onFinishListener?.onSuccess(workingForm?.id.toString())

                FormUtils.updateInspectionResultForCCM(workingForm, response)
                // The sent fieldItem is copied onto the returned form before it is stored.
                response.body()?.data?.fieldItem= workingForm?.fieldItem
                FormUtils?.updateLocalForm(context, response.body()?.data, workingForm?.jsonFormData,workingForm?.historyList)

                if( workingForm?.categorySlug.equals("ut_se", false))
                    FormUtils?.updateIsNewformForUtSt(context,workingForm )
                UtilsFun.logDebug("jsondynaSent","onResponse: from edit case" )
                AppUtils.logJsonString(workingForm?.jsonFormData!!)
                FormLogUtils?.deleteFormLog(context, workingForm?.id.toString())
                // The listener is handed on here, so any later callback on this path comes from
                // the document sync. The id is text, and it reads "null" if body or data is
                // missing.
                InspectionResultDocumentUtils?.updateDocumentsByInspectionId(context, response.body()?.inspectionCCMResults,
                    response.body()?.data?.id.toString(), onFinishListener,"")
                return
            }
        }
        // Reached on a non-200 code or a non-empty error string.
        if(response.body()?.errorDescription!=null)
        {
            UtilsFun.logDebug("editFrom", "onResponse:  error  ${response.body()?.errorDescription}")
            onFinishListener?.onFailure(response.body()?.errorDescription)
        }
        else
        {
            UtilsFun.logDebug("editFrom", "onResponse:  error  ${response.body()?.errorDescription}")
            onFinishListener?.onFailure(context.getString(R.string.error_sent_form))
        }

    }

    /**
     * Called when no HTTP response arrived. The throwable is only logged, and the caller always
     * gets the generic message.
     */
    override fun onFailure(call: Call<GlobalResponse<WorkingForm>>, t: Throwable) {

        UtilsFun.logDebug("editFrom", "onResponse:  onFauilre  message  ${t.message}")

        AppUtils.logDebug("WorkingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                 onFinishListener?.onFailure(context.getString(R.string.error_sent_form))
    }

}
