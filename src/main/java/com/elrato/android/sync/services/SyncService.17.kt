package com.elrato.android.sync.services

import app.task.TaskOperations
import inspection.InspectionResultWorkingTask
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.App
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.GroupItem
import com.elrato.android.common.models.cyvatra.PipelineSpecifications
import com.elrato.android.common.models.forms.Form
import com.elrato.android.common.models.forms.FormLibrary
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.taskmanagement.HistoryItem
import com.elrato.android.common.models.taskmanagement.TaskHistory
import com.elrato.android.common.models.taskmanagement.TaskItem
import com.elrato.android.database.AppDatabase
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import java.lang.reflect.Type
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Restarts the service about one second after the app's task is removed from recents.
 * ELAPSED_REALTIME does not wake a sleeping device, so on a sleeping device the restart waits
 * until it wakes.
 */
class SyncService : Service() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.let { TextSizeUtils.wrap(it) })
    }

    /**
     * Both startForeground calls use this id, so the sync notification is the same one whenever
     * the service runs in the foreground.
     */
    private val notificationId = 44

    private var syncModels: LinkedHashMap<String, SyncModel>? = LinkedHashMap()
    private var appDatabase: AppDatabase? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var isServiceStarted = false
    private var currentPercentage: Int? = 0
    private var firstTime = true

    private var isRetry = false

    /**
     * Page size for paged sync steps. It starts as null and must be set before
     * setSyncAndChangeProgress runs, which unwraps it with !!.
     */
    private var limit: Int? = null
    /**
     * Offset of the next page. setSyncAndChangeProgress advances it by limit after each full page.
     */
    private var start: Int? = 0
    private var workingFormIndex = 0

    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent(applicationContext, SyncService::class.java).also {
            it.setPackage(packageName)
        }
        // FLAG_ONE_SHOT lets this intent fire only once. Each task removal builds and schedules a
        // new one under request code 1.
        val restartServicePendingIntent = PendingIntent.getService(
                this,
                1,
                restartServiceIntent,
                PendingIntent.FLAG_ONE_SHOT
        )
        applicationContext.getSystemService(Context.ALARM_SERVICE)
        val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartServicePendingIntent
        )
    }


    /**
     * Writes data into db and notifies to the current sync queue that doSync of current sync item is finished
     */

    private fun saveRalneRixData(response: Response<GlobalResponse<Any>>?, syncStep: String, assetCategoryId: String?) {
        // A null body makes formLibrary null, and the !! in the loop throws before anything is
        // stored.
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val formLibraryType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, FormLibrary::class.java).type
        val formLibrary : MutableList<FormLibrary>? = Gson().fromJson(element, formLibraryType)

        val dao = appDatabase?.ralneRixDao()
        for (item: FormLibrary in formLibrary!!) {
            // Every library in the response gets the caller's asset category, which must be
            // non-null.
            item.assetCategoryId = assetCategoryId!!
            dao?.insertFormLibrary(item)
            val forms = item.forms
            if (forms != null) {
                for( form : Form in forms){
                    // Each form is linked to its library through the library's categoryId and gets
                    // the same asset category.
                    form.formLibraryId = item.categoryId
                    form.formAssetCategoryId = assetCategoryId
                }
            }
            // A library whose forms list is null throws here, after the library row itself was
            // inserted.
            dao?.insertForms(item.forms!!)
        }
        setSyncAndChangeProgress(formLibrary, syncStep)
    }

    /**
     * Chooses the document model from the category and the shape of inspection_results. Non-CCM
     * categories accept an array, a single object or a pipeline object for "vi_pipeline", and fall
     * back to an anomaly_description array. CCM accepts only an inspection_results array. Any
     * other shape stores nothing.
     */
    private fun saveInpsectionResultsDocuments(jsonFormData: String, formId: String, categorySlug: String?) {
        try {
            val jsonObject = JSONObject(jsonFormData)
            // A null categorySlug throws here, but the catch below logs it and saves no documents.
            if(!isCCM(categorySlug!!)){
                if (jsonObject.has("inspection_results") ) {
                    if(GlobalFunctions.isJSONArray(jsonObject.getString("inspection_results"))){
                        val jsonInspectionResultsArray = jsonObject.getJSONArray("inspection_results")
                        val listType: Type = object : TypeToken<ArrayList<InspectionResultModel>>() {}.type
                        val inspectionResults: ArrayList<InspectionResultModel> = Gson().fromJson(jsonInspectionResultsArray.toString(), listType)
                        saveInspectionDocuments(null, inspectionResults, formId, categorySlug)
                    }else if(GlobalFunctions.isJSONObject(jsonObject.getString("inspection_results"))){
                        if(categorySlug == "vi_pipeline"){
                            val jsonInspectionResultsArray = jsonObject.getJSONObject("inspection_results")
                            val inspectionResults: PiplineInpsectionResult = Gson().fromJson(jsonInspectionResultsArray.toString(), PiplineInpsectionResult::class.java)
                            saveInspectionDocumentsPipeline(inspectionResults, formId, categorySlug)
                        }else{
                            val jsonInspectionResultsArray = jsonObject.getJSONObject("inspection_results")
                            val inspectionResults: InspectionResultModel= Gson().fromJson(jsonInspectionResultsArray.toString(), InspectionResultModel::class.java)
                            saveInspectionDocuments(inspectionResults, null, formId, categorySlug)
                        }

                    }

                }else if(jsonObject.has("anomaly_description") ){
                    if(GlobalFunctions.isJSONArray(jsonObject.getString("anomaly_description"))) {
                        val jsonInspectionResultsArray = jsonObject.getJSONArray("anomaly_description")
                        val listType: Type = object : TypeToken<ArrayList<InspectionResultModel>>() {}.type
                        val inspectionResults: ArrayList<InspectionResultModel> = Gson().fromJson(jsonInspectionResultsArray.toString(), listType)
                        saveInspectionDocuments(null, inspectionResults, formId, categorySlug)
                    }
                }
            }else{
                if (jsonObject.has("inspection_results") ) {
                    if(GlobalFunctions.isJSONArray(jsonObject.getString("inspection_results"))){
                        val jsonInspectionResultsArray = jsonObject.getJSONArray("inspection_results")
                        val listType: Type = object : TypeToken<ArrayList<InspectionResultCCMModel>>() {}.type
                        val inspectionResults: ArrayList<InspectionResultCCMModel> = Gson().fromJson(jsonInspectionResultsArray.toString(), listType)
                        saveInspectionCCMDocuments(inspectionResults, formId, categorySlug)
                    }
                }
            }
        } catch (e: Exception) {
            UtilsFun.logDebug("samtag", "saveInpsectionResultsDocuments:catch error ${e.message} ")
            AppUtils.logException(e)
        }
    }

    /**
     * Collects every reading's documents from every non-null coordinate. A reading with null
     * documents throws.
     */
    private fun saveInspectionDocumentsPipeline(inspectionResultModel : PiplineInpsectionResult?, formId: String, categorySlug: String) {
        val inspectionDocuments = ArrayList<InspectionResultDocument>()

        if (inspectionResultModel != null) {
            if (inspectionResultModel.coordinates != null){
                for(coordinate in inspectionResultModel.coordinates!!){

                    if(coordinate!=null){
                        if(coordinate.readings != null){
                            for(reading in coordinate.readings!!){
                                inspectionDocuments.addAll(reading.documents!!)
                            }
                        }
                    }
                }
            }
        }

        // Called even when nothing was collected, with an empty list.
        InspectionResultDocumentUtils.insertDocuments(this, inspectionDocuments, formId)
    }

    /**
     * Exactly one of inspectionResultModel or inspectionResults is expected per call. Within a
     * section, fields take precedence over logAreas, and logAreas over media documents. Only the
     * first non-null kind is read.
     */
    fun saveInspectionDocuments(inspectionResultModel : InspectionResultModel?, inspectionResults : ArrayList<InspectionResultModel>?, formId: String, categorySlug: String?) {

        val inspectionDocuments = ArrayList<InspectionResultDocument>()

        if (inspectionResults != null) {
            for (inspectionResult in inspectionResults) {
                if (inspectionResult.sections != null) {
                    for (section in inspectionResult.sections!!) {
                        if (section.fields != null) {
                            for (field in section.fields!!) {
                                // section images for ccm_sheet
                                // field documents for anomaly_description
                                //Section fields images (array based)
                                if (field.value != null) {
                                    for (fieldValueItem in field.value!!) {
                                        if (fieldValueItem.documents != null) {
                                            for (document in fieldValueItem.documents!!) {
                                                var documentUpdate = document
                                                // For CCM, the stored record is a new Image instead
                                                // of the parsed document. Its url comes from
                                                // byteArray and its text placement from
                                                // scriberRendering. In this fields branch there is
                                                // no fallback to the document's own text values, so
                                                // a missing scriberRendering leaves them null.
                                                if (isCCM(categorySlug!!)) {
                                                    documentUpdate = Image()
                                                    documentUpdate.url = document.byteArray
                                                    documentUpdate.textSize =
                                                        document.scriberRendering?.textSize
                                                    documentUpdate.caption =
                                                        document.scriberRendering?.caption
                                                    documentUpdate.textTop =
                                                        document.scriberRendering?.textTop
                                                    documentUpdate.textLeft =
                                                        document.scriberRendering?.textLeft
                                                }
                                                documentUpdate.formId = formId
                                                documentUpdate.slug = field.fieldSlug
                                                // Documents without a type are stored as "jpg".
                                                if (documentUpdate.type == null) {
                                                    documentUpdate.type = "jpg"
                                                }
                                                inspectionDocuments.add(documentUpdate)
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (section.logAreas != null) {
                            for (logArea in section.logAreas!!) {
                                // A log area with null spotLogs throws. The exception reaches the
                                // caller's catch and no documents are saved for the form.
                                for (spotLog in logArea.spotLogs!!) {
                                    if (spotLog.inspection_documents != null) {
                                        for (image in spotLog.inspection_documents!!) {
                                            var imageUpdate = image
                                            // The condition depends only on categorySlug;
                                            // section.slug is not consulted. Unlike the fields
                                            // branch, a missing scriberRendering falls back to the
                                            // image's own text values.
                                            if (section.slug.let { isCCM(categorySlug!!) }) {
                                                imageUpdate = Image()
                                                imageUpdate.url = image.byteArray
                                                imageUpdate.textSize = image.scriberRendering?.textSize ?: image.textSize
                                                imageUpdate.caption = image.scriberRendering?.caption ?: image.caption
                                                imageUpdate.textTop = image.scriberRendering?.textTop ?: image.textTop
                                                imageUpdate.textLeft = image.scriberRendering?.textLeft ?: image.textLeft

                                            }
                                            imageUpdate.formId = formId
                                            imageUpdate.slug = section.slug
                                            if (imageUpdate.type == null) {
                                                imageUpdate.type = "jpg"
                                            }
                                            inspectionDocuments.add(imageUpdate)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Only media-type sections contribute their inspectionDocuments.
                            // Documents in other sections without fields or logAreas are ignored.
                            if ((section.slug == AppConstants.TYPE_INSPECTION_RESULT_MEDIA || section.sectionType == "area-media" || section.slug == "introduction-media")
                                && section.inspectionDocuments != null) {
                                for (document in section.inspectionDocuments!!) {


                                    var documentUpdate = document
                                    if (section.slug.let { isCCM(categorySlug!!) }) {
                                        documentUpdate = Image()
                                        documentUpdate.url = document.byteArray
                                        documentUpdate.textSize = document.scriberRendering?.textSize ?: document.textSize
                                        documentUpdate.caption = document.scriberRendering?.caption ?: document.caption
                                        documentUpdate.textTop = document.scriberRendering?.textTop ?: document.textTop
                                        documentUpdate.textLeft = document.scriberRendering?.textLeft ?: document.textLeft

                                    }
                                    documentUpdate.formId = formId
                                    // Only "area-media" sections overwrite the slug. Documents
                                    // from other media sections keep the slug they arrived with.
                                    if (section.sectionType == "area-media" == true) {
                                        documentUpdate.slug = section.slug
                                    }
                                    if (documentUpdate.type == null) {
                                        documentUpdate.type = "jpg"
                                    }
                                    inspectionDocuments.add(documentUpdate)


                                }
                            }
                        }
                    }
                }
            }
        }
        if (inspectionResultModel != null) {
            // The single-model path requires sections to be non-null.
            for (section in inspectionResultModel.sections!!) {
                // section images for ccm_sheet
                // field documents for anomaly_description
                //Section fields images (array based)
                if (section.fields != null) {
                    for (field in section.fields!!) {
                        if (field.value != null) {
                            for (fieldValueItem in field.value!!) {
                                if (fieldValueItem.documents != null) {
                                    for (document in fieldValueItem.documents!!) {
                                        var documentUpdate = document
                                        if (isCCM(categorySlug!!)) {
                                            documentUpdate = Image()
                                            documentUpdate.url = document.byteArray
                                            documentUpdate.textSize =
                                                document.scriberRendering?.textSize
                                            documentUpdate.caption = document.scriberRendering?.caption
                                            documentUpdate.textTop = document.scriberRendering?.textTop
                                            documentUpdate.textLeft = document.scriberRendering?.textLeft

                                        }
                                        documentUpdate.formId = formId
                                        documentUpdate.slug = section.slug
                                        if (documentUpdate.type == null) {
                                            documentUpdate.type = "jpg"
                                        }
                                        inspectionDocuments.add(documentUpdate)
                                    }
                                }
                            }
                        }
                    }
                } else if (section.logAreas != null) {

                    for (logArea in section.logAreas!!) {
                        for (spotLog in logArea.spotLogs!!) {
                            if (spotLog.inspection_documents != null) {
                                for (image in spotLog.inspection_documents!!) {
                                    var imageUpdate = image
                                    if (section.slug.let { isCCM(categorySlug!!) }) {
                                        imageUpdate = Image()
                                        imageUpdate.url = image.byteArray
                                        imageUpdate.textSize = image.scriberRendering?.textSize ?: image.textSize
                                        imageUpdate.caption = image.scriberRendering?.caption ?: image.caption
                                        imageUpdate.textTop = image.scriberRendering?.textTop ?: image.textTop
                                        imageUpdate.textLeft = image.scriberRendering?.textLeft ?: image.textLeft

                                    }
                                    imageUpdate.formId = formId
                                    // Log-area images in sections whose slug starts with
                                    // "ccm_sheet" keep their incoming slug. All other sections
                                    // stamp their own slug.
                                    if (section.slug == null || !section.slug.startsWith("ccm_sheet")) {
                                        imageUpdate.slug = section.slug
                                    }
                                    if (imageUpdate.type == null) {
                                        imageUpdate.type = "jpg"
                                    }
                                    inspectionDocuments.add(imageUpdate)
                                }
                            }
                        }
                    }
                } else {
                    if ((section.slug == AppConstants.TYPE_INSPECTION_RESULT_MEDIA || section.sectionType == "area-media" || section.slug == "introduction-media")
                        && section.inspectionDocuments != null) {
                        for (document in section.inspectionDocuments!!) {
                            var documentUpdate = document
                            if (section.slug.let { isCCM(categorySlug!!) }) {
                                documentUpdate = Image()
                                documentUpdate.url = document.byteArray
                                documentUpdate.textSize = document.scriberRendering?.textSize ?: document.textSize
                                documentUpdate.caption = document.scriberRendering?.caption ?: document.caption
                                documentUpdate.textTop = document.scriberRendering?.textTop ?: document.textTop
                                documentUpdate.textLeft = document.scriberRendering?.textLeft ?: document.textLeft

                            }
                            documentUpdate.formId = formId
                            if (section.sectionType == "area-media" == true) {
                                documentUpdate.slug = section.slug
                            }
                            if (documentUpdate.type == null) {
                                documentUpdate.type = "jpg"
                            }
                            inspectionDocuments.add(documentUpdate)


                        }
                    }
                }

            }
        }
        // All collected documents for the form are written in one call, after every section has
        // been walked.
        InspectionResultDocumentUtils.insertDocuments(this, inspectionDocuments, formId)
    }

    /**
     * Introduction documents are tagged "introduction-media" so they are told apart from other
     * documents of the same form. A missing "introduction" or "documents" key saves nothing, and
     * parse errors are only logged.
     */
    private fun saveIntroductionDocuments(jsonFormData: String, formId: String) {
        try {
            val jsonObject = JSONObject(jsonFormData)
            if (jsonObject.has("introduction") ) {
                val introductionObject = jsonObject.getJSONObject("introduction")
                if (introductionObject.has("documents")) {
                    val jsonDocsArray = introductionObject.getJSONArray("documents")
                    val listType: Type = object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documents: MutableList<InspectionResultDocument> = Gson().fromJson(jsonDocsArray.toString(), listType)
                    for(item in documents){
                        item.slug = "introduction-media"
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documents, formId)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun saveMiscGroup(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val groupType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, GroupItem::class.java).type
        val groupItem : MutableList<GroupItem>? = Gson().fromJson(element, groupType)
        // Inserts come before deletions, so an id that is both returned and listed as deleted ends
        // up removed.
        appDatabase?.groupDao()?.insertList(groupItem!!)
        val deleted :Any? = response?.body()?.deleted
        val listDeleteIds = getDeletedIds(deleted)
        // Each delete is tried on its own, so one failing id does not stop the remaining ones.
        for(item in listDeleteIds){
            try {
                appDatabase?.groupDao()?.deleteGroup(item)
            }catch (e : Exception){
                AppUtils.logException(e)
            }
        }
        setSyncAndChangeProgress(groupItem!!, syncStep)
    }

    /**
     * Accepts either a JSON array of objects with an "id" field, or any other JSON that is split
     * into "key:value" pairs. Example: {"a":"5","b":"7"} gives ["5", "7"]. A pair without ':'
     * fails its index lookup, is logged and skipped. If nothing can be read, an empty list is
     * returned.
     */
    fun getDeletedIds(deleted :Any?): MutableList<String> {
        val json = Gson().toJson(deleted)
        val listIds = ArrayList<String>()
        try {
            try {
                if(GlobalFunctions.isJSONArray(json)){
                    val jsonArray = JSONArray(json)
                    for (i in 0 until jsonArray.length()) {
                        val json = jsonArray.getJSONObject(i)
                        val id = json.getString("id").toString()
                        if(id!= null){
                            listIds.add(id)
                        }
                    }
                }else{

                    for(itemSlug in json.split(",")){
                        itemSlug.split(":")[0].replace("{","").replace("\"","").replace("}","")
                        try {
                            // Takes the text between the first and second ':' and strips braces
                            // and quotes. Any later ':' in a value is cut off.
                            val id = itemSlug.split(":")[1].replace("{","").replace("\"","").replace("}","")
                            if(id!= null){
                                listIds.add(id)
                            }else{
                                listIds.add(itemSlug)
                            }
                        }catch (e : Exception){
                            AppUtils.logException(e)
                        }


                    }
                }

            }catch (e: Exception) {
                UtilsFun.logDebug("SyncService:", "DeletedFields Catch: ${deleted?.toString()}")
            }

        }catch (e: Exception){
            AppUtils.logException(e)
        }

        return listIds
    }


    /**
     * This step is not paged. One response marks it synced, start and limit are left untouched,
     * and progress is reported under "pipeline-specification" rather than syncStep.
     */
    private fun savePipelinesFieldsAdavanced(response: Response<GlobalResponse<Any>>?, syncStep: String) {
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val pipelineType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, PipelineSpecifications::class.java).type
        val pipelineSpecifications : MutableList<PipelineSpecifications>? = Gson().fromJson(element, pipelineType)
        val dao = appDatabase?.piplelinespecificationsDao()
        dao?.insertList(pipelineSpecifications!!)

        val syncItem = syncModels?.get(syncStep)
        syncItem?.synced = true
        val groupSyncStep = "pipeline-specification"
        insertLastSyncDate(syncStep)
        changeProgress(groupSyncStep)
    }

    private fun saveTaskData(response: Response<GlobalResponse<Any>>?, syncStep: String?) {

        // "activities-history" stores TaskHistory rows. Every other task step stores TaskItem
        // rows.
        if(!syncStep.equals("activities-history")) {
            val gson = Gson()
            val data = response?.body()?.data
            val element = gson.toJsonTree(data)

            val taskType: java.lang.reflect.Type =
                TypeToken.getParameterized(MutableList::class.java, TaskItem::class.java).type
            val taskItem: MutableList<TaskItem>? = Gson().fromJson(element, taskType)

            TaskOperations.insertTasks(
                this,
                taskItem
            )
            val deleted: Any? = response?.body()?.deleted
            val listDeleteIds = getDeletedIds(deleted)
            for (item in listDeleteIds) {
                try {
                    appDatabase?.taskDao()?.deleteTaskById(item)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
            // Task documents are inserted asynchronously, so this step's progress can advance
            // before they are written.
            InspectionResultWorkingTask.insertTaskDocumentsAsync(
                applicationContext, appDatabase, taskItem
            )
            setSyncAndChangeProgress(taskItem!!, syncStep)
        }else{

            val gson = Gson()
            val data = response?.body()?.data
            val element = gson.toJsonTree(data)

            val taskHistoryType: java.lang.reflect.Type =
                TypeToken.getParameterized(MutableList::class.java, TaskHistory::class.java).type
            val taskHistoryItem: MutableList<TaskHistory>? = Gson().fromJson(element, taskHistoryType)
            val dao = appDatabase?.taskHistoryDao()
            dao?.insertList(taskHistoryItem!!)
            val deleted :Any? = response?.body()?.deleted
            val listDeleteIds = getDeletedIds(deleted)
            if (taskHistoryItem != null) {
                // A task that now appears in history is removed from the task table, using the
                // history entry's id.
                for(item in taskHistoryItem){
                    try {
                        appDatabase?.taskDao()?.deleteTaskById(item.id.toString())
                    }catch (e : Exception){
                        AppUtils.logException(e)
                    }
                }
            }
            // Ids listed as deleted are removed from history after the inserts above.
            for(item in listDeleteIds){
                try {
                    appDatabase?.taskHistoryDao()?.deleteTaskById(item)
                }catch (e : Exception){
                    AppUtils.logException(e)
                }
            }
            setSyncAndChangeProgress(taskHistoryItem!!, syncStep)

        }
    }

    /**
     * Merges server working forms with local ones. A local form with autoSaved null is updated
     * from the server. A local form with autoSaved "1" is left untouched. Any other local form, or
     * no local form, leads to an insert.
     */
    private fun saveLanneRioData(response: Response<GlobalResponse<Any>>?, syncStep: String, firstTime: Boolean) {
        val gson = Gson()
        val data = response?.body()?.data
        val element = gson.toJsonTree(data)
        val workingFormType: java.lang.reflect.Type = TypeToken.getParameterized(MutableList::class.java, WorkingForm::class.java).type
        val workingForm : MutableList<WorkingForm> = Gson().fromJson(element, workingFormType)
        val dao = appDatabase?.workingFormDao()
        if (dao != null) {
            for(newWorkingForm in workingForm){
                val oldWorkingFormFromDb = dao.getWorkingFormById(newWorkingForm.id.toString())
                // The server's sync status is kept when present; otherwise the form counts as
                // "Synced".
                newWorkingForm.syncStatus = newWorkingForm.syncStatus ?: "Synced"
                val isAutoSaved = oldWorkingFormFromDb?.autoSaved
                // When a local copy exists with an auto-save flag other than "1", the server's
                // form data is blanked before it is stored.
                if (isAutoSaved != null && isAutoSaved != "1") {
                    newWorkingForm.jsonFormData = ""
                }
                // The local history is carried over and one "Form updated" entry is appended per
                // sync. updatedAt must be non-null.
                val historyList = if(oldWorkingFormFromDb?.historyList != null && oldWorkingFormFromDb.historyList is ArrayList<HistoryItem>) oldWorkingFormFromDb.historyList as ArrayList<HistoryItem> else ArrayList()
                val convertedUpdatedDate = AppUtils.convertUpdatedDate(newWorkingForm.updatedAt!!)
                historyList.add(HistoryItem("Form updated", convertedUpdatedDate))
                newWorkingForm.historyList = historyList

                newWorkingForm.jsonFormData = newWorkingForm.jsonFormData ?: ""
                try{
                    if (newWorkingForm.jsonFormData == null) {
                        newWorkingForm.jsonFormData = ""
                    }
                    // auto-saved local copies are kept; only forms without an auto-save flag are updated
                    if(oldWorkingFormFromDb != null && (oldWorkingFormFromDb.autoSaved == null || oldWorkingFormFromDb.autoSaved == "1" )){
                        if(oldWorkingFormFromDb.autoSaved == null){
                            dao.updateWorkingForm(newWorkingForm)
                        }
                        continue
                    }
                    dao.insertWorkingForm(newWorkingForm)

                }catch (e : Exception){
                    AppUtils.logException(e)
                }

            }
            // Deleted ids are applied after all inserts and updates, and each failure is isolated.
            val deleted :Any? = response?.body()?.deleted
            val listDeleteIds = getDeletedIds(deleted)
            for(item in listDeleteIds){
                try {
                    dao.deleteWorkingFormId(item)
                }catch (e : Exception){
                    AppUtils.logException(e)
                }
            }

            // Detail fetching continues with every form from the response, including forms skipped
            // above.
            fetchWorkingFormDetails(workingForm, syncStep, firstTime)
        }
    }

    /**
     * Sends all stored log events on a fresh single-thread executor. The firstTime flag is cleared
     * before sending, so only the first call that finds events sends them.
     */
    private fun sendEvents() {
        val executors: Executor = Executors.newSingleThreadExecutor()
        executors.execute {
            // Background tasks
            try{
                val logs = appDatabase?.logEvent()?.getAllLogEvent()
                if(!logs.isNullOrEmpty() && firstTime){
                    firstTime = false
                    val gson = Gson()
                    val json = gson.toJson(logs)
                    val jsonArray = JSONArray(json)
                    AppUtils.createRestService(this, application as App, true, true)
                        .sendEvents(jsonArray).enqueue(SendEventsCallback(this))
                }
            }catch (e: Exception) {
                UtilsFun.logDebug("checkEventResponse", "${e.message} Error Exception")
            } catch (e: OutOfMemoryError) {
                UtilsFun.logDebug("checkEventResponse","${e.message} Error Exception")
                appDatabase?.logEvent()?.deleteAllLogs()
            }
        }
    }

    /**
     * Paging rule: a page shorter than limit is the last one. Example: with limit 50, pages of 50
     * and 50 move start from 0 to 50 to 100. A following page of 12 marks the step synced, resets
     * start and limit and records the sync date. A final page of exactly 50 is followed by one
     * more, empty, page.
     */
    private fun setSyncAndChangeProgress(list: MutableList<*>, syncStep: String?) {
        var isLoadMoreDone = false
        // Resets the working-form index on every page, so a new page's forms are indexed from 0.
        workingFormIndex = 0
        val syncItem = syncModels?.get(syncStep)
        if(list.size < limit!!){
            isLoadMoreDone = true
            syncItem?.synced = true
            initStartLimitValues()
            insertLastSyncDate(syncStep)
        }else{
            start = start!! + limit!!
        }
        changeProgressWithLoadMore(syncStep!!, isLoadMoreDone)

    }

    /**
     * Starts the service
     */

    private fun startService() {
        // Repeated start requests are ignored unless this is a retry. A retry on a running service
        // goes to retryService and skips the foreground and wake-lock setup.
        if (isServiceStarted && !isRetry) return
        if(isServiceStarted && isRetry){
            retryService()
            return
        }

        currentPercentage = 0

        val notification = createNotification()
        // From API 34, startForeground must name a foreground service type, here data sync.
        if (Build.VERSION.SDK_INT >= 34) { // 34 for UpsideDownCake
            startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(notificationId, notification)
        }


        // The flag is set only after the service is in the foreground. A request that arrives
        // earlier runs the full start again.
        isServiceStarted = true
        setServiceState(this, ServiceState.STARTED)

        // keep the CPU running while syncing
        wakeLock =
            (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ElratoService::lock").apply {
                    acquire()
                }
            }
    }

}
