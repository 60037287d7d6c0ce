/*
 * Keeps one saved copy, the log, of an inspection result document so the document can later be put
 * back to that state. Each method gets the DAOs on the calling thread and runs its database work
 * on a new single-thread executor, so it returns before that work is done. Inserting writes a log
 * only when none exists for the id, which keeps the first stored state. Reverting copies the log
 * back over the document. Each call uses its own executor, so two calls made back to back can
 * finish in either order.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.utils.AppUtils
import java.util.concurrent.Executors

class InspectionResultDocumentLogUtils {
    companion object {
        fun deleteDocumentLog(context: Context, id: String) {
            // shutdown() is called right after execute(); the queued task still runs, then the
            // thread ends and no further tasks are accepted.
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val logDao = db?.inspectionResultDocumentLogDao()
            executor.execute {
                try {
                    val isExist = logDao?.isDocumentLogExist(id)
                    // The count is compared so that the delete runs only when at least one log row
                    // has this id.
                    if (isExist!! > 0) {
                        logDao?.deleteDocumentLog(id)
                    }
                } catch (e : Exception){
                    // Exceptions thrown by the DAO on the background thread are logged rather than
                    // left to end the thread.
                    AppUtils.logException(e)
                }
            }
            executor.shutdown()
        }

        fun insertDocumentLog(context: Context?, document: InspectionResultDocument?) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val logDao = db?.inspectionResultDocumentLogDao()
            executor.execute{
                // Store the document's state only if no log exists for it yet
                if (document != null && logDao?.isDocumentLogExist(document?.documentId.toString())==0)
                    // Reached only when the count is exactly 0; a null DAO gives null, which fails
                    // the == 0 test, so nothing is written.
                    logDao.insertDocumentLog(document?.toInspectionDocumentLog()!!)
            }
            executor.shutdown()
        }

        fun revertDocument(context: Context, id: String) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val logDao = db?.inspectionResultDocumentLogDao()
            val documentDao = db?.inspectionResultDocumentDao()
            executor.execute {
                val isExist = logDao?.isDocumentLogExist(id)
                // Without a stored log the document is left as it is and no event is posted.
                if (isExist!! > 0) {
                    // Restore the document from its stored log
                    val modifiedDocument = logDao?.getDocumentLog(id)
                    documentDao?.updateDocument(modifiedDocument?.toInspectionDocument()!!)
                    // Posted only after the update has run, so anything reacting to it sees the
                    // restored row.
                    AppUtils.postEvent()
                }
            }
            executor.shutdown()

        }
    }
}
