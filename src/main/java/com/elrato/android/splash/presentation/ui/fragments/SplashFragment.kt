/*
 * Runs the splash screen's startup steps. When the view is created, it reads the launch intent's
 * event type and turns on crash reporting. For a logged-in user, it loads the stored user on a
 * background thread and fills the welcome header. On Android 13 and above it first asks for
 * notification permission. Either answer, like older versions, leads to a one-second delayed move
 * to the dashboard or the login screen.
 */
package com.elrato.android.splash.presentation.ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.WelcomeHeaderBinding
import app.database.DatabaseModule
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.User
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import dagger.Lazy
import javax.inject.Inject
import java.util.concurrent.Executors
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import splash.viewmodel.SplashViewModel

class SplashFragment : BaseFragment() {
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<SplashViewModel>
    lateinit var _root: WelcomeHeaderBinding
    val root: WelcomeHeaderBinding
        get() = _root
    var userName: String? = ""
    var profilePic: String? = ""
    var eventType: String? = ""

    /**
     * Fills the header from userName and profilePic. A logged-out session hides the profile area
     * but keeps its space, and any view error is logged instead of thrown.
     */
    private fun renderUser() {
        try {
            if (SessionKeys.isLoggedIn(mActivity)) {
                root.profileLayout.visibility = View.VISIBLE
                root.profileImage.setImageResource(R.drawable.ic_edit_pencil)
                // The XXX placeholder in the welcome string is replaced with the name.
                userName?.let { root.welcomeBackText.text = getString(R.string.welcome_back_x).replace("XXX", it) }
                // If there is a picture URL, the image is loaded with the access token appended;
                // if not, initials made from the name are shown instead.
                if (!profilePic.isNullOrEmpty()) {
                    root.initialsText.visibility = View.GONE
                    mActivity?.let {
                        Glide.with(it)
                            .load(com.elrato.android.utils.AppUtils.appendAccessToken(requireContext(), profilePic.safe()))
                            .into(root.profileImage)
                    }
                } else {
                    root.initialsText.visibility = View.VISIBLE
                    userName?.let {
                        root.initialsText.text = com.elrato.android.utils.AppUtils.getInitials(it)
                    }
                }
            } else {
                root.profileLayout.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Returns at once below Android 13. Both a grant and a denial continue to navigateNext.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                navigateNext()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                // Notifications are optional, so the splash moves on either way
                navigateNext()
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(context?.getString(R.string.permission_needed))
            .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
            .check()
    }

    fun loadUserAsync() {
        // Each call creates a new single-thread executor. Calling shutdown right after execute
        // still lets the queued task finish.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            mActivity?.let {
                val db = com.elrato.android.utils.AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME)
                // Fall back to the most recent user when the session user is not stored
                var user: User? = db.userDao().getUser(SessionKeys.getUserName(it))
                // If neither query finds a user, both name parts become empty and userName ends up
                // as an empty string.
                if (user == null) {
                    user = db.userDao().getLatestUser()
                }
                val firstName = user?.firstName ?: ""
                val lastName = user?.lastName ?: ""
                profilePic = user?.profilePic
                // Trimming removes the stray space when a part is missing, so "Ann" with an empty
                // last name gives "Ann".
                userName = "$firstName $lastName".trim()
                // The user fields are written on the worker thread, but views must be changed on
                // the main thread, so rendering is posted there.
                mActivity?.runOnUiThread { renderUser() }
            }
        }
        executor.shutdown()
    }

    fun navigateNext() {
        // The login check runs after the one-second delay, so it reflects the session at that
        // moment.
        Handler().postDelayed({
            if (SessionKeys.isLoggedIn(mActivity)) {
                com.elrato.android.utils.AppUtils.openDashboardClearingStack(mActivity, eventType)
            } else {
                com.elrato.android.utils.AppUtils
                    .navigateToLogin(mActivity)
            }
        }, 1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must be set before loadUserAsync and the navigation calls, because each of them
        // reads mActivity.
        mActivity = activity
        _root = WelcomeHeaderBinding.inflate(inflater, container, false)
        if (mActivity != null && SessionKeys.isLoggedIn(requireContext())) {
            loadUserAsync()
        }
        // If the intent or its extras are missing, eventType is null, and that null is passed to
        // the dashboard call.
        eventType = mActivity?.getIntent()?.getExtras()?.getString("eventType", "")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        } else {
            navigateNext()
        }
        return root.root
    }

}
