/*
 * Saves coupon records into a log table, removes them, and restores the live record from the saved
 * copy. Database and DAO lookups happen on the caller's thread, while each read or write runs in a
 * task on a throwaway single-thread executor. Every public method shuts its executor down straight
 * after queuing, so the task completes but gets a separate thread, and there is no ordering
 * between calls. Every operation first asks the log DAO whether the id exists and acts only on
 * that answer.
 */
package app.welrilin

import android.content.Context
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import app.database.DatabaseModule
import java.util.concurrent.Executors

class CouponLogs {

    companion object {
        fun deleteLogAsync(
            context: Context,
            id: String
        ) {
            // The executor serves only this call. Calling shutdown after execute still lets the
            // submitted task run.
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
                // A null DAO leaves count null, so the !! throws. The surrounding catch hands that
                // exception to logException, as it does for any DAO failure.
                val count = cyvaTraLogDao?.isCyvaTraCCMCouponLogExist(id)
                if (count!! > 0) {
                    cyvaTraLogDao?.deleteCyvaTraCCMCouponLog(id)
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        fun insertLogAsync(
            context: Context?,
            coupon: CyvaTraCCMCoupon?
        ) {
            val executor = Executors.newSingleThreadExecutor()
            // The !! on context throws right here, on the caller's thread, when the context is
            // null.
            val database: AppDatabase? = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)

            val cyvaTraLogDao: CyvaTraCCLogDao? =
                database?.cyvaTraCCLogDao()

            executor.execute { insertLogIfAbsent(cyvaTraLogDao, coupon) }
            executor.shutdown()
        }

        private fun insertLogIfAbsent(
            cyvaTraLogDao: CyvaTraCCLogDao?,
            coupon: CyvaTraCCMCoupon?
        ) {
            // A row is added only for a count of exactly 0, so calling insert twice for one id
            // leaves the first copy in place. A null DAO turns the check into null == 0, which is
            // false.
            if (cyvaTraLogDao?.isCyvaTraCCMCouponLogExist(coupon?.id.toString())
                    == 0
            ) {
                val cyvaTraLog = coupon?.toCyvaTraLog()
                cyvaTraLogDao?.insertCyvaTraCCMCouponLog(cyvaTraLog!!)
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
            // Restore has no try block, so any exception thrown here or by the !! below stops the
            // task without reaching logException.
            val count = cyvaTraLogDao?.isCyvaTraCCMCouponLogExist(id)
            if (count!! > 0) {
                val cyvaTraLog =
                    cyvaTraLogDao?.getCyvaTraCCMCouponLog(id)
                // The log row is converted back and written over the live coupon record. postEvent
                // then runs, but only for ids that had a log row.
                cyvaTraDao?.updateCyvaTraCCMCoupon(cyvaTraLog!!.toCyvaTra())
                AppUtils.postEvent()
            }
        }

    }

}
