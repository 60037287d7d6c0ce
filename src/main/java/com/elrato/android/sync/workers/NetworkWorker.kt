/*
 * Runs one connectivity pass per work execution: an InternetChecker is created with a listener and
 * launched, and only the listener decides what starts. When the check reports internet and the
 * device is on Wi-Fi or the user is logged in, the sync service is started, the location service
 * may follow, and a single background thread checks for unfinished document downloads. doWork
 * reports success once launchCheck returns without throwing, whatever the listener later does.
 */
package com.elrato.android.sync.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.callbacks.InternetChecker
import com.ralridor.utils.ConnectionUtils
import com.elrato.android.sync.services.Actions
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import app.database.DatabaseModule
import java.util.concurrent.Executors

class NetworkWorker(val appContext: Context, workerParams: WorkerParameters):Worker(appContext, workerParams) {

    @SuppressLint("RestrictedApi")
    override fun doWork(): Result {
        try {
            val checker = InternetChecker(object : InternetChecker.InternetListener {
                override fun accept(internet: Boolean?) {
                    // Internet must be reported as exactly true, so null and false both skip
                    // everything; for example, on mobile data while logged out nothing is started.
                    if (internet == true && (ConnectionUtils.isConnectedToWIFI(appContext) || SessionKeys.isLoggedIn(
                                appContext
                            ))
                    ) {
                        AppUtils.startSyncService(appContext, Actions.START)
                        // With geo-location tracking on, each pass also sends one location fix
                        if (SessionKeys.isLoggedIn(appContext) && SessionKeys.isGeoLocationEnabled(appContext)) {
                            AppUtils.startLocationService(appContext, Actions.START)
                        }
                        // Resume pending document downloads off the main thread
                        val executor = Executors.newSingleThreadExecutor()
                        executor.execute {
                            val database = AppUtils.getAppDatabase(appContext, DatabaseModule.DATABASE_NAME)
                            val remaining = database?.alleVoDao()?.getDownloadingDocumentRegistersCount()
                            // The sync action is sent only when at least one register is still
                            // downloading and write-storage permission is held.
                            if (remaining!! > 0) {
                                if (AppUtils.hasWriteStoragePermission(appContext)) {
                                    AppUtils.sendSyncAction(appContext, Actions.START)
                                }
                            }
                        }
                        // shutdown lets the task already queued run to completion, then releases
                        // the thread; no further tasks are accepted.
                        executor.shutdown()
                    }
                }
            })
            checker.launchCheck()
            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }
}
