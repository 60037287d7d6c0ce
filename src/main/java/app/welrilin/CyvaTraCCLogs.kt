/*
 * Keeps a logged copy of a CyvaTraCC record and lets callers store it, delete it, or restore the
 * live record from it. Every public enqueue method resolves the database and DAOs on the caller's
 * thread, submits one task to a fresh single-thread executor and shuts that executor down right
 * away. Separate calls therefore run on separate threads with no ordering between them. The
 * private workers query how many log rows exist for the id: insert acts only on 0, while delete
 * and both restore paths act only above 0. The Retry pair performs the same lookup and update as
 * the plain restore.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CyvaTraCCLogs {
    companion object {
      private  fun deleteCCLog(ccLogDao: CyvaTraCCLogDao?, id: String) {
            try {
                val log = ccLogDao?.isCyvaTraCCLogExist(id)
                // A null DAO makes the !! throw; the catch logs that exception, so this method
                // does not throw to its executor.
                if (log!! > 0) {
                    ccLogDao.deleteCyvaTraCCLog(id)
                }
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }

        private fun insertCCLog(ccLogDao: CyvaTraCCLogDao?, cc: CyvaTraCC?) {
            ccLogDao?.let {
                val exist = ccLogDao.isCyvaTraCCLogExist(cc?.id.toString())
                // Only a missing log is written; if the id already has one, the earlier copy is
                // kept and this record is not stored.
                if (exist == 0) {
                    val log = cc?.toCyvaTraLog()
                    ccLogDao.insertCyvaTraCCLog(log!!);
                }
            }
        }

        // Restores the record from its logged copy.
        private fun applyLogToCC(ccLogDao: CyvaTraCCLogDao?, id: String  , ccDao: CyvaTraCCDao?) {
            val log = ccLogDao?.isCyvaTraCCLogExist(id)
            if (log!! > 0) {
                val log = ccLogDao.getCyvaTraCCLog(id);
                ccDao?.updateCyvaTraCC(log.toCyvaTra());
                AppUtils.postEvent()
            }
        }

        /**
         * Same steps as applyLogToCC: read the log only after the count shows one exists, update
         * the live record, then post the event.
         */
        private fun applyLogToCCRetry(ccLogDao: CyvaTraCCLogDao?, id: String  , ccDao: CyvaTraCCDao?) {
            val log = ccLogDao?.isCyvaTraCCLogExist(id)
            if (log!! > 0) {
                val log = ccLogDao.getCyvaTraCCLog(id);
                ccDao?.updateCyvaTraCC(log.toCyvaTra());
                AppUtils.postEvent()
            }
        }

        fun enqueueDeleteCCLog(context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { deleteCCLog(ccLogDao, id) }
            // shutdown does not cancel the task already queued; it runs to the end, and then the
            // executor's thread stops.
            executorService.shutdown()
        }


        fun enqueueInsertCCLog( context: Context? , ccLog: CyvaTraCC?) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context!! , DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { insertCCLog(ccLogDao, ccLog) }
            executorService.shutdown()
        }

        fun enqueueApplyLogToCC(context: Context , id: String ) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context , DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            val ccDao = db?.cyvaTraCCDao()
            executorService.execute {  applyLogToCC( ccLogDao, id  , ccDao) }
            executorService.shutdown()
        }

        fun enqueueApplyLogToCCRetry(context: Context , id: String ) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context , DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            val ccDao = db?.cyvaTraCCDao()
            executorService.execute {  applyLogToCCRetry( ccLogDao, id  , ccDao) }
            executorService.shutdown()
        }
    }

}
