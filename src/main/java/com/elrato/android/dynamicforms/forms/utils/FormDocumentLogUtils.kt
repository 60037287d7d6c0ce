/*
 * Keeps a snapshot log of FormDocument rows so a document can be restored later. insertDocumentLog
 * writes a snapshot only when none exists for that id, so the first one survives later calls.
 * revertDocument copies the logged version back over the document, and deleteDocumentLog removes
 * the snapshot. Each call opens the database on the caller's thread, runs its DAO work on a new
 * single-thread executor, and shuts that executor down right after queuing.
 */
package com.elrato.android.dynamicforms.forms.utils

import app.database.DatabaseModule

import android.content.Context

import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.utils.AppUtils

import java.util.concurrent.Executors

class FormDocumentLogUtils {
    companion object {
        /**
         * context must be non-null, or !! throws on the caller's thread. A null document makes the
         * lookup id the string "null", and the !! then throws on the worker thread, which has no
         * catch here.
         */
        fun insertDocumentLog(context: Context?, document: FormDocument?) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val formDocumentLogDao = db?.formDocumentLogDao()
            executor.execute {
                formDocumentLogDao?.let {
                    val documentLogExist = it.isDocumentLogExist(document?.id.toString())
                    // A count above zero means a snapshot already exists, so duplicates are
                    // skipped.
                    if (documentLogExist == 0) {
                        it.insertDocumentLog(document?.toFormDocumentLog()!!)
                    }
                }
            }
            executor.shutdown()
        }

        fun revertDocument(context: Context, id: String) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val formDocumentLogDao = db?.formDocumentLogDao()
            val formDocumentDao = db?.formDocumentDao()

            executor.execute {
                val documentLogExist = formDocumentLogDao?.isDocumentLogExist(id)
                // The count check guards the read of the log. A null DAO makes !! throw inside the
                // task, since there is no catch.
                if (documentLogExist!! > 0) {
                    val documentLog = formDocumentLogDao?.getDocumentLog(id)
                    formDocumentDao?.updateDocument(documentLog?.toFormDocument()!!)
                    // The event is posted only after the document row has been overwritten.
                    AppUtils.postEvent()
                }
            }
            executor.shutdown()
        }

        fun deleteDocumentLog(context: Context, id: String) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val formDocumentLogDao = db?.formDocumentLogDao()
            executor.execute {
                try {
                    val documentLogExist = formDocumentLogDao?.isDocumentLogExist(id)
                    // Unlike revertDocument, any exception here is caught and logged, including
                    // one from a null DAO through !!.
                    if (documentLogExist!! > 0) {
                        formDocumentLogDao.deleteDocumentLog(id)
                    }
                } catch (ex: Exception) {
                    AppUtils.logException(ex)
                }
            }
            executor.shutdown()
        }
    }
}
