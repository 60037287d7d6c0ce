/*
 * Keeps tasks in step between the REST service and the local task database. createTask and
 * rejectTask send Retrofit requests; their callbacks report to a ResultCallback and, on success,
 * write the result into the database. Each database operation is a private function that fetches
 * the database through AppUtils.getAppDatabase, and most have a public Async wrapper that runs it
 * on a new single-thread executor. Inserts fall back to updateTaskItem when insertTask throws,
 * then mark the task's unsynced scope documents as downloading. Deletes and status updates call
 * AppUtils.postEvent after writing; inserts and flag updates do not.
 */
package app.task

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.app.Service
import app.database.DatabaseModule
import com.google.gson.Gson
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.core.api.RestService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state; every operation lives in the companion object and gets its database and REST
 * service fresh on each call.
 */
class TaskOperations {

    companion object {
        /**
         * Handles the createTask reply. The original task is read only for shouldShow; the copy
         * returned by the server is what gets stored locally.
         */
        private class CreateTaskCallback(
            private val onFinishListener: ResultCallback?,
            private val taskItem: TaskItem?,
            private val context: Context
        ) : Callback<GlobalResponse<ArrayList<TaskItem>>> {
            override fun onResponse(
                call: Call<GlobalResponse<ArrayList<TaskItem>>>,
                response: Response<GlobalResponse<ArrayList<TaskItem>>>
            ) {
                AppUtils.logDebug("createTask>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // The status must be exactly 200. For example, a 201 reply with an empty error
                // still goes to onFailure.
                if(response.code()==200 && response.body()?.error.orEmpty()?.isEmpty() == true){
                    if (onFinishListener != null)
                        // Only the first element of the returned list is used, both for the id
                        // given to onSuccess and for the stored copy.
                        onFinishListener.onSuccess(response.body()?.data?.get(0)?.id.toString())
                    // The listener hears of success before the local insert starts on its own
                    // thread with no listener, so the task may not be stored yet when onSuccess
                    // runs.
                    if(taskItem?.shouldShow!!){
                        insertLocalTaskAsync(context,response.body()?.data?.get(0),true,null)
                    }
                }else {
                    if (onFinishListener != null)
                        // For a non-200 status Retrofit leaves body() null, so the listener
                        // receives null. Error text reaches it only when a 200 reply carries an
                        // error.
                        onFinishListener.onFailure(response.body()?.errorDescription)
                }
            }

            override fun onFailure(call: Call<GlobalResponse<ArrayList<TaskItem>>>, t: Throwable) {
                // Retrofit calls this for transport and conversion failures alike, and every such
                // case maps to the same common network error text.
                AppUtils.ignoreException(t)
                AppUtils.logDebug("createTask>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                if (onFinishListener != null)
                    onFinishListener.onFailure(context.getString(R.string.error_network_response_common))
            }
        }
        /**
         * Handles the rejectTask reply. On success it sets the task's rejected flag to "Yes"
         * before notifying the listener.
         */
        private class RejectTaskCallback(val taskItem: TaskItem?,val context: Context,val onFinishListener: ResultCallback?) : Callback<GlobalResponse<Any>> {
            override fun onResponse(
                call: Call<GlobalResponse<Any>>,
                response: Response<GlobalResponse<Any>>
            ) {
                AppUtils.logDebug("rejectTask>>>>>>>>>>>>>>>>>>>reject>>>>>>>>>>>>>>>>onResponse>>>>>>>>>")
                // Unlike task creation, success here is judged by a successful HTTP code and an
                // empty error.
                if (response.isSuccessful && response.body()?.error.orEmpty()?.isEmpty() == true) {
                    AppUtils.logDebug("rejectTask>>>>>>>>>>>>>>>>>>>reject>>>>>>>>>>>>>>>>taskItem?.id.toString()>>>>>>>>>"+taskItem?.id)
                    // Written before onSuccess, as the task list reads the flag when the details close.
                    // A null taskItem writes against the id "null".
                    Executors.newSingleThreadExecutor().submit { updateRejected(context,taskItem?.id.toString(),"Yes") }.get()
                    onFinishListener?.onSuccess("")
                } else if (onFinishListener != null){
                    // An HTTP error status has no body, so the common error text is reported.
                    onFinishListener.onFailure(response.body()?.errorDescription ?: context.getString(R.string.error_network_response_common))
                }

            }
            /**
             * The throwable is neither logged nor passed on; the listener gets only the common
             * network error text.
             */
            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                AppUtils.logDebug("rejectTask>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>onFailure>>>>>>>>>")
                if (onFinishListener != null) {
                    onFinishListener.onFailure(context.getString(R.string.error_network_response_common))
                }
            }
        }
        /**
         * Each Async wrapper starts a new single-thread executor per call. Two calls made one
         * after another therefore run on different threads, and their writes are not ordered
         * against each other.
         */
        fun deleteTaskAsync(context: Context?, taskItem: TaskItem?) {
            Executors.newSingleThreadExecutor().execute {
                deleteTask(taskItem,context)
            }
        }
        /**
         * A listener passed here is called on the executor's thread, not on the caller's.
         */
        fun insertLocalTaskAsync(
            context: Context?,
            taskItem: TaskItem?,
            shouldShow: Boolean,
            onFinishListener: ResultCallback?
        ){
            Executors.newSingleThreadExecutor().execute {
                insertLocalTask(taskItem, shouldShow, context, onFinishListener)
            }
        }
        /**
         * Writes "Rejected" through the same DAO call that updateTaskStatus uses for sync status.
         * The separate rejected flag is written by updateRejected.
         */
        fun markRejectedAsync(context: Context?, taskItem: TaskItem?){
            Executors.newSingleThreadExecutor().execute {
                markRejected(context,taskItem)
            }
        }
        fun updateRejectedAsync(context: Context?, taskId: String, rejected: String){
            Executors.newSingleThreadExecutor().execute {
                updateRejected(context,taskId,rejected)
            }
        }
        /**
         * Blocking write of the rejected flag. RejectTaskCallback calls it on an executor and
         * waits for it to finish.
         */
        private fun updateRejected(context: Context?, taskId: String, rejected: String){
            val database = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            database?.taskDao()?.updateRejected(taskId,rejected)
        }
        fun updateTaskStatusAsync(context: Context?,taskItem: TaskItem?,syncStatus:String){
            Executors.newSingleThreadExecutor().execute {
                updateTaskStatus(context, taskItem, syncStatus)
            }
        }
        /**
         * Runs on the calling thread, unlike the Async methods, and stores each task of a server
         * list. It fills the defaults, carries over the stored task's history, then inserts or
         * updates the task.
         */
        fun insertTaskList(context: Context?, taskItem: List<TaskItem>?){

            taskItem?.forEach {
                if (it.syncStatus == null){
                    it.syncStatus = "Synced"
                }
                // The current position is derived from the task's own location item, and
                // shouldShow is forced on for every task in the list.
                it.currentLatitude = AppUtils.getCurrentLatitude(it.locationItem)
                it.currentLongitude = AppUtils.getCurrentLongitude(it.locationItem)
                it.shouldShow = true
                try {
                    // Adds an update entry to the history of the stored task
                    val oldTask = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).taskDao()?.getTaskById(it.id.toString())
                    // The stored task is read before the new version is written. For example, a
                    // stored task with two history entries gives the incoming task three, the last
                    // one being "Task updated" with the converted updatedAt.
                    val oldHistoryList = (if (oldTask?.historyList == null) ArrayList() else oldTask.historyList) as ArrayList<HistoryItem>?
                    val updatedDate = AppUtils.convertUpdatedDate(it.updatedAt!!)
                    UtilsFun.logDebug("taskstatus", "insertTaskList: old task status " + oldTask?.activityStatus)
                    oldHistoryList?.add(HistoryItem("Task updated", updatedDate))
                    it.historyList = oldHistoryList
                }catch (ex:Exception){
                    AppUtils.ignoreException(ex)
                }
                // If insertTask throws, the task is written with updateTaskItem instead. An
                // exception from that fallback is not caught, so the remaining tasks of the list
                // are left unprocessed.
                try {
                    val task = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).taskDao().insertTask(it)
                    // The re-read serves only the status log line; nothing else uses updatedtask.
                    val updatedtask = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME).taskDao()?.getTaskById(it.id.toString())
                    UtilsFun.logDebug("taskstatus", "insertTaskList: after inserting task status " + updatedtask?.activityStatus)
                    markDocumentsDownloading(context, it)
                    AppUtils.logDebug("documents>>>>>>>>>>>>insertTaskList>>>>>>>>>>>>id>>>>>>>>>>>>$task")
                }
                catch (ex:Exception){
                    AppUtils.ignoreException(ex)
                    AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).taskDao().updateTaskItem(it)
                    markDocumentsDownloading(context, it)
                    AppUtils.logDebug("documents>>>>>>>>>>>>insertTaskList>>>>>>>22>>>>>id>>>>>>>>>>>>${it.id}")
                }

            }

        }
        /**
         * A null taskItem still runs the update, against the id "null".
         */
        private fun markRejected(context: Context?, taskItem: TaskItem?) {
            val database = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            database?.taskDao()?.updateTaskStatus(taskItem?.id.toString(),"Rejected")
        }
        /**
         * A null taskItem does nothing and posts no event; postEvent follows only a completed
         * delete.
         */
        private fun deleteTask(taskItem: TaskItem?, context: Context?) {
            taskItem?.let {
                val database = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                database.taskDao().delete(it)
                AppUtils.postEvent()
            }
        }
        /**
         * The value given as syncStatus is written through the same DAO call that markRejected
         * uses for "Rejected".
         */
        private fun updateTaskStatus(context: Context?, taskItem: TaskItem?, syncStatus: String) {
            val database = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            database?.taskDao()?.updateTaskStatus(taskItem?.id.toString(),syncStatus)
            AppUtils.postEvent()
        }
        /**
         * Prepares the task as insertTaskList does but adds no history entry, and takes shouldShow
         * from the caller.
         */
        private fun insertLocalTask(taskItem: TaskItem?,shouldShow: Boolean,context: Context?,onFinishListener: ResultCallback?) {
            if (taskItem?.syncStatus == null){
                taskItem?.syncStatus = "Synced"
            }
            taskItem?.currentLatitude = AppUtils.getCurrentLatitude(taskItem?.locationItem)
            taskItem?.currentLongitude = AppUtils.getCurrentLongitude(taskItem?.locationItem)
            taskItem?.shouldShow = shouldShow
            try {
                // On this path onSuccess gets the value insertTask returns, which need not be the
                // task id. On the fallback path it gets taskItem.id.
                val id = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).taskDao().insertTask(taskItem!!)
                markDocumentsDownloading(context, taskItem)
                onFinishListener?.onSuccess(id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalTask>>>>>>>>>>>>id>>>>>>>>>>>>$id")
            }catch (ex:Exception){
                AppUtils.ignoreException(ex)
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).taskDao().updateTaskItem(taskItem!!)
                markDocumentsDownloading(context, taskItem)
                onFinishListener?.onSuccess(taskItem.id.toString())
                AppUtils.logDebug("documents>>>>>>>>>>>>insertLocalTask>>>>>>>22>>>>>id>>>>>>>>>>>>${taskItem.id}")
            }
        }

        // Marks the documents of scopes that are not synced yet as downloading
        @SuppressLint("CheckResult")
        fun markDocumentsDownloading(context: Context?, taskItem: TaskItem?) {
            // isScopeNotSynced returns a count for each scope's id and type. For example, a scope
            // with 3 unsynced rows is set to "downloading", while one with 0 is left unchanged.
            // One try wraps the whole loop, so the first exception skips every later scope.
            try {
                val database = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
                taskItem?.scopes?.forEach {
                    val dao = database?.alleVoDao()
                    val count = dao?.isScopeNotSynced(it.id, it.type)
                    if (count!! > 0) {
                        dao?.updateAlleVoStatus(it.id, it.type, "downloading")
                    }
                }
            }catch (ex:Exception) {
                AppUtils.ignoreException(ex)
            }
        }

        fun createTask(
            context: Context?,
            taskItem: TaskItem?,
            onFinishListener: ResultCallback?
        ) {
            // Precondition: the context must be a Service or an Activity. Any other non-null
            // context fails the cast with ClassCastException, and a null one fails the !! check.
            val restService: RestService = when (context) {
                is Service -> AppUtils.createRestService(context, context.application as App, true, false)

                else -> AppUtils.createRestService(context!!, (context as Activity).application as App, true, false)
            }

            // Nested objects are sent as Gson JSON strings. The coordinates and elnevia values are
            // each joined into a single string by AppUtils.
            val mapMetadata = Gson().toJson(taskItem?.locationItem?.mapMetaObject)
            val latLongs = AppUtils.joinLatLongs(taskItem?.locationItem?.coordinates?.toMutableList())
            val what3Words = AppUtils.joinWhat3Words(taskItem?.locationItem?.elnevia)
            val resourceItems = Gson().toJson(taskItem?.resourceItems)
            val scopes = Gson().toJson(taskItem?.scopes)
            AppUtils.logDebug("createTask>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>restService>>>>>>>>>$restService")
            AppUtils.logDebug("createTask>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>createTask?.createdAt>>>>>>>>>${taskItem?.createdAt}")


            val call = restService.createTask(
                format = "json",
                subProjectId = taskItem?.subProjectId,
                assetCategoryId = taskItem?.assetCategoryId,
                projectAssetId = taskItem?.projectAssetId,
                assetIds = taskItem?.assetIds,
                assetDescription = taskItem?.assetDescription,
                activityName = taskItem?.activityName,
                ownerId = taskItem?.ownerId,
                technicalDueDate = taskItem?.technicalDueDate,
                scheduledStartDate = taskItem?.scheduledStartDate,
                scheduledEndDate = taskItem?.scheduledEndDate,
                workOrderNo = taskItem?.workOrderNo,
                priority = taskItem?.priority,
                assetClassId = taskItem?.assetClassId,
                scopes = scopes,
                criticalEquipment = taskItem?.criticalEquipment,
                pipingId = taskItem?.pipingId,
                componentId = taskItem?.componentId,
                cpName = taskItem?.cpName,
                serviceId = taskItem?.serviceId,
                systemId = taskItem?.systemId,
                assetLocation = taskItem?.assetLocation,
                criticality = taskItem?.criticality,
                regulatory = taskItem?.regulatory,
                workOrderStatus = taskItem?.workOrderStatus,
                risk = taskItem?.risk,
                intrusive = taskItem?.intrusive,
                shutdown = taskItem?.shutdown,
                remarks = taskItem?.remarks,
                resources = resourceItems,
                mapMeta = mapMetadata,
                latLong = latLongs,
                what3Words = what3Words,
                notes = taskItem?.locationItem?.notes,
                locationType = taskItem?.locationItem?.locationType,
                ccmLocationIds = taskItem?.ccmLocationIds,
                ccmActivityId = taskItem?.ccmActivityId,
                createdAt = taskItem?.createdAt
            )
            AppUtils.logDebug("createTask>>>>>>>>>>>>>>>>>>>add>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            // The call runs asynchronously and its reply goes to CreateTaskCallback. The cast
            // cannot fail here, because the when above has already required a non-null Service or
            // Activity.
            call?.enqueue(
                CreateTaskCallback(
                    onFinishListener,
                    taskItem,
                    context as Context
                )
            )
        }
        /**
         * Uses the same context rule as createTask. On success the reply handler sets the rejected
         * flag but does not change the status written by markRejected.
         */
        fun rejectTask(context: Context?, taskItem: TaskItem?, onFinishListener: ResultCallback?){
            val restService: RestService? = when (context) {
                is Service -> AppUtils.createRestService(context, context.application as App, true, false)

                else -> AppUtils.createRestService(context!!, (context as Activity).application as App, true, false)
            }
            // The task id is sent as a string, so a null taskItem sends "null".
            val call = restService?.rejectTask(format = "json", taskItem?.id.toString(), subProjectId = taskItem?.subProjectId)
            AppUtils.logDebug("rejectTask>>>>>>>>>>>>>>>>>>>reject>>>>>>>>>>>>>>>>call>>>>>>>>>$call")
            call?.enqueue(RejectTaskCallback(taskItem, context,onFinishListener))
        }
    }
}
