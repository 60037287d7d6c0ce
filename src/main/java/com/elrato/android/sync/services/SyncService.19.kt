package com.elrato.android.sync.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.database.DatabaseModule
import app.network.GlobalResponsePipeline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.forms.WorkingFormDao
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.utils.InspectionResultDocumentUtils
import com.elrato.android.sync.config.SyncModel
import com.elrato.android.sync.events.ProgressEvent
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import java.lang.reflect.Type

class SyncService : Service() {
    var appDatabase: AppDatabase? = null
    var isRetry: Boolean = false
    private var start: Int? = null
    private var limit: Int? = null

    fun handleDocumentIdAndSlugForCCM(
        document: InspectionResultDocument?,
        inspectionResultModel: InspectionResultCCMModel?,
        categorySlug: String?
    ) {
        // site_* and cp_* slugs take the document id from the result and the asset id from the
        // matching field. blank_* slugs use the asset id for both. Any other slug leaves the
        // document unchanged.
        when (categorySlug) {
            "site_sampling" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.samplingId
            }
            "site_coupon","site_coupon_probe" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.couponId
            }
            "cp_survey","cp_baseline_survey" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.cathodicId
            }
            "site_chemical" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.id
                document?.assetId = inspectionResultModel?.chemicalId
            }
            "blank_coupon" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.couponId
                document?.assetId = inspectionResultModel?.couponId
            }
            "blank_cathodic"-> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.cathodicId
                document?.assetId = inspectionResultModel?.cathodicId
            }
            "blank_sampling" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.samplingId
                document?.assetId = inspectionResultModel?.samplingId
            }
            "blank_chemical" -> {
                document?.slug = categorySlug
                document?.id = inspectionResultModel?.chemicalId
                document?.assetId = inspectionResultModel?.chemicalId
            }
        }
    }

    fun initStartLimitValues() {
        start = 0
        limit = 5000
    }

    /**
     * This must list the same slugs that handleDocumentIdAndSlugForCCM handles, or documents get
     * no id or asset id.
     */
    fun isCCM(categorySlug: String): Boolean {
        return categorySlug == "cp_survey"
                ||categorySlug == "cp_baseline_survey" || categorySlug == "site_sampling"
                || categorySlug == "site_chemical" || categorySlug == "site_coupon"
                || categorySlug == "site_coupon_probe"
                || categorySlug == "blank_sampling"
                || categorySlug== "blank_coupon" || categorySlug== "blank_chemical"
                || categorySlug== "blank_cathodic"
    }

    /**
     * Returns true when the sizes differ or when some id in first has no match in second. Returns
     * false only for equal sizes where every id of first is found in second, so duplicate ids can
     * hide a difference.
     */
    fun isEqual(first: List<SubProject>, second: List<SubProject>): Boolean {
        if (first.size != second.size) return true

        var isModfiyed = false
        first.forEach {
            // Once a missing id is found the flag stays true, so later items are skipped.
            if (!isModfiyed) {
                if (second.any { subProject -> subProject.id.equals(it.id) })
                    isModfiyed = false
                else {
                    UtilsFun.logDebug("subproject", "isEqual:else modfuyed tru")
                    isModfiyed = true
                }
            }
        }
        return isModfiyed
    }

    /**
     * Merges the two comments. An empty or null server comment keeps the auto-saved text, or ""
     * when both are missing. When one text contains the other and is longer, the longer one wins.
     * Otherwise both are joined with a space: "a" and "ab" give "ab", and "x" and "y" give "x y".
     */
    fun mergeComments(autoSavedComment: String?, serverCommnet: String?): String {
        var comment = autoSavedComment
        if (serverCommnet.isNullOrEmpty())
            return comment ?: ""
        else {
            if (serverCommnet.equals(comment))
                return comment!!
            else {
                if (comment!!.length > serverCommnet!!.length) {
                    if (comment.contains(serverCommnet))
                        return comment
                }
                // Texts of equal length that differ skip both containment checks and are always
                // concatenated.
                if (comment.length < serverCommnet.length) {
                    if (serverCommnet.contains(comment))
                        return serverCommnet
                }

                comment = comment.plus(" ").plus(serverCommnet)
                return comment
            }
        }
    }

    fun offloadSavedFormDocuments(currentSyncModel: SyncModel) {
        try {
            // Every exit path marks this step synced and reports progress, including the exception
            // path, so a failure here never stalls the sync sequence.
            if (!AppUtils.shouldOffloadDocuments(this)) {
                currentSyncModel.synced = true
                changeProgress(currentSyncModel.type)
                return
            }
            val documentsToOffloadFromLocal = appDatabase?.offloadDocumentsDao()?.getOffloadDocuments()
            documentsToOffloadFromLocal?.forEach {
                //Delete single documents
                if (it.documentsToOffload != null)
                    // Files that no longer exist are skipped. The database row is removed whatever
                    // the delete result.
                    for (index in it.documentsToOffload!!.indices) {
                        val fileToDelete = File(it.documentsToOffload!![index])
                        if (fileToDelete.exists()) {
                            fileToDelete.delete()
                        }
                    }

                appDatabase?.offloadDocumentsDao()?.deleteOffloadDocumentsByFormId(it.formId)
            }
            currentSyncModel.synced = true
            changeProgress(currentSyncModel.type)
        } catch (e: Exception) {
            currentSyncModel.synced = true
            changeProgress(currentSyncModel.type)
            AppUtils.logException(e)
        }
    }

    /**
     * Binding is not supported. Callers get null and must use start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        stopForeground(true)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        appDatabase = AppUtils.getAppDatabase(this, DatabaseModule.databaseName)
        initService()
        // Listeners receive progress 0 once the database is open and the service is initialised.
        EventBus.getDefault().post(ProgressEvent(0, ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService()
        // Progress -2 is posted only after stopService has run.
        EventBus.getDefault().post(ProgressEvent(-2, ""))
    }


    /**
     * A null intent, as on a sticky restart, returns START_STICKY_COMPATIBILITY. Unknown actions
     * are ignored but still return START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                "START" -> startService()
                "STOP" -> stopService()
                "KILL" -> killService()
                "RETRY" -> retryService()
                else -> true
            }
            return START_STICKY
        }
        return START_STICKY_COMPATIBILITY
    }

    fun saveInspectionCCMDocuments(
        inspectionResults: ArrayList<InspectionResultCCMModel>?,
        formId: String,
        categorySlug: String?
    ) {
        var tempDocuments = mutableListOf<InspectionResultDocument>()

        inspectionResults?.forEach { inspectionResultModel ->
            //Save documents of each inspection result
            inspectionResultModel.documents?.forEach { document ->
                handleDocumentIdAndSlugForCCM(
                    document,
                    inspectionResultModel,
                    categorySlug
                )
            }
            inspectionResultModel.documents?.let { tempDocuments.addAll(it) }

        }
        // Here we are handling the overiding of existing synced vi documents
        //If we find documents we delete them locally
        tempDocuments.forEach {
            if (categorySlug.equals("vi"))
                InspectionResultDocumentUtils.checkIfThisDocumentisSentBeforeForSyncing(this,formId,it.name,)?.forEach {
                    InspectionResultDocumentUtils.deleteSingleLocalDocuments(this, it)
                }
        }

        InspectionResultDocumentUtils.insertDocuments(this,tempDocuments, formId)
    }

    fun saveInspectionDocuments(
        inspectionResultModel: InspectionResultModel?,
        inspectionResults: ArrayList<InspectionResultModel>?,
        formId: String,
        categorySlug: String?
    ) {
        var tempDocuments = mutableListOf<InspectionResultDocument>()

        //Save documents of Inspection Features Model
        inspectionResultModel?.inspectionFeatures?.forEach { inspectionFeature ->
            inspectionFeature.documents?.forEach { document ->
                handleDocumentIdAndSlug(
                    document,
                    null,
                    null,
                    inspectionFeature,
                    categorySlug
                )
            }
            inspectionFeature.documents?.let { tempDocuments.addAll(it) }
        }

        //Save Documents Asset Component
        inspectionResultModel?.assetComponents?.forEach { assetComponent ->
            assetComponent.documents?.forEach { document ->
                handleDocumentIdAndSlug(
                    document,
                    null,
                    assetComponent,
                    null,
                    categorySlug
                )
            }
            assetComponent.documents?.let { tempDocuments.addAll(it) }
        }


        // Save Finding Modle Documents
        inspectionResultModel?.finding?.documents?.forEach { document ->
            handleDocumentIdAndSlug(
                document,
                null,
                null,
                null,
                categorySlug
            )
        }
        inspectionResultModel?.finding?.documents?.let { tempDocuments.addAll(it) }

        //Save documents of each inspection result
        inspectionResults?.forEach { inspectionResultModel ->

            inspectionResultModel.documents?.forEach { document ->
                handleDocumentIdAndSlug(
                    document,
                    inspectionResultModel,
                    null,
                    null,
                    categorySlug
                )
            }
            inspectionResultModel.documents?.let { tempDocuments.addAll(it) }

        }

        // Here we are handling the overiding of existing synced vi documents
        //If we find documents we delete them locally
        if (categorySlug.equals("vi_pipeline")){
            tempDocuments.forEach {
                InspectionResultDocumentUtils.checkIfThisDocumentisSentBeforeForSyncing(this,formId,it.name,)?.forEach {

                    InspectionResultDocumentUtils.deleteSingleLocalDocuments(this, it)
                }
            }
        }

        InspectionResultDocumentUtils.insertDocuments(this,tempDocuments, formId)


    }

    fun saveLopcFormDocument(jsonFormData: String, formId: String) {
        // Any JSON error stops the remaining sections. Documents already inserted for earlier
        // sections stay in place, and the error is only logged.
        try {
            val mainObject = JSONObject(jsonFormData)
            if (mainObject.has("incident_desc")) {
                val incidentDescObject = mainObject.getJSONObject("incident_desc")
                if (incidentDescObject.has("documents")) {
                    val documentsArray = incidentDescObject.getJSONArray("documents")
                    val documentListType = object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documentList = Gson().fromJson<List<InspectionResultDocument>>(
                        documentsArray.toString(),
                        documentListType
                    )
                    documentList.forEach {
                        it.slug = "lopc_pipeline_incident"
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documentList, formId)
                }

            }

            if (mainObject.has("immediate_action")) {
                val immediateDescObject = mainObject.getJSONObject("immediate_action")
                if (immediateDescObject.has("documents")) {
                    val documentsArray = immediateDescObject.getJSONArray("documents")
                    val documentListType =
                        object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documentList =
                        Gson().fromJson<List<InspectionResultDocument>>(
                            documentsArray.toString(),
                            documentListType
                        )
                    documentList.forEach {
                        it.slug = "lopc_pipeline_immediate"
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documentList, formId)
                }

            }

            if (mainObject.has("lopc_details")) {
                val immediateDescObject = mainObject.getJSONObject("lopc_details")
                if (immediateDescObject.has("location")) {
                    val documentsArray = immediateDescObject.getJSONArray("documents")
                    val documentListType =
                        object : TypeToken<List<InspectionResultDocument>>() {}.type
                    val documentList =
                        Gson().fromJson<List<InspectionResultDocument>>(
                            documentsArray.toString(),
                            documentListType
                        )
                    documentList.forEach {
                        it.slug = "lopc_pipeline"
                        // Only documents from lopc_details are flagged to appear on the map.
                        it.showOnMap = true
                    }
                    InspectionResultDocumentUtils.insertDocuments(this, documentList, formId)
                }

            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    fun saveLanneRioForPipliline(
        response: Response<GlobalResponsePipeline<Any>>?,
        syncStep: String?,
        firstTime: Boolean,
    ){
        val gson = Gson()
        // The body content is re-serialised to a tree so that Gson can map the untyped content
        // into WorkingForm objects.
        val json = gson.toJsonTree(response?.body()?.content)
        val type: Type =
            TypeToken.getParameterized(List::class.java, WorkingForm::class.java).type
        val lanneRio: MutableList<com.elrato.android.common.models.forms.WorkingForm> =
            Gson().fromJson<MutableList<com.elrato.android.common.models.forms.WorkingForm>>(json, type)
        // Database operations
        val workingFormDao: WorkingFormDao? = appDatabase?.workingFormDao()


        // Each form from the server is reconciled with its local row before it is written. A
        // failed lookup is treated like "no local auto-save" and also clears the incoming form
        // data.
        lanneRio.forEach { form ->
            var workingForm: com.elrato.android.common.models.forms.WorkingForm? = null
            var exception: Exception? = null

            try {
                // Try to find existing working form by ID
                workingForm = workingFormDao?.getWorkingFormById(form.id.toString())
            } catch (e: Exception) {
                exception = e
            }

            if (exception == null) {
                try {
                    // Handle sync status
                    form.syncStatus = form.syncStatus ?: "Synced"

                    // Handle auto-saved status
                    if (workingForm?.autoSaved != "1") {
                        // Server form data is dropped unless the local copy is marked auto-saved
                        // with "1".
                        form.jsonFormData = ""
                    }

                    // Debug logging
                    val formData = workingForm?.jsonFormData ?: ""
                    UtilsFun.logDebug("checkLasty", formData)
                } catch (e: Exception) {
                    exception = e
                }
            }

            if (exception != null) {
                // If exception occurred, clear jsonFormData
                form.jsonFormData = ""
                UtilsFun.logDebug("Error", "Failed to fetch form with ID: ${form.id}, cause: ${exception.message}")
            }

            // The history merge runs before the write, and workingForm may be null when no local
            // row exists or the lookup failed.
            updateHistoryList(workingForm, form)

            try {
                // Set default jsonFormData if null
                if (form.jsonFormData == null) {
                    form.jsonFormData = ""
                }

                // Insert or update working form based on auto-saved status and existing form
                if (workingForm?.autoSaved == "1") {
                    if (workingForm.autoSaved == null)
                        workingFormDao?.updateWorkingForm(form)
                } else {
                    workingFormDao?.insertWorkingForm(form)
                }

            } catch (e: Exception) {
                handleUpdateException(workingForm, form, workingFormDao, e)
            }
        }
        // Deletions run after all upserts. A failed delete is logged and the remaining ids are
        // still processed.
        getDeletedIds(response?.body()?.deleted).forEach {
            try {
                workingFormDao?.deleteWorkingFormId(
                    it
                )
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        // Fetch additional details
        fetchWorkingFormDetails(lanneRio, syncStep, firstTime)

    }
}
