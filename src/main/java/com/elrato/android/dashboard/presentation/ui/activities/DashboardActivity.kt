/*
 * Runs the home dashboard inside a navigation drawer. onCreate inflates the drawer layout, starts
 * an update check and loads the user profile and the per-category "latest date" strings from the
 * local database on background executors. It also wires the drawer and header buttons, schedules
 * network work and uploads the Firebase messaging token. Nearly all dashboard actions go to the
 * DashboardFragment in R.id.frameLayout, which is looked up again on every access. Location
 * tracking runs in a fixed order: permission check or request, then a location-settings check,
 * then UtilsFun.requestLocationUpdates, with each fix written to LocationStore.
 */
package com.elrato.android.dashboard.presentation.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.madx.updatechecker.lib.UpdateRunnable
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.DateUtils
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.dashboard.presentation.ui.fragments.DashboardFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import app.database.DatabaseModule
import app.ui.binding.HomeDrawerBinding
import location.LocationStore
import dashboard.DashboardBean
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

class DashboardActivity : SyncBarActivity() {
    /**
     * Set from the launching intent's extras in onCreate, after loadDataAsync has started.
     * handleEventType still sees it, because the worker reaches it through runOnUiThread, which
     * only runs once onCreate has returned. Missing extras make it null; the default "" matches no
     * branch.
     */
    var eventType : String? = ""
    /**
     * name, email, fullName and profilePic are written by loadUserInfoAsync on its worker thread.
     * They are read when a side-menu item is clicked and when updateHeaderUi runs.
     */
    var name: String? = null
    var email: String? = null
    var fullName: String? = null
    var profilePic: String? = null
    /**
     * Each holds the newest date of its group as "dd MMMM yyyy" in the device time zone. It stays
     * "" until a loader finds a date.
     */
    var ccDate: String = ""
    var ccmDate: String = ""
    var miscDate: String = ""
    var seDate: String = ""
    /**
     * The forms*, document* and working* fields are keyed by asset slug and filled by
     * loadRalneRixDates, loadAlleVoDates and loadLanneRioDates. A slug with no stored date keeps
     * its previous value.
     */
    var formsStaticEquipment: String = ""
    var documentCcm = ""
    var documentPiping = ""
    var documentMisc = ""
    var documentStaticEquipment = ""
    var formsCcm = ""
    var formsPiping = ""
    var formsMisc = ""
    var workingCcm = ""
    var workingMisc = ""
    var workingPiping = ""
    var workingStaticEquipment = ""
    /**
     * Replaced by loadRalneRixDates and searched by openCategory. It stays empty until that loader
     * has run with a DashboardFragment attached.
     */
    var assetCategories: List<AssetCategory> =ArrayList();
    /**
     * Set by showLocationDialog before the dialog is shown. hasLocationPermission takes any
     * non-null value to mean the dialog was already offered.
     */
    var locationDialog: AlertDialogFragment? = null
    /**
     * Created on the first permission denial only. Later denials reuse this reference and show no
     * new confirm dialog.
     */
    private var permissionDialog: AlertDialogFragment? = null
    /**
     * Stays true for two seconds after a first back press. A second press inside that window
     * exits.
     */
    var backPressedOnce = false

    /**
     * Assigned in onCreate before any other member uses it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: HomeDrawerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = HomeDrawerBinding.inflate(layoutInflater)
        setContentView(root.root)
        // The base SyncBarActivity gets the header binding, so it works on the same header views
        // that this class changes.
        setHeaderBinding(root.header)

        UtilsFun.setVisible(true)
        try {
            // A no-argument Handler binds to the looper of the current thread, which is the main
            // thread inside onCreate. If building or starting the check throws, the exception is
            // printed and onCreate carries on.
            val updateRunnable = UpdateRunnable(this, Handler( ))
            updateRunnable.force(true).start()
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }

        // Both loaders return at once and do their database reads on their own single-thread
        // executors, so the steps below run before any profile or date field is filled.
        loadUserInfoAsync()
        loadDataAsync()
        // Sets the date, header icons and header listeners now. The profile fields are still null
        // here, so the names are written later, when loadUserInfoAsync posts back to
        // updateHeaderUi.
        refreshHomeScreen()
        setupClickListeners()
        AppUtils.schedulePeriodicNetworkWork(this)
        val extras = intent?.extras
        eventType = extras?.getString("eventType", "")
        initFirebaseMessaging()
    }

    /**
     * The listeners read profilePic, email, name and fullName when the item is clicked, not when
     * it is wired. Settings screens therefore get the values that loadUserInfoAsync has loaded by
     * then.
     */
    fun setupClickListeners() {
        // Close drawer on back button
        root.sideMenu.closeMenu.setOnClickListener {
            closeDrawer()
        }

        // Change Password
        root.sideMenu.changePassword.setOnClickListener {

            AppUtils.openChangePassword(activity, profilePic, email, name, fullName)

        }

        // Personal Details
        root.sideMenu.personalDetails.setOnClickListener {

            AppUtils.openPersonalDetails(activity, profilePic, email, name, fullName)
        }

        root.sideMenu.syncDetails.setOnClickListener {

            Log.e("token_deviceID", GlobalFunctions.getUniquePhoneIdentity(this))

            AppUtils.openSync(activity)
        }

        // Notification Settings
        root.sideMenu.tvNotifications.setOnClickListener {

            AppUtils.openNotificationSettings(activity, profilePic, email, name, fullName)
        }

        // Data Connection
        root.sideMenu.dataConnection.setOnClickListener {

            AppUtils.startDataConnectionSettings(activity, profilePic, email, name, fullName)

        }

        // Geo Location Settings
        root.sideMenu.geoLocation.setOnClickListener {

            AppUtils.startGeoLocationSettingsActivity(activity, profilePic, email, name, fullName)
        }

        // Data Storage
        root.sideMenu.dataStorage.setOnClickListener {

            AppUtils.openSettings(activity, profilePic, email, name, fullName, "dataStorage")
        }

        // Refresh Home screen
        root.sideMenu.refreshHome.setOnClickListener {

            // Goes through refreshDashboardFragment, which calls refresh() and does nothing when
            // the dashboard fragment is missing.
            refreshDashboardFragment()
        }

        // Legal Information
        root.sideMenu.legalInformation.setOnClickListener {

            AppUtils.openSettings(activity, profilePic, email, name, fullName, "legal")
        }

        // Send Feedback
        root.sideMenu.sendFeedback.setOnClickListener {

            AppUtils.startFeedbackActivity(activity, profilePic, email, name, fullName)
        }

        // Logout: the server logout ends in AppUtils.logout whatever its outcome
        root.sideMenu.tvLogout.setOnClickListener {
            (dashboardFragment as? DashboardFragment)?.observeActions()
        }

        // Version Text
        root.sideMenu.versionText.text = getString(R.string.app_version).replace("XXX", GlobalFunctions.getVersionName(this))
    }

    /**
     * Does nothing when the frame holds no DashboardFragment.
     */
    private fun refreshDashboardFragment() {
        // Refresh the dashboard fragment
        val dashboardFragment = dashboardFragment
        if (dashboardFragment is DashboardFragment) {
            dashboardFragment.refresh()
        }
    }

    /**
     * Used by the Retry buttons of showSyncDialog and showRetryDialog. Unlike the side-menu
     * refresh, it calls reload() on the fragment.
     */
    fun closeDrawerAndRefreshFragment() {
        closeDrawer()
        val dashboardFragment = dashboardFragment
        if (dashboardFragment is DashboardFragment) {
            dashboardFragment.reload()
        }
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        val dashboardFragment = dashboardFragment
        if (dashboardFragment is DashboardFragment) {
            dashboardFragment.loadDashboard(true)
        }
    }

    /**
     * The token arrives asynchronously. On failure only a debug log is written and nothing is
     * uploaded; on success the token goes to AppUtils.uploadRegistrationId.
     */
    fun initFirebaseMessaging() {
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    UtilsFun.logDebug("Fetching FCM registration token failed", task.exception.toString() + " Error")
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result
                AppUtils.uploadRegistrationId(activity, token)
                UtilsFun.logDebug("fbToken", token)
            }
    }

    /**
     * Looked up again on each read and never cached. It is null until a fragment sits in
     * R.id.frameLayout.
     */
    val dashboardFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.frameLayout)

    /**
     * Puts the header back into home mode. onBackPressed also calls it to leave search mode.
     */
    fun refreshHomeScreen() {
        setCurrentDate()
        val dashboardFragment = dashboardFragment
        if (dashboardFragment is DashboardFragment) {
            dashboardFragment.showHome()
            val d = dashboardFragment.dashboardBean
            // A cached bean is re-bound only when the fragment already holds one; otherwise the
            // fragment only shows its home view.
            if (d != null) {
                dashboardFragment.bindDashboard(d)
            }
        }

        updateHeaderUi()
        root.header.welcome.visibility = View.VISIBLE
        // Replaces the category icon and back arrow that showSubCategoryHeader sets. The listeners
        // below replace its back handler and its empty notifications handler.
        root.header.notifications.setImageResource(R.drawable.ic_home_notifications)
        root.header.menu.setImageResource(R.drawable.ic_drawer_menu)

        // Setup drawer menu click listener
        root.header.menu.setOnClickListener {
            openDrawer()
        }

        root.header.notifications.setOnClickListener {
            AppUtils.openMessageCenter(activity)
        }
    }

    /**
     * Nothing is written while a search is active, and nothing is written when no
     * DashboardFragment is attached, because isSearchTextEmpty is false in both cases.
     */
    fun updateHeaderUi() {
        try {
            if (isSearchTextEmpty) {
                if (fullName != null) {
                    // fullName is trimmed before it replaces "XXX". For example, a user with no
                    // last name gets fullName "First " and the title shows just "First".
                    root.header.title.text = getString(R.string.xxx_welcome).replace("XXX", fullName!!.trim())
                    root.sideMenu.userName.text = fullName
                    // With no picture the initials view is shown. Otherwise the initials are
                    // hidden and Glide loads the picture URL after AppUtils.appendAccessToken has
                    // added the access token.
                    if (profilePic == null || profilePic!!.isEmpty()) {
                        root.sideMenu.userInitials.visibility = View.VISIBLE
                        if (fullName != null) {
                            root.sideMenu.userInitials.text = AppUtils.getInitials(fullName!!)
                        }
                    } else {
                        root.sideMenu.userInitials.visibility = View.GONE
                        if (activity != null)
                            Glide.with(activity!!).load(AppUtils.appendAccessToken(activity!!, profilePic.safe())).into(
                                root.sideMenu.profileImage)

                    }
                }
                if (email != null) {
                    root.sideMenu.userEmail.text = email
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Returns true when either fine or coarse location is granted. When neither is granted, the
     * first call shows a dialog and returns false. Nothing in this class sets locationDialog back
     * to null, so later calls return false without a new dialog.
     */
    fun hasLocationPermission(isForPipiline: Boolean = false): Boolean {
        // Both checks must fail before the dialog path is taken. Either grant alone is enough to
        // go on.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A dialog already shown is not shown again
            if (locationDialog != null) {
                return false
            }
            showLocationDialog(isForPipiline)
            return false
        }
        return true
    }

    /**
     * locationDialog is assigned before show is called. If show throws, the field stays set, and
     * hasLocationPermission will not try again.
     */
    fun showLocationDialog(isForPipiline: Boolean = false) {
        try {
            locationDialog = AlertDialogFragment()
             // The pipeline flag only picks which message is shown. Both variants lead to the same
             // permission request.
             if (isForPipiline) {
                locationDialog!!.setMessage(activity?.getString(R.string.before_add_pipeline_permission_message))
            } else {
                locationDialog!!.setMessage(activity?.getString(R.string.pipeline_permission_message))
            }
            locationDialog!!.setCancelable(true)
            locationDialog!!.setPositiveButton(
                activity?.getString(R.string.okay_text)) { _, _ -> requestLocationPermissions() }
            // Later only dismisses the dialog. No permission request is made, and the dialog is
            // not offered again.
            locationDialog!!.setNegativeButton(activity?.getString(R.string.later), null)
            // This uses the platform fragment manager of the activity, not supportFragmentManager.
            locationDialog!!.show(activity?.getFragmentManager(), null)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * This runs only when PermissionKeys reports a stored permission state. startLocationUpdates
     * itself is run on the main thread.
     */
    /**
     * A watch-keeping category is on the dashboard: location updates start for its rounds.
     */
    fun startWatchKeeping() = launchLocationUpdates(false)

    fun launchLocationUpdates(isForPipiline: Boolean = false) {
        if (PermissionKeys.getPermissionItem(this) != null) {
            runOnUiThread {
                // The permission check and settings request run on the main thread, so callers on
                // worker threads can call this directly.
                startLocationUpdates(isForPipiline)
            }
        }
    }

    fun closeDrawer() {
        // Closes the drawer only if it is open, so calling this with the drawer closed is
        // harmless.
        if (root.homeDrawer.isDrawerOpen(GravityCompat.START)) {
            root.homeDrawer.closeDrawer(GravityCompat.START)
        }
    }

    fun openDrawer() {
        try {
            root.homeDrawer.openDrawer(GravityCompat.START)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Request code 104 reloads the profile fields and the header. Code 300 may bump the dashboard
     * counters before reloading. Any other code, or a result other than RESULT_OK, does nothing
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 104) {
            loadUserInfoAsync()
        } else if (resultCode == RESULT_OK && requestCode == 300) {
            // A null Intent is treated as both flags being false.
            val addUpcoming = if (data != null) data.getBooleanExtra("addUpcoming", false) else false
            val addOverdue = if (data != null) data.getBooleanExtra("addOverdue", false) else false

            if (addUpcoming && dashboardFragment is DashboardFragment) {
                if ((dashboardFragment as DashboardFragment).dashboardBean != null) {
                    val b = (dashboardFragment as DashboardFragment).dashboardBean
                    // The counter is kept as a string, so it is parsed, incremented and written
                    // back; "4" becomes "5". If the counter is null, the bean is still saved as it
                    // is.
                    val count = b?.counters?.activities?.count
                    if (count != null) {
                        val t = Integer.parseInt(count)
                        b?.counters?.activities?.count = (t + 1).toString()
                    }
                    if (b != null) {
                        // This saves the same bean object the fragment holds. When both flags are
                        // set, two saves run on separate executors, and each writes id 1.
                        saveDashboardBeanAsync(b)
                    }
                }
            }

            if (addOverdue && dashboardFragment is DashboardFragment) {
                if ((dashboardFragment as DashboardFragment).dashboardBean != null) {
                    val b = (dashboardFragment as DashboardFragment).dashboardBean
                    val count = b?.counters?.overdueAndPriority?.count
                    if (count != null) {
                        val t = Integer.parseInt(count)
                        b?.counters?.overdueAndPriority?.count = (t + 1).toString()
                    }
                    if (b != null) {
                        saveDashboardBeanAsync(b)
                    }
                }
            }

            // Runs even when neither flag was set, so every RESULT_OK with code 300 reloads the
            // dashboard.
            if (dashboardFragment is DashboardFragment) {
                (dashboardFragment as DashboardFragment).loadDashboard()
            }

        }
    }

    /**
     * This only checks the device location settings. Updates start later in
     * onLocationSettingsResult, once the check succeeds and GPS is present.
     */
    fun startLocationUpdates(isForPipiline: Boolean = false) {
        if (!hasLocationPermission(isForPipiline)) {
            return
        }

        try {
            // Asks for high-accuracy fixes at a 1000 ms interval, with a fastest interval also set
            // to 1000 ms.
            val mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval((1 * 1000).toLong())

            val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
            builder.setAlwaysShow(true)

            val mSettingsClient = LocationServices.getSettingsClient(this)
            val responseTask = mSettingsClient.checkLocationSettings(builder.build())
            // The outcome is handled asynchronously in onLocationSettingsResult, including the
            // RESOLUTION_REQUIRED case.
            responseTask?.addOnCompleteListener { task -> onLocationSettingsResult(task) }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun onBackPressed() {
        // PermissionKeys.onBackPressed and the fragment's handleBackPress run on every back press,
        // before any of the checks below, even when the press only closes the drawer.
        PermissionKeys.onBackPressed(activity)

        (dashboardFragment as? DashboardFragment)?.handleBackPress()
        if (root.homeDrawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
            return
        }

        // isSearchTextEmpty is also false when no DashboardFragment is attached, so this branch is
        // taken then as well, and the press only refreshes the header.
        if (!isSearchTextEmpty) {
            refreshHomeScreen()
            return
        }

        if (backPressedOnce) {
            super.onBackPressed()
            return
        }

        backPressedOnce = true
        Toast.makeText(activity, getString(R.string.back_press), Toast.LENGTH_SHORT).show()
        // A Handler with no arguments posts to the main looper here. For example, a press at 0 s
        // shows the toast, a press at 1.5 s exits, and a press at 2.5 s only shows the toast
        // again.
        Handler().postDelayed({ backPressedOnce = false }, 2000)
    }

    /**
     * Passed to UtilsFun.requestLocationUpdates as the callback for each fix. It writes into the
     * shared LocationStore object, so other readers see the newest position.
     */
    private fun listenLocationUpdates(location: Location) {
        val prefShipLatitude = LocationStore
        prefShipLatitude.latitude = location.getLatitude()
        prefShipLatitude.longitude = location.longitude
        // The user property is "latitude,longitude" made from Double.toString; a fix at 12.5 and
        // -3.25 gives "12.5,-3.25".
        FirebaseAnalytics.getInstance(this).setUserProperty("UserLocation",
            prefShipLatitude.latitude.toString() + "," + prefShipLatitude.longitude.toString())

    }

    /**
     * True only when a DashboardFragment is attached and its searchText is empty. With no fragment
     * it returns false.
     */
    val isSearchTextEmpty: Boolean
        get() {
            val dashboardFragment = dashboardFragment
            if (dashboardFragment is DashboardFragment) {
                return dashboardFragment.searchText.isEmpty()
            }
            return false
        }


    /**
     * TedPermission asks for fine and coarse location together, and its listener receives the
     * outcome.
     */
    fun requestLocationPermissions() {
        try {
            val permissionListener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    // This calls startLocationUpdates with isForPipiline left at its default of
                    // false, so the pipeline wording is not passed on from the dialog that led
                    // here.
                    startLocationUpdates()
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logInfo("newpermission", " onPermissionDenied")

                    if (permissionDialog == null) {
                        permissionDialog = AppUtils.showConfirmDialog(activity, getString(R.string.location_permission_message))
                    }

                    // This asks again after a denial that the system still lets the app ask
                    // about. The confirm dialog is created only on the first denial.
                    if (deniedPermissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this@DashboardActivity, it) }) {
                        requestLocationPermissions()
                    }
                }
            }
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.location_permission_message_tedpermission))
                .setPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).check()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * getResult with ApiException::class.java throws the task's ApiException when the settings
     * check failed, which sends control to the catch below.
     */
    private fun onLocationSettingsResult(task: Task<LocationSettingsResponse>) {
        try {
            val response = task.getResult(ApiException::class.java)
            val gpsPresent = response?.locationSettingsStates?.isGpsPresent
            if (gpsPresent!!) {
                // listenLocationUpdates is passed as a function reference, so every fix UtilsFun
                // delivers goes to that method.
                UtilsFun.requestLocationUpdates(this, ::listenLocationUpdates)
            }
            AppUtils.logDebug("ex.response>>>>>>>>>>>>>>>>>>>" + response?.locationSettingsStates?.isGpsPresent)
        } catch (ex: ApiException) {
            AppUtils.logDebug("ex.statusCode>>>>>>>>>>>>>>>>>>>" + ex.statusCode)
            // Only RESOLUTION_REQUIRED leads anywhere. Other status codes are just logged.
            if (ex.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    val resolvable = ex as ResolvableApiException
                    // The system settings dialog opens with request code 199. Its result reaches
                    // onActivityResult, whose branches cover only codes 104 and 300.
                    resolvable.startResolutionForResult(this, 199)
                } catch (ignored: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    /**
     * Looks the user up by the session user name and falls back to the latest stored user. It
     * fills the profile fields on the worker thread, then updates the header and session values on
     * the main thread.
     */
    fun loadUserInfoAsync() {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            val activity = activity
            if (activity != null) {
                val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)
                var user = appDatabase.userDao().getUser(SessionKeys.getUserName(activity))
                if (user == null) {
                    user = appDatabase.userDao().getLatestUser()
                }
                val name = user?.firstName
                // A missing last name becomes "", so for first name "First" the fullName is "First
                // " with a trailing space. updateHeaderUi trims this away for the title.
                val lastName = user?.lastName ?: ""
                this.profilePic = user?.profilePic
                this.name = name
                this.fullName = name + " " + lastName
                this.email = user?.email
                // View updates and session saves run on the main thread, after the fields above
                // are already set.
                runOnUiThread {
                        updateHeaderUi()

                        SessionKeys.saveUserId(this, user?.id)
                        SessionKeys.saveJobTitle(this, user?.jobTitle)
                        SessionKeys.saveCompany(this, user?.company)
                        SessionKeys.saveFullName(this, fullName)
                    }

                AppUtils.logDebug("getName>>>>>>>>>>>>>>>>>>>" + this.name)
            }
        }
        // shutdown does not cancel the queued task; it lets that task finish and then ends the
        // thread. Each call creates a new executor.
        executorService.shutdown()
    }

    /**
     * All loaders run one after another on a single worker thread. Each loader catches and logs
     * its own exceptions, so a failure in one does not stop the next.
     */
    fun loadDataAsync() {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            // This may be null. Each loader then returns early and leaves its fields unchanged,
            // but handleEventType is still posted.
            val activity = activity
            // Keep this order. handleEventType is posted last and uses assetCategories, which
            // loadRalneRixDates fills in. Moving it earlier would leave openCategory searching
            // an empty list.
            loadCcDates(activity)
            loadCcmDates(activity)
            loadSeDates(activity)
            loadMiscDate(activity)
            loadAlleVoDates(activity)
            loadLanneRioDates(activity)
            // Forms library
            loadRalneRixDates(activity)

            // Run UI work back on main thread
            runOnUiThread { handleEventType() }
        }
        executorService.shutdown()
    }

    /**
     * Every save sets id 1, so the DAO always receives the same key for the dashboard row. With no
     * activity, nothing is saved.
     */
    fun saveDashboardBeanAsync(dashboardBean: DashboardBean) {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            val activity = activity
            if (activity != null) {
                val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)
                dashboardBean.id = 1
                appDatabase.dashboardDao().insert(dashboardBean)
            }
        }
        executorService.shutdown()
    }

    /**
     * All four slug queries run before any conversion. Each non-null value is read as GMT
     * "yyyy-MM-dd HH:mm:ss" and shown as "dd MMMM yyyy" in the device zone, so a late-evening GMT
     * time can show as the next day in zones ahead of GMT.
     */
    fun loadLanneRioDates(activity: Activity?) {
        if (activity == null) return
        try {
            val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)
            val piping = appDatabase.workingFormDao().getLanneRioMaxDateBySlug("piping")
            val staticEquipment = appDatabase.workingFormDao().getLanneRioMaxDateBySlug("staticEquipment")
            val ccm = appDatabase.workingFormDao().getLanneRioMaxDateBySlug("ccm")
            val misc = appDatabase.workingFormDao().getLanneRioMaxDateBySlug("misc")
            // All four conversions share one try. If one throws, the fields after it keep their
            // previous values.
            if (piping != null) workingPiping = DateUtils.convertDateToTimeZone(
                piping,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy",
                java.util.Locale.US,
                java.util.TimeZone.getTimeZone("GMT"),
                java.util.TimeZone.getDefault()
            )
            if (ccm != null) workingCcm = DateUtils.convertDateToTimeZone(
                ccm,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy",
                java.util.Locale.US,
                java.util.TimeZone.getTimeZone("GMT"),
                java.util.TimeZone.getDefault()
            )
            if (misc != null) workingMisc = DateUtils.convertDateToTimeZone(
                misc,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy",
                java.util.Locale.US,
                java.util.TimeZone.getTimeZone("GMT"),
                java.util.TimeZone.getDefault()
            )
            if (staticEquipment != null) workingStaticEquipment = DateUtils.convertDateToTimeZone(
                staticEquipment,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy",
                java.util.Locale.US,
                java.util.TimeZone.getTimeZone("GMT"),
                java.util.TimeZone.getDefault()
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Collects up to three maximum dates and lets AppUtils.getLatestDate choose between them. The
     * local ccmDate only shadows the property: this method writes ccDate, not the ccmDate field.
     */
    fun loadCcDates(activity: Activity?) {
        if (activity != null) {
            try {
                val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)

                val dates = ArrayList<String>()

                // CC dates
                val ccmDate = appDatabase.cyvaTraCCDao().getCCMaxDate()
                if (ccmDate != null) {
                    dates.add(ccmDate)
                }

                val ccPipingFirstDate = appDatabase.cyvaTraCCDao().getCCPipingMaxDate()
                if (ccPipingFirstDate != null) {
                    dates.add(ccPipingFirstDate)
                }

                val ccMVPRequiredDate = appDatabase.cyvaTraCCDao().getCCFeatureMaxDate()
                if (ccMVPRequiredDate != null) {
                    dates.add(ccMVPRequiredDate)
                }

                // Find latest CC date
                val latestCcDate = AppUtils.getLatestDate(dates, false)
                // When getLatestDate returns null, for example when no query found a date, ccDate
                // keeps its previous value.
                if (latestCcDate != null) {
                    ccDate = DateUtils.convertDateToTimeZone(
                        latestCcDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy",
                        Locale.US,
                        TimeZone.getTimeZone("GMT"),
                        TimeZone.getDefault()
                    )
                }

            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }


    /**
     * Collects the chemical, cathodic, coupon, production and sampling maximum dates, then formats
     * the one getLatestDate picks into ccmDate.
     */
    fun loadCcmDates(activity: Activity?) {
        if (activity != null) {
            try {
                val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)

                val dates = ArrayList<String>()

                // CCM dates
                val chemicalDate = appDatabase.cyvaTraCCDao().getCCMChemicalMaxDate()
                if (chemicalDate != null) {
                    dates.add(chemicalDate)
                }

                val cathodicDate = appDatabase.cyvaTraCCDao().getCCMCathodicMaxDate()
                if (cathodicDate != null) {
                    dates.add(cathodicDate)
                }

                val couponDate = appDatabase.cyvaTraCCDao().getCCMCouponMaxDate()
                if (couponDate != null) {
                    dates.add(couponDate)
                }

                val productionDate = appDatabase.cyvaTraCCDao().getCCMProductionMaxDate()
                if (productionDate != null) {
                    dates.add(productionDate)
                }

                val samplingDate = appDatabase.cyvaTraCCDao().getCCMSamplingMaxDate()
                if (samplingDate != null) {
                    dates.add(samplingDate)
                }

                // Find latest CCM date
                val latestCcmDate = AppUtils.getLatestDate(dates, false)
                if (latestCcmDate != null) {
                    ccmDate = DateUtils.convertDateToTimeZone(
                        latestCcmDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy",
                        Locale.US,
                        TimeZone.getTimeZone("GMT"),
                        TimeZone.getDefault()
                    )
                }

            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Merges the two SE maximum dates in the same way as loadCcDates and writes the chosen one to
     * seDate.
     */
    fun loadSeDates(activity: Activity?) {
        if (activity != null) {
            try {
                val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)

                val dates = ArrayList<String>()

                // SE dates
                val seDateTmp = appDatabase.cyvaTraCCDao().getSEMaxDate()
                if (seDateTmp != null) {
                    dates.add(seDateTmp)
                }

                val seFeatureDate = appDatabase.cyvaTraCCDao().getSEFeatureMaxDate()
                if (seFeatureDate != null) {
                    dates.add(seFeatureDate)
                }

                // Find latest SE date
                val latestSeDate = AppUtils.getLatestDate(dates, false)
                if (latestSeDate != null) {
                    seDate = DateUtils.convertDateToTimeZone(
                        latestSeDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy",
                        Locale.US,
                        TimeZone.getTimeZone("GMT"),
                        TimeZone.getDefault()
                    )
                }

            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    fun loadMiscDate(activity: Activity?) {
        if (activity != null) {
            try {
                val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)

                // The DAO result goes straight into the conversion, with no null check first. Any
                // exception is logged, and miscDate keeps its value.
                miscDate = DateUtils.convertDateToTimeZone(appDatabase.cyvaTraCCDao().getMiscMaxDate(),
                    "yyyy-MM-dd HH:mm:ss",
                    "dd MMMM yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault())
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Fills the document* fields per slug, with the same conversion and the same one-try rule as
     * loadLanneRioDates.
     */
    fun loadAlleVoDates(activity: Activity?) {
        if (activity != null) {
            try {
                val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)
                val piping = appDatabase.alleVoDao().getAlleVoMaxDateBySlug("piping")
                val staticEquipment =
                    appDatabase.alleVoDao().getAlleVoMaxDateBySlug("staticEquipment")
                val ccm = appDatabase.alleVoDao().getAlleVoMaxDateBySlug("ccm")
                val misc = appDatabase.alleVoDao().getAlleVoMaxDateBySlug("misc")

                if (piping != null) {
                    documentPiping = DateUtils.convertDateToTimeZone(piping,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault())
                }

                if (ccm != null) {
                    documentCcm = DateUtils.convertDateToTimeZone(ccm,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault())
                }

                if (misc != null) {
                    documentMisc = DateUtils.convertDateToTimeZone(misc,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault())
                }

                if (staticEquipment != null) {
                    documentStaticEquipment = DateUtils.convertDateToTimeZone(staticEquipment,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getDefault())
                }
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    fun loadRalneRixDates(activity: Activity?) {
        try {
            if (activity == null) return
            val dashboardFragment = dashboardFragment
            // This return comes before the category list is read, so without a DashboardFragment
            // the list is left as it was.
            if (dashboardFragment !is DashboardFragment) return
            val appDatabase = AppUtils.getAppDatabase(activity, DatabaseModule.DATABASE_NAME)
            val assetCategoryDao = appDatabase.assetCategoryDao()
            val assetCategories = assetCategoryDao.getAssetCategories()
            // The whole list is stored, including categories whose slug gets no forms date, so
            // openCategory can search all of them.
            this.assetCategories = assetCategories
            for (assetCategory in assetCategories) {
                // Only these categories have a forms library date
                when (assetCategory.slug) {
                    "piping", "staticEquipment", "ccm", "misc" -> {}
                    else -> continue
                }
                // One query per kept category, by its id. If two categories share a slug, the
                // later one that has a date decides the field.
                var date = appDatabase.ralneRixDao()
                    .getRalneRixMaxDateByAssetCategoryId(assetCategory.id)
                if (date != null) {
                    date = DateUtils.convertDateToTimeZone(
                        date,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMMM yyyy",
                        Locale.US,
                        TimeZone.getTimeZone("GMT"),
                        TimeZone.getDefault()
                    )
                }
                // A null date leaves the matching forms field unchanged.
                date?.let {
                    when (assetCategory.slug) {
                        "piping" ->formsPiping = it
                        "staticEquipment" -> formsStaticEquipment = it
                        "ccm" -> formsCcm = it
                        "misc" -> formsMisc = it
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    // Opens the screen that belongs to the event type of a clicked notification
    fun handleEventType() {
        try {
            // A null value, from missing intent extras, returns here. Unlisted values such as ""
            // fall through the when and do nothing.
            if (eventType == null) {
                return
            }
            // Event families map to a slug and a tab index: cc, piping and cc_feature go to piping
            // tabs 0, 1 and 2, while se and se_feature go to staticEquipment tabs 0 and 1.
            when (eventType) {
                "cc_created",
                "cc_updated",
                "cc_create_rejected",
                "cc_update_rejected" -> {
                    openCategory("piping", 0)
                }

                "piping_created",
                "piping_updated",
                "piping_create_rejected",
                "piping_update_rejected" -> {
                    openCategory("piping", 1)
                }

                "cc_feature_created",
                "cc_feature_updated",
                "cc_feature_create_rejected",
                "cc_feature_update_rejected" -> {
                    openCategory("piping", 2)
                }

                "se_created",
                "se_updated",
                "se_create_rejected",
                "se_update_rejected" -> {
                    openCategory("staticEquipment", 0)
                }

                "se_feature_created",
                "se_feature_updated",
                "se_feature_create_rejected",
                "se_feature_update_rejected" -> {
                    openCategory("staticEquipment", 1)
                }

                "task_assigned",
                "task_assignment_rejected",
                "task_updated",
                "task_status_changed",
                "task_update_rejected" -> {
                    // Task events open task management filtered to "all" and "upcoming". They do
                    // not depend on assetCategories.
                    AppUtils.openTaskManagement(activity, false, "all", "upcoming")
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * If no loaded category has this slug, the !! throws. handleEventType's catch then logs it and
     * nothing opens. This also happens when loadRalneRixDates returned early and
     * assetCategories is still empty.
     */
    private fun openCategory(slug: String, option: Int) {
        val activity=activity
        // find returns the first category whose slug matches, or null.
        val item = assetCategories.find { it.slug == slug  }

        AppUtils.openAssetManagement(activity, item?.id!!, assetCategories as ArrayList<AssetCategory>, option
        )


    }

    /**
     * The date is formatted with English month names and then upper-cased using the default
     * locale.
     */
    fun setCurrentDate() {
        this.root.header.subTitle.text =
            DateUtils.getCurrentDate("dd MMMM yyyy", Locale.ENGLISH).uppercase(Locale.getDefault())
    }

    /**
     * Switches the header into category mode: the menu button becomes a back arrow that triggers
     * onBackPressed. refreshHomeScreen restores the icons, listeners and welcome text; it does not
     * touch notificationsCounter.
     */
    fun showSubCategoryHeader(categoryType: String, iconUrl: String) {
        UtilsFun.logInfo("pipline_firsttask", "showSubCategoryHeader:  $categoryType")
        this.root.header.title.text = categoryType
        this.root.header.subTitle.text = getString(R.string.my_work).uppercase(Locale.getDefault())
        this.root.header.welcome.visibility = View.GONE
        // The icon path is appended to the base that HostSetting.url returns, and the image loads
        // into the notifications button.
        Glide.with(this).load(com.elrato.android.utils.HostSetting.url("https://assets.example") + iconUrl)
            .into(this.root.header.notifications)
        this.root.header.menu.setImageResource(R.drawable.ic_nav_back)
        this.root.header.menu.setOnClickListener { onBackPressed() }
        // The empty listener replaces the message-center handler while the category header is
        // showing.
        this.root.header.notifications.setOnClickListener { }
        this.root.header.notificationsCounter.visibility = View.GONE
    }

    /**
     * With the default false the method returns at once, so only callers that pass true see the
     * dialog.
     */
    fun showSyncDialog(showShowDialog: Boolean = false) {
        if(!showShowDialog) return
        try {
            val dialog_email = AlertDialogFragment()
            dialog_email.setMessage(getString(R.string.sync_data_text))
            // The dialog cannot be cancelled, so the user has to choose Retry or Cancel. Retry
            // closes the drawer and reloads the fragment.
            dialog_email.setCancelable(false)
            dialog_email.setPositiveButton(getString(R.string.retry)) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                closeDrawerAndRefreshFragment()
            }
            dialog_email.setNegativeButton(getString(R.string.cancel_text)) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            // Showing is skipped while the activity is finishing. Other exceptions from showing
            // are logged.
            if (!isFinishing) dialog_email.show(fragmentManager, null)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Same dialog flow as showSyncDialog but with no flag, so it always shows unless the activity
     * is finishing.
     */
    fun showRetryDialog() {
        try {
            val dialog_email = AlertDialogFragment()
            dialog_email.setMessage(getString(R.string.retry_load_dashboard))
            dialog_email.setCancelable(false)
            dialog_email.setPositiveButton(getString(R.string.retry)) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                closeDrawerAndRefreshFragment()
            }
            dialog_email.setNegativeButton(getString(R.string.cancel_text)) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            if (!isFinishing) dialog_email.show(fragmentManager, null)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
}
