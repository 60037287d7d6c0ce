/*
 * Handles the create reply for a response type whose fields are `content`, `errorText` and
 * `errorInfo`. On success both listeners are notified first with the new id. Only after that is
 * the inspection result document built, the returned form flagged and saved locally, and the
 * documents updated. Listeners therefore learn of success before any local write in this method.
 * Non-200 or error replies call only `onFinishListener.onFailure`, with the server's `errorInfo`
 * or a generic message.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.content.Context
import app.callbacks.PipelineDataListener
import app.network.GlobalResponsePipeline
import com.elrato.android.R
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateFormPipelineCallback(private val onPipelineFinishListener: PipelineDataListener?, private val onFinishListener: ResultCallback?, private val workingForm: WorkingForm?, private val context: Context) : Callback<GlobalResponsePipeline<WorkingForm>> {
    override fun onFailure(call: Call<GlobalResponsePipeline<WorkingForm>>, t: Throwable) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        UtilsFun.logDebug("saveprogess", "onFailure first : " + t.message)
        onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
    }

    override fun onResponse(call: Call<GlobalResponsePipeline<WorkingForm>>, response: Response<GlobalResponsePipeline<WorkingForm>>) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // Success is judged on `errorText`, but the failure message uses `errorInfo`. A reply with
        // `errorText` set and `errorInfo` null therefore gets the generic message.
        if (response.code() == 200 && response.body()?.errorText.isNullOrEmpty()) {
            UtilsFun.logDebug("saveproges", "createForm:response  " + response.body()?.content?.id)
            UtilsFun.logDebug("insertdocuemnt", "onResponse: pipline pipline inspection result  " + response.body()?.inspectionResults?.toString())
            UtilsFun.logDebug("insertdocuemnt", "onResponse: pipline data   " + response.body()?.content?.toString())
            if (onPipelineFinishListener != null) {
                // If `content` or its id is null, the id passed here and below is the string
                // "null".
                onPipelineFinishListener.onPiplineComgingData(response.body()?.inspectionResults, response.body()?.content?.id.toString())

            }

            if (onFinishListener != null) {
                // Called with only the id, before the form has been stored locally.
                onFinishListener.onSuccess(response.body()?.content?.id.toString())

            }

            // Unlike the other create callbacks, the value returned here, not the submitted
            // `jsonFormData`, is passed as the third argument to `insertLocalForm`.
            val inspectionResultDocument = FormUtils.updateInspectionResultForPipline(workingForm, response)
            response.body()?.content?.fieldItem = workingForm?.fieldItem
            response.body()?.content?.projectAssetName = workingForm?.projectAssetName

            // Both flags are set as the string "0" on the server copy before it is saved, so the
            // stored form starts with them cleared.
            response.body()?.content?.autoSaved = "0"
            response.body()?.content?.currentlyOpened = "0"
            val localForm: WorkingForm? = response.body()?.content
            FormUtils.insertLocalForm(context, localForm, inspectionResultDocument, this@CreateFormPipelineCallback.workingForm?.historyList, null)
            // Updates documents from the response's inspection results under the new id, after the
            // local insert call.
            InspectionResultDocumentUtils.updateDocumentsByInspectionPipline(context, response.body()?.inspectionResults, response.body()?.content?.id.toString())
        } else if (response.body()?.errorInfo != null) {
            UtilsFun.logDebug("saveprogess", "onResponse: error is it same   " + response.code())
            onFinishListener?.onFailure(response.body()?.errorInfo)
        } else {
            UtilsFun.logDebug("saveprogess", "onResponse: " + response.code())
            onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
        }
    }
}
