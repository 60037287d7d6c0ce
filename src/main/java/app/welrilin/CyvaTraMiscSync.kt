/*
 * Keeps CyvaTraMisc log rows in CyvaTraCCLogDao. Every method first counts the log rows for the
 * id, then inserts only at zero, or restores or deletes only when the count is positive. The Async
 * methods build the DAOs on the calling thread and run the step on a fresh single-thread executor,
 * which is shut down after the job is queued.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keeps one log copy per CyvaTraMisc id. It can be written back over the live row or
 * deleted.
 */
class CyvaTraMiscSync {
    companion object CyvaTraMiscSyncActions {
        fun deleteLogEntry(cyvaTraCCLogDao: CyvaTraCCLogDao?, id: String) {
            try {
                val cyvaTraSampling: Int? =
                    cyvaTraCCLogDao?.isCyvaTraMiscLogExist(id)
                // A null DAO makes the count null and the !! throw. The catch logs it, so the call
                // returns quietly.
                if (cyvaTraSampling!! > 0) {
                    cyvaTraCCLogDao?.deleteCyvaTraMiscLog(id)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
        /**
         * methods to insert CyvaTraMiscLog
         */

        fun insertLogIfAbsent(cyvaTraCCLogDao: CyvaTraCCLogDao?, cyvaTraMisc: CyvaTraMisc?) {
            cyvaTraCCLogDao?.let {
                val cyvaTraSamplingCount: Int =
                    cyvaTraCCLogDao.isCyvaTraMiscLogExist("${cyvaTraMisc?.id}")
                // A count of zero is the only case that inserts, so a second call for the same id
                // leaves the first copy in place.
                if (cyvaTraSamplingCount == 0) {
                    val cyvaTraMiscLog =
                        cyvaTraMisc?.toCyvaTraLog()
                    cyvaTraCCLogDao.insertCyvaTraMiscLog(
                        cyvaTraMiscLog!!
                    )
                }
            }
        }

        fun restoreFromLog(cyvaTraCCLogDao: CyvaTraCCLogDao?, id: String, cyvaTraCCDao: CyvaTraCCDao?) {
            val cyvaTraSampling: Int? =
                cyvaTraCCLogDao?.isCyvaTraMiscLogExist(id)
            if (cyvaTraSampling!! > 0) {
                val cyvaTraMiscLog =
                    cyvaTraCCLogDao?.getCyvaTraMiscLog(id)
                // Overwrites the live row with the logged copy, then posts an event. When no log
                // row exists, neither happens.
                cyvaTraCCDao?.updateCyvaTraMisc(cyvaTraMiscLog!!.toCyvaTra())
                AppUtils.postEvent()
            }
        }

        fun deleteLogAsync(context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val appDatabase = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraSampling: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            executorService.execute {
                deleteLogEntry(cyvaTraSampling, id)
            }
            // Calling shutdown lets the queued delete finish and then releases the thread; it does
            // not wait for the job.
            executorService.shutdown()
        }

        fun insertLogAsync(context: Context?, cyvaTraMisc: CyvaTraMisc?) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            // A null context throws here, before the executor gets any work.
            val appDatabase =
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val cyvaTraCCLogDao: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            executorService.execute {
                insertLogIfAbsent(cyvaTraCCLogDao, cyvaTraMisc)
            }
            executorService.shutdown()
        }

        fun restoreFromLogAsync(context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val appDatabase = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraCCLogDao: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            val cyvaTraCCDao: CyvaTraCCDao? = appDatabase?.cyvaTraCCDao()
            // The restore runs off the calling thread, so the caller returns before the update is
            // written.
            executorService.execute {
                restoreFromLog(cyvaTraCCLogDao, id, cyvaTraCCDao)
            }
            executorService.shutdown()
        }
    }
}
