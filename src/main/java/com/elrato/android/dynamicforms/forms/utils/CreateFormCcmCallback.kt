/*
 * Handles the server's reply to a form-create request. On success it saves the returned form
 * locally and moves inspection result documents onto the new server id. A reply counts as success
 * only when the status is 200 and `error` is empty. In that case `fieldItem` and
 * `projectAssetName` are copied from the submitted form onto the returned one, which is then
 * stored with the submitted `jsonFormData` and history. Documents are re-keyed next. On success
 * the listener is not called here but handed to `updateDocumentsByInspectionId`. Failures reach
 * `onFailure` with the server's `errorDescription` or a generic message.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.app.Activity
import android.app.Service
import android.content.Context
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateFormCcmCallback(private val workingForm: WorkingForm?, private val context: Context,private val inspectionDocuments: ArrayList<InspectionResultDocument>?, private val onFinishListener: ResultCallback?) : Callback<GlobalResponse<WorkingForm>> {
    override fun onFailure(call: Call<GlobalResponse<WorkingForm>>, t: Throwable) {
        // Transport failures drop the throwable and report only the generic localized message.
        onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
    }

    override fun onResponse(call: Call<GlobalResponse<WorkingForm>>, response: Response<GlobalResponse<WorkingForm>>) {
        AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
        // A 200 reply that carries a non-empty error string skips this branch and is reported
        // through `errorDescription` below.
        if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
            UtilsFun.logDebug("formc2", "createForm:response  " + response.body()?.inspectionCCMResults.toString())
            // Runs before the local insert, so the inspection results are updated from the raw
            // response first.
            FormUtils.updateInspectionResultForCCM(workingForm, response)
            response.body()?.data?.fieldItem = workingForm?.fieldItem
            response.body()?.data?.projectAssetName = workingForm?.projectAssetName
            val localForm: WorkingForm? = response.body()?.data
            val jsonFormData: String? = workingForm?.jsonFormData
            // The form body comes from the submitted form, not the response, while ids and other
            // server fields come from `data`.
            FormUtils.insertLocalForm(context, localForm, jsonFormData, this@CreateFormCcmCallback.workingForm?.historyList, null)

            // The context type picks the document path: a Service rewrites stored documents from
            // the old local form id to the server id. An Activity passes the in-memory
            // `inspectionDocuments` list instead. Any other context skips both.
            if (FormUtils.isCCMForm(this@CreateFormCcmCallback.workingForm)) {
                if (context is Service) {
                    InspectionResultDocumentUtils.updateDocumentswithNewFormId(context, this@CreateFormCcmCallback.workingForm?.id, response.body()?.data?.id.toString())
                } else {
                    if (context is Activity) {
                        InspectionResultDocumentUtils.updateOrAddDocuments(context, inspectionDocuments, response.body()?.data?.id.toString())
                    }
                }

            }
            // The same id string is passed twice. If `data` or its id is null, `toString()` yields
            // the text "null" rather than failing.
            InspectionResultDocumentUtils.updateDocumentsByInspectionId(context, response.body()?.inspectionCCMResults, response.body()?.data?.id.toString(), onFinishListener, response.body()?.data?.id.toString())

        } else if (response.body()?.errorDescription != null) {
            // Retrofit leaves `body()` null for non-2xx replies, so for example a 500 reaches the
            // generic message in the last branch.
            onFinishListener?.onFailure(response.body()?.errorDescription)
        } else {
            onFinishListener?.onFailure(context.getString(R.string.something_went_wrong_try_again_later))
        }
    }
}
