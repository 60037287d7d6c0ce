/*
 * Keeps the app's stored inspection attachments in step with inspection results and with the
 * server. Most database helpers create a single-thread executor per call, hand it one task and
 * return at once. That task stamps documents with an owner id, form id and slug, deletes those
 * marked DeletedLocally, inserts the rest as one list, and often posts AppUtils.postEvent
 * afterwards. The call* methods turn one document into multipart parts, send them through a
 * RestService built from the context's App and hand the reply to a matching callback. Status
 * strings link them: SENTFORSYNCING, Created and Synced decide what is kept, skipped or re-added.
 */
package com.elrato.android.inspectionresults.utils

import android.app.Activity
import android.app.Service
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.webkit.MimeTypeMap
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.App
import com.elrato.android.core.api.RestService
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.models.Pipeline_Submitted_Document
import com.elrato.android.inspectionresults.models.Coordinate
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import com.elrato.android.utils.UtilsFun
import app.database.DatabaseModule
import app.callbacks.CathodicSurveyStore
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds only a companion object, so every helper is called on the class itself and no instance
 * state exists; the only shared state is the coroutine scope below and the CathodicSurveyStore
 * list used by updateOrAddDocuments.
 */
class InspectionResultDocumentUtils {
    companion object {
        /**
         * Parent job of coroutineScopeLocal; because it is a plain Job, cancelling it cancels
         * every coroutine launched in that scope, and a failing child cancels the job and its
         * other children.
         */
        private val completableJob: CompletableJob = Job()

        /**
         * Scope bound to Dispatchers.IO, so coroutines launched in it run on the IO thread pool;
         * it is internal, visible to the rest of the module but not outside it.
         */
        internal val coroutineScopeLocal: CoroutineScope = CoroutineScope(Dispatchers.IO + completableJob)

        /**
         * Links stored documents to inspection results by position. The list is walked in order,
         * each model is given a group key and an index i within that group, and documents stored
         * under key, formId and i receive the model's id. Group keys come from chemicalId,
         * couponId, samplingId or cathodicId, in that priority. Models with a site or installed CP
         * use their own running counter, and the rest are grouped by locationId. The listener is
         * called with responeID once the whole list has been processed.
         */
        fun updateDocumentsByInspectionId(context: Context?, inspectionResultCCMModels: List<InspectionResultCCMModel>?, formId: String?, onFinishListener: ResultCallback?, responeID: String?) {
            UtilsFun.logDebug("isitcolledted", "updateDocumentsByInspectionId:  Stat  ")
            // Only a non-null empty list takes this path: success is reported at once with
            // responeID, on the caller's thread, and no worker thread is started.
            if (inspectionResultCCMModels != null && inspectionResultCCMModels.isEmpty()) {
                onFinishListener?.onSuccess(responeID)
                return // Exit early if the list is empty
            }
            // A new executor is made on every call, so two calls to this method can run at the
            // same time on different threads; nothing orders them.
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                // Calling shutdown() from inside the running task is allowed: the task already
                // accepted still runs to the end, and the thread then exits instead of waiting for
                // more work.
                executorService.shutdown()
                // Running index within the current group: it resets to 0 when the key changes and
                // counts up while consecutive models share a key.
                var i = 0
                // index of the last model that is matched by its site or installed CP
                var siteIndex = -1
                // Key of the previous model; it starts empty, so the first model that has a key
                // resets i to 0.
                var previousSiteId = ""
                // Used only by the location fallback branch; a model with a null locationId leaves
                // it unchanged, so the next location model is compared with an older value.
                var previousLocationid = ""

                // The index counts only consecutive models with the same key, so order matters:
                // chemicalIds A, B, A give i = 0, 0, 0, not 0, 0, 1.
                inspectionResultCCMModels!!.forEach {
                    val nextSiteId: String?
                    if (it.chemicalId != null) {
                        nextSiteId = it.chemicalId
                        // Example: chemicalIds X, X, Y give i = 0, 1, 0, and the documents are
                        // then looked up with the indexes "0", "1" and "0".
                        if (previousSiteId != nextSiteId) {
                            i = 0

                        } else {
                            i++

                        }

                    } else {
                        // Counted the same way as the chemical branch, keyed by couponId; a change
                        // from a chemical key to a coupon key also resets i, because both are
                        // compared with the same previousSiteId.
                        if (it.couponId != null) {
                            nextSiteId = it.couponId
                            if (previousSiteId != nextSiteId) {
                                i = 0

                            } else {
                                i++

                            }

                        } else {
                            if (it.samplingId != null) {
                                nextSiteId = it.samplingId
                                // A sampling model that has a locationId keeps samplingId as its
                                // key but leaves i as the previous model set it, so it shares that
                                // model's index instead of counting on.
                                if (it.locationId==null || it.locationId!!.isEmpty()) {

                                    if (previousSiteId != nextSiteId) {
                                        i = 0

                                    } else {
                                        i++

                                    }
                                }
                            } else {
                                // A cathodic id becomes the key only when the model has no site; a
                                // cathodic model with a site goes to the site branch below.
                                if (it.cathodicId != null && it.site.isNullOrEmpty()){
                                    nextSiteId=it.cathodicId
                                    if (previousSiteId != nextSiteId) {
                                        i = 0

                                    } else {

                                        i++

                                    }
                                }else  if(!it.site.isNullOrEmpty()||it.cpInstalled!=null ) {

                                    // Site and installed-CP models are numbered by siteIndex
                                    // alone, whatever lies between them: siteIndex starts at -1,
                                    // so the first such model gets 0 and the next gets 1, even
                                    // with chemical models in between. Their documents are updated
                                    // by formId and this index through the DAO query for rows with
                                    // an empty asset id.
                                    i = siteIndex + 1
                                    it.id?.let { it1->
                                        if (context!=null && formId != null){

                                            val db= AppUtils.getAppDatabase(context,DatabaseModule.DATABASE_NAME)
                                            db?.inspectionResultDocumentDao()
                                                ?.updateDocumentWithInspectionIdWithEmptyAssetID(
                                                    formId, i.toString(),
                                                    it1
                                                )

                                        }

                                    }
                                    // nextSiteId is set to a non-null value here, so
                                    // previousSiteId is overwritten and the shared update after
                                    // the branches also runs for this model with this index.
                                    nextSiteId = ""
                                    siteIndex = i

                                }else {
                                    // Fallback for models with none of the ids above: consecutive
                                    // equal locationIds count up and a change resets to 0, e.g.
                                    // locations L, L, M give 0, 1, 0.
                                    if (previousLocationid == it.locationId) {
                                        i++

                                    } else {
                                        i = 0
                                    }
                                    if (it.locationId != null) {
                                        previousLocationid = it.locationId!!
                                    }
                                    nextSiteId = ""

                                }

                            }
                        }
                    }

                    // previousSiteId is always updated after each model, so the next model
                    // compares its key with this one's, including the values set by the site and
                    // location branches.
                    if (nextSiteId != null)
                        previousSiteId = nextSiteId
                    // Context, key and formId are all required; if any is missing, this model's
                    // documents are left unchanged but the loop goes on.
                    if (context != null && nextSiteId != null && formId != null) {
                        val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                        // Rows found for key, form and index are only logged; the write is made by
                        // the DAO call below.
                        val dc = db?.inspectionResultDocumentDao()?.getCreatedDocumentCoupon(
                            nextSiteId, formId, i.toString()
                        )
                        dc?.forEach {
                            UtilsFun.logDebug(
                                "editdinspdocument",
                                "updateDocumentsByInspectionId: ${it?.name} ${it?.id} ${it?.assetId}"
                            )
                        }

                        UtilsFun.logDebug("editdinspdocument", "ubefore update ------------------------------------------------ ")
                        it.id?.let { it1 ->
                            val db1 = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                            // Passes the group key, the form id, the index as text and the model's
                            // id to updateDocumentWithInspectionId. A model without an id skips
                            // this step.
                            db1?.inspectionResultDocumentDao()?.updateDocumentWithInspectionId(
                                nextSiteId, formId, i.toString(), it1
                            )

                        }
                    }
                }
                UtilsFun.logDebug("editdinspdocument", "updateDocumentsByInspectionId: will call the succeees")
                // Called on the worker thread after every model has been processed, with the same
                // responeID as the empty-list path; a listener that updates views has to switch
                // threads itself.
                onFinishListener?.onSuccess(responeID)

            }
        }

        /**
         * Rewrites form ids in the background: workingFormId is turned into text, so a null is
         * sent as the text "null", and passed first with ApiFrommId second. This is the same
         * argument order updateInspectionDocumentsFormId uses for old and new ids. No event is
         * posted.
         */
        fun updateDocumentswithNewFormId(
            context: Context, workingFormId: Int?, ApiFrommId: String
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                db?.inspectionResultDocumentDao()?.updateDocumentFormId(
                    workingFormId.toString(), ApiFrommId
                )

            }


        }



        /**
         * Deletes every stored document of one form in the background, then posts an event. With a
         * null activity nothing is deleted, but the event is still posted; a null formId makes the
         * !! throw on the worker, so the task ends before the event.
         */
        fun deleteLocalDocumentsByFormId(activity: Activity?, formId: String?) {

            UtilsFun.logDebug("addInpsecDocu","deleteLocalDocumentsByFormId: $formId")

            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                activity?.let { context ->
                    val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                    db?.inspectionResultDocumentDao()?.deleteDocumentByFormId(formId!!)
                }
                // The event is posted on the worker once the delete has run, so listeners see
                // the rows gone.
                AppUtils.postEvent()
            }

        }
        /**
         * Same steps as deleteLocalDocumentsByFormId, but it accepts any Context, such as a
         * Service or an Application, instead of an Activity.
         */
        fun deleteLocalDocumentsByFormIdLopc(activity: Context?, formId: String?) {

            UtilsFun.logDebug("addInpsecDocu","deleteLocalDocumentsByFormId: $formId")

            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                activity?.let { context ->
                    val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
                    db?.inspectionResultDocumentDao()?.deleteDocumentByFormId(formId!!)
                }
                // As above: the event is posted after the worker has deleted the rows.
                AppUtils.postEvent()
            }

        }
        /**
         * Runs on the caller's thread and changes the passed result in place. Every document of
         * every reading under every coordinate, and every root document, gets autoSaved "0". The
         * same object is returned, or null for null input. The syncStatus test only chooses which
         * message is logged; nothing is deleted here.
         */
        fun updateAutoSaveForPipelineDocument(
            ispectionResultLocaly: PiplineInpsectionResult?, mActivity: Context?
        ): PiplineInpsectionResult? {


            ispectionResultLocaly?.coordinates?.forEach {
                it.readings?.forEach {
                    val id = it.id
                    it.documents?.forEach {
                        it.autoSaved = "0"
                        if (it.syncStatus == "DeletedLocally") {
                            UtilsFun.logDebug(
                                "insertdocuemnt", "updateOrAddDocuments: delet function "
                            )

                        } else {
                            UtilsFun.logDebug(
                                "insertdocuemnt", "updateOrAddDocuments: add function "
                            )

                        }
                    }
                }


            }
            ispectionResultLocaly?.coordinates = ispectionResultLocaly?.coordinates




            ispectionResultLocaly?.documents?.forEach {

                it.autoSaved = "0"

            }
            ispectionResultLocaly?.documents = ispectionResultLocaly?.documents

            return ispectionResultLocaly
        }

        /**
         * The ids are logged on the caller's thread; the update runs later on the worker, and a
         * null context skips it without posting an event.
         */
        fun updateInspectionDocumentsFormId(
            context: Context?, oldFormId: String?, newFormId: String?
        ) {
            UtilsFun.logDebug("updateaftercreate", "updateInspectionDocumentsFormId: oldfromid $oldFormId")
            UtilsFun.logDebug("updateaftercreate", "updateInspectionDocumentsFormId: newformid $newFormId")
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>oldFormId>>>>>>>>>>>>>>>>>>>>>>>>>>>" + oldFormId)
            AppUtils.logDebug("documents>>>>>>>>>>>>>>>>editoffline>>>>>>>>>newFormId>>>>>>>>>>>>>>>>>>>>>>>>>>>" + newFormId)

            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                context?.let {
                    val db = AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)
                    db?.inspectionResultDocumentDao()?.updateDocumentFormId(oldFormId, newFormId)
                }

            }
        }
        fun updateDocumentsByInspectionPipline(
            context: Context,
            piplineInpsectionResult: PiplineInpsectionResult?,
            toString: String
        ) {

        }

        /**
         * syncStatus is set on the passed object inside the worker, so the caller's instance
         * changes some time after this returns. The whole row is then written with updateDocument
         * and an event posted. A null status throws at the !! before anything is written.
         */
        fun updateDocumentStatus(
            context: Context?, document: InspectionResultDocument, status: String?
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                document.syncStatus = status!!
                context?.let {
                    val db = AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)
                    db?.inspectionResultDocumentDao()?.updateDocument(document)
                }
                AppUtils.postEvent()
            }
        }




        /**
         * Deletes one row by entity in the background. Any exception from the database is logged
         * and dropped, and the event is posted either way, so listeners refresh even when nothing
         * was removed. The upload methods call this when a document's file cannot be found.
         */
        fun deleteSingleLocalDocuments(context: Context?, document: InspectionResultDocument?) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                try {
                    UtilsFun.logDebug("localinsert", "deleteSingleLocalDocuments: ${document?.id}")
                    UtilsFun.logDebug(
                        "editdinspdocument",
                        "deleteSingleLocalDocuments: inside try inspection id  ${document?.id}"
                    )

                    AppUtils.logDebug(
                        "inspectionDocument>>>>>>>>>>>>>>>>deleteSingleDocument>>>>>>>" + document?.id
                    )

                    context?.let { mContext ->
                        document?.let { doc ->
                            AppUtils.getAppDatabase(mContext, DatabaseModule.DATABASE_NAME)
                                ?.inspectionResultDocumentDao()?.delete(doc)
                        }
                    }
                } catch (e: Exception) {
                    UtilsFun.logDebug(
                        "editdinspdocument",
                        "deleteSingleLocalDocuments: catch ${e.cause} ${e.message}"
                    )
                }

                UtilsFun.logDebug("editdinspdocument", "deleteSingleLocalDocuments:  after delting it ")
                AppUtils.postEvent()
            }
        }

        /**
         * Same flow as deleteSingleLocalDocuments, but for Pipeline_Submitted_Document rows, which
         * are removed through pipelineSubmittedInspectionDocumentDao.
         */
        fun deleteSingleLocalDocumentsPipleineSubmitted(
            context: Context?, document: Pipeline_Submitted_Document?
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                try {
                    UtilsFun.logDebug("localinsert", "deleteSingleLocalDocuments: ${document?.id}")
                    UtilsFun.logDebug(
                        "editdinspdocument",
                        "deleteSingleLocalDocuments: inside try inspection id  ${document?.id}"
                    )

                    AppUtils.logDebug(
                        "inspectionDocument>>>>>>>>>>>>>>>>deleteSingleDocument>>>>>>>" + document?.id
                    )

                    context?.let { mContext ->
                        document?.let { doc ->
                            AppUtils.getAppDatabase(mContext, DatabaseModule.DATABASE_NAME)
                                ?.pipelineSubmittedInspectionDocumentDao()?.delete(doc)
                        }
                    }
                } catch (e: Exception) {
                    UtilsFun.logDebug(
                        "editdinspdocument",
                        "deleteSingleLocalDocuments: catch ${e.cause} ${e.message}"
                    )
                }

                UtilsFun.logDebug("editdinspdocument", "deleteSingleLocalDocuments:  after delting it ")
                AppUtils.postEvent()
            }
        }

        /**
         * Suspending variant that deletes directly in the calling coroutine. Nothing here switches
         * dispatcher, so the database work runs on whatever thread the coroutine is using, and the
         * event is posted once the delete has finished or failed.
         */
        suspend fun deleteSingleLocalDocumentsNew(
            context: Context?,
            document: InspectionResultDocument?
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            try {
                UtilsFun.logDebug("localinsert", "deleteSingleLocalDocuments: ${document?.id}")
                UtilsFun.logDebug(
                    "editdinspdocument",
                    "deleteSingleLocalDocuments: inside try inspection id  ${document?.id}"
                )

                AppUtils.logDebug(
                    "inspectionDocument>>>>>>>>>>>>>>>>deleteSingleDocument>>>>>>>" + document?.id
                )

                context?.let { mContext ->
                    document?.let { doc ->
                        AppUtils.getAppDatabase(
                            mContext,
                            DatabaseModule.DATABASE_NAME
                        )?.inspectionResultDocumentDao()?.delete(doc)
                    }
                }
            } catch (e: Exception) {
                UtilsFun.logDebug(
                    "editdinspdocument",
                    "deleteSingleLocalDocuments: catch ${e.cause} ${e.message}"
                )
            }

            UtilsFun.logDebug("editdinspdocument", "deleteSingleLocalDocuments:  after delting it ")
            AppUtils.postEvent()
        }

        /**
         * Puts documents under formId with autoSaved "0" in the background. Documents marked
         * DeletedLocally are removed by matching all their details, and the rest are inserted in
         * one list. The inserted list then replaces CathodicSurveyStore.documents, and the next
         * call skips documents equal to any in it. Example: a first call with [a, b] inserts both
         * and stores [a, b]; a second call with a and a new c inserts only c and stores [c].
         */
        fun updateOrAddDocuments(
            activity: Context?, documents: List<InspectionResultDocument>?, formId: String?

        ) {

            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                val updatedDocuments = ArrayList<InspectionResultDocument>()
                // formId is written onto each document before the branch, so the delete below
                // matches on the new form id, and the caller's objects keep it afterwards.
                documents?.forEach { document ->
                    document.formId = formId
                    document.autoSaved = "0"


                    UtilsFun.logDebug(
                        "inpsectionDocument",
                        "updateOrAddDocuments: formid ${document.name}  ${document.syncStatus}"
                    )
                    if (document.syncStatus == "DeletedLocally") {
                        UtilsFun.logDebug(
                            "insertdocuemnt",
                            "updateOrAddDocuments: delet function "
                        )

                        // deleteInspectionFindingsByItsDetails gets name, id, file path, form id,
                        // slug, description and documentId; a null or zero count is logged as not
                        // found and does not stop the loop.
                        if (activity != null) {
                            val res = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)
                                ?.inspectionResultDocumentDao()

                                ?.deleteInspectionFindingsByItsDetails(
                                    document.name,
                                    document.id.toString(),
                                    document.document,
                                    document.formId!!,
                                    document.slug!!,
                                    document.description,
                                    document.documentId
                                )

                            if (res != null && res > 0) {
                                UtilsFun.logDebug("deleteStatus", "Document deleted successfully")
                            } else {
                                UtilsFun.logDebug("deleteStatus", "Document delete failed or not found")
                            }

                        }

                    } else {

                        // contains uses equals, so a document equal to one inserted by the
                        // previous call is neither inserted again nor kept in the new stored list.
                        if(!CathodicSurveyStore.documents.contains(document)) {

                            updatedDocuments.add(document)
                        }
                    }
                }
                // Both the insert and the store update need a context; without one nothing is
                // written and CathodicSurveyStore keeps its previous list.
                activity?.let {
                    AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)?.inspectionResultDocumentDao()
                        ?.insertList(updatedDocuments)
                    CathodicSurveyStore.documents= updatedDocuments


                }
            }
        }

        /**
         * Looks up stored rows by name in the background. Each row whose name and form id match
         * the arguments and whose status is SENTFORSYNCING is handed to
         * deleteSingleLocalDocuments. Those deletes run on their own executors, so they may finish
         * after this task has posted its event.
         */
        fun checkIfThisDocumentisSentBeforeForSyncing(
            context: Context?, formId: String, name: String?
        ): ArrayList<InspectionResultDocument> {
            val updatedDocuments = ArrayList<InspectionResultDocument>()
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                UtilsFun.logDebug("jordantag", "checkIfThisDocumentisSentBeforeForSyncing:$formId $name")


                AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>deleteSingleDocument>>>>>>>" + name)

                // The query filters by name only; the form id and status tests below narrow the
                // result. The cast expects the DAO to return an ArrayList.
                context?.let { mContext ->

                    (AppUtils.getAppDatabase(mContext, DatabaseModule.DATABASE_NAME)
                        ?.inspectionResultDocumentDao()?.getDocumentByFormIdAndName(name!!) as ArrayList<InspectionResultDocument>)
                        .forEach { document ->
                            UtilsFun.logDebug(
                                "jordantag",
                                "checkIfThisDocumentisSentBeforeForSyncing: ${document.name} form id ${document.formId} status ${document.syncStatus}"
                            )
                            // Only an exact SENTFORSYNCING status counts; rows that are Created or
                            // Synced under the same name and form are left alone.
                            if (document.name.equals(name) && document.formId.equals(formId) && document.syncStatus.equals(
                                    "SENTFORSYNCING"
                                )
                            ) {

                                deleteSingleLocalDocuments(context,document)
                            }


                        }
                }


                AppUtils.postEvent()
            }
            return updatedDocuments

        }


        /**
         * Marks every stored row with the document's form id and name as SENTFORSYNCING in the
         * background, then posts an event. updateInspectionResultRootDocument later skips
         * documents with that status, and checkIfThisDocumentisSentBeforeForSyncing removes such
         * rows.
         */
        fun markDocumentAsSendForSyncing(
            context: Context?, document: InspectionResultDocument?,

            ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()

                UtilsFun.logDebug("localinsert", "deleteSingleLocalDocuments: ${document?.id}")


                AppUtils.logDebug(
                    "inspectionDocument>>>>>>>>>>>>>>>>deleteSingleDocument>>>>>>>" + document?.id
                )

                context?.let { mContext ->
                    document?.let { doc ->
                        AppUtils.getAppDatabase(mContext, DatabaseModule.DATABASE_NAME)
                            ?.inspectionResultDocumentDao()
                            ?.markDocumentasSentForSyncing(
                                doc.formId, doc.name, "SENTFORSYNCING"
                            )
                    }
                }

                AppUtils.postEvent()
            }
        }

        /**
         * Handles the documents attached to pipeline readings. Each one gets formId and slug
         * vi_pipeline_reading. Documents marked DeletedLocally are removed by id, and the rest are
         * inserted together at the end. The caller's document objects are changed in place.
         */
        fun updateOrAddDocumentsForPiplineWithSubRows(
            localCoordinates: PiplineInpsectionResult?,
            mActivity: Context?,
            coordinates: java.util.ArrayList<Coordinate>?,
            formId: String
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                val updatedDocuments = mutableListOf<InspectionResultDocument>()
                UtilsFun.logDebug("insertdocuemnt", "updateOrAddDocumentsForPiplineWithSubRows: ")

                coordinates!!.forEach {
                    it.readings?.forEach {
                        it.documents?.forEach { document ->
                        }
                    }
                }

                coordinates.forEach {
                    it.readings?.forEach {
                        val id = it.id
                        it.documents?.forEach { document ->
                            document.formId = formId
                            // The slug is fixed for every reading document, whatever value it
                            // carried before.
                            document.slug = "vi_pipeline_reading"

                            UtilsFun.logDebug("insertdocuemnt", "updateOrAddDocuments: formid $formId ")
                            if (document.syncStatus == "DeletedLocally") {
                                UtilsFun.logDebug(
                                    "insertdocuemnt",
                                    "updateOrAddDocuments: delet function "
                                )

                                // Unlike updateOrAddDocuments, this delete passes only the
                                // document's id as text, with no name, path or form id.
                                mActivity?.let {
                                    AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)
                                        ?.inspectionResultDocumentDao()?.deleteDocumentById(
                                        document.id.toString()
                                    )
                                }

                            } else {

                                UtilsFun.logDebug(
                                    "insertdocuemnt",
                                    "updateOrAddDocuments: add function "
                                )
                                updatedDocuments.add(document)

                            }
                        }
                    }
                }
                // The insert needs a context; after it, the database is opened again only to log a
                // total count.
                mActivity?.let {
                    AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)
                        ?.inspectionResultDocumentDao()?.insertList(updatedDocuments)

                    UtilsFun.logDebug(
                        "insertdocuemnt", "updateOrAddDocuments: ${
                            AppUtils.getAppDatabase(
                                it, DatabaseModule.DATABASE_NAME
                            )?.inspectionResultDocumentDao()?.getDocumentsTotalCount("", "")
                        } "
                    )
                }
            }

        }


        /**
         * Every root document's id, form id and slug are overwritten before branching, so the
         * delete by details below receives inpsectionResultID.
         */
        fun updateInspectionResultRootDocument(
            ispectionResultLocaly: PiplineInpsectionResult?,
            mActivity: Context?,
            piplineInpsectionResult: PiplineInpsectionResult?,
            inpsectionResultID: String,
            dataID: String
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                val updatedDocuments = mutableListOf<InspectionResultDocument>()
                UtilsFun.logDebug(
                    "localinsert",
                    "updateOrAddDocuments: id of inspection $inpsectionResultID "
                )
                // Only root documents of the local result are processed; documents under
                // coordinates and readings are left to the methods that handle sub rows.
                ispectionResultLocaly?.documents?.forEach { document ->
                    UtilsFun.logDebug(
                        "deldocu",
                        "updateOrAddDocuments:   looking for delete ${document.name} ${document.syncStatus} "
                    )
                    document.id = inpsectionResultID
                    document.formId = dataID
                    document.slug = "vi_pipeline"
                    UtilsFun.logDebug("localinsert", "updateOrAddDocuments: formid $dataID ")
                    // Deleted documents are matched on all their details, with the overwritten id,
                    // form id and slug, so a row still stored under an older form id is not
                    // matched.
                    if (document.syncStatus == "DeletedLocally") {
                        UtilsFun.logDebug("deldocu", "updateOrAddDocuments: delet function ${document.name}")

                        if (mActivity != null) {
                            val res = AppUtils.getAppDatabase(mActivity, DatabaseModule.DATABASE_NAME)
                                ?.inspectionResultDocumentDao()
                                ?.deleteInspectionFindingsByItsDetails(
                                    document.name,
                                    document.id.toString(),
                                    document.document,
                                    document.formId!!,
                                    document.slug!!,
                                    document.description,
                                    document.documentId
                                )
                        }
                    } else {
                        UtilsFun.logDebug(
                            "deldocu",
                            "updateOrAddDocuments: docxument path to be inserted  ${document.document}"
                        )


                        // Existing rows are looked up by form id, owner id, slug and name.
                        // mActivity!! means this branch needs a context, while the delete branch
                        // above only skips its work when the context is null.
                        val documents =
                            AppUtils.getAppDatabase(mActivity!!, DatabaseModule.DATABASE_NAME)
                                ?.inspectionResultDocumentDao()?.getInspectionResultDocumentsByFormId(
                                    document.formId!!, document.id!!, document.slug!!, document.name!!
                                )

                        documents!!.forEach() {
                            UtilsFun.logDebug(
                                "insertdocuemnt",
                                "updateOrAddDocuments:root  already in db n ${it.name} ${it.syncStatus}"
                            )
                        }

                        // Decides whether to re-add: existing row and Created gives skip, no row
                        // and Created gives add, SENTFORSYNCING gives skip either way, and
                        // existing row and Synced gives add again.
                        if ((documents.size > 0 && document.syncStatus == "Created") || document.syncStatus == "SENTFORSYNCING") {
                            UtilsFun.logDebug(
                                "deldocu",
                                "updateOrAddDocuments:root  will not add  ${document.name} ${document.syncStatus}"
                            )
                        } else {
                            UtilsFun.logDebug(
                                "deldocu", "updateOrAddDocuments: will add  ${document.name} ${document.syncStatus}"
                            )

                            updatedDocuments.add(document)
                        }

                    }


                }


                // Everything collected is inserted in one call, and only with a context; the final
                // size log runs in both cases.
                if (mActivity != null) {
                    UtilsFun.logDebug(
                        "insertionloc",
                        "updateOrAddDocuments: size of array to be inserted at after ditinct   ${updatedDocuments.size} "
                    )

                    AppUtils.getAppDatabase(mActivity, DatabaseModule.DATABASE_NAME)
                        ?.inspectionResultDocumentDao()?.insertList(updatedDocuments)
                }

                UtilsFun.logDebug(
                    "insertionloc",
                    "updateOrAddDocuments: size of array to be inserted at the end  ${updatedDocuments.size} "
                )

            }

        }

        /**
         * Returns the text after the last slash, e.g. "docs/site/a.pdf" gives "a.pdf"; a string
         * without a slash comes back unchanged.
         */
        fun getFileNamefromlocalUrl(document: String): String {
            return document.substringAfterLast("/")
        }

        /**
         * Uploads one local document as a new attachment. The text parts are json, form id, name,
         * slug, id, description and a Yes/No map flag, with null fields passed through safe(). A
         * file part is added, and CreateDocumentCallback receives the reply together with the
         * file, listener, context and document.
         */
        fun callCreateDocument(
            context: Context?, document: InspectionResultDocument?,
            onFinishListener: ResultCallback?
        ) {
            UtilsFun.logDebug("onAttahcmnetRepo0nse", "callCreateDocument: ")
            // The context must be a Service or an Activity; anything else, including null or an
            // Application, fails the cast, and the application must be the app's App class.
            val restService: RestService?

            val application = if (context is Service) {
                context.application
            } else {
                (context!! as Activity).application
            }

            restService = AppUtils.createRestService(context, application as App, true, false)
            UtilsFun.logDebug("createDocum", "callCreateDocument: forms utils")
            AppUtils.logDebug("document>>>>formId>>>>>>" + document?.formId)
            AppUtils.logDebug("document>>>>id>>>>>>>>" + document?.id)
            AppUtils.logDebug("document>>>>slug>>>>>>>" + document?.slug)
            val documentType = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "json")
            val finding = document?.formId.safe()
            val formid = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), finding)
            val documentName = document?.name.safe()
            val docName = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), documentName)
            val description = document?.description.safe()
            val descriptionBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), description)
            val findingId = if (document?.id != null) document.id.safe() else ""
            val identity = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), findingId)
            val slugBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.slug.safe())
            // The map flag defaults to No; only showOnMap exactly true sends Yes, so null counts
            // as No.
            var docOnMAp = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "No")
            if (document?.showOnMap == true) {
                docOnMAp = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "Yes")
            }

            // MimeTypeMap only finds an extension in URL-like file names and returns an empty
            // string otherwise, for example when the name contains spaces; then
            // GlobalFunctions.getFileExtension is tried on the same string.
            var extenstion = MimeTypeMap.getFileExtensionFromUrl(document?.document)
            if (extenstion.isNullOrEmpty()) {
                extenstion = GlobalFunctions.getFileExtension(document?.document)
            }
            val mimeType = AppUtils.getMimeType(context, document?.document)
            UtilsFun.logDebug("resulting", "callCreateDocument: mimeType $mimeType")
            UtilsFun.logDebug(
                "resulting",
                "callCreateDocument: doucment name ${document?.name} document url  ${document?.document} and sync status is ${document?.syncStatus}"
            )
            // On API level Q and above, PDF, Excel and Word files are copied from their URI into
            // the cache first. Other types, and older versions, open the stored string directly as
            // a file path.
            var file: File?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (mimeType == "application/pdf" || mimeType=="application/vnd.ms-excel" || mimeType=="application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
            {
                UtilsFun.logDebug("resulting", "callCreateDocument: if will make a copy")
                val uri = Uri.parse(document?.document)
                file = AppUtils.copyUriToCacheFile(uri,context)

            }
            else{
                UtilsFun.logDebug("resulting", "callCreateDocument:else else else ")
                file = File(document?.document)

            }
            // Second attempt: if the first route gave no existing file, a copy from the URI is
            // tried. If that also fails, the local row is deleted in the background and the
            // listener gets success with an empty string, so no request is sent and no error
            // reaches the listener.
            if (file == null || !file.exists()) {
                UtilsFun.logDebug("resulting", "callCreateDocument:is exsist is false ")

                val uri = Uri.parse(document?.document)

                file = AppUtils.copyUriToCacheFile(uri,context)
                UtilsFun.logDebug("resulting", "callCreateDocument:after file copied ${file == null}")
                if (file == null || !file.exists()){
                    UtilsFun.logDebug("resulting", "callCreateDocument:file not exist tart if ")
                    deleteSingleLocalDocuments(context,document)
                    onFinishListener?.onSuccess("")
                    return
                }





            }


            UtilsFun.logDebug("resulting", "callCreateDocument:after if statment  ")

            // The part's content type comes from the extension found above, not from mimeType; an
            // unknown extension gives a null media type, which OkHttp accepts.
            val mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extenstion)
            val fileBody = RequestBody.create(mimeType1?.toMediaTypeOrNull(), file)
            // The form-data filename is the full stored path or URI string, not just the file
            // name.
            val partSeries = MultipartBody.Part.createFormData("document", document?.document, fileBody)
            val call = restService?.createInspectionDocument(documentType, formid, docName, slugBody, identity, descriptionBody, docOnMAp, partSeries)
            UtilsFun.logDebug("editdinspdocument", "callCreateDocument: forms utils")
            UtilsFun.logDebug("editdinspdocument", "document>>>>Inspection ID >>>>>>" + document?.id)
            UtilsFun.logDebug("editdinspdocument", "document>>>>Iformid>>>>>>" + document?.formId)
            UtilsFun.logDebug("editdinspdocument", "document>>>>slug>>>>>>" + document?.slug)
            UtilsFun.logDebug("editdinspdocument", "documentID>>>>>>" + document?.documentId)
            UtilsFun.logDebug("editdinspdocument", "document>>>>NAME>>>>>>" + document?.name)
            UtilsFun.logDebug("docujmenttoSync", "callCreateDocument: before api  ${document?.id} ${document?.name}")
            AppUtils.logDebug("inspectionDocument>>>>>>>>>>>>>>>>>>>create>>>>>>>>>>>>>>>>call>>>>>>>>>" + call)
            // enqueue sends the request asynchronously, so this method returns before the upload
            // finishes; success or failure is reported only from the callback.
            call?.enqueue(CreateDocumentCallback(file, onFinishListener, context, document))

        }

        /**
         * Same upload flow as callCreateDocument for a Pipeline_Submitted_Document. It adds
         * coordinates, code, type and grade ids as text parts and sends no id part. A missing file
         * removes the row through deleteSingleLocalDocumentsPipleineSubmitted.
         */
        fun callCreateDocumentPipelineSubmoittted(
            context: Context?, document: Pipeline_Submitted_Document?,
            onFinishListener: ResultCallback?
        ) {
            UtilsFun.logDebug("editdinspdocument", "callCreateDocumentPipelineSubmoittted: submitted pipeline now ")

            // Same context rule as callCreateDocument: only a Service or an Activity whose
            // application is App works.
            val restService: RestService?
            val application = if (context is Service) {
                context.application
            } else {
                (context!! as Activity).application
            }

            restService = AppUtils.createRestService(context, application as App, true, false)
            UtilsFun.logDebug("createDocum", "callCreateDocument: forms utils")
            AppUtils.logDebug("document>>>>formId>>>>>>" + document?.formId)
            AppUtils.logDebug("document>>>>id>>>>>>>>" + document?.id)
            AppUtils.logDebug("document>>>>slug>>>>>>>" + document?.slug)

            val documentType = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "json")
            val finding = document?.formId.safe()
            val formid = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), finding)
            val documentName = document?.name.safe()
            val docName = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), documentName)
            val description = document?.description.safe()
            val descriptionBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), description)
            val findingId = if (document?.id != null) document.id.safe() else ""
            val identity = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), findingId)
            val slugBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.slug.safe())

            val coordinates = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.coordinates.safe())
            val code_id = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.code_id.safe())
            val type_id = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.type_id.safe())
            val grade_id = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.grade_id.safe())
            var docOnMAp = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "No")

            if (document?.showOnMap == true) {
                docOnMAp = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "Yes")
            }
            var extenstion = MimeTypeMap.getFileExtensionFromUrl(document?.document)
            if (extenstion.isNullOrEmpty()) {
                extenstion = GlobalFunctions.getFileExtension(document?.document)
            }
            val mimeType = AppUtils.getMimeType(context, document?.document)
            UtilsFun.logDebug("resulting", "callCreateDocument: mimeType $mimeType")

            UtilsFun.logDebug(
                "resulting",
                "callCreateDocument: document url  ${document?.document} and sync status is ${document?.syncStatus}"
            )
            var file: File?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (mimeType == "application/pdf" || mimeType=="application/vnd.ms-excel" || mimeType=="application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
            {
                UtilsFun.logDebug("resulting", "callCreateDocument: if will make a copy")
                val uri = Uri.parse(document?.document)
                file = AppUtils.copyUriToCacheFile(uri,context)

            }
            else{
                UtilsFun.logDebug("resulting", "callCreateDocument:else else else ")
                file = File(document?.document)

            }
            // Unlike callCreateDocument, only a null copy ends the call here; a non-null copy is
            // used without checking again that it exists.
            if (file == null || !file.exists()) {
                UtilsFun.logDebug("resulting", "callCreateDocument:is exsist is false ")
                val uri = Uri.parse(document?.document)

                file = AppUtils.copyUriToCacheFile(uri,context) ?: run {
                    deleteSingleLocalDocumentsPipleineSubmitted(context,document)
                    onFinishListener?.onSuccess("")
                    return
                }
            }

            val mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extenstion)
            val fileBody = RequestBody.create(mimeType1?.toMediaTypeOrNull(), file)
            // Here the form-data filename is the document's name, where callCreateDocument sends
            // the full path.
            val partSeries =
                MultipartBody.Part.createFormData("document", document?.name, fileBody)
            // Parts are passed by position, so this order must follow the parameters of
            // createInspectionDocumentPiplineSubmitted exactly.
            val call = restService?.createInspectionDocumentPiplineSubmitted(
                documentType,
                formid,
                docName,
                slugBody,
                descriptionBody,
                docOnMAp,
                coordinates,
                code_id,
                grade_id,
                type_id,
                partSeries
            )
            UtilsFun.logDebug("editdinspdocument", "callCreateDocument: forms utils")
            UtilsFun.logDebug("editdinspdocument", "document>>>>coordinates >>>>>>" + document?.coordinates)
            UtilsFun.logDebug("editdinspdocument", "document>>>>grade_id>>>>>>" + document?.grade_id)
            UtilsFun.logDebug("editdinspdocument", "document>>>>type_id>>>>>>" + document?.type_id)
            UtilsFun.logDebug("editdinspdocument", " code_id>>>>>>" + document?.code_id)
            UtilsFun.logDebug("editdinspdocument", "document>>>>NAME>>>>>>" + document?.name)
            UtilsFun.logDebug("editdinspdocument", "document>>>>formid >>>>>>" + document?.formId)
            UtilsFun.logDebug("editdinspdocument", "document>>>>fileType >>>>>>" + document?.fileType)

            UtilsFun.logDebug(
                "editdinspdocument",
                "callCreateDocument: slug ${document?.id} ${document?.slug}"
            )
            AppUtils.logDebug(
                "inspectionDocument>>>>>>>>>>>>>>>>>>>create>>>>>>>>>>>>>>>>call>>>>>>>>>" + call
            )
            call?.enqueue(
                CreateDocumentPipelineSubmittedCallback(
                    file,
                    context,
                    document,
                    onFinishListener
                )
            )

        }

        /**
         * Sends an edit for an attachment already on the server. If the stored string matches
         * Patterns.WEB_URL, only text parts are sent and the file part is null. Otherwise the
         * local file is found as in callCreateDocument and uploaded. Form id and documentId go
         * through toString, so a null is sent as the text "null", while the slug, id, name and
         * description go through safe().
         */
        fun callEditDocument(
            context: Context?, document: InspectionResultDocument?,
            onFinishListener: ResultCallback?
        ) {
            UtilsFun.logDebug("resulting", "callEditDocument: ")
            val restService: RestService?
            val application = if (context is Service) {
                context.application
            } else {
                (context!! as Activity).application
            }

            restService = AppUtils.createRestService(context, application as App, true, false)

            UtilsFun.logDebug("editdinspdocument", "callCreateDocument: forms utils")

            UtilsFun.logDebug("editdinspdocument", "document>>>>Inspection ID >>>>>>" + document?.id)
            UtilsFun.logDebug("editdinspdocument", "document>>>>Iformid>>>>>>" + document?.formId)
            UtilsFun.logDebug("editdinspdocument", "document>>>>slug>>>>>>" + document?.slug)
            UtilsFun.logDebug("editdinspdocument", "documentID>>>>>>" + document?.documentId)
            UtilsFun.logDebug("editdinspdocument", "document>>>>NAME>>>>>>" + document?.name)
            val documentType = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "json")
            val id = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                document?.formId.toString()
            )
            val documentID = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                document?.documentId.toString()
            )
            val slugBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.slug.safe())
            val inspectionIDBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), document?.id.safe())
            val documentName = document?.name.safe()
            val docName = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), documentName)
            val description = document?.description.safe()
            val descriptionBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), description)
            var extenstion = MimeTypeMap.getFileExtensionFromUrl(document?.document)
            if (extenstion.isNullOrEmpty()) {
                extenstion = GlobalFunctions.getFileExtension(document?.document)
            }
            var file: File? = null
            val mimeType = AppUtils.getMimeType(context, document?.document)
            UtilsFun.logDebug("resulting", "callCreateDocument: mimeType $mimeType")
            // A string that Patterns.WEB_URL matches takes the else branch and sends no file part;
            // local paths and content URIs take this branch and need a readable file.
            val call = if (!Patterns.WEB_URL.matcher(document?.document).matches()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (mimeType == "application/pdf" || mimeType=="application/vnd.ms-excel" || mimeType=="application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
                {
                    UtilsFun.logDebug("resulting", "callCreateDocument: if will make a copy")
                    val uri = Uri.parse(document?.document)
                    file = AppUtils.copyUriToCacheFile(uri,context)

                }
                else{
                    UtilsFun.logDebug("resulting", "callCreateDocument:else else else ")
                    file = File(document?.document)

                }
                if (file == null || !file.exists()) {
                    UtilsFun.logDebug("resulting", "callCreateDocument:is exsist is false ")

                    val uri = Uri.parse(document?.document)

                    file = AppUtils.copyUriToCacheFile(uri,context)
                    if (file == null || !file.exists()){
                        UtilsFun.logDebug("resulting", "callCreateDocument:file not exist tart if ")
                        deleteSingleLocalDocuments(context,document)
                        onFinishListener?.onSuccess("")
                        UtilsFun.logDebug("resulting", "callCreateDocument:is it is not exisit so move to other  ")
                        return
                    }

                }
                // Checks the original path again only for the log line; the upload uses the file
                // chosen above.
                val exsis =File(document?.document).exists()

                UtilsFun.logDebug(
                    "resulting",
                    "callCreateDocument: doucment path $exsis  ${document?.document}"
                )

                val mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extenstion)
                val fileBody = RequestBody.create(mimeType1?.toMediaTypeOrNull(), file)
                val partSeries = MultipartBody.Part.createFormData(
                    "document",
                    document?.document,
                    fileBody
                )
                restService?.editInspectionDocument(
                    documentType,
                    id,
                    documentID,
                    slugBody,
                    inspectionIDBody,
                    docName,
                    descriptionBody,
                    partSeries
                )
            } else {
                // Same call without a file, so the server receives only the changed text fields.
                restService?.editInspectionDocument(
                    documentType,
                    id,
                    documentID,
                    slugBody,
                    inspectionIDBody,
                    docName,
                    descriptionBody,
                    null
                )
            }

            AppUtils.logDebug(
                "inspectionDocument>>>>>>>>>>>>>>>>>>>edit>>>>>>>>>>>>>>>>call>>>>>>>>>" + call
            )
            // file is still null on the URL branch, and EditDocumentCallback receives it as it is.
            call?.enqueue(EditDocumentCallback(context, document, onFinishListener, file))
        }

        /**
         * Asks the server to delete one attachment, identified by form id, documentId as text (a
         * null becomes "null"), slug and owner id. No local row is changed here;
         * DeleteDocumentCallback receives context, document and listener.
         */
        fun callDeleteDocument(
            context: Context?,
            document: InspectionResultDocument?,
            onFinishListener: ResultCallback?
        ) {

            val restService: RestService?
            val application = if (context is Service) {
                context.application
            } else {
                (context!! as Activity).application
            }

            restService = AppUtils.createRestService(context, application as App, true, false)
            // The form id, slug and owner id are passed as nullable values, unlike the create
            // path, which passes every field through safe() first.
            val call = restService?.deleteInspectionDocument(
                document?.formId,
                "json",
                document?.documentId.toString(),
                document?.slug,
                document?.id
            )

            UtilsFun.logDebug(
                "deleteInspection",
                "callDeleteDocument: document?.formId ${document?.formId}"
            )
            UtilsFun.logDebug(
                "deleteInspection",
                "callDeleteDocument:  document?.documentId ${document?.documentId}"
            )
            UtilsFun.logDebug("deleteInspection", "callDeleteDocument:  document?.slug ${document?.slug}")
            UtilsFun.logDebug("deleteInspection", "callDeleteDocument: document?.id  ${document?.id}")

            AppUtils.logDebug(
                "inspectionDocument>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>" + call
            )

            AppUtils.logDebug(
                "inspectionDocument>>>>>>>>>>>>>>>>>>>delete>>>>>>>>>>>>>>>>call>>>>>>>>>FormId>>>>>>>" + document?.formId
            )
            call?.enqueue(DeleteDocumentCallback(context, document, onFinishListener))
        }

        /**
         * Replaces a form's stored documents with the server's list but keeps rows that are still
         * Created. Example: stored a Created, b Synced, c SENTFORSYNCING, server list [d, e] gives
         * a, d, e; b and c are gone unless the server sends them again.
         */
        fun insertDocuments(
            activity: Context?,
            documents: List<InspectionResultDocument>,
            formId: String
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                // A null context or database throws here on the worker, so no row is deleted or
                // inserted.
                val db = AppUtils.getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)
                val dao = db!!.inspectionResultDocumentDao()
                val allInspectionResultDocumentsForThisFormId =
                    dao.getInspectionResultDocumentsByFormId(formId)
                UtilsFun.logDebug(
                    "morganForm4",
                    "befor size is: ${allInspectionResultDocumentsForThisFormId.size}      DocID: ${allInspectionResultDocumentsForThisFormId}"
                )
                // rows not yet sent to the server are kept
                val notSyncedRows: MutableList<InspectionResultDocument> = mutableListOf()
                // Only exactly Created is kept; DeletedLocally and SENTFORSYNCING rows are removed
                // with the rest of the form.
                allInspectionResultDocumentsForThisFormId.forEach {
                    if (it?.syncStatus!! == "Created") {
                        notSyncedRows.add(it)
                    }
                }

                // A failed delete is only logged; the insert below still runs, on top of whatever
                // rows remain.
                try {
                    dao.deleteDocumentByFormId(formId)
                    UtilsFun.logDebug(
                        "morganForm4",
                        "befor size is: ${allInspectionResultDocumentsForThisFormId.size}      DocID: ${formId}"
                    )
                } catch (exception: Exception) {
                    UtilsFun.logDebug("morganForm4", "Exception: ${exception.message}")
                }
                val allInspectionResultDocumentsForThisFormId1 =
                    dao.getInspectionResultDocumentsByFormId(formId)
                UtilsFun.logDebug(
                    "morganForm4",
                    "after size is: ${allInspectionResultDocumentsForThisFormId1.size}"
                )

                // The server objects are changed in place, so the caller sees Synced and the new
                // formId on them afterwards.
                documents.forEach {
                    it.syncStatus = "Synced"
                    it.formId = formId
                    notSyncedRows.add(it)
                }
                // Kept rows and server rows go in with one insertList call, kept rows first.
                dao.insertList(notSyncedRows)
                val allInspectionResultDocumentsForThisFormId2 =
                    dao.getInspectionResultDocumentsByFormId(formId)
                UtilsFun.logDebug(
                    "morganForm4",
                    "${allInspectionResultDocumentsForThisFormId2.size}"
                )


            }

        }

        /**
         * Gives the local pipeline result's reading documents the ids of the server's readings,
         * matched by position: local reading r of coordinate c takes the id of reading r of
         * coordinate c in piplineInpsectionResult. Each document also gets dataID, slug
         * vi_pipeline_reading and autoSaved "0". Documents marked DeletedLocally are deleted by
         * that id, and the rest are inserted together.
         */
        fun updateInspectionCodesAttahcmentrs(
            ispectionResultLocaly: PiplineInpsectionResult?,
            mActivity: Context?,
            piplineInpsectionResult: PiplineInpsectionResult?,
            inspectionResultID: String,
            dataID: String
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                executorService.shutdown()
                UtilsFun.logDebug("subrow", "updateInspectionCodesAttahcmentrs:Sb Row ")
                val updatedDocumentsToUpdateId = ArrayList<InspectionResultDocument>()
                val subbmittedInspection = ArrayList<InspectionResultDocument>()

                // Counts every reading document of the local result, only for the log line below.
                var documentsToUpdate = 0
                ispectionResultLocaly?.coordinates?.forEach {


                    it?.readings?.forEach {
                        it.documents?.forEach {
                            documentsToUpdate += 1

                        }
                    }
                }
                UtilsFun.logDebug("heelo", "updateInspectionCodesAttahcmentrs:documentsToUpdate.size start   $documentsToUpdate")
                // The local result must have coordinates and every local coordinate must have
                // readings; the !! operators throw on the worker otherwise.
                repeat(ispectionResultLocaly?.coordinates!!.size) { coordinate ->

                    val rowIndexList = ispectionResultLocaly?.coordinates!!.get(coordinate).readings!!
                    UtilsFun.logDebug("maparray","updateInspectionCodesAttahcmentrs:coming  size cor ${piplineInpsectionResult?.coordinates?.size} ")
                    repeat(rowIndexList.size) { row ->
                        if (coordinate < piplineInpsectionResult?.coordinates?.size!! && row < piplineInpsectionResult?.coordinates?.get(coordinate)?.readings?.size!!)
                        {
                            // Positions outside the server list are skipped entirely. Example:
                            // local coordinate 0 with 3 readings and server coordinate 0 with 2
                            // leaves the documents of local reading 2 neither inserted nor
                            // deleted.
                            val key = piplineInpsectionResult?.coordinates?.get(coordinate)?.readings?.get(row)?.id
                            rowIndexList.get(row).documents?.forEach { document ->


                                document.autoSaved = "0"
                                // The document's own id is replaced by the server reading id, so
                                // the delete by id below uses that reading id.
                                document.id=key
                                document.formId=dataID
                                document.slug="vi_pipeline_reading"
                                UtilsFun.logDebug("maparray","updateInspectionCodesAttahcmentrs:coming  sync status for deleted  ${document.syncStatus} ")

                                if (document.syncStatus == "DeletedLocally") {
                                    UtilsFun.logDebug(
                                        "insertdocuemnt", "updateOrAddDocuments: delet function "
                                    )

                                    mActivity?.let {
                                        AppUtils.getAppDatabase(it , DatabaseModule.DATABASE_NAME)?.inspectionResultDocumentDao()?.deleteDocumentById(
                                            document.id.toString()
                                        )
                                    }

                                } else {
                                    updatedDocumentsToUpdateId.add(document)

                                }


                            }


                        }
                    }


                }

                // Insert happens only with a context; subbmittedInspection is never filled here,
                // so its logged size is always 0.
                mActivity?.let {
                    UtilsFun.logDebug("documentToUpdate", "updateInspectionCodesAttahcmentrs: documentsToUpdate?.size ${updatedDocumentsToUpdateId.size}")

                    AppUtils.getAppDatabase(it , DatabaseModule.DATABASE_NAME)?.inspectionResultDocumentDao()?.insertList(updatedDocumentsToUpdateId)


                    UtilsFun.logDebug("subbmittedInspection", "updateInspectionCodesAttahcmentrs:subbmittedInspection.size  end  will sinert  ${subbmittedInspection.size}")

                }
            }

        }


        /**
         * For each watch-keeping result, every root document gets the result's equipment_id as id,
         * dataID as form id and slug site_wk. Documents marked DeletedLocally are deleted by
         * matching those details, and the others are inserted together at the end.
         */
        fun updateInspectionResultRootDocumentForWK(
            oldDucments: ArrayList<InspectionResultDocument>?,
            wkMontringResults: ArrayList<WatchKeepingInspectionResult>,
            mActivity: Context?,
            dataID: String
        ) {
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {


                executorService.shutdown()
                val updatedDocuments = mutableListOf<InspectionResultDocument>()
                // The lambda parameter shadows the list's name, so inside it wkMontringResults is
                // the single result being handled.
                wkMontringResults.forEach { wkMontringResults ->
                    val id = wkMontringResults.equipment_id
                    wkMontringResults.documents?.forEach { rootDocument ->

                        rootDocument.id = id
                        // Stamping happens before the branch, so the delete below matches rows by
                        // the new owner id, form id and slug.
                        rootDocument.formId = dataID
                        rootDocument.slug = "site_wk"
                        UtilsFun.logDebug("addInpsecDocu", "updateOrAddDocuments: id of inspection ${rootDocument.id} ")
                        UtilsFun.logDebug("addInpsecDocu", "updateOrAddDocuments: id of form ${rootDocument.formId} ")
                        UtilsFun.logDebug("addInpsecDocu", "updateOrAddDocuments: id of document ${rootDocument.documentId} ")

                        if (rootDocument.syncStatus == "DeletedLocally") {
                            UtilsFun.logDebug(
                                "insertdocuemnt", "updateOrAddDocuments: delet function ${rootDocument.syncStatus} ${rootDocument.name}  ${rootDocument.id}"
                            )

                            mActivity?.let {
                                // deleteInspectionDocumentByItsDetails matches without documentId,
                                // unlike deleteInspectionFindingsByItsDetails used by the other
                                // update methods.
                                AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)
                                    ?.inspectionResultDocumentDao()?.deleteInspectionDocumentByItsDetails(rootDocument.name, rootDocument.id, rootDocument.document, rootDocument.formId!!, rootDocument.slug!!, rootDocument.description)

                            }
                        } else {
                            UtilsFun.logDebug(
                                "insertdocuemnt",
                                "updateOrAddDocuments: will add this  ${rootDocument.syncStatus} ${rootDocument.name}  ${rootDocument.id}"
                            )

                            updatedDocuments.add(rootDocument)
                        }
                    }


                }
                updatedDocuments.forEach {
                    UtilsFun.logDebug(
                        "insertdocuemnt",
                        "updateInspectionResultRootDocumentForWK: will update   ${it.name} ${it.syncStatus}"
                    )
                }
                UtilsFun.logDebug("insertdocuemnt", "updateInspectionResultRootDocumentForWK:  total to update ${updatedDocuments.size}")
                // Without a context nothing is inserted, though the deletions above were also
                // skipped, so no database change is made at all.
                mActivity?.let {

                    AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)?.inspectionResultDocumentDao()?.insertList(updatedDocuments)


                    UtilsFun.logDebug(
                        "insertdocuemnt", "updateOrAddDocuments: ${
                            AppUtils.getAppDatabase(
                                it, DatabaseModule.DATABASE_NAME
                            )?.inspectionResultDocumentDao()?.getDocumentsTotalCount("", "")
                        } "
                    )
                }
            }
        }



            /**
             * Gives checklist location documents the id of the matching location from the API
             * result. A local reading matches an API reading when equipment_id, checklist title
             * and reading description are equal, and the location is then taken by its index. Each
             * document also gets dataID and slug wk_checklist_item. Documents marked
             * DeletedLocally are deleted by details, and the rest are inserted in one list.
             */
            fun updateInspectionResultRootDocumentForWKCheckList(
                fromApiWKInspectionResult: ArrayList<WatchKeepingInspectionResult>?,
                wkMontringResults: ArrayList<WatchKeepingInspectionResult>,
                mActivity: Context?,
                dataID: String
            ) {
                UtilsFun.logDebug(
                    "docujmenttoSync",
                    "updateInspectionResultRootDocumentForWKCheckList: start"
                )
                val executorService = Executors.newSingleThreadExecutor()
                executorService.execute {


                    executorService.shutdown()
                    val updatedDocuments = mutableListOf<InspectionResultDocument>()

                    UtilsFun.logDebug(
                        "wkchecklistatt",
                        "updateInspectionResultRootDocumentForWKCheckList:from api $fromApiWKInspectionResult "
                    )
                    UtilsFun.logDebug(
                        "wkchecklistatt",
                        "updateInspectionResultRootDocumentForWKCheckList:from modfying  $wkMontringResults "
                    )
                    // Walks the API result only to log its locations; nothing is changed in this
                    // loop.
                    fromApiWKInspectionResult?.forEach {
                        it.checklists?.forEach {
                            it.readings?.forEach {
                                it?.location?.forEach {
                                    UtilsFun.logDebug(
                                        "editdinspdocument",
                                        "onSuccess: from api last  $it "
                                    )

                                }

                            }
                        }
                    }
                    // Local locations are walked in LocationIdBlankComparator order, and
                    // locationIndex counts positions in that sorted list. The same index is then
                    // read from the API reading's location list as it arrived, so both lists must
                    // be in the same order. sortedWith returns a new list that holds the same
                    // objects, so the documents changed below are the caller's.
                    wkMontringResults.forEachIndexed { rootIndex, wkMontringResults ->
                        wkMontringResults.checklists?.forEachIndexed { checkListIndex, data ->
                            data.readings?.forEachIndexed { readingIndex, reading ->
                                reading?.location?.sortedWith(LocationIdBlankComparator())
                                    ?.forEachIndexed { locationIndex, locations ->

                                        UtilsFun.logDebug(
                                            "documentData",
                                            "updateInspectionResultRootDocumentForWKCheckList: comment and sieze ${locations.comment} ${locations.documents?.size}"
                                        )
                                        locations.documents?.forEachIndexed { indexOfDocument, document ->
                                            UtilsFun.logDebug(
                                                "documentData",
                                                "updateInspectionResultRootDocumentForWKCheckList: ${document.name} ${document.id} ${document.syncStatus}"
                                            )
                                            UtilsFun.logDebug(
                                                "editdinspdocument",
                                                "updateInspectionResultRootDocumentForWKCheckList: params  $rootIndex $checkListIndex $readingIndex $locationIndex"
                                            )

                                            //updated doucmnet id
                                            fromApiWKInspectionResult?.filter {
                                                // Only API results with the same equipment_id as the
                                                // local result are searched.
                                                it.equipment_id.equals(wkMontringResults.equipment_id)
                                            }?.forEach {
                                                UtilsFun.logDebug(
                                                    "assingvlaues",
                                                    "updateInspectionResultRootDocumentForWKCheckList: it.equipment_id.equals( wkMontringResults.get(rootIndex).equipment_id) ${it.equipment_id}"
                                                )

                                                it.checklists?.forEach { apiData ->
                                                    val listshell = apiData.checklist_title
                                                    apiData.readings?.forEach {
                                                        // Both the reading description and the checklist
                                                        // title must match; if several API readings match,
                                                        // the last one's location id is the one left on the
                                                        // document.
                                                        if (it?.description.equals(reading?.description) && data.checklist_title.equals(
                                                                listshell
                                                            )
                                                        ) {
                                                            it?.location?.forEach {
                                                                UtilsFun.logDebug(
                                                                    "editdinspdocument",
                                                                    "updateInspectionResultRootDocumentForWKCheckList location item :$it "
                                                                )
                                                            }

                                                            // The API reading needs at least locationIndex + 1
                                                            // locations; a null location list gives a null key,
                                                            // which is then written as the id.
                                                            val key =
                                                                it?.location?.get(locationIndex)?.id

                                                            // If no API reading matches, document.id keeps the
                                                            // value it already had.
                                                            document.id = key
                                                            UtilsFun.logDebug(
                                                                "editdinspdocument",
                                                                "updateInspectionResultRootDocumentForWKCheckList: rewdinfDocument.id new ${document.id} and name ${document.name}"
                                                            )
                                                        }


                                                    }
                                                }

                                            }


                                            UtilsFun.logDebug(
                                                "editdinspdocument",
                                                "updateInspectionResultRootDocumentForWKCheckList: rewdinfDocument.id ${document.id}"
                                            )
                                            // Slug and form id are set after the id lookup and
                                            // before the delete, so the delete matches on the new
                                            // id, slug and form id.
                                            document.slug = "wk_checklist_item"
                                            document.formId = dataID
                                            if (document.syncStatus == "DeletedLocally") {
                                                UtilsFun.logDebug(
                                                    "insertdocuemnt", "updateOrAddDocuments: delet function "
                                                )
                                                mActivity?.let {
                                                    AppUtils.getAppDatabase(
                                                        it, DatabaseModule.DATABASE_NAME
                                                    )
                                                        ?.inspectionResultDocumentDao()
                                                        ?.deleteInspectionDocumentByItsDetails(
                                                            document.name,
                                                            document.id.toString(),
                                                            document.document,
                                                            document.formId!!,
                                                            document.slug!!,
                                                            document.description
                                                        )

                                                }

                                            } else {
                                                UtilsFun.logDebug(
                                                    "docujmenttoSync",
                                                    "before inserting the documents and after assing ${document.id} ${document.name}"
                                                )

                                                updatedDocuments.add(document)
                                            }

                                        }

                                    }

                            }

                        }


                    }
                    // All non-deleted documents from every result, checklist, reading and location
                    // go in with one insertList call.
                    mActivity?.let {
                        AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)
                            ?.inspectionResultDocumentDao()?.insertList(updatedDocuments)


                        UtilsFun.logDebug(
                            "insertdocuemnt", "updateOrAddDocuments: ${
                                AppUtils.getAppDatabase(
                                    it, DatabaseModule.DATABASE_NAME
                                )?.inspectionResultDocumentDao()?.getDocumentsTotalCount("", "")
                            } "
                        )
                    }
                }



            }


            /**
             * On the caller's thread, sets autoSaved "0" on every root document, every reading
             * document and every location document of every checklist, changing the passed list in
             * place and returning that same list.
             */
            fun changeAllInspectionDocumentAutoSavedToFalse(
                wkInspecytionDocumentchanged: ArrayList<WatchKeepingInspectionResult>
            ): ArrayList<WatchKeepingInspectionResult> {
                wkInspecytionDocumentchanged.forEach {
                    it.documents?.forEach {
                        it.autoSaved = "0"
                        UtilsFun.logDebug(
                            "",
                            "changeAllInspectiondocumentAutoSavedtoFalse: "
                        )

                    }

                    it.checklists?.forEach {
                        it.readings?.forEach {
                            it?.documents?.forEach {
                                it.autoSaved = "0"

                            }
                            it?.location?.forEach {
                                it.documents?.forEach {
                                    it.autoSaved = "0"
                                }
                            }
                        }
                    }
                }
                return wkInspecytionDocumentchanged
            }

            /**
             * Removes from the modified results every location document that matches, by position,
             * the document at the same path in the old results on sync status, name, file and
             * description. Example: old location documents [a, b] and modified [a, c] leave only
             * c. The modified list is changed in place and returned.
             */
            private fun removeDublicatesFromWKChecklist(
                wkMontringResultsModifyed: ArrayList<WatchKeepingInspectionResult>,
                wkMontringResultsOld: ArrayList<WatchKeepingInspectionResult>?
            ): ArrayList<WatchKeepingInspectionResult> {

                val listToRemove = ArrayList<InspectionResultDocument>()
                // Indexes from all five levels locate the old document; any missing level gives
                // null through the safe calls or throws from get, and the catch leaves that
                // document in place.
                wkMontringResultsModifyed.forEachIndexed { WKIndex, it ->
                    it.checklists?.forEachIndexed { checklistIndex, checklist ->
                        checklist.readings?.forEachIndexed { readingIndex, reading ->
                            reading?.location?.forEachIndexed { locationIndex, location ->
                                location.documents?.forEachIndexed { documentIndex, document ->


                                    try {
                                        val docuemntOld = wkMontringResultsOld?.get(WKIndex)?.checklists?.get(
                                            checklistIndex
                                        )?.readings?.get(readingIndex)?.location?.get(
                                            locationIndex
                                        )?.documents?.get(
                                            documentIndex
                                        )

                                        // The comparison is by position, not a search: if one
                                        // document is added in front of the others, each later one
                                        // meets a different old document and is kept.
                                        if (docuemntOld?.syncStatus == document?.syncStatus && docuemntOld?.syncStatus == document?.syncStatus && docuemntOld?.name == document?.name && docuemntOld?.document == document?.document && docuemntOld?.description == document?.description){
                                            listToRemove.add(document)



                                            UtilsFun.logDebug("heloo","chechAndRemoveSameAttahcmnts:  remove doumcnet ${document?.name}")

                                        }
                                    } catch (exception: Exception) {

                                    }


                                }
                                // removeAll uses equals, and clearing the list after each location
                                // keeps one location's matches from removing documents in the
                                // next.
                                location.documents?.removeAll(listToRemove)
                                listToRemove.clear()

                            }

                        }
                    }

                }

                return wkMontringResultsModifyed
            }




        }




}
