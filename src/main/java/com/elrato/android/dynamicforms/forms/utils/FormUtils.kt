/*
 * Helpers that move WorkingForm records between the REST service and the local database reached
 * through workingFormDao. createForm, editForm and deleteForm pick a Retrofit call by categorySlug
 * and enqueue it with a callback class that carries the listeners, so results arrive
 * asynchronously. The local writes each run on a new single-thread executor that is shut down
 * right after the task is submitted, so every such method returns before its write happens;
 * completion is signalled only through a ResultCallback on the worker thread or
 * AppUtils.postEvent(). The update* helpers rewrite the "inspection_results" entry of a form's
 * JSON string, either copying server-assigned ids into local data or emptying document lists,
 * before it is stored.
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
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class FormUtils {
    companion object {
        /**
         * Parent Job of coroutineScope; cancelling it cancels every coroutine launched in that
         * scope at once.
         */
        private val completableJob: CompletableJob = Job()
        /**
         * Scope whose coroutines run on the IO dispatcher and are children of completableJob.
         */
        private val coroutineScope = CoroutineScope(Dispatchers.IO + completableJob)

        /**
         * Sets the download state of the form's scope to "downloading" in the alleVo table, but
         * only when isScopeNotSynced counts at least one row for that scope id and flag. It runs
         * on the caller's thread. Any exception, including the ones thrown by the !! checks on a
         * null context, null JSON or null DAO result, is logged and swallowed, so the caller gets
         * no signal of failure.
         */
        fun addScopeToDownloadQueue(context: Context?, workingForm: WorkingForm?) {
            //check if scope data is already downloaded...
            try {
                val appDB = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                val scopeId = JsonFormDataUtils.getScopeId(workingForm?.jsonFormData!!)
                // The flag selects the kind of scope row: for example, assetClassSlug "misc" gives
                // "document", and any other value, including null, keeps "form". The comparison is
                // case-sensitive.
                var flag = "form"
                if (workingForm.assetClassSlug.equals("misc")) {
                    flag = "document"
                }
                val alleVoDao = appDB?.alleVoDao()
                val isScopeNotSyncedCount =
                    alleVoDao?.isScopeNotSynced(scopeId, flag)

                // A count of zero leaves the status alone, so a scope that is already synced is
                // not queued again.
                if (isScopeNotSyncedCount!! > 0)
                    alleVoDao?.updateAlleVoStatus(
                        scopeId,
                        flag,
                        "downloading"
                    )

            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        /**
         * Creating a form on the server needs a Context that is a Service or an Activity, because
         * the application is read from one of those two types. The request is sent when the device
         * is on WiFi or the session is logged in; otherwise onFailure gets the no_connection
         * string and nothing is sent. The draft flag is "Yes" only when status equals "draft"
         * ignoring case, so a null status sends "No".
         */
        @SuppressLint("CheckResult")
        fun createForm(
            inspectionDocuments: ArrayList<InspectionResultDocument>?,
            context: Context?,
            workingForm: WorkingForm?,
            onFinishListener: ResultCallback?,
            onPiplineFinsishListener: PipelineDataListener?,
        ) {
            // A Context that is neither a Service nor an Activity fails the cast in the else
            // branch, and a null context fails the !! there, before any connectivity check runs.
            val restService =
                if (context is Service) AppUtils.createRestService(context, context.application as App, true, false)
                else AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            // Either condition is enough, so a logged-in user on mobile data still sends the
            // request.
            if (ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context)) {
                AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")

                AppUtils.logDebug(
                    "workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>WorkingForm?.createdAt>>>>>>>>>${workingForm?.createdAt}"
                )

                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm:json data " + workingForm?.jsonFormData + " "
                )
                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm:json data        " + workingForm?.categorySlug
                )
                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm:json data        " + workingForm?.categoryId
                )
                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm:json data        " + workingForm?.formTemplateId
                )
                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm: tage name " + workingForm?.assetTagName + " "
                )
                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm: asset descr  " + workingForm?.assetDescription
                )
                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm: asset name " + workingForm?.assetName
                )
                UtilsFun.logDebug(
                    "saveprogess",
                    "createForm:json data        ${if (workingForm?.status.equals("draft", true)) "Yes" else "No"}"
                )
                UtilsFun.logDebug(
                    "gotodetails",
                    "createForm:workingForm    ${workingForm}"
                )

                // The slug match is exact and case-sensitive; a null or unmatched slug falls
                // through to the generic createForm endpoint in the last branch.
                if (workingForm?.categorySlug.equals("vi_pipeline")) {
                    // The three create endpoints take the same arguments in the same order:
                    // response format "json", category slug, category id, template id, draft flag
                    // "Yes"/"No", the JSON body and createdAt.
                    val call = restService?.createFormPipline(
                        "json",
                        workingForm?.categorySlug,
                        workingForm?.categoryId,
                        workingForm?.formTemplateId,
                        if (!workingForm?.status.equals("draft", true)) "No" else "Yes",
                        workingForm?.jsonFormData, workingForm?.createdAt
                    )
                    AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
                    // enqueue returns at once; success or failure is reported only by
                    // CreateFormPipelineCallback, which receives both the pipeline listener and
                    // the general ResultCallback.
                    call?.enqueue(
                        CreateFormPipelineCallback(
                            onPiplineFinsishListener,
                            onFinishListener,
                            workingForm,
                            context
                        )
                    )
                } else if (workingForm?.categorySlug.equals("site_wk")) {
                    val call = restService?.createFormWK(
                        "json",
                        workingForm?.categorySlug,
                        workingForm?.categoryId,
                        workingForm?.formTemplateId,
                        if (!workingForm?.status.equals("draft", true)) "No" else "Yes",
                        workingForm?.jsonFormData, workingForm?.createdAt
                    )
                    UtilsFun.logDebug(
                        "saveprogess",
                        "createForm: workingForm?.categorySlug " + workingForm?.categorySlug
                    )
                    UtilsFun.logDebug(
                        "saveprogess",
                        "createForm: workingForm?.categorySlug " + workingForm?.categoryId
                    )
                    UtilsFun.logDebug(
                        "saveprogess",
                        "createForm: workingForm?.formTemplateId " + workingForm?.formTemplateId
                    )
                    AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
                    // The watch-keeping callback gets only the ResultCallback; the pipeline
                    // listener passed to createForm is not used on this path.
                    call?.enqueue(CreateFormWkCallback(workingForm, context, onFinishListener))

                } else {
                    val call = restService?.createForm(
                        "json",
                        workingForm?.categorySlug,
                        workingForm?.categoryId,
                        workingForm?.formTemplateId,
                        if (!workingForm?.status.equals("draft", true)) "No" else "Yes",
                        workingForm?.jsonFormData, workingForm?.createdAt
                    )
                    UtilsFun.logDebug(
                        "saveprogess",
                        "createForm: workingForm?.categorySlug " + workingForm?.categorySlug
                    )
                    UtilsFun.logDebug(
                        "saveprogess",
                        "createForm: workingForm?.categorySlug " + workingForm?.categoryId
                    )
                    UtilsFun.logDebug(
                        "saveprogess",
                        "createForm: workingForm?.formTemplateId " + workingForm?.formTemplateId
                    )
                    AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
                    // Every other slug, including the CCM slugs and null, ends up here, and only
                    // this callback also receives the inspection documents list.
                    call?.enqueue(
                        CreateFormCcmCallback(
                            workingForm,
                            context,
                            inspectionDocuments,
                            onFinishListener
                        )
                    )
                }


            } else {
                // The listener is told of the missing connection synchronously, on the caller's
                // thread, unlike the success paths, which report through the Retrofit callbacks.
                onFinishListener?.onFailure(context.getString(R.string.no_connection))
            }
        }

        /**
         * Deletes the form on the server by its id. Unlike createForm and editForm, no WiFi or
         * login check is made, so the request is always enqueued once the rest service is built.
         * DeleteFormCallback handles the response and the listener.
         */
        fun deleteForm(
            context: Context?,
            workingForm: WorkingForm?,
            onFinishListener: ResultCallback?
        ) {
            val restService =
                if (context is Service) AppUtils.createRestService(context, context.application as App, true, false)
                else AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )
            // The id goes out as text; a null form or id becomes the string "null" through
            // Kotlin's nullable toString.
            val call = restService?.deleteForm("json", workingForm?.id.toString())
            AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            call?.enqueue(
                DeleteFormCallback(
                    context,
                    onFinishListener,
                    workingForm
                )
            )
        }

        /**
         * Updates an existing server form. It follows the same Service/Activity, connectivity and
         * slug rules as createForm, but it sends the form's id and updatedAt in place of category,
         * template and createdAt. The pipeline callback is the only one that gets both listeners.
         */
        fun editForm(
            context: Context?,
            workingForm: WorkingForm?,
            onPiplineFinsishListener: PipelineDataListener?,
            onFinishListener: ResultCallback?
        ) {
            val restService =
                if (context is Service) AppUtils.createRestService(context, context.application as App, true, false)
                else AppUtils.createRestService(
                    context!!,
                    (context as Activity).application as App,
                    true,
                    false
                )

            // Same gate as createForm: WiFi or a logged-in session.
            if (ConnectionUtils.isConnectedToWIFI(context) || SessionKeys.isLoggedIn(context)) {
                if (workingForm?.categorySlug.equals("vi_pipeline")) {
                    val call = restService?.editFormPipline(
                        "json",
                        workingForm?.id.toString(),
                        if (!workingForm?.status.equals("draft", true)) "No" else "Yes",
                        workingForm?.jsonFormData, workingForm?.updatedAt
                    )
                    call?.enqueue(
                        EditFormPipelineCallback(
                            workingForm,
                            context,
                            onPiplineFinsishListener,
                            onFinishListener
                        )
                    )


                } else if (workingForm?.categorySlug.equals("site_wk")) {
                    UtilsFun.logDebug("docujmenttoSync", "editForm: else if  forlutils site_wk")
                    AppUtils.logDebug(
                        "workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>workingForm?.updatedAt>>>>>>>>>${workingForm?.createdAt}"
                    )
                    // The edit endpoints take format, id as text, draft flag, JSON body and
                    // updatedAt, in that order.
                    val call = restService?.editFormWK(
                        "json",
                        workingForm?.id.toString(),
                        if (!workingForm?.status.equals("draft", true)) "No" else "Yes",
                        workingForm?.jsonFormData, workingForm?.updatedAt
                    )
                    AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$call")

                    call?.enqueue(
                        EditFormWkCallback(
                            workingForm,
                            context,
                            onFinishListener
                        )
                    )

                } else {
                    UtilsFun.logDebug("docujmenttoSync", "editForm: else in forlutils")
                    AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
                    AppUtils.logDebug(
                        "workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>workingForm?.updatedAt>>>>>>>>>${workingForm?.createdAt}"
                    )

                    // Generic endpoint used for every slug that is neither "vi_pipeline" nor
                    // "site_wk", null included.
                    val call = restService?.editForm(
                        "json",
                        workingForm?.id.toString(),
                        if (!workingForm?.status.equals("draft", true)) "No" else "Yes",
                        workingForm?.jsonFormData, workingForm?.updatedAt
                    )
                    AppUtils.logDebug("workingForm>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
                    call?.enqueue(
                        EditFormCcmCallback(
                            workingForm,
                            onFinishListener,
                            context
                        )
                    )
                }

            } else {
                // No request is made here; the failure is reported synchronously on the caller's
                // thread.
                onFinishListener?.onFailure(context.getString(R.string.no_connection))
            }

        }


        /**
         * This stamps `updatedAt` and `updatedAtTs` only when either of them is empty, then inserts
         * the form on a background thread. `onSuccess` is invoked on that worker thread, so UI
         * listeners must switch threads themselves.
         */
        fun insertLocalForm(
            context: Context?,
            workingForm: WorkingForm?,
            jsonFormData: String?,
            historyList: List<HistoryItem?>?,
            onFinishListener: ResultCallback?
        ) {

            // Both timestamps are replaced together when either one is missing, so the text form
            // and the millisecond form always describe the same moment.
            if (workingForm?.updatedAt.isNullOrEmpty() || workingForm?.updatedAtTs.isNullOrEmpty()) {

                @SuppressLint("SimpleDateFormat")
                val fmt: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // Formatting in GMT keeps updatedAt on the same clock as updatedAtTs, which is
                // epoch milliseconds and does not depend on the time zone.
                fmt.timeZone = TimeZone.getTimeZone("GMT")

                val timeStampUpdate: String = fmt.format(Date())
                // timeInMillis is the epoch time no matter which zone the Calendar uses; the GMT
                // zone here does not change the number.
                val utcTimestamp =
                    Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis

                UtilsFun.logDebug("gotodetails", "insertLocalForm:timestamp $timeStampUpdate")

                workingForm?.updatedAt = timeStampUpdate
                workingForm?.updatedAtTs = utcTimestamp.toString()
            }


            UtilsFun.logDebug(
                "gotodetails",
                "insertLocalForm: ${workingForm?.updatedAtTs} ${workingForm?.updatedAt}status ${workingForm?.assetCategoryId} ${workingForm?.status} ${workingForm?.syncStatus}"
            )


            // One executor per call: the insert runs later on its own thread, and shutdown() below
            // lets that single queued task finish while the method returns right away.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // Background work here
                workingForm?.let {
                    // Only a missing sync status is defaulted to "Synced"; an existing one such as
                    // a pending state is kept.
                    if (it.syncStatus == null)
                        it.syncStatus = "Synced"
                    // This line is outside the try, so a null jsonFormData ends the task here, and
                    // neither the insert nor any listener call happens.
                    it.jsonFormData = jsonFormData!!
                    // The cast only retypes the list; any null entries stay in it at runtime.
                    it.historyList = historyList as List<HistoryItem>?
                }
                var id: Long?

                try {
                    // The DAO insert returns the new row id, which becomes the text passed to
                    // onSuccess; a null DAO gives the text "null".
                    id = AppUtils.getAppDatabase(
                        context!!,
                        DatabaseModule.DATABASE_NAME
                    ).workingFormDao()
                        ?.insertWorkingForm(workingForm!!)
                    // ut_se forms are marked as new by the returned row id on a separate executor,
                    // so that flag may be written after onSuccess has already run.
                    if (workingForm?.categorySlug.equals("ut_se")) {
                        setIsNewFormForUtStById(context, id.toString(), true)
                    }
                    onFinishListener?.onSuccess(id.toString())
                    AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalForm>>>>>>>>>>>id>>>>>>>>>>>>$id")

                } catch (e: Exception) {
                    // Any exception from the insert, the ut_se step or the listener falls back to
                    // updating the existing row. If onSuccess itself threw, it is called a second
                    // time here.
                    AppUtils.logException(e)
                    // This update is not guarded, so an exception here ends the task with no
                    // callback.
                    AppUtils.getAppDatabase(
                        context!!,
                        DatabaseModule.DATABASE_NAME
                    ).workingFormDao()
                        ?.updateWorkingForm(workingForm!!)
                    // The fallback reports the form's own id, not a row id from the database.
                    onFinishListener?.onSuccess(workingForm?.id.toString())
                    AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalForm>>>>>>>22>>>>>id>>>>>>>>>>>>${workingForm?.id}")

                }

            }
            executor.shutdown()

        }


        /**
         * Fire-and-forget removal of the local row. A null form does nothing. Positional calls
         * with two arguments resolve to this overload, because the overload below needs all three
         * arguments or named ones.
         */
        fun deleteLocalForm(
            context: Context?,
            workingForm: WorkingForm?
        ) {


            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // Background work here
                workingForm?.let {
                    AppUtils.getAppDatabase(
                        context!!,
                        DatabaseModule.DATABASE_NAME
                    ).workingFormDao()
                        .deleteWorkingForm(workingForm)

                }

            }
            executor.shutdown()

        }

        /**
         * The same removal, but onSuccess gets an empty string on the worker thread after the
         * delete. It is not called when the form is null.
         */
        fun deleteLocalForm(
            onFinishListener: ResultCallback? = null,
            context: Context?,
            workingForm: WorkingForm?
        ) {

            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // Background work here
                workingForm?.let {
                    AppUtils.getAppDatabase(
                        context!!,
                        DatabaseModule.DATABASE_NAME
                    ).workingFormDao()
                        .deleteWorkingForm(workingForm)
                    onFinishListener?.onSuccess("")

                }

            }
            executor.shutdown()


        }




        /**
         * Reads the "inspection_results" array of the JSON string as a typed list through Gson.
         * Any exception during parsing, such as a missing key, invalid JSON or a type mismatch, is
         * logged under the debug tag and yields an empty list, so callers cannot tell an error
         * from a form with no results.
         */
        private fun getWKInspcetionResultModel(autoSavedJsonFormData: String?): ArrayList<WatchKeepingInspectionResult> {
            return try {
                UtilsFun.logDebug("jsondynaSent", "getWKInspcetionResultModel: try")
                val jsonobject = JSONObject(autoSavedJsonFormData)
                val jsonArray = jsonobject.getJSONArray("inspection_results")
                UtilsFun.logDebug("jsondynaSent", "getWKInspcetionResultModel: try $jsonArray")
                val listType = object : TypeToken<ArrayList<WatchKeepingInspectionResult>>() {}.type
                val model = GsonBuilder().setPrettyPrinting().serializeNulls()
                    .create().fromJson<Any>(jsonArray.toString(), listType)
                     // The TypeToken names ArrayList, so Gson builds that concrete type and the
                     // cast holds for any array it parsed.
                     model as ArrayList<WatchKeepingInspectionResult>
            } catch (e: Exception) {
                UtilsFun.logDebug("jsondynaSent", "getWKInspcetionResultModel: catch model ${e.cause} ${e.message}")
                arrayListOf()
            }
        }


        /**
         * For "site_wk" forms, fills in server-assigned location ids on readings that still have a
         * location without an id. An item is matched by equipment_id, a checklist by checklist_id,
         * and readings and locations by their positions. It returns rewritten JSON and leaves
         * workingForm unchanged. Other slugs, JSON without the key, or any exception return the
         * stored JSON unchanged.
         */
        fun updateInspectionResultForWK(
            workingForm: WorkingForm?,
            wkInspectionResultServer: List<WatchKeepingInspectionResult>?
        ): String? {

            if (workingForm?.categorySlug.equals("site_wk")) {
                UtilsFun.logDebug("idsfromlocal", "updateInspectionResultForWK:  if ")
                try {
                    UtilsFun.logDebug("idsfromlocal", "updateInspectionResultForWK: try")
                    val jsonobject = JSONObject(workingForm?.jsonFormData)
                    if (jsonobject.has("inspection_results")) {
                        UtilsFun.logDebug("idsfromlocal", "updateInspectionResultForWK: second if ")

                      // The typed copy is edited in place, then serialized back; the JSONObject
                      // above is used only to test for the key.
                      val model = getWKInspcetionResultModel(workingForm?.jsonFormData)
                        model.forEachIndexed { index, item ->
                            item.checklists?.forEachIndexed{ indexx,items ->
                               items.readings?.forEachIndexed{index, readings ->
                                   // false as soon as one location of this reading has no id yet
                                   val rLocations = readings?.location?.filter {
                                       it.id.isNullOrEmpty()
                                   }?.isEmpty()

                                   // Example: location ids ["12", ""] give one id-less entry, so
                                   // isEmpty is false and the reading is updated; ["12", "13"]
                                   // skips it. A null location list fails the !! and lands in the
                                   // catch, which returns the original JSON.
                                   if (!rLocations!! && wkInspectionResultServer != null) {
                                       // [0] throws when the server list has no item with this
                                       // equipment_id, and the whole method then returns the
                                       // original JSON.
                                       val model = wkInspectionResultServer.filter {
                                           position -> position.equipment_id == item.equipment_id}[0]
                                       // Here index is the reading's position, because the inner
                                       // lambda parameter shadows the item index. get(0) and
                                       // get(index) throw when the checklist is missing or the
                                       // server has fewer readings.
                                       val readingIdFromAPI = model?.checklists?.filter { it.checklist_id == items.checklist_id}?.get(0)?.readings?.get(index)

                                       readingIdFromAPI?.location?.forEachIndexed{ loc, locationFromApi ->
                                           val locationId = readings?.location?.get(loc)?.id
                                           UtilsFun.logDebug(
                                               "idsfromlocal",
                                               "updateInspectionResultForWK: id local $locationId idfrom server ${locationFromApi?.id}"
                                           )
                                           // Ids are copied by position for every location the
                                           // server returned, including locations that already had
                                           // an id. A server reading with more locations than the
                                           // local one throws on get(loc).
                                           readings?.location?.get(loc)?.id = locationFromApi?.id

                                       }

                                   }

                               }
                            }
                        }

                        // Parsing the original JSON again keeps every other top-level key; only
                        // "inspection_results" is replaced.
                        val jsonobject = JSONObject(workingForm?.jsonFormData)
                        val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()
                        // serializeNulls writes null fields as JSON null instead of dropping them,
                        // so the stored shape keeps every key of the model.
                        jsonobject.put("inspection_results", JSONArray(gson.toJson(model)))
                        UtilsFun.logDebug("idsfromlocal", "updateInspectionResultForWK: return here ")
                        return jsonobject.toString()
                    }
                } catch (e: Exception) {

                    AppUtils.logException(e)
                    return  workingForm?.jsonFormData
                }

            }
            return workingForm?.jsonFormData
        }


      
        /**
         * Writes a new JSON string onto the form row, looked up by integer id, in the background.
         * A non-numeric id, such as the text "null", throws NumberFormatException inside the task,
         * and nothing is written.
         */
        fun updateWorkingFormInspectionResult(
            context: Context?,
            workindformId: String,
            formJosnData: String
        ) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).workingFormDao()
                    ?.updateWorkingFormJsonDatabyFormId(workindformId.toInt(), formJosnData)
            }
            executor.shutdown()


        }

        /**
         * Exact, case-sensitive match against nine CCM slugs; a null form or slug returns false.
         * updateInspectionResultForCCM checks its own list of slugs, so editing one list does not
         * change the other.
         */
        fun isCCMForm(workingForm: WorkingForm?): Boolean {

            return workingForm?.categorySlug.equals("site_coupon_probe", false) ||
                    workingForm?.categorySlug.equals("site_chemical", false) ||
                    workingForm?.categorySlug.equals("cp_survey", false) ||
                    workingForm?.categorySlug.equals("cp_baseline_survey", false) ||
                    workingForm?.categorySlug.equals("blank_cathodic", false) ||
                    workingForm?.categorySlug.equals("blank_coupon", false) ||
                    workingForm?.categorySlug.equals("blank_chemical", false) ||
                    workingForm?.categorySlug.equals("site_sampling", false) ||
                    workingForm?.categorySlug.equals("blank_sampling", false)

        }

        /**
         * For the listed CCM slugs, replaces the local "inspection_results" with the server's
         * inspectionCCMResults, each serialized by Gson, and stores the result on workingForm in
         * place. The swap happens only when the local JSON already has that key. A null body or
         * result list fails the !!, is logged, and leaves the JSON as it was.
         */
        fun updateInspectionResultForCCM(
            workingForm: WorkingForm?,
            response: Response<GlobalResponse<WorkingForm>>
        ) {

            if (workingForm?.categorySlug.equals("site_coupon", false) ||
                workingForm?.categorySlug.equals("site_coupon_probe", false) ||
                workingForm?.categorySlug.equals("site_sampling", false) ||
                workingForm?.categorySlug.equals("site_chemical", false) ||
                workingForm?.categorySlug.equals("cp_survey", false) ||
                workingForm?.categorySlug.equals("cp_baseline_survey", false)

            ) {

                try {
                    val jsonobject = JSONObject(workingForm?.jsonFormData)
                    if (jsonobject.has("inspection_results")) {
                        val jsonArray = jsonobject.getJSONArray("inspection_results")
                        val inspection_results = JSONArray()
                        // The server list sets both the order and the content; an empty list
                        // replaces the local results with an empty array.
                        response.body()?.inspectionCCMResults!!.forEach { item ->

                            inspection_results.put(JSONObject(Gson().toJson(item)))


                        }

                        jsonobject.put("inspection_results", inspection_results)
                        workingForm?.jsonFormData = jsonobject.toString()
                    }

                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }

        }


        /**
         * For UT SE forms, where "inspection_results" is an array, loads the stored form, empties
         * every result's documents list and saves the JSON again. There is no try: a missing form,
         * invalid JSON or a missing key throws inside the task, and nothing is saved.
         */
        fun updateAutosaveForInspectionResultDocumentByFormIdUTSE(
            context: Context?,
            workindformId: String
        ) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here
                val workingForm = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).workingFormDao()?.getWorkingFormById(workindformId)
                val jsonobject = JSONObject(workingForm?.jsonFormData)
                val jsonArray = jsonobject.getJSONArray("inspection_results")


                // The Gson round trip through InspectionResultModel drops any JSON fields that the
                // model does not declare, so the saved array holds only the model's fields.
                val listType = object : TypeToken<ArrayList<InspectionResultModel>>() {}.type

                val InspecationList: List<InspectionResultModel> =
                    Gson().fromJson(jsonArray.toString(), listType)

                InspecationList.forEachIndexed { index2, item ->

                    item.documents = ArrayList()
                }

                jsonobject.put(
                    "inspection_results",
                    JSONArray(Gson().toJson(InspecationList))
                )
                // The save goes to yet another executor, so it may still be pending when this task
                // ends.
                updateWorkingFormInspectionResult(
                    context, workingForm?.id.toString(),
                    jsonobject.toString()
                )


            }
            executor.shutdown()
        }


        fun longLog(str: String, logTag: String = "jsondynaSent") {
            // Intentionally does nothing.
        }

        /**
         * Pretty-prints any object as JSON and logs it under "JsonDataPrinting". Nothing in it
         * suspends, so it runs on the caller's dispatcher. logTag only reaches longLog, not the
         * debug log.
         */
        suspend fun printJosnDataNew(objectToPrint: Any, logTag: String = "jsondynaSent") {

            val gson: Gson = GsonBuilder().setPrettyPrinting().create()
            val json = gson.toJson(objectToPrint)
            UtilsFun.logDebug("JsonDataPrinting", "editCyvaTraCC: $json")
            longLog(json, logTag);
        }

        /**
         * Same as the UT SE variant, but here "inspection_results" is a single object. Documents
         * are cleared on every asset component, every inspection feature and the finding. A stored
         * array instead of an object makes getJSONObject throw inside the task, and nothing is
         * saved.
         */
        fun updateAutoSaveForInspectionResultDocumentByFormId(
            context: Context?,
            workindformId: String
        ) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {


                val workingForm = AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                ).workingFormDao()?.getWorkingFormById(workindformId)


                val json = JSONObject(workingForm?.jsonFormData)
                val inspectionResults = json.getJSONObject("inspection_results")

                val inspectionModel: InspectionResultModel =
                    Gson().fromJson(
                        inspectionResults.toString(),
                        InspectionResultModel::class.java
                    )

                if (inspectionModel.assetComponents != null) {
                    for (item in inspectionModel.assetComponents!!)
                        item.documents = ArrayList()
                }

                if (inspectionModel.inspectionFeatures != null) {
                    for (item in inspectionModel.inspectionFeatures!!)
                        item.documents = ArrayList()
                }


                //updating findings
                inspectionModel.finding?.documents = ArrayList()

                // Fields not declared on InspectionResultModel are lost in this round trip, as in
                // the array variant.
                json.put("inspection_results", JSONObject(Gson().toJson(inspectionModel)))
                updateWorkingFormInspectionResult(
                    context,
                    workingForm?.id.toString(),
                    json.toString()
                )
            }
            executor.shutdown()

        }


        /**
         * Passes id and the isOpned text straight to the DAO on a background thread, then posts an
         * app event so observers can reload after the write.
         */
        fun setFormAutoSaveToFalse(mActivity: Activity, id: Int?, isOpned: String) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here
                AppUtils.getAppDatabase(
                    mActivity,
                    DatabaseModule.DATABASE_NAME
                ).workingFormDao()
                    ?.setFormAutoSaveToFalse(id, isOpned)
                // Posted only after the DAO call returns, so listeners see the updated row.
                AppUtils.postEvent()
            }
            executor.shutdown()


        }

        /**
         * Same background write plus event as setFormAutoSaveToFalse, but it calls the DAO's
         * opened/closed setter with the same arguments.
         */
        fun setFormIsOpenedOrClosed(mActivity: Activity, id: Int?, isOpned: String) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here
                AppUtils.getAppDatabase(
                    mActivity,
                    DatabaseModule.DATABASE_NAME
                ).workingFormDao()
                    ?.setFormIsOpenedORClosed(id, isOpned)
                AppUtils.postEvent()
            }
            executor.shutdown()

        }

        /**
         * Writes the isNewForm flag for the row whose id is given as text; insertLocalForm uses it
         * for new ut_se forms.
         */
        fun setIsNewFormForUtStById(context: Context?, id: String, isNewFormUt: Boolean) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                )?.workingFormDao()
                    ?.updateIsNewFormData(isNewFormUt, id)
            }
            executor.shutdown()

        }

        /**
         * Marks the local row with status "Deleted" instead of removing it, unlike
         * deleteLocalForm; a null form sends the id text "null".
         */
        fun setStatusToDeletedForForm(context: Context?, workingForm: WorkingForm?) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                )?.workingFormDao()
                    ?.updateWorkingFormStatus(workingForm?.id.toString(), "Deleted")
            }
            executor.shutdown()

        }

        /**
         * Copies the form's own newForm value to its row; a null newForm throws inside the task,
         * and nothing is written.
         */
        fun updateIsNewformForUtSt(context: Context?, workingForm: WorkingForm?) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here
                AppUtils.getAppDatabase(
                    context!!,
                    DatabaseModule.DATABASE_NAME
                )?.workingFormDao()
                    ?.updateIsNewFormData(workingForm?.newForm!!, workingForm?.id.toString())
            }
            executor.shutdown()

        }

        /**
         * Calls updateOpendFormStatus with "0" and no form id, then posts an app event after the
         * write.
         */
        fun updateFormOpenedStatusToClosed(mActivity: Activity) {

            val executor = Executors.newSingleThreadExecutor()

            executor.execute {
                // Background work here

                AppUtils.getAppDatabase(
                    mActivity,
                    DatabaseModule.DATABASE_NAME
                ).workingFormDao()
                    ?.updateOpendFormStatus("0")
                AppUtils.postEvent()
            }
            executor.shutdown()

        }


        /**
         * Makes no lookup and returns nothing. In the background it defaults a null syncStatus to
         * "Synced" and writes the form through the list-based update DAO method.
         */
        fun isWokringFormExistBefore(
            context: Activity?,
            workingForm: WorkingForm
        ) {


            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // Background work here
                println("workingForm>>>>>>>>>>udpate>>>>>>>>>>${workingForm}")
                workingForm.let {
                    if (it.syncStatus == null)
                        it.syncStatus = "Synced"
                }
                var localWorkingFormList: ArrayList<WorkingForm> = ArrayList()
                localWorkingFormList.add(workingForm)

                AppUtils.getAppDatabase(
                    context!!
                    , DatabaseModule.DATABASE_NAME
                ).workingFormDao()
                    ?.updateWorkingForm(localWorkingFormList)
            }
            executor.shutdown()

        }

        /**
         * Saves a server copy of a form locally. A fresh GMT timestamp is always stamped, unlike
         * insertLocalForm, which stamps only when one is missing. jsonFormData and historyList
         * from the arguments replace the server copy's values before the background update.
         */
        fun updateLocalForm(
            context: Context?,
            workingFormFromServer: WorkingForm?,
            jsonFormData: String?,
            historyList: List<HistoryItem?>?
        ) {

            UtilsFun.logDebug("editFrom", "updateLocalForm:  json data coming $jsonFormData")
            UtilsFun.logDebug("editFrom", "updateLocalForm:  json data from working form ${workingFormFromServer?.jsonFormData}")
            UtilsFun.logDebug("editFrom", "updateLocalForm:   working form  assetTagName${workingFormFromServer?.assetTagName}")
            UtilsFun.logDebug("editFrom", "updateLocalForm:  json data coming ${workingFormFromServer?.assetCategoryId}")
            UtilsFun.logDebug("editFrom", "updateLocalForm:  json data from working form ${workingFormFromServer?.jsonFormData}")
            try {
                // Invalid JSON in the server copy is only logged; the save below still runs.
                val jsonObject = JSONObject(workingFormFromServer?.jsonFormData)
                if (jsonObject.has("inspection_results")) {
                    val inspectionResults = jsonObject.getJSONArray("inspection_results")
                    workingFormFromServer?.jsonFormData = jsonObject.toString()
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }

            @SuppressLint("SimpleDateFormat")
            val fmt: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            fmt.timeZone = TimeZone.getTimeZone("GMT")

            val timeStampUpdate: String = fmt.format(Date())
            val utcTimestamp =
                Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis
            UtilsFun.logDebug("gotodetails", "insertLocalForm:timestamp ${timeStampUpdate}")

            // Set on the caller's thread, before the task starts, so the timestamps mark when this
            // method was called.
            workingFormFromServer?.updatedAt = timeStampUpdate
            workingFormFromServer?.updatedAtTs = utcTimestamp.toString()

            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // Background work here
                println("workingForm>>>>>>>>>>udpate>>>>>>>>>>${workingFormFromServer}")
                workingFormFromServer?.let {
                    if (it.syncStatus == null)
                        it.syncStatus = "Synced"
                    // Outside any try, so a null jsonFormData ends the task before the update and
                    // nothing is saved.
                    it.jsonFormData = jsonFormData!!
                    it.historyList = historyList as List<HistoryItem>?
                }

                var localWorkingFormList: ArrayList<WorkingForm> = ArrayList()
                workingFormFromServer?.let { localWorkingFormList.add(it) }

                // The DAO result is only logged; no listener is told whether the update succeeded.
                val isWorkingForm = AppUtils.getAppDatabase(
                    context!!
                    , DatabaseModule.DATABASE_NAME
                ).workingFormDao()
                    ?.updateWorkingForm(localWorkingFormList)
                UtilsFun.logDebug("newLog", "editForm: -----------start--------------")
                UtilsFun.logDebug("newLog", "saveProgress: after updating in formm utills   ${workingFormFromServer?.jsonFormData}")
                UtilsFun.logDebug("newLog", "editForm: ------------end -------------")

                UtilsFun.logDebug(
                    "editFrom",
                    "updateLocalForm: the form has been saved $isWorkingForm  ${workingFormFromServer?.syncStatus}"
                )
                UtilsFun.logDebug("newLog", "editForm: ------------get the ofrm  -------------")

                UtilsFun.logDebug("newLog", "editForm: ------------end   -------------")
            }
            executor.shutdown()

        }


        /**
         * Sets syncStatus, not status, to the given value on the worker thread, saves the row and
         * posts an app event. The caller's object changes only once the task runs.
         */
        fun updateStatusForm(
            context: Context?,
            workingForm: WorkingForm?,
            status: String
        ) {

            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // Background work here
                println("workingForm>>>>>>>>>>updateStatusForm>>>>>>>>>>${workingForm}")
                workingForm?.syncStatus = status
                var localWorkingFormList: ArrayList<WorkingForm> = ArrayList()
                workingForm?.let { localWorkingFormList.add(it) }
                AppUtils.getAppDatabase(
                    context!!, DatabaseModule.DATABASE_NAME
                ).workingFormDao()
                    ?.updateWorkingForm(localWorkingFormList)
                AppUtils.postEvent()
            }
            executor.shutdown()

        }


        fun updateInspectionResultForPipline(
            workingForm: WorkingForm?,
            response: Response<GlobalResponsePipeline<WorkingForm>>
        ): String {
            // Only "vi_pipeline" forms are rewritten; for any other slug the current JSON, or ""
            // when it is null, is returned unchanged.
            if (workingForm?.categorySlug.equals("vi_pipeline")) {
                val oldData = workingForm?.jsonFormData
                UtilsFun.logDebug("checkFormsMatch", "Old: " + workingForm?.jsonFormData)
                try {
                    UtilsFun.logDebug("newData", "updateInspectionResultForPipline:  start ")
                    val jsonobject = JSONObject(workingForm?.jsonFormData)
                    if (jsonobject.has("inspection_results")) {
                         // Pipeline forms store "inspection_results" as one object; an array here
                         // throws and leads to the catch below.
                         val jsonArray = jsonobject.getJSONObject("inspection_results")
                        val listType = object : TypeToken<PiplineInpsectionResult>() {}.type
                        val inspecationResult: PiplineInpsectionResult =
                            Gson().fromJson(jsonArray.toString(), listType)
                        val serverResult = response.body()?.inspectionResults
                        // A missing body or result sets the root id, and every coordinate and
                        // reading id below, to null.
                        inspecationResult.id = serverResult?.id

                        // Coordinates and readings are matched purely by position. A server list
                        // shorter than the local one throws on get(), and the catch then returns
                        // the untouched JSON.
                        inspecationResult.coordinates?.forEachIndexed { indexx, items ->
                            items?.id = serverResult?.coordinates?.get(indexx)?.id
                            items?.readings?.forEachIndexed { index, readings ->
                                readings.id = serverResult?.coordinates?.get(indexx)?.readings?.get(index)?.id
                                // Every document of every reading gets autoSaved "0", whatever its
                                // earlier value.
                                readings.documents?.forEach { document ->
                                    document.autoSaved = "0"
                                }
                            }
                        }

                        jsonobject.put(
                            "inspection_results",
                            JSONObject(Gson().toJson(inspecationResult))
                        )
                        // This is the only assignment, and it runs after every step has succeeded,
                        // so a failure never leaves half-merged JSON on the form.
                        workingForm?.jsonFormData = jsonobject.toString()
                        UtilsFun.logDebug(
                            "newData",
                            "updateInspectionResultForPipline: ${workingForm?.jsonFormData}"
                        )

                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                   // oldData still matches the form's JSON at this point, because jsonFormData is
                   // assigned only on success.
                   return oldData?:""
                }

            }
            return workingForm?.jsonFormData?:""
        }



    }
}
