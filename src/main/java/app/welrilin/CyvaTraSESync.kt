/*
 * Keeps a logged copy of a CyvaTraSE record and lets callers store it, delete it, or write it back
 * over the live record. The three public enqueue methods get the database and DAOs on the calling
 * thread and submit the work to a single executor held by the companion. For example,
 * enqueueInsertSELog for a record with id "5" followed by enqueueDeleteSELog("5") first stores the
 * copy, then finds a count of 1 and removes it. Each worker acts only when the log count for the
 * id is 0 for insert, or above 0 for delete and restore.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CyvaTraSESync {
    companion object {

        /**
         * Created with the companion object and never shut down, so its one thread stays available
         * for every later call.
         */
        private val sharedExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        private fun deleteSELog(ccLogDao: CyvaTraCCLogDao?, id: String) {
            try {
                val log = ccLogDao?.isCyvaTraSELogExist(id)
                // A null DAO makes the !! throw; the catch logs it rather than passing it to the
                // executor thread.
                if (log!! > 0) {
                    ccLogDao.deleteCyvaTraSELog(id)
                }
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }

        private fun insertSELog(ccLogDao: CyvaTraCCLogDao?, cc: CyvaTraSE?) {
            ccLogDao?.let {
                val exist = ccLogDao.isCyvaTraSELogExist(cc?.id.toString())
                // An existing log for the id is kept, so only the first copy is stored until it is
                // deleted.
                if (exist == 0) {
                    val log = cc?.toCyvaTraLog()
                    ccLogDao.insertCyvaTraSELog(log!!);
                }
            }
        }

        // Restores the record from its logged copy.
        private fun applyLogToSE(ccLogDao: CyvaTraCCLogDao?, id: String  , ccDao: CyvaTraCCDao?) {
            val log = ccLogDao?.isCyvaTraSELogExist(id)
            if (log!! > 0) {
                val log = ccLogDao.getCyvaTraSELog(id);
                ccDao?.updateCyvaTraSE(log.toCyvaTra());
                AppUtils.postEvent()
            }
        }

        fun enqueueDeleteSELog(context: Context, id: String) {
            // All calls share one single-thread executor, so work runs in the order it was
            // queued.
            val executorService: ExecutorService = sharedExecutor
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { deleteSELog(ccLogDao, id) }
        }


        fun enqueueInsertSELog(context: Context?, ccLog: CyvaTraSE?) {
            val executorService: ExecutorService = sharedExecutor
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { insertSELog(ccLogDao, ccLog) }
        }

        fun enqueueApplyLogToSE(context: Context , id: String, ) {
            val executorService: ExecutorService = sharedExecutor
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            val ccDao = db?.cyvaTraCCDao()


            executorService.execute { applyLogToSE(ccLogDao, id, ccDao) }
        }


    }

}
