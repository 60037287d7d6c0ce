/*
 * Maintains a log copy of CyvaTraCCMSampling rows with count-then-act steps: it inserts only when
 * no log row exists for the id, writes the log back over the live row through CyvaTraCCDao, or
 * deletes it. Each Async method opens the database from a Context and gets the DAOs on the
 * caller's thread. It then hands the work to a new single-thread executor.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keeps one log copy per CyvaTraCCMSampling id. insertLogIfAbsent saves it, restoreFromLog
 * writes it back over the live row, and deleteLogEntry drops it.
 */
class CyvaTraCCSync {
    companion object CyvaTraCCSyncActions {
        fun deleteLogEntry(cyvaTraCCLogDao: CyvaTraCCLogDao?, id: String) {
            try {
                val cyvaTraSampling: Int? =
                    cyvaTraCCLogDao?.isCyvaTraCCMSamplingLogExist(id)
                // With a null DAO the count is null and the !! throws. The catch logs it, so the
                // delete is skipped and the caller sees no exception.
                if (cyvaTraSampling!! > 0) {
                    cyvaTraCCLogDao?.deleteCyvaTraCCMSamplingLog(id)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        /**
         * methods to insert cyvaTraSamplingLog
         */

        fun insertLogIfAbsent(cyvaTraCCLogDao: CyvaTraCCLogDao?, cyvaTraSampling: CyvaTraCCMSampling?) {
            cyvaTraCCLogDao?.let {
                // The id is rendered into a string, so a null sampling is checked under the text
                // "null".
                val cyvaTraSamplingCount: Int =
                    cyvaTraCCLogDao.isCyvaTraCCMSamplingLogExist("${cyvaTraSampling?.id}")
                if (cyvaTraSamplingCount == 0) {
                    val cyvaTraSamplingLog =
                        cyvaTraSampling?.toCyvaTraLog()
                    cyvaTraCCLogDao.insertCyvaTraCCMSamplingLog(
                        cyvaTraSamplingLog!!
                    )
                }
            }
        }

        fun restoreFromLog(cyvaTraCCLogDao: CyvaTraCCLogDao?, id: String, cyvaTraCCDao: CyvaTraCCDao?) {
            val cyvaTraSampling: Int? =
                cyvaTraCCLogDao?.isCyvaTraCCMSamplingLogExist(id)
            // There is no catch here, so the log DAO must be non-null, or the !! throws on the
            // executor thread.
            if (cyvaTraSampling!! > 0) {
                val cyvaTraSamplingLog =
                    cyvaTraCCLogDao?.getCyvaTraCCMSamplingLog(id)
                cyvaTraCCDao?.updateCyvaTraCCMSampling(cyvaTraSamplingLog!!.toCyvaTra())
                AppUtils.postEvent()
            }
        }

        fun deleteLogAsync(context: Context, id: String) {
            // Each call gets a new executor. Calling shutdown right after execute still lets the
            // queued job finish but accepts no more work, so the thread ends once the job is done.
            // Calls across methods therefore run on separate threads with no ordering between
            // them.
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val appDatabase = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraSampling: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            executorService.execute {
                deleteLogEntry(cyvaTraSampling, id)
            }
            executorService.shutdown()
        }

        fun insertLogAsync(context: Context?, cyvaTraCCMSampling: CyvaTraCCMSampling?) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            // The context must be non-null; otherwise the !! throws on the calling thread before
            // any work is queued.
            val appDatabase =
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val cyvaTraCCLogDao: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            executorService.execute {
                insertLogIfAbsent(cyvaTraCCLogDao, cyvaTraCCMSampling)
            }
            executorService.shutdown()
        }

        fun restoreFromLogAsync(context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val appDatabase = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraCCLogDao: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            val cyvaTraCCDao: CyvaTraCCDao? = appDatabase?.cyvaTraCCDao()
            executorService.execute {
                restoreFromLog(cyvaTraCCLogDao, id, cyvaTraCCDao)
            }
            executorService.shutdown()
        }
    }
}
