/*
 * Keeps a log copy of chemical records and can write that copy back, with all database work moved
 * to a background thread. Every public method fetches the database and DAOs on the calling thread,
 * then queues one task on its own single-thread executor and calls shutdown right after. Shutdown
 * lets the queued task finish, so nothing is dropped, but two calls may run at the same time in
 * either order. Insert writes a log row only for an id with none, and delete and restore do
 * nothing for an id without one.
 */
package app.welrilin

import android.content.Context
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import app.database.DatabaseModule
import java.util.concurrent.Executors

class ChemicalLogs {

    companion object {
        fun deleteLogAsync(
            context: Context,
            id: String
        ) {
            // A new executor per call keeps each task on its own thread. Because shutdown follows
            // execute, it does not cancel the queued work.
            val executor = Executors.newSingleThreadExecutor()
            val database: AppDatabase? = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)

            val cyvaTraLogDao: CyvaTraCCLogDao? =
                database?.cyvaTraCCLogDao()

            executor.execute { deleteLogIfExists(cyvaTraLogDao, id) }
            executor.shutdown()
        }

        private fun deleteLogIfExists(
            cyvaTraLogDao: CyvaTraCCLogDao?,
            id: String
        ) {
            try {
                // If the DAO is null, count is null and the !! throws inside the try, so the
                // failure is passed to logException instead of escaping.
                val count = cyvaTraLogDao?.isCyvaTraCCMChemicalLogExist(id)
                if (count!! > 0) {
                    cyvaTraLogDao?.deleteCyvaTraCCMChemicalLog(id)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        fun insertLogAsync(
            context: Context?,
            chemical: CyvaTraCCMChemical?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            // A null context fails here on the caller's thread, through the !!, before the
            // executor receives any work.
            val database: AppDatabase? = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)

            val cyvaTraLogDao: CyvaTraCCLogDao? =
                database?.cyvaTraCCLogDao()

            executor.execute { insertLogIfAbsent(cyvaTraLogDao, chemical) }
            executor.shutdown()
        }

        private fun insertLogIfAbsent(
            cyvaTraLogDao: CyvaTraCCLogDao?,
            chemical: CyvaTraCCMChemical?
        ) {
            // An insert happens only when the count is exactly 0, so an id that is already logged
            // keeps its existing row. A null DAO gives null, which is not 0, so the step is
            // skipped.
            if (cyvaTraLogDao?.isCyvaTraCCMChemicalLogExist(chemical?.id.toString())
                    == 0
            ) {
                val cyvaTraLog = chemical?.toCyvaTraLog()
                cyvaTraLogDao?.insertCyvaTraCCMChemicalLog(cyvaTraLog!!)
            }
        }

        fun restoreRegisterAsync(
            context: Context,
            id: String
        ) {
            val executor = Executors.newSingleThreadExecutor()
            val database: AppDatabase? = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)

            val cyvaTraLogDao: CyvaTraCCLogDao? =
                database?.cyvaTraCCLogDao()
            val cyvaTraDao: CyvaTraCCDao? =
                database?.cyvaTraCCDao()

            executor.execute { restoreRegisterFromLog(cyvaTraLogDao, id, cyvaTraDao) }
            executor.shutdown()
        }

        private fun restoreRegisterFromLog(
            cyvaTraLogDao: CyvaTraCCLogDao?,
            id: String,
            cyvaTraDao: CyvaTraCCDao?
        ) {
            // Unlike the delete path, this step has no try, so an exception from the DAO or the !!
            // ends the task without being logged here.
            val count = cyvaTraLogDao?.isCyvaTraCCMChemicalLogExist(id)
            if (count!! > 0) {
                val cyvaTraLog =
                    cyvaTraLogDao?.getCyvaTraCCMChemicalLog(id)
                // The live chemical record is overwritten by the converted log row, and then
                // postEvent is raised. Neither happens when no log exists for the id.
                cyvaTraDao?.updateCyvaTraCCMChemical(cyvaTraLog!!.toCyvaTra())
                AppUtils.postEvent()
            }
        }

    }

}
