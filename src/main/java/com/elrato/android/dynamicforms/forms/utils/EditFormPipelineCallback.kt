/*
 * Handles the reply for a form edit whose body is a GlobalResponsePipeline. On HTTP 200 with an
 * empty errorText, it builds the inspection result from the sent form and the response, marks the
 * returned form as neither autosaved nor open, and stores it locally. It then deletes the form
 * log, updates documents from inspectionResults, and notifies the listeners. The
 * PipelineDataListener receives the results and the form id, followed by a ResultCallback success
 * with an empty string. On any failure, only ResultCallback is notified.
 */
package com.elrato.android.dynamicforms.forms.utils

import com.elrato.android.R

import android.content.Context
import app.callbacks.PipelineDataListener
import app.network.GlobalResponsePipeline
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * There are two listeners, and either may be null. The pipeline listener receives data only on
 * success, while the ResultCallback receives the outcome either way.
 */
class EditFormPipelineCallback( val workingForm: WorkingForm?,val  context: Context,val onPiplineFinsishListener: PipelineDataListener?,val onFinishListener: ResultCallback?) : Callback<GlobalResponsePipeline<WorkingForm>> {
    override fun onResponse(call: Call<GlobalResponsePipeline<WorkingForm>>, response: Response<GlobalResponsePipeline<WorkingForm>>) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        if (response.code() == 200) {
            val success = response.body()?.errorText
            if (success.isNullOrEmpty())
            {
                // This value is passed to updateLocalForm in the slot where the CCM callback
                // passes the sent jsonFormData.
                val inspection= FormUtils.updateInspectionResultForPipline(workingForm,response)
                response.body()?.content?.fieldItem= workingForm?.fieldItem
                // Both flags are reset to "0" before storing, so the saved copy is not flagged as
                // autosaved or currently opened.
                response.body()?.content?.autoSaved =  "0"
                response.body()?.content?.currentlyOpened =  "0"
                FormUtils?.updateLocalForm(context, response.body()?.content, inspection,workingForm?.historyList)
                FormLogUtils?.deleteFormLog(context, workingForm?.id.toString())
                InspectionResultDocumentUtils?.updateDocumentsByInspectionPipline(context, response.body()?.inspectionResults,response.body()?.content?.id.toString())

                // These calls only log and have no effect on the result.
                response.body()?.let { AppUtils.logDebug(it.toString())
                    response.body()?.content?.jsonFormData?.let {
                        AppUtils.logDebug(it)
                    }
                    response.body()?.inspectionResults?.let {
                        AppUtils.logDebug(it.toString())
                    }
                }


                // The listeners are called only after the store, log and document calls have been
                // made. The id reads "null" if content is missing.
                onPiplineFinsishListener?.onPiplineComgingData(response.body()?.inspectionResults,
                    response.body()?.content?.id.toString())


                onFinishListener?.onSuccess("")
                return
            }
        }
        // errorInfo wins when it is non-null, even if it is empty; otherwise the generic
        // error_sent_form string is used.
        if(response.body()?.errorInfo!=null) onFinishListener?.onFailure(response.body()?.errorInfo)
        else onFinishListener?.onFailure(context.getString(R.string.error_sent_form))


    }

    /**
     * This runs on a transport failure. The pipeline listener is not notified here.
     */
    override fun onFailure(call: Call<GlobalResponsePipeline<WorkingForm>>, t: Throwable) {
        UtilsFun.logDebug("editFrom", "onResponse:  onFailure ${t.message} }")
        AppUtils.logDebug("WorkingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        onFinishListener?.onFailure(context.getString(R.string.error_sent_form))
    }

}
