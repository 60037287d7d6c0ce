/*
 * Shows the home dashboard: it fetches dashboard data through the injected view model and fills a
 * horizontal counter list and a horizontal category list from the result. When a category is
 * picked, it switches to a two-column grid of shortcut items. A load runs loadDashboard, then
 * handleLoadState, handleDashboardResponse and populateViews, and the same path updates the
 * header's notification badge and may show an app update dialog. selectedCategoryType and
 * selectedAssetCategoryId record which view is showing, and both are empty on the overview. The
 * binding exists only after onCreateView, so every method that calls getBinding needs the view to
 * be created first.
 */
package com.elrato.android.dashboard.presentation.ui.fragments

import app.dashboard.assets.AssetCategoryAdapter
import app.dashboard.assets.SubAssetCategoryAdapter
import app.dashboard.assets.SummaryAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.CirclePagerIndicatorDecoration
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.dashboard.presentation.ui.activities.DashboardActivity
import com.elrato.android.sync.services.SyncService
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun
import com.elrato.android.utils.ElratoConstants
import dagger.Lazy
import app.ui.binding.DashboardBinding
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment
import javax.inject.Inject
import dashboard.AppVersion
import dashboard.DashboardBean
import menu.DashboardMenuItem
import common.resource.Resource
import common.resource.Status
import com.elrato.android.dashboard.presentation.viewmodel.DashboardViewModel

class DashboardFragment : BaseFragment() {

    /**
     * One dialog instance is reused for the update prompt; showUpdateDialog returns early while it
     * is already showing, so repeated loads do not stack prompts.
     */
    val alertDialog = AlertDialogFragment()

    /**
     * Lazy, so the view model is built on the first get(); each call site goes through get().
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<DashboardViewModel>

    private var binding: DashboardBinding? = null
    /**
     * Empty means no category is chosen; showSubCategory sets it, resetViews clears it and
     * handleBackPress tests it.
     */
    var selectedCategoryType = ""
    /**
     * Handed to the add-task screen by the addTask button, so on the overview an empty id is
     * passed.
     */
    var selectedAssetCategoryId = ""
    /**
     * Icon URL of the chosen category, stored by showSubCategory alongside the header update.
     */
    var iconUrl = ""
    /**
     * Replaced on every populateViews with the bean's category list and searched there for the
     * Watch Keeping and Pipelines names.
     */
    var assetCategories: ArrayList<AssetCategory> = ArrayList()
    /**
     * Assigned in implementViews during onCreateView; showing or hiding the progress dialog before
     * that throws, since the property is lateinit.
     */
    lateinit var progressDialogFragment: ProgressDialogFragment
    /**
     * This is reset whenever the view is created, so each new view gets its decorations.
     */
    var decorationsAdded = false
    /**
     * Last bean from a response whose error was null or empty, stored by handleDashboardResponse.
     */
    var dashboardBean: DashboardBean? = null
    /**
     * Text of an active search; while it is not empty, back returns to the home view and the
     * badge is left alone.
     */
    var searchText = ""

    /**
     * The handlers are private extension functions on the fragment, so they reach its members and
     * are called from its listeners and observers.
     */
    companion object {
        /**
         * Asks the activity to reload its data, but only when it is a DashboardActivity, then
         * starts a new dashboard fetch; bound to swipe-to-refresh and to refresh().
         */
        private inline fun DashboardFragment.onRefresh() {
            (mActivity as? DashboardActivity)?.loadDataAsync()
            loadDashboard()
        }

        private inline fun DashboardFragment.onFormsClick(view: View) {
            AppUtils.startRalneRixActivity(mActivity, null)
        }

        private inline fun DashboardFragment.onLanneRioClick(view: View) {
            AppUtils.startDownloadQueue(mActivity)
        }

        private inline fun DashboardFragment.onAssetManagementClick(view: View) {
            AppUtils.openUploadQueue(mActivity)
        }

        private inline fun DashboardFragment.onAlleVoClick(view: View) {
            AppUtils.openMapsScreen(mActivity)
        }

        private inline fun DashboardFragment.onCategoryActionClick(view: View) {
            // Opens the add-task screen with two empty strings, the chosen category id and false;
            // on the overview the id passed is empty.
            AppUtils.openAddEditTask(mActivity, "", "", selectedAssetCategoryId, false)
        }

        /**
         * Maps category fetch states onto the progress dialog; a null resource is ignored. On
         * SUCCESS, the as? casts give null when the value or its data is not of the expected type,
         * and that null is passed on to updateEmptyState.
         */
        private fun DashboardFragment.handleCategoriesState(resource: Resource<*>?) {
            if (resource == null) return
            when (resource.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }

                Status.SUCCESS -> {
                    hideProgressDialog()

                    val response = resource.value as? GlobalResponse<*>
                    // The cast checks only that data is an ArrayList; its element type is not
                    // checked at runtime.
                    val assetCategories = response?.data as? ArrayList<AssetCategory>

                    updateEmptyState(assetCategories)
                }

                Status.ERROR -> {
                    hideProgressDialog()
                }

                else -> {
                }
            }
        }

        /**
         * LOADING shows the progress dialog, and both ERROR and SUCCESS hide it and then log out,
         * so the actions fetch ends in a logout whatever its outcome.
         */
        private fun DashboardFragment.handleActionState(resource: Resource<*>?) {
            if (resource == null) return
            when (resource.status) {
                Status.LOADING -> {
                    showProgressDialog()
                }

                Status.ERROR -> {
                    hideProgressDialog()
                    AppUtils.logout(mActivity)
                }

                Status.SUCCESS -> {
                    hideProgressDialog()
                    AppUtils.logout(mActivity)
                }

                else -> {
                }
            }
        }

        /**
         * Positive button of the update dialog: it dismisses and opens the store URL of the first
         * AppVersion; openLink catches whatever fails when that link cannot be opened.
         */
        private inline fun DashboardFragment.onUpdateConfirmed(
            appversion: List<AppVersion>?,
            dialog: DialogInterface,
            id: Int
        ) {
            dialog.dismiss()
            val link = appversion?.get(0)?.storeUrl
            openLink(link)
        }

        private inline fun onUpdateCancelled(dialog: DialogInterface, id: Int) {
            dialog.dismiss()
        }

        /**
         * Empty handler, given to the negative button with the empty label when an update is
         * forced.
         */
        private inline fun onUpdateNeutralClicked(dialog: DialogInterface, id: Int) {
        }

        /**
         * LOADING shows the pull-to-refresh spinner unless the load came from a notification, so
         * those reloads stay quiet. ERROR toasts the message, which the !! expects to be present,
         * stops the spinner and fetches categories. SUCCESS stops the spinner and handles the
         * data; SUCCESS_WITH_LOADING handles the data but leaves the spinner running.
         */
        private fun DashboardFragment.handleLoadState(
            isForNotification: Boolean,
            resource: Resource<GlobalResponse<DashboardBean>>?
        ) {
            if (resource == null) return
            when (resource.status) {
                Status.LOADING -> {
                    if (!isForNotification) {
                        showLoading()
                    }
                }

                Status.ERROR -> {
                    // The toast is skipped when mActivity is null.
                    mActivity?.let { AppUtils.showToast(it, resource.errorMessage!!) }
                    hideLoading()
                    // Offers a sync when nothing is stored yet, else a retry.
                    observeCategories()
                }

                Status.SUCCESS -> {
                    hideLoading()
                    handleDashboardResponse(resource)
                }

                Status.SUCCESS_WITH_LOADING -> {
                    handleDashboardResponse(resource)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Same as pulling down: reloads the stored data and the dashboard.
     */
    fun refresh() = onRefresh()

    /**
     * Back to the category overview, then a fresh dashboard load.
     */
    fun reload() {
        showHome()
        loadDashboard()
    }

    /**
     * Same as resetViews.
     */
    fun showHome() = resetViews()

    /**
     * Applies a bean supplied from outside to the badge and lists only, so, unlike
     * handleDashboardResponse, it does no version check, leaves dashboardBean unchanged and does
     * not update cachedValue.
     */
    fun bindDashboard(dashboardBean: DashboardBean) {
        updateNotificationBadge(dashboardBean)
        populateViews(dashboardBean)
    }

    /**
     * Leaves a category page for the overview; the activity then handles the drawer and exit.
     */
    fun handleBackPress() {
        // On the overview both are empty and this does nothing.
        if (selectedAssetCategoryId.isNotEmpty() || selectedCategoryType.isNotEmpty()) {
            showHome()
            (mActivity as? DashboardActivity)?.refreshHomeScreen()
        }
    }

    private fun hideLoading() {
        getBinding().refreshLayout.isRefreshing = false
    }

    private fun hideProgressDialog() {
        AppUtils.dismissProgressDialog(progressDialogFragment)
    }

    /**
     * The layout managers are set here, before populateViews swaps adapters into the lists. Each
     * click listener forwards to its companion handler. The first dashboard load also starts here.
     */
    private fun implementViews() {
        progressDialogFragment =
            AppUtils.createMessageDialog(activity, "", false)
        getBinding().summaryList.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        getBinding().categories.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        // Two columns for the shortcut grid that showSubCategory fills.
        val gridLayoutManager =
            GridLayoutManager(activity, 2)
        getBinding().subCategories.layoutManager = gridLayoutManager
        loadDashboard()
        getBinding().refreshLayout.setOnRefreshListener { onRefresh() }
        getBinding().register.setOnClickListener { view -> onFormsClick(view) }
        getBinding().download.setOnClickListener { view -> onLanneRioClick(view) }
        getBinding().upload.setOnClickListener { view -> onAssetManagementClick(view) }
        getBinding().map.setOnClickListener { view -> onAlleVoClick(view) }
        getBinding().addTask.setOnClickListener { view -> onCategoryActionClick(view) }
        // This also asks for the notification permission, so the request runs on every view
        // creation.
        updatePermissionViews()
    }

    private fun showLoading() {
        getBinding().refreshLayout.isRefreshing = true
    }

    private fun showProgressDialog() {
        AppUtils.showProgressDialog(mActivity, progressDialogFragment)
    }


    /**
     * Non-null only after onCreateView inflates it; a call made earlier throws.
     */
    fun getBinding(): DashboardBinding = binding!!
    /**
     * Starts ACTION_VIEW for the parsed URL. Any exception, such as ActivityNotFoundException when
     * no app handles the intent, is caught and dropped, so a tap that fails simply does nothing.
     */
    fun openLink(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Enables or dims each shortcut from the stored permissions: register and download need
     * document viewing, map needs asset or task viewing, and addTask needs task adding. It runs on
     * view creation and on every category switch.
     */
    fun updatePermissionViews() {
        requestNotificationPermission()
        if (!PermissionKeys.canViewDocument(mActivity)) {
            GlobalFunctions.disableAndDimmView(getBinding().register)
            GlobalFunctions.disableAndDimmView(getBinding().download)
        } else {
            GlobalFunctions.enableView(getBinding().register)
            GlobalFunctions.enableView(getBinding().download)


        }
        // The map is dimmed only when both asset and task viewing are missing.
        if (!PermissionKeys.canViewAsset(mActivity) && !PermissionKeys.canViewTask(mActivity)) {
            GlobalFunctions.disableAndDimmView(getBinding().map)
        } else {
            GlobalFunctions.enableView(getBinding().map)

        }
        if (!PermissionKeys.canAddTask(mActivity)) {
            GlobalFunctions.disableAndDimmView(getBinding().addTask)
        } else {
            GlobalFunctions.enableView(getBinding().addTask)

        }
    }

    /**
     * Acts only when the error text is null or empty and data is present; any other response is
     * ignored with no message. The order is version check, storing the bean, badge, lists, then
     * cachedValue holding storedCount as text.
     */
    fun handleDashboardResponse(repos: Resource<GlobalResponse<DashboardBean>>) {
        if (repos.value?.error.isNullOrEmpty()) {
            repos.value?.data?.let { dashboardBean ->
                UtilsFun.logInfo("appVersion", "handleSuccess: app version  " + dashboardBean.appVersions)

                UtilsFun.logInfo(
                    "appVersion",
                    "handleSuccess: enabledSections  " + dashboardBean.enabledSections
                )
                checkAppVersion(dashboardBean.appVersions)
                this.dashboardBean = dashboardBean
                updateNotificationBadge(dashboardBean)
                populateViews(dashboardBean)
                ElratoConstants.cachedValue = dashboardBean.storedCount.toString()
            }
        }
    }

    /**
     * Starts a fetch, drops this view's earlier observers so only one handler remains, then
     * observes. Being LiveData, the new observer also receives the latest value already held once
     * the view is active.
     */
    fun observeCategories() {
        viewModel.get().fetchCategories()
        viewModel.get().categoriesLiveData.removeObservers(viewLifecycleOwner)



        viewModel.get().categoriesLiveData.observe(
            viewLifecycleOwner
        ) { resource: Resource<*>? ->
            handleCategoriesState(
                resource
            )
        }
    }

    /**
     * Scans the running services for SyncService's class name; a match means a sync is in
     * progress, and the update prompt is then held back.
     */
    fun isSyncServiceRunning(): Boolean {
        val manager = mActivity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        for (service in manager?.getRunningServices(Int.MAX_VALUE)!!) {
            if (SyncService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Same pattern as observeCategories, for the actions LiveData that handleActionState drives.
     */
    fun observeActions() {
        viewModel.get().fetchActions()
        viewModel.get().actionsLiveData.removeObservers(viewLifecycleOwner)



        viewModel.get().actionsLiveData.observe(
            viewLifecycleOwner
        ) { resource: Resource<*>? ->
            handleActionState(
                resource
            )
        }
    }

    /**
     * Restores the overview: the category lists show, the shortcut grid hides, both selections
     * clear, and the summary items rebind.
     */
    fun resetViews() {
        getBinding().categories.visibility = View.VISIBLE
        getBinding().subCategories.visibility = View.GONE
        getBinding().assetCategories.visibility = View.VISIBLE
        getBinding().summaryText.visibility = View.VISIBLE
        selectedCategoryType = ""
        selectedAssetCategoryId = ""
        getBinding().summaryList.adapter?.notifyDataSetChanged()
    }

    /**
     * Watch Keeping and Pipelines switch off task adding and dim addTask. Any other category
     * reloads the permissions, which undoes that; for example, choosing Pipelines and then another
     * category re-enables addTask if the stored permissions allow it.
     */
    fun showSubCategory(categoryType: String, iconUrl: String, assetCategoryId: String) {
        UtilsFun.logInfo("pipline_firsttask", "showSubCategory: $categoryType ")
        if (categoryType == "Watch Keeping" || categoryType == "Pipelines") {
            PermissionKeys.saveCanAddTask(activity, false)
            updatePermissionViews()
        } else {
            PermissionKeys.refreshPermissions(activity)
            updatePermissionViews()
        }

        this.selectedCategoryType = categoryType
        this.selectedAssetCategoryId = assetCategoryId
        this.iconUrl = iconUrl
        getBinding().summaryList.adapter?.notifyDataSetChanged()
        // The header update happens only when the host is a DashboardActivity.
        if (mActivity is DashboardActivity) {
            (mActivity as DashboardActivity).showSubCategoryHeader(categoryType, iconUrl)

        }
        getBinding().categories.visibility = View.GONE
        getBinding().subCategories.visibility = View.VISIBLE
        getBinding().assetCategories.visibility = View.GONE
        getBinding().summaryText.visibility = View.GONE
        // The same four fixed shortcuts are shown for every category; each item takes a key
        // string, a title resource, an icon and an empty last argument.
        val list = java.util.ArrayList<DashboardMenuItem>()
        val formList = DashboardMenuItem(
            "Forms Library",
            this.getString(R.string.RalneRixTitle),
            R.drawable.ic_shortcut_form,
            ""
        )
        val workingFormList = DashboardMenuItem(
            "Working Forms",
            this.getString(R.string.LanneRioTitle),
            R.drawable.ic_shortcut_f,
            ""
        )
        val assetManagement = DashboardMenuItem(
            "Asset Management",
            this.getString(R.string.AssetManagementTitle),
            R.drawable.ic_assest_management,
            ""
        )
        val alleVo = DashboardMenuItem(
            "Document Register",
            this.getString(R.string.AlleVoTitle),
            R.drawable.ic_shortcut_maps,
            ""
        )
        list.add(formList)
        list.add(workingFormList)
        list.add(assetManagement)
        list.add(alleVo)
        // With false, the existing item views are kept for the new adapter to rebind rather than
        // all being recycled.
        mActivity?.let {
            getBinding().subCategories.swapAdapter(
                SubAssetCategoryAdapter(it, list), false
            )
        }
    }

    /**
     * Builds a non-cancelable prompt naming the version of the first entry. When forceUpdate is
     * "1", the negative button gets an empty label and an empty handler; otherwise it reads Cancel
     * and dismisses. Any exception, for example from show, is logged rather than thrown.
     */
    fun showUpdateDialog(appversion: List<AppVersion>) {
        try {
            if (alertDialog.dialog?.isShowing == true) return
            alertDialog.setMessage(
                "The latest version of the Elrato app is '${appversion[0]?.version}'" +
                        ".Please tap 'Update' to update to the latest version from the App Store to ensure that the app works as expected"
            )
            alertDialog.setCancelable(false)


            alertDialog.setPositiveButton("Update") { dialog, id ->
                onUpdateConfirmed(appversion, dialog, id)
            }
            if (appversion[0]?.forceUpdate != "1") {
                alertDialog.setNegativeButton(
                    "Cancel"
                ) { dialog, id ->
                    onUpdateCancelled(dialog, id)
                }
            } else {
                alertDialog.setNegativeButton(
                    ""
                ) { dialog, id ->
                    onUpdateNeutralClicked(dialog, id)
                }
            }
            alertDialog.show(mActivity?.fragmentManager, null)
        } catch (e: Exception) {
            AppUtils.logException(e)

        }

    }

    /**
     * Acts only when hosted by DashboardActivity and its search text is empty. A null, empty or
     * "0" count hides the counter, while "5" shows 5.
     */
    fun updateNotificationBadge(it: DashboardBean) {
        if (activity is DashboardActivity) {

            val dashboardActivity = activity as DashboardActivity
            if (dashboardActivity.isSearchTextEmpty) {
                if (it.unreadNotifications.isNullOrEmpty() || it.unreadNotifications == "0") {
                    dashboardActivity.root.header.notificationsCounter.text = ""
                    dashboardActivity.root.header.notificationsCounter.visibility = View.GONE
                } else {
                    dashboardActivity.root.header.notificationsCounter.text = it.unreadNotifications
                    dashboardActivity.root.header.notificationsCounter.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Callers reloading for a notification pass true so no spinner appears.
     */
    fun loadDashboard(isForNotification: Boolean = false) {
        // Refresh and notification reloads call this again. Removing earlier observers (before the
        // fetch replaces their LiveData) keeps one handler per load, and the newest
        // isForNotification flag is the one in effect.
        viewModel.get().dashboardLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().fetchDashboard()


        viewModel.get().dashboardLiveData.observe(
            viewLifecycleOwner
        ) { resource: Resource<GlobalResponse<DashboardBean>>? ->
            handleLoadState(
                isForNotification,
                resource
            )
        }

    }


    /**
     * The runtime notification permission exists only from API 33, so older devices skip the
     * check. TedPermission asks only if the permission is not yet granted and shows the
     * PermissionTitle text on denial; both outcomes are just logged.
     */
    fun requestNotificationPermission() {
        UtilsFun.logInfo("permi13", "askForAndroid13Permission: ")
        if (Build.VERSION.SDK_INT >= 33) {
            UtilsFun.logInfo("permi13", "askForAndroid13Permission: if  ")
            val permissionlistener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    UtilsFun.logInfo("permi13", "askForAndroid13Permission: granted  ")
                    UtilsFun.logDebug(
                        "checkProgress",
                        "=======================================" + AppUtils.getActiveProgress(requireContext())
                    )
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    UtilsFun.logInfo("permi13", "askForAndroid13Permission: denied  ")
                }
            }
            TedPermission.create().setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.PermissionTitle))
                .setPermissions(Manifest.permission.POST_NOTIFICATIONS).check()
        }
    }

    /**
     * Reached after a dashboard error, through the category fetch. An empty list opens the sync
     * dialog and a non-empty list opens the retry dialog; it expects a non-null list and a
     * DashboardActivity host.
     */
    fun updateEmptyState(assetCategories: ArrayList<AssetCategory>?) {
        val isSyncRequired = assetCategories!!.isEmpty()

        if (isSyncRequired) {
            (mActivity as DashboardActivity).showSyncDialog(true)
        } else {
            (mActivity as DashboardActivity).showRetryDialog()
        }
    }

    /**
     * The order matters: the binding comes first, then the decoration flag is reset and mActivity
     * set, then permissions are reloaded so that implementViews and updatePermissionViews read
     * current values.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashboardBinding.inflate(inflater, container, false)
        decorationsAdded = false
        mActivity = requireActivity()
        PermissionKeys.refreshPermissions(activity)
        implementViews()

        return getBinding().root
    }


    /**
     * Only the first entry is checked. The prompt appears when AppUtils.isUpdateRequired accepts
     * its version, which the !! expects to be non-null, and SyncService is not running.
     */
    fun checkAppVersion(appversion: List<AppVersion>?) {

        if (appversion != null && appversion.isNotEmpty()) {
            val newVersion = appversion[0]?.version

            if (AppUtils.isUpdateRequired(newVersion!!) && !isSyncServiceRunning()) {
                showUpdateDialog(appversion)
            }
        }
    }

    /**
     * Starts watch keeping or location updates on the host when a category with that exact name is
     * present, then swaps in fresh summary and category adapters.
     */
    @SuppressLint("SuspiciousIndentation")
    fun populateViews(
        dashboardBean: DashboardBean
    ) {

        assetCategories = dashboardBean.assetCategories as ArrayList<AssetCategory>
        UtilsFun.logInfo(
            "permissionsDelete",
            "addViews: " + PermissionKeys.canDeleteForm(mActivity) + " " + PermissionKeys.canDeleteAsset(
                mActivity
            )
        )
        // This runs on every load that contains a Watch Keeping category, not just the first one.
        val watchKeeping =
            assetCategories.filter { it.name == "Watch Keeping" } as ArrayList<AssetCategory>
        if (!watchKeeping.isNullOrEmpty()) {
            UtilsFun.logInfo("observingeresult", "addViews:  Watch Keeping")
            (mActivity as? DashboardActivity)?.startWatchKeeping()
        }


        val pipeLines =
            assetCategories.filter { it.name == "Pipelines" } as ArrayList<AssetCategory>
        // Location updates are requested on every load that contains Pipelines, but only when the
        // host is a DashboardActivity.
        if (!pipeLines.isNullOrEmpty()) {
            (mActivity as? DashboardActivity)?.launchLocationUpdates(true)
        }
        // Exceptions from the adapter swaps or decorations are logged here instead of escaping the
        // load.
        try {
            mActivity?.let {
                getBinding().summaryList.swapAdapter(
                    SummaryAdapter(
                        it, dashboardBean.counters
                    ), false
                )
            }
            mActivity?.let {
                getBinding().categories.swapAdapter(
                    AssetCategoryAdapter(
                        it, dashboardBean.assetCategories
                    ), false
                )
            }
            // The adapters are swapped on every dashboard load, but decorations would pile up if
            // added each time. This flag makes each list get exactly one pager indicator for the
            // life of the view.
            if (!decorationsAdded) {
                decorationsAdded = true
                getBinding().summaryList.addItemDecoration(CirclePagerIndicatorDecoration())
                getBinding().categories.addItemDecoration(CirclePagerIndicatorDecoration())
            }
        } catch (e: Exception) {
            AppUtils.logException(e)

        }
    }
}
