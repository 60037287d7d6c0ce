/*
 * Keeps a logged copy of a CyvaTraSEFeatures record through the CyvaTraCC log and record DAOs, and
 * lets callers store, remove or restore from that copy. The public enqueue methods fetch the DAOs
 * from the app database on the calling thread, then hand a single task to a new single-thread
 * executor that is shut down immediately after. Since no executor is shared, calls made close
 * together can finish in either order. Each worker counts log rows for the id first and goes ahead
 * only when the count fits.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CyvaTraSEFeaturesSync {
    companion object {

        private fun deleteFeaturesLog(ccLogDao: CyvaTraCCLogDao?, id: String) {
            try {
                val log = ccLogDao?.isCyvaTraSEFeaturesLogExist(id)
                // The !! turns a null DAO into an exception that the catch logs, so a missing DAO
                // ends the delete quietly.
                if (log!! > 0) {
                    ccLogDao.deleteCyvaTraSEFeaturesLog(id)
                }
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }

        private fun insertFeaturesLog(ccLogDao: CyvaTraCCLogDao?, cc: CyvaTraSEFeatures?) {
            ccLogDao?.let {
                val exist = ccLogDao.isCyvaTraSEFeaturesLogExist(cc?.id.toString())
                // Insert only when no log exists for this id; a second insert for the same id
                // finds a count of 1 and does nothing.
                if (exist == 0) {
                    val log = cc?.toCyvaTraLog()
                    ccLogDao.insertCyvaTraSEFeatureLog(log!!);
                }
            }
        }

        // Restores the record from its logged copy.
        private fun applyLogToFeatures(ccLogDao: CyvaTraCCLogDao?, id: String, ccDao: CyvaTraCCDao?) {
            val log = ccLogDao?.isCyvaTraSEFeaturesLogExist(id)
            // With no log for the id, the live record is not touched and no event is posted.
            if (log!! > 0) {
                val log = ccLogDao.getCyvaTraSEFeaturesLog(id);
                ccDao?.updateCyvaTraSEFeature(log.toCyvaTra());
                AppUtils.postEvent()
            }
        }

        fun enqueueDeleteFeaturesLog(context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { deleteFeaturesLog(ccLogDao, id) }
            executorService.shutdown()
        }


        fun enqueueInsertFeaturesLog(context: Context?, ccLog: CyvaTraSEFeatures?) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { insertFeaturesLog(ccLogDao, ccLog) }
            executorService.shutdown()
        }

        fun enqueueApplyLogToFeatures(context: Context , id: String, ) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            val ccDao = db?.cyvaTraCCDao()


            executorService.execute { applyLogToFeatures(ccLogDao, id, ccDao) }
            executorService.shutdown()
        }


    }

}
