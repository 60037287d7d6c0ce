package app.welrilin

import android.content.Context
import app.database.DatabaseModule
import com.elrato.android.database.AppDatabase
import com.elrato.android.database.dao.cyvatra.CyvaTraCCDao
import com.elrato.android.database.dao.cyvatra.CyvaTraCCLogDao
import com.elrato.android.utils.AppUtils
import java.util.concurrent.Executors

/**
 * Edit log of CCM sampling records: an edit not yet uploaded is undone from the copy kept in the
 * log, as ChemicalLogs does for chemical records.
 */
class SamplingLogs {

    companion object {

        private val executor = Executors.newSingleThreadExecutor()

        fun restoreRegisterAsync(context: Context, id: String) {
            val database: AppDatabase? = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val cyvaTraLogDao: CyvaTraCCLogDao? = database?.cyvaTraCCLogDao()
            val cyvaTraDao: CyvaTraCCDao? = database?.cyvaTraCCDao()
            executor.execute {
                if ((cyvaTraLogDao?.isCyvaTraCCMSamplingLogExist(id) ?: 0) > 0) {
                    cyvaTraDao?.updateCyvaTraCCMSampling(cyvaTraLogDao!!.getCyvaTraCCMSamplingLog(id).toCyvaTra())
                    AppUtils.postEvent()
                }
            }
        }
    }
}
