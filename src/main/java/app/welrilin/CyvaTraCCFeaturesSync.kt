/*
 * Keeps a logged copy of a CyvaTraCCFeatures record and lets callers store that copy, drop it, or
 * write it back over the live record. Each public enqueue method gets the database and its log DAO
 * on the calling thread, then passes the work to a new single-thread executor and shuts it down at
 * once, so the one queued task still runs but nothing more can be added. Because every call owns
 * its own executor, two calls made one after another have no set order between them. Each private
 * worker first counts log rows for the id and acts only on that count.
 */
package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CyvaTraCCFeaturesSync {
    companion object {

        private fun deleteCCFeaturesLog(ccLogDao: CyvaTraCCLogDao?, id: String) {
            try {
                val log = ccLogDao?.isCyvaTraCCFeaturesLogExist(id)
                // If the DAO is null, the !! throws and the catch below logs it, so a failed
                // delete is only logged and does not escape to the worker thread.
                if (log!! > 0) {
                    ccLogDao.deleteCyvaTraCCFeaturesLog(id)
                }
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }

        private fun insertCCFeaturesLog(ccLogDao: CyvaTraCCLogDao?, cc: CyvaTraCCFeatures?) {
            ccLogDao?.let {
                val exist = ccLogDao.isCyvaTraCCFeaturesLogExist(cc?.id.toString())
                // A count of 0 means no copy yet; an existing copy is left as it is, so the first
                // stored snapshot for an id stays until it is deleted.
                if (exist == 0) {
                    val log = cc?.toCyvaTraLog()
                    ccLogDao.insertCyvaTraCCFeatureLog(log!!);
                }
            }
        }

        // Restores the record from its logged copy.
        private fun applyLogToCCFeatures(ccLogDao: CyvaTraCCLogDao?, id: String, ccDao: CyvaTraCCDao?) {
            val log = ccLogDao?.isCyvaTraCCFeaturesLogExist(id)
            if (log!! > 0) {
                val log = ccLogDao.getCyvaTraCCFeaturesLog(id);
                ccDao?.updateCyvaTraCCFeature(log.toCyvaTra());
                AppUtils.postEvent()
            }
        }

        fun enqueueDeleteCCFeaturesLog(context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { deleteCCFeaturesLog(ccLogDao, id) }
            executorService.shutdown()
        }


        fun enqueueInsertCCFeaturesLog(context: Context?, ccLog: CyvaTraCCFeatures?) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            executorService.execute { insertCCFeaturesLog(ccLogDao, ccLog) }
            executorService.shutdown()
        }

        fun enqueueApplyLogToCCFeatures(context: Context, id: String) {
            val executorService: ExecutorService = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val ccLogDao = db?.cyvaTraCCLogDao()
            val ccDao = db?.cyvaTraCCDao()


            executorService.execute { applyLogToCCFeatures(ccLogDao, id, ccDao) }
            executorService.shutdown()
        }


    }

}
