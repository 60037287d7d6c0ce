/*
 * Handles a create reply of type `GlobalResponseWK`. On a 200 reply with empty `errorText`, the
 * returned form gets the submitted form's `fieldItem` and `projectAssetName`. It is then stored
 * with the submitted `jsonFormData` and history, and the listener receives the new id together
 * with the response's inspection results. No document table is touched here; the inspection
 * results are left to the listener.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.content.Context
import app.network.GlobalResponseWK
import com.elrato.android.R
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateFormWkCallback(private val workingForm: WorkingForm?, private val context: Context, private val onFinishListener: ResultCallback?) : Callback<GlobalResponseWK<WorkingForm>> {
    override fun onFailure(call: Call<GlobalResponseWK<WorkingForm>>, t: Throwable) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
        UtilsFun.logDebug("saveprogess", "onFailure: " + t.message)
        onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
    }

    override fun onResponse(call: Call<GlobalResponseWK<WorkingForm>>, response: Response<GlobalResponseWK<WorkingForm>>) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // Success hinges on `errorText`, while the error branch below tests `errorInfo`. A set
        // `errorText` with a null `errorInfo` falls through to the generic message.
        if (response.code() == 200 && response.body()?.errorText.isNullOrEmpty()) {
            UtilsFun.logDebug("saveproges", "createForm:response  " + response.body()?.content?.jsonFormData)
            response.body()?.content?.fieldItem = workingForm?.fieldItem
            response.body()?.content?.projectAssetName = workingForm?.projectAssetName
            val localForm: WorkingForm? = response.body()?.content
            val jssonFormIDS = workingForm?.jsonFormData
            // The stored form keeps the submitted form body, not the one in the response.
            FormUtils.insertLocalForm(context, localForm, jssonFormIDS, this@CreateFormWkCallback.workingForm?.historyList, null)
            // Invoked after the local insert call. A null `content` sends the id as the string
            // "null".
            onFinishListener?.onSuccess(response.body()?.content?.id.toString(), response.body()?.inspectionResults)

        } else if (response.body()?.errorInfo != null) {
            UtilsFun.logDebug("saveprogess", "onResponse: error is it same   " + response.code())
            UtilsFun.logDebug("saveprogess", "onResponse: error   desc " + response.body()?.errorInfo)
            onFinishListener?.onFailure(response.body()?.errorInfo)
        } else {
            UtilsFun.logDebug("saveprogess", "onResponse: " + response.code())
            onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
        }
    }
}
