/*
 * Keeps a logged copy of a Document and lets callers store it, delete it, or overwrite the live
 * document with it. Each public enqueue method gets the database and the document DAOs on the
 * calling thread, then queues one task on a new single-thread executor and shuts it down, so that
 * task still runs but no more can be added. Separate calls use separate executors and do not run
 * in a fixed order. Each worker counts log rows for the id first: insert needs 0, delete and
 * restore need more than 0.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.database.dao.DocumentDao
import com.elrato.android.database.dao.DocumentLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DocumentSync {

    companion object {

        private fun deleteDocumentLog(ccLogDao: DocumentLogDao?, id: String) {
            try {
                val log = ccLogDao?.isDocumentLogExist(id)
                // If the DAO is null, !! throws and the catch logs it, so this delete does not
                // throw to the executor.
                if (log!! > 0) {
                    ccLogDao.deleteDocumentLog(id)
                }
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }

        private fun insertDocumentLog(ccLogDao: DocumentLogDao?, cc: Document?) {
            ccLogDao?.let {
                val exist = ccLogDao.isDocumentLogExist(cc?.id.toString())
                // A document that already has a log keeps its earlier copy; this call adds
                // nothing.
                if (exist == 0) {
                    val log = cc?.toDocumentLog()
                    ccLogDao.insertDocumentLog(log!!);
                }
            }
        }

        // Restores the document from its logged copy.
        private fun applyLogToDocument(ccLogDao: DocumentLogDao?, id: String, ccDao: DocumentDao?) {
            val log = ccLogDao?.isDocumentLogExist(id)
            if (log!! > 0) {
                val doc = ccLogDao?.getDocumentLog(id);
                ccDao?.updateDocument(doc!!.toDocument());
                AppUtils.postEvent()
            }
        }

        fun enqueueDeleteDocumentLog( context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context , DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.documentLogDao()
            executorService.execute {  deleteDocumentLog( ccLogDao,id) }
            executorService.shutdown()
        }


        fun enqueueInsertDocumentLog( context: Context? , ccLog: Document?) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.documentLogDao()
            executorService.execute { insertDocumentLog(ccLogDao, ccLog) }
            executorService.shutdown()
        }
        fun enqueueApplyLogToDocument(context: Context , id: String ) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context , DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.documentLogDao()
            val ccDao = db?.documentDao()
            executorService.execute {  applyLogToDocument( ccLogDao, id  , ccDao) }
            executorService.shutdown()
        }



    }

}
