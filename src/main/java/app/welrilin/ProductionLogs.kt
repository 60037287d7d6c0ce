/*
 * Logs production records and restores them from the log, with the database work done on a
 * background thread. Unlike a per-call executor, all three public methods share one single-thread
 * executor held by the companion object. Each method looks up the database and DAOs on the
 * caller's thread, then queues its task on that shared executor. An insert followed by a delete
 * for the same id therefore takes effect in that order. The log DAO's existence count decides
 * whether each insert, delete or restore acts at all.
 */
package app.welrilin

import android.content.Context
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import app.database.DatabaseModule
import java.util.concurrent.Executors

class ProductionLogs {
    companion object {
        /**
         * This executor is created once with the companion object and is never shut down here, so
         * its single worker thread stays available for every later call.
         */
        private val logExecutor = Executors.newSingleThreadExecutor()

        fun deleteLogAsync(
            context: Context,
            id: String
        ) {
            // One shared single-thread executor runs every call, so calls run in the order they
            // are made.
            val executor = logExecutor
            val database: AppDatabase? = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)

            val cyvaTraLogDao: CyvaTraCCLogDao? =
                database?.cyvaTraCCLogDao()

            executor.execute { deleteLogIfExists(cyvaTraLogDao, id) }
        }

        private fun deleteLogIfExists(
            cyvaTraLogDao: CyvaTraCCLogDao?,
            id: String
        ) {
            try {
                // With a null DAO, count is null and the !! throws inside the try, so the error
                // reaches logException and does not end the shared worker thread's loop.
                val count = cyvaTraLogDao?.isCyvaTraCCMProductionLogExist(id)
                if (count!! > 0) {
                    cyvaTraLogDao?.deleteCyvaTraCCMProductionLog(id)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        fun insertLogAsync(
            context: Context?,
            production: CyvaTraCCMProduction?
        ) {
            val executor = logExecutor
            // If context is null, the !! throws here on the caller's thread and nothing is queued.
            val database: AppDatabase? = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)

            val cyvaTraLogDao: CyvaTraCCLogDao? =
                database?.cyvaTraCCLogDao()

            executor.execute { insertLogIfAbsent(cyvaTraLogDao, production) }
        }

        private fun insertLogIfAbsent(
            cyvaTraLogDao: CyvaTraCCLogDao?,
            production: CyvaTraCCMProduction?
        ) {
            // Only a count of exactly 0 writes a log row, so a repeated insert for an id keeps the
            // earliest copy. A null DAO makes the condition false.
            if (cyvaTraLogDao?.isCyvaTraCCMProductionLogExist(production?.id.toString())
                    == 0
            ) {
                val cyvaTraLog = production?.toCyvaTraLog()
                cyvaTraLogDao?.insertCyvaTraCCMProductionLog(cyvaTraLog!!)
            }
        }

        fun restoreRegisterAsync(
            context: Context,
            id: String
        ) {
            val executor = logExecutor
            val database: AppDatabase? = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)

            val cyvaTraLogDao: CyvaTraCCLogDao? =
                database?.cyvaTraCCLogDao()
            val cyvaTraDao: CyvaTraCCDao? =
                database?.cyvaTraCCDao()

            executor.execute { restoreRegisterFromLog(cyvaTraLogDao, id, cyvaTraDao) }
        }

        private fun restoreRegisterFromLog(
            cyvaTraLogDao: CyvaTraCCLogDao?,
            id: String,
            cyvaTraDao: CyvaTraCCDao?
        ) {
            // This path has no try block. An exception here or from the !! ends only this task,
            // and later queued tasks still run on the shared executor.
            val count = cyvaTraLogDao?.isCyvaTraCCMProductionLogExist(id)
            if (count!! > 0) {
                val cyvaTraLog =
                    cyvaTraLogDao?.getCyvaTraCCMProductionLog(id)
                // The live production record is replaced by the converted log row. postEvent fires
                // only after that replacement, and only when the id was logged.
                cyvaTraDao?.updateCyvaTraCCMProduction(cyvaTraLog!!.toCyvaTra())
                AppUtils.postEvent()
            }
        }

    }
}
