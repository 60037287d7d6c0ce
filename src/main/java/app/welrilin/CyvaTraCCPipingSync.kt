/*
 * Maintains a log-table copy of CyvaTraCCPiping rows through CyvaTraCCLogDao. A copy is saved only
 * when none exists for the id; it can be written back over the live row through CyvaTraCCDao or it
 * can be deleted. Each synchronous method first counts the log rows for the id and acts only on
 * the count. The Async variants open the app database from a Context and take the DAOs on the
 * caller's thread, then queue the work on one executor that all three share.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Keeps one log copy per CyvaTraCCPiping id. restoreFromLog copies it back through
 * CyvaTraCCDao, and deleteLogEntry removes it.
 */
class CyvaTraCCPipingSync {
    companion object CyvaTraCCPipingSyncActions {
        /**
         * A single-thread executor that lives as long as the companion and is never shut down, so
         * jobs from all three Async methods share one worker.
         */
        private val sharedExecutor: Executor = Executors.newSingleThreadExecutor()

        fun deleteLogEntry(cyvaTraCCLogDao: CyvaTraCCLogDao?, id: String) {
            try {
                val cyvaTraSampling: Int? =
                    cyvaTraCCLogDao?.isCyvaTraCCPipingLogExist(id)
                // A null DAO makes the count null, so the !! throws and the catch below logs it
                // instead of deleting.
                if (cyvaTraSampling!! > 0) {
                    cyvaTraCCLogDao?.deleteCyvaTraCCPipingLog(id)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        /**
         * methods to insert cyvaTraCCPipingLog
         */

        fun insertLogIfAbsent(cyvaTraCCLogDao: CyvaTraCCLogDao?, cyvaTraCCPiping: CyvaTraCCPiping?) {
            cyvaTraCCLogDao?.let {
                // The id goes through a string template, so a null entity is looked up under the
                // text "null".
                val cyvaTraSamplingCount: Int =
                    cyvaTraCCLogDao.isCyvaTraCCPipingLogExist("${cyvaTraCCPiping?.id}")
                if (cyvaTraSamplingCount == 0) {
                    val cyvaTraPipingLog =
                        cyvaTraCCPiping?.toCyvaTraLog()
                    cyvaTraCCLogDao.insertCyvaTraCCPipingLog(
                        cyvaTraPipingLog!!
                    )
                }
            }
        }

        fun restoreFromLog(cyvaTraCCLogDao: CyvaTraCCLogDao?, id: String, cyvaTraCCDao: CyvaTraCCDao?) {
            val cyvaTraSampling: Int? =
                cyvaTraCCLogDao?.isCyvaTraCCPipingLogExist(id)
            // Expects a non-null log DAO: with none, the !! throws here, and this method has no
            // catch.
            if (cyvaTraSampling!! > 0) {
                val cyvaTraPipingLog =
                    cyvaTraCCLogDao?.getCyvaTraCCPipingLog(id)
                cyvaTraCCDao?.updateCyvaTraCCPiping(cyvaTraPipingLog!!.toCyvaTra())
                // The event is posted only after a row was restored. When no log row exists,
                // nothing is updated or posted.
                AppUtils.postEvent()
            }
        }

        fun deleteLogAsync(context: Context, id: String) {
            // One shared executor runs back-to-back calls in the order they were made.
            val executorService: Executor = sharedExecutor
            val appDatabase = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraSampling: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            executorService.execute {
                deleteLogEntry(cyvaTraSampling, id)
            }
        }

        fun insertLogAsync(context: Context?, cyvaTraCCPiping: CyvaTraCCPiping?) {
            val executorService: Executor = sharedExecutor
            val appDatabase =
                AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val cyvaTraCCLogDao: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            executorService.execute {
                insertLogIfAbsent(cyvaTraCCLogDao, cyvaTraCCPiping)
            }
        }

        fun restoreFromLogAsync(context: Context, id: String) {
            val executorService: Executor = sharedExecutor
            val appDatabase = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraCCLogDao: CyvaTraCCLogDao? = appDatabase?.cyvaTraCCLogDao()
            val cyvaTraCCDao: CyvaTraCCDao? = appDatabase?.cyvaTraCCDao()
            executorService.execute {
                restoreFromLog(cyvaTraCCLogDao, id, cyvaTraCCDao)
            }
        }
    }
}
