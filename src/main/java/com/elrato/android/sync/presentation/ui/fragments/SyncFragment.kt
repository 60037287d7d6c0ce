/*
 * Shows the sync progress screen. When its view is created, it starts the sync service, wires a
 * skip link to the dashboard, requests media or storage permissions and asks to exempt the app
 * from battery optimizations. Values passed to updateProgress set a percentage label, store the
 * count and animate the bar. Once the bar ends at its maximum, a background thread waits a second
 * and opens the dashboard. mActivity is set in onCreateView before implementViews runs, because
 * every step after that reads it.
 */
package com.elrato.android.sync.presentation.ui.fragments

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.SyncProgressBinding
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.elrato.android.R
import com.elrato.android.sync.presentation.viewmodel.SyncViewModel
import com.elrato.android.sync.services.Actions
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.ElratoConstants
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import kotlin.concurrent.thread

class SyncFragment : BaseFragment() {

    private var _root: SyncProgressBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _root.
     */
    val root: SyncProgressBinding get() = _root!!
    /**
     * Lazy delays building the view model until get() is called.
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<SyncViewModel>


    /**
     * The dialog is shown only when the app is not already exempt from battery optimizations.
     * Because it cannot be cancelled, it closes only through yes or no.
     */
    private fun askUserToUnRestrictElrato() {

        val intent = Intent()
        val pm = mActivity?.getSystemService(Context.POWER_SERVICE) as PowerManager

        if (pm.isIgnoringBatteryOptimizations(mActivity?.packageName)) {
            // Already unrestricted, nothing to ask
        } else {
            try {
                val alertDialogObj = AlertDialogFragment().apply {
                    setMessage(this@SyncFragment.getString(R.string.ask_unrestrict))
                    setCancelable(false)
                    setPositiveButton(this@SyncFragment.getString(R.string.yes)) { dialog, _ ->
                        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                        this@SyncFragment.startActivity(intent)
                        dialog.dismiss()
                    }
                    setNegativeButton(this@SyncFragment.getString(R.string.no_text)) { dialog, _ ->
                        dialog.dismiss()
                    }

                    // Nothing is shown once the activity is finishing; the dialog goes through the
                    // activity's framework fragmentManager.
                    if (mActivity?.isFinishing!!.not()) {
                        show(mActivity?.fragmentManager, null)
                    }
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    private fun generatePermissionBasedOnActionTypeAndAndroidSDK(
    ): Array<String> {
        var permissions: Array<String>? = null
        // On Android 13 (API 33) and later only READ_MEDIA_IMAGES is requested; earlier versions
        // ask for external storage read and write plus camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        return permissions
    }

    private fun implementViews() {
        // With mActivity null the sync service is not started.
        mActivity?.let { AppUtils.startSyncService(it, Actions.START) }

        root.skipText.setOnClickListener {
            AppUtils.openDashboardClearingStack(mActivity, "")
        }

        // The permission prompt and the battery dialog are requested back to back, in this order.
        checkStoragePermission()
        askUserToUnRestrictElrato()
    }

    fun checkStoragePermission() {
        // Both callbacks are empty, so granting or denying does not change this screen's flow.
        val permissionlistener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
            }
        }
        TedPermission.create()
            .setPermissionListener(permissionlistener)
            .setDeniedMessage(getContext()?.getString(R.string.general_permission_error_message))
            .setPermissions(*generatePermissionBasedOnActionTypeAndAndroidSDK())
            .check()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned view to container
        // itself.
        _root =
            SyncProgressBinding.inflateWithParent(
                inflater,
                container,
                false
            )
        // Must come before implementViews, which reads mActivity for the service start, the dialog
        // and the dashboard navigation.
        mActivity = this.activity
        implementViews()
        return root.root
    }

    fun updateProgress(progress: Int) {
        // -1 means no update. Any other value, for example 40, sets the label to "40%", stores 40
        // in storedCount and animates the bar from its current progress to 40 over 300 ms.
        if (progress != -1) {
            root.progressText.text = progress.toString() + "%"
            ElratoConstants.accessor.storedCount = progress
            val progressAnimator =
                ObjectAnimator.ofInt(
                    root.progressBar,
                    "progress",
                    root.progressBar.progress.toInt(),
                    progress // New progress value
                ).apply {
                    duration = 300 // Set the duration of the animation in milliseconds
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // Only this two-argument overload acts; the one-argument onAnimationEnd is
                        // empty.
                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                            // Acts only when the animation left the bar at its max, for example
                            // progress 100 with a max of 100.
                            if (root.progressBar.progress.toInt() == root.progressBar.max.toInt()) {
                                // The one-second pause runs on a background thread, so the UI
                                // thread is not blocked. checkNotNull throws IllegalStateException
                                // if mActivity has become null.
                                thread(start = true) {
                                    AppUtils.logDebug("finished>>>>>>>>>>>>>>>>>>")
                                    Thread.sleep(1000)
                                    checkNotNull(mActivity)
                                    if (mActivity?.isFinishing!!.not()) {
                                        AppUtils.openDashboardClearingStack(mActivity, "")
                                    }
                                }
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }

            // Start the animation
            progressAnimator.start()
        }
    }
}
