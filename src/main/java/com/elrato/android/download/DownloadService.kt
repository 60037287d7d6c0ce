/*
 * Runs the queue on one worker thread. onStartCommand turns each action into start() or finish().
 * start() keeps the service in the foreground and, if no loop is active, queues a loop that takes
 * the first row still marked downloading, fetches it, and asks the database again until none is
 * left. The volatile running flag is the only state the main thread and the worker share: it stops
 * a second loop from starting and tells the copy loop to stop. RETRY queues its status reset
 * before calling start(), so the single worker runs the reset before the new loop.
 */
package com.elrato.android.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.database.DatabaseModule
import app.download.DownloadState
import app.download.model.DownloadEvent
import app.download.setDownloadState
import com.elrato.android.R
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.database.AppDatabase
import com.elrato.android.sync.receivers.CancelDownloadReceiver
import com.elrato.android.sync.receivers.RetryDownloadReceiver
import com.elrato.android.sync.services.Actions
import com.elrato.android.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import syncstatus.SyncStatus
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads the files of the document registers (AlleVo rows) queued with syncStatus
 * "downloading", one after another, to the paths AppUtils builds for them. Progress goes out as
 * DownloadEvent; a failed file is marked "error" and the service's notification offers Retry and Cancel.
 * Actions: START, STOP, RETRY, KILL.
 */
class DownloadService : Service() {

    /**
     * Channel used by both the progress and the failure notification; it is created on first use
     * on Android 8 and later.
     */
    private val channelId = "ELRATO_DOWNLOAD_CHANNEL"
    /**
     * Shared by the foreground notification and the failure one, so notify() with it replaces the
     * progress notification in place.
     */
    private val notificationId = 7

    /**
     * Written on the main thread and read on the worker in both loops, hence volatile; a stop is
     * seen at the next buffer.
     */
    @Volatile
    private var running = false
    /**
     * One thread, so files download one at a time and queued tasks run in the order submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // shutdown accepts no new tasks but does not interrupt the running one; that loop ends
        // only through running.
        executor.shutdown()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Actions.START.name -> start()
            // Rows in error go back to downloading on the worker before start() queues its loop,
            // so the loop sees them. Example: one row in error and one synced gives one download.
            Actions.RETRY.name -> {
                executor.execute {
                    database().alleVoDao().getDownloadingDocumentRegisters()
                        .filter { it.syncStatus == SyncStatus.ERROR }
                        .forEach { database().alleVoDao().updateAlleVoStatus(it.id, it.type, SyncStatus.DOWNLOADING) }
                }
                start()
            }
            // Clears running. The file in progress is deleted after its current buffer and its row
            // stays at downloading, so the next START fetches it again in full.
            Actions.STOP.name, Actions.KILL.name -> finish()
        }
        // A killed process does not restart the service; rows left at downloading wait for the
        // next START.
        return START_NOT_STICKY
    }

    private fun database(): AppDatabase = AppUtils.getAppDatabase(this, DatabaseModule.DATABASE_NAME)

    private fun start() {
        // Promoted again on every START, even while a loop runs. From API 34, the foreground type
        // must be given and must match the type declared for the service in the manifest.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(notificationId, notification("Downloading documents"), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(notificationId, notification("Downloading documents"))
        }
        // A START during a run only refreshes the notification. The active loop picks up newly
        // queued rows because it re-reads the queue each round.
        if (running) return
        running = true
        setDownloadState(this, DownloadState.STARTED)
        executor.execute {
            var failed = false
            while (running) {
                // Rows set to error are no longer selected, so a failing file is tried once per
                // run. Example: three rows are queued and the second fails; the first and third
                // end synced, the second error, and failed is true.
                val next = database().alleVoDao().getDownloadingDocumentRegisters()
                    .firstOrNull { it.syncStatus == SyncStatus.DOWNLOADING } ?: break
                // A failure is remembered, but the loop goes on with the next row.
                if (!download(next)) failed = true
            }
            // After a failure the service stays up, its notification offering Retry and Cancel: the
            // receivers reach a running service only (sendSyncAction drops KILL once it has stopped).
            if (failed) {
                // Cleared so that a later RETRY or START passes the running check and queues a new
                // loop.
                running = false
                showRetryNotification()
            } else finish()
        }
    }

    /**
     * Fetches one register's file_path to its local file. Returns false when it failed.
     */
    private fun download(alleVo: AlleVo): Boolean {
        val dao = database().alleVoDao()
        // Documents get their path from buildFilePath, every other type the HTML name. A null path
        // throws at path!! and marks the row error.
        val path = if (alleVo.type == "document") AppUtils.buildFilePath(alleVo) else AppUtils.buildHtmlFileName(alleVo)
        return try {
            val connection = URL(alleVo.filePath).openConnection() as HttpURLConnection
            // Any status other than 200, such as 404, goes to the catch and marks the row error.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IllegalStateException("HTTP ${connection.responseCode}")
            // Is -1 when the server sends no length; progress then stays 0 until the file is done.
            val total = connection.contentLengthLong
            val file = File(path!!)
            file.parentFile?.mkdirs()
            var done = 0L
            var lastProgress = -1
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        // running is checked after every read, so STOP takes effect within one 8
                        // KB buffer.
                        if (read < 0 || !running) break
                        output.write(buffer, 0, read)
                        done += read
                        // Capped at 99 until the status is written, and Long arithmetic avoids
                        // overflow. Example: total 1,000,000 and done 505,000 gives 49.
                        val progress = if (total > 0) (done * 99 / total).toInt() else 0
                        // Posts only when the percent changes, so at most 100 events per file.
                        if (progress != lastProgress) {
                            lastProgress = progress
                            EventBus.getDefault().post(DownloadEvent(progress, alleVo.id, alleVo.type, false))
                        }
                    }
                }
            }
            // A stopped file is deleted and not counted as a failure, leaving its row at
            // downloading.
            if (!running) {
                file.delete()
                return true
            }
            // The status is written before the 100 event, so a listener that reads the row sees
            // synced.
            dao.updateAlleVoStatus(alleVo.id, alleVo.type, SyncStatus.SYNCED)
            EventBus.getDefault().post(DownloadEvent(100, alleVo.id, alleVo.type, false))
            true
        } catch (e: Exception) {
            AppUtils.logException(e)
            dao.updateAlleVoStatus(alleVo.id, alleVo.type, SyncStatus.ERROR)
            // The error event carries the progress the row had when it was loaded, not the last
            // percent computed here.
            EventBus.getDefault().post(DownloadEvent(alleVo.progress, alleVo.id, alleVo.type, true))
            false
        }
    }

    /**
     * Called from the main thread on STOP and KILL, and from the worker when a run succeeds;
     * running is cleared before the service stops.
     */
    private fun finish() {
        running = false
        setDownloadState(this, DownloadState.STOPPED)
        stopForeground(true)
        stopSelf()
    }

    /**
     * On Android 8 and later the builder needs the channel, which is created at low importance the
     * first time. Older versions use the constructor without a channel.
     */
    private fun builder(): Notification.Builder {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, "Downloading documents", NotificationManager.IMPORTANCE_LOW)
                )
            }
            return Notification.Builder(this, channelId)
        }
        return Notification.Builder(this)
    }

    private fun notification(text: String): Notification =
        builder().setContentTitle(text).setSmallIcon(R.drawable.ic_stat_notification).build()

    private fun showRetryNotification() {
        // FLAG_IMMUTABLE meets the rule that apps targeting Android 12 or later set a mutability
        // flag on every PendingIntent.
        val retry = PendingIntent.getBroadcast(this, 2, Intent(this, RetryDownloadReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        val cancel = PendingIntent.getBroadcast(this, 3, Intent(this, CancelDownloadReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = builder()
            .setContentTitle("Document download failed")
            .setSmallIcon(R.drawable.ic_stat_notification)
            .addAction(Notification.Action.Builder(0, "Retry", retry).build())
            .addAction(Notification.Action.Builder(0, "Cancel", cancel).build())
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
    }
}
