/*
 * Handles the replies to create-form calls with three Retrofit callbacks, one each for pipeline,
 * watch-keeping and CCM forms. Each keeps the listener, form and context it was built with. On a
 * 2xx reply whose success flag is true, it may merge the server's inspection results into the
 * form's JSON through an updateInspectionResultFor* function, then notifies its listener. A
 * failure carries the message key of the error body, one of two string resources matched exactly
 * against the throwable's message, or an empty string. Only the pipeline callback can report
 * through a PipelineDataListener instead of its ResultCallback.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import app.database.DatabaseModule
import app.callbacks.PipelineDataListener
import app.network.GlobalResponsePipeline
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/*
 * Older nested versions of FormUtils' create-form callbacks, replaced by the top-level
 * CreateFormPipelineCallback, CreateFormWkCallback and CreateFormCcmCallback in this package.
 * Kept out of the build (build-excludes.txt): only the top-level versions are compiled.
 */
class FormUtils {
    /**
     * The callbacks are private to this companion, so only FormUtils code creates them. Their
     * fields are set in the constructor and not changed afterwards.
     */
    companion object {

        /**
         * Takes a GlobalResponsePipeline body. Besides data, it carries wkinspecationmodel,
         * keroseneId, civilId, qualificationId and cctvId, which are all handed to the pipeline
         * listener on success.
         */
        private class CreateFormPiplineCallback :
            retrofit2.Callback<GlobalResponsePipeline<WorkingForm>> {
            private var onFinishListener: ResultCallback?
            private var context: Context?
            private var workingForm: WorkingForm?
            private var onPiplineFinishListener: PipelineDataListener? = null

            /**
             * Parameters come in the order pipeline listener, result callback, form, context; the
             * other two callbacks take the form and context first.
             */
            constructor(
                onPiplineFinsishListener: PipelineDataListener?,
                onFinishListener: ResultCallback?,
                workingForm: WorkingForm?,
                context: Context?
            ) {
                this.onPiplineFinishListener = onPiplineFinsishListener
                this.onFinishListener = onFinishListener
                this.workingForm = workingForm
                this.context = context
            }

            override fun onResponse(
                call: Call<GlobalResponsePipeline<WorkingForm>>,
                response: Response<GlobalResponsePipeline<WorkingForm>>
            ) {
                // When a pipeline listener is present, it receives `on_success` on successful
                // responses and `on_failed` otherwise, and `onFinishListener` is never called.
                // `onFinishListener` is used only when the pipeline listener is null.
                if (onPiplineFinishListener != null) {
                    // A 2xx response must carry a body with a non-null `success`, otherwise the
                    // `!!` throws inside `onResponse`.
                    if (response.isSuccessful && response.body()?.success!!) {
                        // Server ids are merged into the local JSON only when the response has
                        // coordinates. Otherwise `workingForm` is left as it was.
                        if (response.body()?.inspectionResults?.coordinates.isNullOrEmpty()) {
                            // body() was already read as non-null by the success test, so the !!
                            // holds here. Both branches pass the same six values and differ only
                            // in whether the merge runs first.
                            onPiplineFinishListener?.on_success(
                                response.body()!!.data,
                                response.body()!!.wkinspecationmodel, response.body()!!.keroseneId,
                                response.body()!!.civilId,
                                response.body()!!.qualificationId, response.body()!!.cctvId,
                            )
                        } else {
                            // The merge updates `workingForm.jsonFormData` in place. Its returned
                            // string is not used here.
                            updateInspectionResultForPipline(workingForm, response)

                            onPiplineFinishListener?.on_success(
                                response.body()!!.data,
                                response.body()!!.wkinspecationmodel, response.body()!!.keroseneId,
                                response.body()!!.civilId,
                                response.body()!!.qualificationId, response.body()!!.cctvId,
                            )
                        }
                    } else {

                        // Non-2xx replies and replies whose success is false both land here with
                        // an empty message; this path does not read the error body.
                        onPiplineFinishListener?.on_failed("")
                    }
                } else if (response.isSuccessful && response.body()?.success!!) {
                    if (response.body()?.inspectionResults?.coordinates.isNullOrEmpty())
                        // Reports the server's data as JSON, not the local form, and data must be
                        // non-null here.
                        onFinishListener?.onSuccess(Gson().toJson(response.body()?.data!!))
                    else {
                        // The merge runs before onSuccess, so workingForm already holds the server
                        // results when the listener runs.
                        updateInspectionResultForPipline(workingForm, response)
                        onFinishListener?.onSuccess(Gson().toJson(response.body()!!.data))

                    }

                } else {
                    // Retrofit provides an error body only for non-2xx replies, so a 2xx reply
                    // with success false takes the else branch and reports "".
                    if (response.errorBody() != null) {
                        // An error body that is not a JSON object reports "".
                        // `optString` yields "" when the "message" key is missing.
                        val message = try {
                            // string() consumes the error body, so it can be read only once. For
                            // example, {"message":"Form exists"} reports "Form exists".
                            JSONObject(response.errorBody()?.string()).optString("message")
                        } catch (e: JSONException) {
                            ""
                        }
                        onFinishListener?.onFailure(message)
                    } else {
                        onFinishListener?.onFailure("")

                    }

                }
            }

            /**
             * Only a throwable whose message exactly equals the already_deleted_or_not_available
             * or validation string is forwarded. Any other failure reports "". A non-null context
             * is required for the comparison.
             */
            override fun onFailure(call: Call<GlobalResponsePipeline<WorkingForm>>, t: Throwable) {
                // Every throwable is logged first, whichever listener then receives the failure.
                AppUtils.logException(t)
                if (onPiplineFinishListener != null) {
                    // Only the pipeline listener is told on this path; onFinishListener is not
                    // called while a pipeline listener exists.
                    if (t.message == (context!!.getString(R.string.already_deleted_or_not_available)) || t.message == (context!!.getString(
                            R.string.validation
                        ))
                    ) {
                        onPiplineFinishListener?.on_failed(t.message)

                        return
                    }
                    onPiplineFinishListener?.on_failed("")

                } else {
                    // The same two strings are checked on the path without a pipeline listener,
                    // and the return keeps onFailure from firing twice.
                    if (t.message == (context!!.getString(R.string.already_deleted_or_not_available)) || t.message == (context!!.getString(
                            R.string.validation
                        ))
                    ) {
                        onFinishListener?.onFailure(t.message)

                        return
                    }
                    onFinishListener?.onFailure("")
                }
            }
        }

        /**
         * Handles the create-form reply of watch-keeping forms. Its success value is a rebuilt
         * copy of the form, with the server's wkInspectionList merged into jsonFormData when both
         * are present.
         */
        private class CreateFormWkCallback :
            retrofit2.Callback<GlobalResponse<WorkingForm>> {
            /**
             * Set once in the constructor, which takes the form, then the context, then the
             * listener.
             */
            private var onFinishListener: ResultCallback?
            private var context: Context?
            private var workingForm: WorkingForm?

            constructor(
                workingForm: WorkingForm?,
                context: Context?,
                onFinishListener: ResultCallback?
            ) {
                this.onFinishListener = onFinishListener
                this.context = context
                this.workingForm = workingForm


            }


            /**
             * With no `onFinishListener`, failures are dropped silently.
             */
            override fun onFailure(call: Call<GlobalResponse<WorkingForm>>, t: Throwable) {
                if (onFinishListener != null) {
                    // Compares the throwable's message with the same two resources as the pipeline
                    // callback; context must be non-null once a listener exists.
                    if (t.message == (context!!.getString(R.string.already_deleted_or_not_available)) || t.message == (context!!.getString(
                            R.string.validation
                        ))
                    ) {
                        onFinishListener?.onFailure(t.message)
                        return
                    }
                    onFinishListener?.onFailure("")
                }
            }

            override fun onResponse(
                call: Call<GlobalResponse<WorkingForm>>,
                response: Response<GlobalResponse<WorkingForm>>
            ) {
                // Without a listener the reply is ignored entirely, with no merge, no copy and no
                // log.
                if (onFinishListener != null) {
                    if (response.isSuccessful && response.body()?.success!!) {
                        lateinit var updatedFormData: WorkingForm
                        // Null when the server sends no watch-keeping list, and then no merge
                        // runs.
                        val wkInspectionResultServer = response.body()?.wkInspectionList

                        // jsonData is non-null only when both workingForm and the server list are
                        // present, and then it holds the merged JSON string.
                        val jsonData = workingForm?.let { wf ->
                            wkInspectionResultServer?.let {
                                updateInspectionResultForWK(
                                    wf,
                                    it
                                )
                            }
                        }
                        // This is `let`, not `?.let`, so the block always runs and
                        // `updatedFormData` is always initialised. When `wkInspectionList` is
                        // null, `jsonData` is null and the rebuilt form keeps the caller's
                        // `jsonFormData`.
                        jsonData.let {
                            // longLog receives an empty string when there is no merged JSON.
                            longLog(jsonData ?: "", "jsondynaSent")
                            // This builds a fresh copy instead of mutating `workingForm`, and sets
                            // `syncStatus` to "InProgressTM". Properties not passed here, such as
                            // `updatedAtTs`, take whatever the class gives a new instance.
                            updatedFormData = WorkingForm(
                                id = workingForm?.id,
                                categoryId = workingForm?.categoryId,
                                categoryName = workingForm?.categoryName,
                                categorySlug = workingForm?.categorySlug,
                                description = workingForm?.description,
                                jsonFormData = jsonData ?: workingForm?.jsonFormData,
                                createdAt = workingForm?.createdAt,
                                updatedAt = workingForm?.updatedAt,
                                formTemplateId = workingForm?.formTemplateId,
                                assetCategoryId = workingForm?.assetCategoryId,
                                assetClassSlug = workingForm?.assetClassSlug,
                                assetTagName = workingForm?.assetTagName,
                                assetCool = workingForm?.assetCool,
                                assemblyVersion = workingForm?.assemblyVersion,
                                syncStatus = "InProgressTM",
                                historyList = workingForm?.historyList,
                                lastLocation = workingForm?.lastLocation,
                                assetName = workingForm?.assetName,
                                assetDescription = workingForm?.assetDescription,
                                flowId = workingForm?.flowId,
                                connectingTags = workingForm?.connectingTags,
                                status = workingForm?.status,
                                isOpened = workingForm?.isOpened,
                                autoSave = workingForm?.autoSave,
                                newForm = workingForm?.newForm,
                                docNumber = workingForm?.docNumber,
                                registerTypeId = workingForm?.registerTypeId,
                            )
                        }
                        // The success value is JSON of this locally rebuilt form, not the server's
                        // `data`. `CreateFormCallback` passes the server's `data` instead.
                        onFinishListener?.onSuccess(Gson().toJson(updatedFormData))

                    } else {

                        // Only non-2xx replies carry an error body, and its message key is
                        // reported. A 2xx reply with success false reports an empty string.
                        if (response.errorBody() != null) {
                            val jsonObject = JSONObject(response.errorBody()?.string())
                            onFinishListener?.onFailure("${jsonObject.optString("message")}")
                        } else {
                            onFinishListener?.onFailure("")
                        }
                    }

                }
            }
        }

        /**
         * Handles the create-form reply of CCM forms. It merges the server's results into
         * workingForm and reports the server's data as JSON.
         */
        private class CreateFormCallback :
            retrofit2.Callback<GlobalResponse<WorkingForm>> {
            private var onFinishListener: ResultCallback?
            private var context: Context?
            private var workingForm: WorkingForm?
            private var inspectionDocuments: ArrayList<InspectionResultDocument>?

            constructor(
                workingForm: WorkingForm?,
                context: Context?,
                inspectionDocuments: ArrayList<InspectionResultDocument>?,
                onFinishListener: ResultCallback?
            ) {
                // Constructor order is form, context, inspection documents, listener.
                this.onFinishListener = onFinishListener
                this.context = context
                this.workingForm = workingForm
                this.inspectionDocuments = inspectionDocuments
            }

            /**
             * Failures reach the listener only when one exists. They are matched against the same
             * two resources, and any other message becomes "".
             */
            override fun onFailure(call: Call<GlobalResponse<WorkingForm>>, t: Throwable) {
                if (onFinishListener != null) {
                    if (t.message == (context!!.getString(R.string.already_deleted_or_not_available)) || t.message == (context!!.getString(
                            R.string.validation
                        ))
                    ) {
                        onFinishListener?.onFailure(t.message)
                        return
                    }
                    onFinishListener?.onFailure("")
                }
            }

            override fun onResponse(
                call: Call<GlobalResponse<WorkingForm>>,
                response: Response<GlobalResponse<WorkingForm>>
            ) {
                // As in the watch-keeping callback, with no listener the reply is not processed
                // and workingForm is not merged.
                if (onFinishListener != null) {
                    if (response.isSuccessful && response.body()?.success!!) {
                        // This mutates the caller's `workingForm` in place before `onSuccess`
                        // fires, so the caller's object already holds the server results when
                        // notified.
                        updateInspectionResultForCCM(workingForm, response)
                        // data must be non-null on a successful reply. Its JSON, not the merged
                        // form, is the success value.
                        onFinishListener?.onSuccess(Gson().toJson((response.body()?.data!!)))
                    } else {
                        // A 2xx reply with success false has no error body and takes the else
                        // branch with "".
                        if (response.errorBody() != null) {
                            val jsonObject = JSONObject(response.errorBody()?.string())
                            onFinishListener?.onFailure("${jsonObject.optString("message")}")
                        } else {
                            onFinishListener?.onFailure("")
                        }


                    }
                }
            }

        }
    }
}
