/*
 * Base activity that keeps a sync progress bar in its header in step with the sync service and
 * forwards EventBus events to the concrete screen. Subclasses hand in one or both header bindings,
 * and the show, hide and update helpers act on each binding that is set. onCreate registers for
 * EventBus and network callbacks, and onDestroy unregisters both. The latest percentage lives in
 * the shared ElratoConstants.BROADCASTED_SYNC_PERCENTAGE, so onCreate, onStart and onResume can
 * redraw the bar at that value. Download, progress and remove events are routed by checking the
 * runtime type of activity.
 */
package app.base

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import app.auth.model.UserMsData
import app.callbacks.ConnectionListener
import app.callbacks.NetworkMonitor
import app.callbacks.hide
import app.callbacks.show
import app.download.model.DownloadEvent
import app.queue.model.RemoveEvent
import app.ui.binding.CategoryMenuBinding
import app.ui.binding.HomeHeaderBinding
import com.ralridor.activities.BaseActivity
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.dynamicforms.forms.presentation.ui.activities.DynamicFormActivity
import com.elrato.android.login.presentation.ui.activities.LoginActivity
import com.elrato.android.login.presentation.ui.fragments.LoginFragment
import com.elrato.android.sync.events.ProgressEvent
import com.elrato.android.sync.presentation.ui.SyncActivity
import com.elrato.android.sync.services.Actions
import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import com.elrato.android.utils.ElratoConstants
import com.elrato.android.verification.presentation.ui.activities.VerificationActivity
import com.elrato.android.verification.presentation.ui.fragments.VerificationFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class SyncBarActivity : BaseActivity(), ConnectionListener {

    /**
     * Set to this in onCreate; the event handlers check its runtime type to pick which screen
     * handles an event.
     */
    var activity: Activity? = null
    /**
     * Created in onCreate and unregistered in onDestroy, so onDestroy depends on onCreate having
     * run.
     */
    private lateinit var internetListener: NetworkMonitor
    /**
     * While null, every sync-bar helper skips the header bar.
     */
    private var layouHeaderBinding: HomeHeaderBinding? = null
    /**
     * While null, every sync-bar helper skips the menu bar.
     */
    private var layouHeaderMenueBinding: CategoryMenuBinding? = null

    /**
     * Resets the shared percentage to 0 along with each bound bar, so a later show from onStart or
     * onResume starts at 0% until a new progress event arrives.
     */
    private fun hideSyncBarMsgLayout() {
        layouHeaderBinding?.let { binding ->
            binding.syncBar.root?.let {
                ElratoConstants.BROADCASTED_SYNC_PERCENTAGE = 0
                binding.syncBar.synBarProgress.progress = 0f
                binding.syncBar.root.hide()
                binding.syncBar.tvSyncBarProgressVal.text = "${ElratoConstants.BROADCASTED_SYNC_PERCENTAGE}%"
            }
        }
        layouHeaderMenueBinding?.let { binding ->
            binding.syncBarMsg.root?.let {
                ElratoConstants.BROADCASTED_SYNC_PERCENTAGE = 0
                binding.syncBarMsg.synBarProgress.progress = 0f
                binding.syncBarMsg.root.hide()
                binding.syncBarMsg.tvSyncBarProgressVal.text = "${ElratoConstants.BROADCASTED_SYNC_PERCENTAGE}%"
            }
        }
    }

    /**
     * Reads the header bar alone when that binding is set and ignores the menu bar. It checks the
     * menu bar only when no header binding exists, and returns false when neither is set.
     */
    private fun isSyncBarMsgLayoutShowing() : Boolean {
        layouHeaderBinding?.let { it ->
           return it.syncBar.root?.visibility == View.VISIBLE
        }
        layouHeaderMenueBinding?.let {
            return it.syncBarMsg.root?.visibility == View.VISIBLE
        }
        return false
    }

    /**
     * Shows the bar at progressValue.
     */
    private fun showSyncBarMsgLayout(progressValue: Int) {
        // Unlike the update path, this neither animates nor stores progressValue in the shared
        // percentage.
        layouHeaderBinding?.let { it ->
            it.syncBar.root?.show()
            it.syncBar.synBarProgress.progress = progressValue.toFloat()
            it.syncBar.tvSyncBarProgressVal.text = "${progressValue}%"
        }
        layouHeaderMenueBinding?.let {
            it.syncBarMsg.root?.show()
            it.syncBarMsg.synBarProgress.progress = progressValue.toFloat()
            it.syncBarMsg.tvSyncBarProgressVal.text = "${progressValue}%"
        }
    }

    /**
     * Only results with request code 100 and RESULT_OK are handled; the errorType extra picks the
     * recovery step, and an unlisted or missing type does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val errorType = data?.getStringExtra("errorType")

            when (errorType) {
                "invalid_details" -> {
                    AppUtils.openResetPassword(this)
                }

                "invalid_passcode" -> {
                    // Applies only to VerificationActivity, and the cast expects its current
                    // fragment to be a VerificationFragment.
                    if (this is VerificationActivity) {
                        (this.currentFragment as VerificationFragment).requestNewCode()
                    }
                }

                "account_locked" -> {
                    AppUtils.openResetPassword(this)
                }

                "account_temp_locked" -> {
                    AppUtils.openResetPassword(this)
                }

                "multi_device_session" -> {

                    // Retries the Microsoft sign-in with the user data sent back in the result,
                    // but only on LoginActivity and only when that extra is present.
                    if (this is LoginActivity) {
                        if (data != null && data.hasExtra("microSoftUserData")) {
                            val userData =
                                data.extras?.getParcelable<UserMsData>("microSoftUserData")!!
                            (this.currentFragment as LoginFragment).loginWithMicrosoftAsync(
                                userData
                            )
                        }
                    }
                }

                "no_internet_connection" -> {
                }
            }
        }
    }

    /**
     * Records the online state; onDisconnected records the opposite.
     */
    override fun onConnected() {
        UtilsFun.isOnline(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity = this
        // Paired with the unregister in onDestroy; the @Subscribe methods receive events only
        // while registered.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        // Locks every subclass screen to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Sends connectivity changes to this activity's onConnected and onDisconnected.
        internetListener = NetworkMonitor.init(this).setListener(this).register()


        // Skips a bar that is already visible; otherwise shows it at the last stored percentage,
        // which is 0 after a hide.
        if (AppUtils.isSyncServiceRunning(activity) && !isSyncBarMsgLayoutShowing()) {
            showSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        internetListener.unregister()
        EventBus.getDefault().unregister(this)
    }

    override fun onDisconnected() {
        UtilsFun.isOnline(false)
        // When the connection drops during a sync, the service is started again with the RETRY
        // action.
        if (AppUtils.isSyncServiceRunning(this)) {
            AppUtils.startSyncService(this, Actions.RETRY)
        }
    }

    /**
     * Delivered on the main thread; the event goes to the first matching screen type, and any
     * other activity ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        AppUtils.logDebug("onDownloadEvent>>>>>>>>>>>>>${event.progressValue}")

        if (activity is AlleVoActivity) {
            (activity as AlleVoActivity).handleDownloadEvent(event)
        } else if (activity is DownloadQueueActivity) {
            (activity as DownloadQueueActivity).handleDownloadEvent(event)
        } else if (activity is DynamicFormActivity) {
            (activity as DynamicFormActivity).handleDownloadEvent(event)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * When the bar is hidden, any event shows it at its value but does not store the value. Once
     * it is showing, 0..100 updates it, -2 hides and resets it, and other values are ignored. For
     * example, 30 then 45 shows the bar at 30%, then sets it to 45%.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(
        event: ProgressEvent
    ) {

        //for sync
        if (activity is SyncActivity) {
            (activity as SyncActivity).handleProgressEvent(event)
        }
        //for user data
        else if (activity is DashboardActivity && event.syncStep == "user-data") {
            (activity as DashboardActivity).loadUserInfoAsync()
        }


        // The screen-specific handling above runs for every event; the bar logic here depends on
        // the sync service still running, and hides and resets the bar once it is not.
        if (AppUtils.isSyncServiceRunning(activity)) {

            if (!isSyncBarMsgLayoutShowing()) {

                showSyncBarMsgLayout(event.progress)

            } else if (event.progress in 0..100) {

                // Storing the value lets onCreate, onStart and onResume redraw the bar at the
                // latest percentage.
                ElratoConstants.BROADCASTED_SYNC_PERCENTAGE = event.progress
                // Passed as text because the update method parses it back with toInt.
                updateTitleSyncBarMsgLayout("${event.progress}")

            } else if (event.progress == -2) {
                hideSyncBarMsgLayout()
            }
        } else {
            hideSyncBarMsgLayout()
        }
    }

    /**
     * Only UploadQueueActivity reacts; any other screen ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveEvent(event: RemoveEvent) {
        AppUtils.logDebug("onRemoveEvent>>>>>>>>>>>>>")
        if (activity is UploadQueueActivity) {
            (activity as UploadQueueActivity).refreshIfFragmentAttached()
        }
    }
    /**
     * Same check as onStart, run again on each resume so the bar matches whether the sync service
     * is running at that moment.
     */
    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        if (AppUtils.isSyncServiceRunning(activity)) {
            if (!isSyncBarMsgLayoutShowing()) {

                showSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE)
            } else
                updateTitleSyncBarMsgLayout("${ElratoConstants.BROADCASTED_SYNC_PERCENTAGE}")
        } else {
            hideSyncBarMsgLayout()
        }
    }

    /**
     * Matches the bar to the sync service each time the screen starts: shown at the stored
     * percentage if hidden, refreshed if already showing, hidden and reset to 0 if the service is
     * not running.
     */
    override fun onStart() {
        super.onStart()
        if (AppUtils.isSyncServiceRunning(activity)) {
            if (!isSyncBarMsgLayoutShowing()) {

                showSyncBarMsgLayout(ElratoConstants.BROADCASTED_SYNC_PERCENTAGE)
            } else
                updateTitleSyncBarMsgLayout("${ElratoConstants.BROADCASTED_SYNC_PERCENTAGE}")
        } else {
            hideSyncBarMsgLayout()
        }
    }

    fun setHeaderBinding(headerBinding: HomeHeaderBinding) {
        this.layouHeaderBinding = headerBinding
    }

    /**
     * When both bindings are set, the header binding's visibility alone decides
     * isSyncBarMsgLayoutShowing for both bars.
     */
    fun setHeaderMenuBinding(headerMenuBinding: CategoryMenuBinding) {
        this.layouHeaderMenueBinding = headerMenuBinding
    }

    /**
     * Expects a decimal integer string, since toInt throws NumberFormatException otherwise. Each
     * early return leaves the whole method, and the visibility check reads the header bar first,
     * so a hidden header bar also stops the menu bar update.
     */
    fun updateTitleSyncBarMsgLayout(progressValue: String) {
        layouHeaderBinding?.let { binding ->
            binding.syncBar.root?.let {
                if (!isSyncBarMsgLayoutShowing()) return
                // Start and end are both the parsed value, so over 300 ms the animator goes from
                // that value to itself, not from the previous progress; "45" animates 45 to 45.
                ObjectAnimator.ofInt(
                    binding.syncBar.synBarProgress,
                    "progress",
                    progressValue.toInt(),
                    progressValue.toInt()
                )
                    .setDuration(300)
                    .start()
                // The label shows the string with a percent sign, so "45" becomes 45%.
                binding.syncBar.tvSyncBarProgressVal.text = "$progressValue%"
            }
        }

        layouHeaderMenueBinding?.let { binding ->
            binding.syncBarMsg.root?.let {
                if (!isSyncBarMsgLayoutShowing()) return
                ObjectAnimator.ofInt(
                    binding.syncBarMsg.synBarProgress,
                    "progress",
                    progressValue.toInt(),
                    progressValue.toInt()
                )
                    .setDuration(300)
                    .start()
                // The menu bar label gets the same text as the header bar, so both show the same
                // percentage.
                binding.syncBarMsg.tvSyncBarProgressVal.text = "$progressValue%"
            }
        }
    }
}
