/*
 * Keeps a snapshot log of WorkingForm rows so a form can be restored later. insertFormLog stores a
 * snapshot only when none exists for that id, which keeps the earliest one. revertForm writes the
 * logged copy back through the working-form DAO and posts an event. deleteFormLog removes the
 * snapshot. The database is opened on the calling thread, and each DAO step runs on a fresh
 * single-thread executor that is shut down right after queuing.
 */
package com.elrato.android.dynamicforms.forms.utils

import app.database.DatabaseModule

import android.content.Context

import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils

import java.util.concurrent.Executors

class FormLogUtils {
    companion object {
        /**
         * A null context throws on the caller's thread. A null workingForm makes the lookup key
         * the string "null", and if no log matches, toWorkingFormLog's !! throws inside the
         * uncaught task.
         */
        fun insertFormLog(context: Context?, workingForm: WorkingForm?) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context!!, DatabaseModule.DATABASE_NAME)
            val workingFormLogDao = db?.workingFormLogDao()
            executor.execute {
                workingFormLogDao?.let {
                    val workingFormLogExist = it.isWorkingFormLogExist(workingForm?.id.toString())
                    // Zero means no snapshot yet; any existing row is left untouched.
                    if (workingFormLogExist == 0) {
                        it.insertWorkingFormLog(workingForm?.toWorkingFormLog()!!)
                    }
                }
            }
            executor.shutdown()
        }

        fun revertForm(context: Context, id: String) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val workingFormLogDao = db?.workingFormLogDao()
            val workingFormDao = db?.workingFormDao()

            executor.execute {
                val workingFormLogExist = workingFormLogDao?.isWorkingFormLogExist(id)
                // getWorkingFormLog is called only after the count shows a row exists. A null DAO
                // throws here, and nothing catches it.
                if (workingFormLogExist!! > 0) {
                    val workingFormLog = workingFormLogDao.getWorkingFormLog(id)
                    workingFormDao?.updateWorkingForm(workingFormLog.toWorkingForm())
                    // The event follows the update, so it is posted only when a snapshot was
                    // restored.
                    AppUtils.postEvent()
                }
            }
            executor.shutdown()
        }

        fun deleteFormLog(context: Context, id: String) {
            val executor = Executors.newSingleThreadExecutor()
            val db = AppUtils.getAppDatabase(context, DatabaseModule.DATABASE_NAME)
            val workingFormLogDao = db?.workingFormLogDao()
            executor.execute {
                try {
                    val workingFormLogExist = workingFormLogDao?.isWorkingFormLogExist(id)
                    // The existence check and the delete share one try, so any failure, including
                    // a null DAO, is only logged.
                    if (workingFormLogExist!! > 0) {
                        workingFormLogDao.deleteWorkingFormLog(id)
                    }
                } catch (ex: Exception) {
                    AppUtils.logException(ex)
                }
            }
            executor.shutdown()
        }
    }
}
