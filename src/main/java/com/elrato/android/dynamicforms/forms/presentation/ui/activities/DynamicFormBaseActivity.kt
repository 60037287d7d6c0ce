/*
 * Base activity for the dynamic form screens, built on the media activity. It listens on the
 * default EventBus from onCreate until onDestroy. It passes download and sync progress events to
 * whichever concrete screen subclass is running. It also keeps a sync progress bar in a header
 * binding matched to the shared ElratoConstants.BROADCASTED_SYNC_PERCENTAGE. Every sync bar helper
 * does nothing until setHeaderMenuBinding supplies the binding, so lifecycle calls made before
 * that leave the bar untouched.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.activities

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralridor.activities.BaseActivity
import com.ralridor.activities.MediaActivity
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.sync.events.ProgressEvent
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ElratoConstants

import app.ui.binding.CategoryMenuBinding

import app.callbacks.hide
import app.callbacks.show

import app.download.model.DownloadEvent
import app.queue.model.RemoveEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class DynamicFormBaseActivity : MediaActivity() {
    /**
     * Holds this instance once onCreate runs. The event handlers test its runtime type to decide
     * which subclass method to call.
     */
    var activity: Activity? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled. The three account-related errorType
        // values open the reset password screen, and any other value does nothing.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val error = data?.getStringExtra("errorType")
                when (error) {
                    "invalid_details" -> AppUtils.openResetPassword(this)
                    "invalid_passcode" -> {
                    }
                    "account_locked" -> AppUtils.openResetPassword(this)
                    "account_temp_locked" -> AppUtils.openResetPassword(this)
                    "multi_device_session" -> {
                    }
                    "no_internet_connection" -> {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before registering, so any handler that runs sees this instance rather than
        // null.
        activity = this
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)

        // Shows the bar with the last broadcast percentage only if a header binding is already set
        // at this point.
        if (AppUtils.isSyncServiceRunning(activity)) {
            if (!isSyncBarMsgLayoutShowing()) {
                showSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so a destroyed screen receives no further
        // events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        AppUtils.logDebug("onDownloadEvent>>>>>>>>>>>>>" + event.progressValue)
        // The first matching concrete type gets the event, and any other screen ignores it.
        when {
            activity is AlleVoActivity -> {
                (activity as AlleVoActivity).handleDownloadEvent(event)
            }
            activity is DownloadQueueActivity -> {
                (activity as DownloadQueueActivity).handleDownloadEvent(event)
            }
            activity is DynamicFormActivity -> {
                (activity as DynamicFormActivity).handleDownloadEvent(event)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: ProgressEvent) {
        AppUtils.logDebug("onProgressEvent>>>>>>>>>>>>>" + activity)
        // SyncActivity receives every progress event. DashboardActivity reloads user info only
        // when the step equals "user-data".
        if (activity is SyncActivity) {
            (activity as SyncActivity).handleProgressEvent(event)
        } else if (activity is DashboardActivity) {
            if (event.syncStep.equals("user-data")) (activity as DashboardActivity).loadUserInfoAsync()
        }

        // While the service runs and the bar is hidden, the bar is shown with this progress, which
        // is not stored. While it is visible, values from 0 to 100 are stored and shown; for
        // example, 45 stores 45 and shows "45%". A value of -2 hides the bar, and other values are
        // ignored. When the service is not running, the bar is hidden and the shared percentage
        // resets to 0.
        if (AppUtils.isSyncServiceRunning(activity)) {
            if (!isSyncBarMsgLayoutShowing()) {
                showSyncBarMsgLayout(event.progress)
            } else {
                if (event.progress >= 0 && event.progress < 101) {
                    ElratoConstants.BROADCASTED_SYNC_PERCENTAGE = event.progress

                    updateTitleSyncBarMsgLayout(event.progress.toString())

                } else if (event.progress == -2) {
                    hideSyncBarMsgLayout()
                }
            }

        } else {
            hideSyncBarMsgLayout()
        }
    }

    /**
     * Stays null until setHeaderMenuBinding is called, and every sync bar helper checks it first.
     */
    private var layouHeaderMenueBinding: CategoryMenuBinding? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveEvent(event: RemoveEvent) {
        AppUtils.logDebug("onRemoveEvent>>>>>>>>>>>>>")
        if (activity is BaseActivity) {

        }
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        // On returning to the screen, the bar is reshown or refreshed from the shared percentage,
        // or hidden if syncing has stopped.
        if (AppUtils.isSyncServiceRunning(activity)) {
            if (!isSyncBarMsgLayoutShowing()) {
                showSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE)
            } else {
                updateTitleSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE.toString() + "")
            }


        } else {
            hideSyncBarMsgLayout()
        }
    }

    override fun onStart() {
        super.onStart()
        if (AppUtils.isSyncServiceRunning(activity)) {
            if (!isSyncBarMsgLayoutShowing()) {
                showSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE)
            }
        }
    }

    /**
     * Stores the header binding and, if a sync is already running, shows the bar at once with the
     * last broadcast percentage.
     */
    fun setHeaderMenuBinding(headerMenuBinding: CategoryMenuBinding) {
        this.layouHeaderMenueBinding = headerMenuBinding
        if (AppUtils.isSyncServiceRunning(activity)) {

            if (!isSyncBarMsgLayoutShowing()) {
                showSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE)
            }
        }
    }

    /**
     * Hiding also resets the shared percentage to 0, the bar's progress to 0 and its text to "0%".
     */
    private fun hideSyncBarMsgLayout() {
        if (layouHeaderMenueBinding != null) {
            if (layouHeaderMenueBinding!!.syncBar.root != null) {
                ElratoConstants.BROADCASTED_SYNC_PERCENTAGE = 0
                layouHeaderMenueBinding?.let {
                    it.syncBar.progressBar?.setProgress(0f)
                }
                layouHeaderMenueBinding?.syncBar?.root?.hide()
                layouHeaderMenueBinding?.syncBar?.let {
                    it.progressText?.text = ElratoConstants.BROADCASTED_SYNC_PERCENTAGE.toString() + "%"
                }
            }
        }
    }

    /**
     * Returns true only when a binding exists and its sync bar root is VISIBLE.
     */
    private fun isSyncBarMsgLayoutShowing(): Boolean {
        var isShowing = false
        if (layouHeaderMenueBinding != null) {
            if (layouHeaderMenueBinding!!.syncBar != null) {
                if (layouHeaderMenueBinding?.syncBar?.root?.visibility == View.VISIBLE) {
                    isShowing = true
                }
            }
        }

        return isShowing
    }

    /**
     * For example, 30 sets the progress to 30f and the text to "30%". The shared percentage is not
     * changed here.
     */
    private fun showSyncBarMsgLayout(progressValue: Int) {
        if (layouHeaderMenueBinding != null) {
            val syncBar = layouHeaderMenueBinding?.syncBar
            if (layouHeaderMenueBinding != null && syncBar != null) {
                syncBar.root?.show()
                syncBar.progressBar?.setProgress(progressValue.toFloat())
                syncBar.progressText?.text = "${progressValue}%"
            }
        }
    }

    /**
     * The string is parsed with toInt, so non-numeric text throws NumberFormatException. Nothing
     * happens unless the bar is visible. The progress property is animated over 300 ms, with the
     * parsed value as both the start and end value.
     */
    fun updateTitleSyncBarMsgLayout(progressValue: String) {
        if (layouHeaderMenueBinding != null) {
            if (layouHeaderMenueBinding?.syncBar?.root != null) {
                if (isSyncBarMsgLayoutShowing()) {
                    val pb = layouHeaderMenueBinding?.syncBar?.progressBar
                    val progressAnimation = ObjectAnimator
                        .ofInt(pb, "progress", progressValue.toInt(), progressValue.toInt())
                        .setDuration(300)
                    progressAnimation.start()
                    layouHeaderMenueBinding?.let {
                        it.syncBar.progressText?.text = "${progressValue}%"
                    }
                }
            }
        }

    }
}
