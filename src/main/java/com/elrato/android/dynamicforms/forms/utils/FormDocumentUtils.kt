/*
 * Sends each attachment of a working form to the server and mirrors the outcome in the local
 * formdocument table. The call* methods build multipart or plain requests, and DocumentCallback
 * judges the reply. On success it either removes the row or writes it again through keepSynced.
 * Every database step except updateDocumentsFormId runs on one shared pool, so separate calls can
 * overlap. keepSynced and deleteSingleLocalDocuments therefore take a lambda that runs after their
 * write. insertDocuments swaps a form's rows for the server's but keeps rows still waiting for
 * upload.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.app.Activity
import android.app.Service
import android.content.Context
import android.net.Uri
import android.util.Patterns
import android.webkit.MimeTypeMap
import app.database.DatabaseModule
import com.elrato.android.App
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.core.api.RestService
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ResultCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.concurrent.Executors

/**
 * Keeps the local attachments of working forms (formdocument rows) and sends their create, edit
 * and delete calls. A row the server accepted stays as the download stores a form's documents:
 * "Synced", under the server's id; a deleted one goes.
 */
class FormDocumentUtils {
    companion object {

        /**
         * A cached pool starts threads as needed, so tasks from separate calls may run at the same
         * time and finish in either order. Work that must see a write belongs in the then lambda
         * of keepSynced or deleteSingleLocalDocuments.
         */
        private val executor = Executors.newCachedThreadPool()

        private fun restService(context: Context?): RestService? {
            // Takes the application from a Service directly and otherwise casts context to
            // Activity; the application is then cast to App for createRestService.
            val application = if (context is Service) context.application else (context as Activity).application
            return AppUtils.createRestService(context!!, application as App, true, false)
        }

        /**
         * A null value is sent as an empty text part, so a missing name or description still
         * produces its field.
         */
        private fun text(value: String?) = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), value ?: "")

        /**
         * The file part of a local document, or null when the document is a server URL or its file
         * is gone.
         */
        private fun filePart(context: Context?, document: FormDocument?): MultipartBody.Part? {
            val path = document?.document ?: return null
            // A path that matches a web URL names a file already on the server, so no part is
            // built.
            if (Patterns.WEB_URL.matcher(path).matches()) return null
            var file: File? = File(path)
            // A path that is not an existing file, such as a content URI, is copied into a cache
            // file first.
            if (!file!!.exists()) file = AppUtils.copyUriToCacheFile(Uri.parse(path), context)
            if (file == null || !file.exists()) return null
            // A stored mimeType wins. Without one, a path such as "scan.pdf" gives the extension
            // "pdf", which MimeTypeMap turns into "application/pdf".
            val mimeType = document.mimeType
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))
            // The part is named "document". Its filename is original_filename unless that is null
            // or empty, and otherwise the local file's name.
            return MultipartBody.Part.createFormData(
                "document",
                document.original_filename.takeUnless { it.isNullOrEmpty() } ?: file.name,
                RequestBody.create(mimeType?.toMediaTypeOrNull(), file)
            )
        }

        fun callCreateDocument(context: Context?, document: FormDocument?, onFinishListener: ResultCallback?) {
            val part = filePart(context, document)
            if (part == null) {
                // Nothing to send: the row stays as the form's JSON names it, as the download stores it.
                keepSynced(context, document, null) { onFinishListener?.onSuccess("") }
                return
            }
            // The form id, name and description travel as text parts beside the file.
            // DocumentCallback then stores the server's id on the row.
            restService(context)?.createFormDocument(
                text("json"), text(document?.formId), text(document?.name), text(document?.description), part
            )?.enqueue(DocumentCallback(context!!, document, onFinishListener))
        }

        fun callEditDocument(context: Context?, document: FormDocument?, onFinishListener: ResultCallback?) {
            // The document is identified by its local id as text. filePart may be null here, for a
            // server URL or a missing file, and is passed on as is.
            restService(context)?.editFormDocument(
                text("json"), text(document?.id.toString()), text(document?.name), text(document?.description),
                filePart(context, document)
            )?.enqueue(DocumentCallback(context!!, document, onFinishListener))
        }

        /**
         * Only the id is sent; on success DocumentCallback removes the local row when its
         * syncStatus is "Deleted".
         */
        fun callDeleteDocument(context: Context?, document: FormDocument?, onFinishListener: ResultCallback?) {
            restService(context)?.deleteFormDocument("json", document?.id.toString())
                ?.enqueue(DocumentCallback(context!!, document, onFinishListener))
        }

        /**
         * Serves create, edit and delete alike. A network failure reports the some_error text; a
         * rejected reply reports the server's errorDescription, or that same text when it is null.
         */
        private class DocumentCallback(
            private val context: Context,
            private val document: FormDocument?,
            private val onFinishListener: ResultCallback?
        ) : Callback<GlobalResponse<Any>> {
            override fun onFailure(call: Call<GlobalResponse<Any>>, t: Throwable) {
                onFinishListener?.onFailure(context.getString(R.string.some_error))
            }

            override fun onResponse(call: Call<GlobalResponse<Any>>, response: Response<GlobalResponse<Any>>) {
                // Success needs code exactly 200 and a null or empty error. A 201, or a 200
                // carrying an error text, goes to onFailure.
                if (response.code() == 200 && response.body()?.error.isNullOrEmpty()) {
                    // The row's own syncStatus, not the kind of call, picks the outcome: "Deleted"
                    // rows are removed and any other row is stored again as Synced. The id is read
                    // from data as a map, where Gson parses JSON numbers as Double, so {"id": 42}
                    // gives 42.0 and then 42.
                    if (document?.syncStatus == "Deleted") deleteSingleLocalDocuments(context, document) { onFinishListener?.onSuccess("") }
                    else keepSynced(context, document, (response.body()?.data as? Map<*, *>)?.get("id")) { onFinishListener?.onSuccess("") }
                } else {
                    onFinishListener?.onFailure(
                        response.body()?.errorDescription ?: context.getString(R.string.some_error)
                    )
                }
            }
        }

        /**
         * Replaces the stored attachments of formId with the server's, keeping the rows that
         * still wait for upload.
         */
        fun insertDocuments(context: Context?, documents: List<FormDocument>, formId: String) {
            executor.execute {
                val dao = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).formDocumentDao()
                // Rows not yet Synced are read before the delete below wipes every row of formId,
                // so uploads still waiting on the device survive.
                val pending = dao.getFormDocumentsByFormId(formId).filter { it.syncStatus != "Synced" }
                dao.deleteDocumentByFormId(formId)
                // The caller's objects are changed in place: each gets "Synced" and formId.
                documents.forEach {
                    it.syncStatus = "Synced"
                    it.formId = formId
                }
                // Example: with Synced A and Pending B stored and C and D from the server, the
                // table ends with C and D as Synced, plus B unchanged.
                dao.insertList(documents + pending)
                AppUtils.postEvent()
            }
        }

        /**
         * Stores the documents of a form saved on the device: known rows are updated, new ones
         * added.
         */
        fun updateOrAddDocuments(context: Context?, documents: List<FormDocument>?, formId: String?) {
            executor.execute {
                val dao = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).formDocumentDao()
                documents?.forEach {
                    it.formId = formId
                    // An id of 0 marks a row never stored, so it is inserted; any other id updates
                    // the stored row.
                    if (it.id != 0) dao.update(it) else dao.insert(it)
                }
                AppUtils.postEvent()
            }
        }

        /**
         * Runs on the caller's thread, not on executor, so the rename is complete when this
         * returns.
         */
        fun updateDocumentsFormId(context: Context?, oldFormId: String?, newFormId: String?) {
            AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).formDocumentDao()
                .updateDocumentFormId(oldFormId, newFormId)
        }

        fun updateDocumentStatus(context: Context?, document: FormDocument?, status: String) {
            executor.execute {
                document?.let {
                    // The caller's object takes the new status too, not only the stored row.
                    it.syncStatus = status
                    AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).formDocumentDao().updateDocument(it)
                }
                AppUtils.postEvent()
            }
        }

        /** Stores the sent row as "Synced", under [serverId] when the server gave one, then runs [then]. */
        private fun keepSynced(context: Context?, document: FormDocument?, serverId: Any?, then: () -> Unit) {
            executor.execute {
                document?.let {
                    val dao = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).formDocumentDao()
                    // The row is deleted while it still carries its old id and is then inserted
                    // again, so a changed id yields one row under the new id.
                    dao.delete(it)
                    it.syncStatus = "Synced"
                    (serverId as? Number)?.let { id -> it.id = id.toInt() }
                    dao.insert(it)
                }
                AppUtils.postEvent()
                // then runs on the pool thread after the write, even when document is null.
                then()
            }
        }

        /** Deletes the row in the background, then runs [then] (the sync's next step reads the rows). */
        fun deleteSingleLocalDocuments(context: Context?, document: FormDocument?, then: () -> Unit = {}) {
            executor.execute {
                document?.let {
                    AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).formDocumentDao().delete(it)
                }
                AppUtils.postEvent()
                then()
            }
        }

        fun deleteLocalDocumentsByFormId(context: Context?, formId: String?) {
            executor.execute {
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME).formDocumentDao()
                    .deleteDocumentByFormId(formId.toString())
                AppUtils.postEvent()
            }
        }
    }
}
