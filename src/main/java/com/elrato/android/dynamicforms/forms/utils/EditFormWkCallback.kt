/*
 * Handles the reply for a form edit whose body is a GlobalResponseWK. On HTTP 200 with an empty
 * errorText, it stamps the returned form with the sent fieldItem and resets its autosave and
 * opened flags to "0". It then merges the returned inspectionResults through
 * updateInspectionResultForWK, stores the form locally, reports success and deletes the form log.
 * Non-200 codes, error text and network failures all end in a single onFailure call, which uses
 * errorInfo when present and the generic error_sent_form string otherwise.
 */
package com.elrato.android.dynamicforms.forms.utils

import com.elrato.android.R

import android.content.Context
import app.network.GlobalResponseWK
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * workingForm is the sent form and may be null. Its fieldItem and historyList are carried into the
 * stored copy.
 */
class EditFormWkCallback( val workingForm: WorkingForm?,  val context: Context,val onFinishListener: ResultCallback?) : Callback<GlobalResponseWK<WorkingForm>> {
    override fun onResponse(call: Call<GlobalResponseWK<WorkingForm>>, response: Response<GlobalResponseWK<WorkingForm>>) {

        UtilsFun.logDebug("editFrom", "onResponse:  rweponase code   ${response.code()}"  )
        UtilsFun.logDebug("gotodetails", "onResponse:asset category id  ${ response?.body()?.content?.assetCategoryId}")
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        if (response.code() == 200) {
            val success = response.body()?.errorText
            if (success.isNullOrEmpty())
            {
                response.body()?.content?.fieldItem=workingForm?.fieldItem
                response.body()?.content?.autoSaved= "0"
                response.body()?.content?.currentlyOpened=  "0"
                UtilsFun.logDebug("jsondynaSent","onResponse: print response data wk "+response.body()?.inspectionResults.toString())
                UtilsFun.logDebug("jsondynaSent","onResponse: print response data wk "+"end"  )
                // Only inspectionResults is handed to the merge, not the whole response as in the
                // CCM and pipeline callbacks.
                val inspection= FormUtils.updateInspectionResultForWK(workingForm,response.body()?.inspectionResults)
                FormUtils?.updateLocalForm(context, response.body()?.content, inspection,workingForm?.historyList)
                // For an exact "site_wk" slug, the two-argument onSuccess receives the form id and
                // the returned inspection results. Every other slug, including null, gets
                // onSuccess(""). Success is reported before the log is deleted.
                if( workingForm?.categorySlug.equals("site_wk", false))
                    onFinishListener?.onSuccess(workingForm?.id.toString(),response.body()?.inspectionResults)
                else  onFinishListener?.onSuccess("")
                // The log key is the form id as text. When the id is null, the key falls back to
                // workingForm.toString(), which is "null" if workingForm is null.
                FormLogUtils?.deleteFormLog(context, workingForm?.id?.toString()?:workingForm.toString())
                return
            }
        }
        // Reached on a non-200 code or a non-empty errorText. A non-null errorInfo is passed
        // through unchanged.
        if(response.body()?.errorInfo!=null)
        {
            UtilsFun.logDebug("editFrom", "onResponse:  error  ${response.body()?.errorInfo}")
            onFinishListener?.onFailure(response.body()?.errorInfo)
        }
        else
        {
            UtilsFun.logDebug("editFrom", "onResponse:  error  ${response.body()?.errorInfo}")
            onFinishListener?.onFailure(context.getString(R.string.error_sent_form))
        }

    }

    /**
     * This runs on a transport failure. The throwable message is only logged.
     */
    override fun onFailure(call: Call<GlobalResponseWK<WorkingForm>>, t: Throwable) {

        UtilsFun.logDebug("editFrom", "onResponse:  onFauilre  message  ${t.message}")

        AppUtils.logDebug("WorkingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                 onFinishListener?.onFailure(context.getString(R.string.error_sent_form))
    }

}
