/*
 * Shows two paged lists of AlleVo documents, unsynced and synced, for the asset category passed in
 * the host activity's intent. A pull-to-refresh or getDocumentRegisters call fetches the first
 * unsynced page through the view model, and its observer builds or extends the unsynced adapter. A
 * fresh (non load-more) unsynced result, success or error, then chains loadSyncedDocuments, whose
 * observer fills the synced list. The offsets, isLoading and lastPageReached fields are shared by
 * both flows, and the search text is read from AlleVoActivity's search bar whenever that is the
 * host. The offload-all dialog checks storage or media permissions before starting background
 * work.
 */
package com.elrato.android.allevo.presentation.ui.fragments

import allevo.adapter.AlleVoAdapter
import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.allevo.presentation.ui.activities.AlleVoActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import app.ui.binding.SyncedDocumentsBinding
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import javax.inject.Inject
import common.resource.Resource
import common.resource.Status
import app.documents2.AlleVoViewModel

class AlleVoFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every view access goes through requireBinding, which throws a
     * NullPointerException while this is still null.
     */
    private var binding: SyncedDocumentsBinding? = null
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<AlleVoViewModel>
    /**
     * Start index of the next unsynced page; advanced by pageSize per scroll load, rolled back
     * when a load-more fails, and reset to 0 by initLoadMoreValues.
     */
    private var offset = 0
    /**
     * Start index of the synced page; besides paging, a non-zero value makes the synced observer
     * append rather than replace the list.
     */
    private var syncedOffset = 0
    /**
     * Set once an unsynced page comes back empty, which stops the scroll listener from asking for
     * more.
     */
    private var lastPageReached = false
    /**
     * True from an unsynced fetch until its ERROR or SUCCESS state; SUCCESS_WITH_COUNT leaves it
     * unchanged.
     */
    private var isLoading = false
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var syncedLinearLayoutManager: LinearLayoutManager
    /**
     * Built by addViews for a first page; lateinit, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alleVoAdapter: AlleVoAdapter
    lateinit var syncedAlleVoAdapter: AlleVoAdapter
    var assetCategory: AssetCategory? = null
    var assetPrefill: String? = null
    /**
     * Shared page size for both lists, e.g. the third scroll load asks for items 30 to 39.
     */
    private var pageSize = 10
    /**
     * Stored by getDocumentRegisters so later refresh and scroll loads reuse the same category.
     */
    var assetCategoryId = ""
    var currentFilter: String = "all"
    var categorySlug: String = ""

    val requireBinding: SyncedDocumentsBinding
        get() = binding!!

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested; below that, external storage read
     * and write plus camera.
     */
    val requiredPermissions: Array<String>
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                return   arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
            }

        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = SyncedDocumentsBinding.inflate(inflater, container, false)
        // mActivity must be set before implementViews, which reads the intent extras through it.
        mActivity = activity
        implementViews()
        return requireBinding.root
    }

    /**
     * Wires listeners and layout managers but starts no fetch itself; the lists fill only once
     * getDocumentRegisters runs, for example from a pull-to-refresh.
     */
    private fun implementViews() {
        assetCategory = mActivity?.intent?.extras?.getSerializable("currentAssetCategory") as AssetCategory?
        assetPrefill = mActivity?.intent?.extras?.getString("assetPrefill","")
        // Only the "piping" slug maps to the _cc workpack; any other slug, or a null category
        // (Kotlin's nullable equals returns false), maps to _se.
        if(assetCategory?.slug.equals("piping")){
            categorySlug ="multi_asset_workpack_cc"
        }
        else{
            categorySlug ="multi_asset_workpack_se"
        }
        // Stays hidden until a synced response brings documents.
        requireBinding.offloadLayout.visibility = View.GONE
        requireBinding.syncedDocumentsLayout.setOnClickListener { v: View? -> hideShowSyncedDocuments() }
        requireBinding.offloadAll.setOnClickListener { showOffloadAllDialog() }
        requireBinding.unsyncedDocumentsLayout.setOnClickListener { v: View? -> hideShowUnSyncedDocuments() }
        requireBinding.showMoreSynced.setOnClickListener { showMoreSynced() }
        initLoadMoreValues()
        run {
            linearLayoutManager = LinearLayoutManager(mActivity)
            syncedLinearLayoutManager = LinearLayoutManager(mActivity)
            requireBinding.unsyncedRecycler.layoutManager = linearLayoutManager
            requireBinding.syncedRecycler.layoutManager = syncedLinearLayoutManager
        }
        // Captured by the refresh closure and re-read from the search bar on each refresh; it
        // stays empty when the host is not AlleVoActivity.
        var search = ""
        requireBinding.refreshLayout.setOnRefreshListener {
            initLoadMoreValues()
            if (mActivity is AlleVoActivity) {
                search =
                    (mActivity as AlleVoActivity).binding.searchBar.searchEditText.text.toString().trim()
            }
            // isLoadMore false so the first page is reloaded and, once it answers, the synced list
            // too.
            getDocumentRegisters(assetCategoryId, false, search, currentFilter, false)
        }
        addScrollListener()
    }

    /**
     * Resets both lists' paging; isLoading is left for getDocumentRegisters to manage.
     */
    private fun initLoadMoreValues() {
        offset = 0
        syncedOffset = 0
        lastPageReached = false
    }

    /**
     * The single refresh spinner serves as the first-page loading indicator for both lists.
     */
    private fun showLoading() {
        requireBinding.refreshLayout.isRefreshing = true
    }

    private fun hideLoading() {
        requireBinding.refreshLayout.isRefreshing = false
    }

    fun showMoreSynced() {
        // Advanced before the request, so the observer sees a non-zero offset and appends; e.g. 0
        // becomes 10 and items 10 to 19 are fetched.
        syncedOffset += pageSize
        var search = ""
        if (mActivity is AlleVoActivity) {
            search = (mActivity as AlleVoActivity).binding.searchBar.searchEditText.text.toString().trim()
        }
        loadSyncedDocuments(assetCategoryId, search, currentFilter,categorySlug,assetPrefill.toString())
    }

    fun updateShowMoreVisibility(docs: ArrayList<AlleVo>) {
        // A page shorter than pageSize means no more synced items; a full page keeps the button
        // even if the next page turns out empty.
        if (docs.size < pageSize) {
            requireBinding.showMoreSynced.visibility = View.GONE
        } else {
            requireBinding.showMoreSynced.visibility = View.VISIBLE
        }
    }

    fun addScrollListener() {
        // Fires when the scroll view reaches the bottom of its last child while moving down; e.g.
        // child 3000 px, view 1000 px, scrollY 2000 triggers.
        requireBinding.documentsScroll.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {

                    //code to fetch more data for endless scrolling
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // True once the last adapter row is laid out, as counted by the unsynced
                    // layout manager.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        AppUtils.logDebug("loadmore>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        try {
                            // Prevents overlapping requests and stops asking after an empty page.
                            if (!isLoading && !lastPageReached) {
                                offset += pageSize
                                // A null row serves as the load-more footer; addViews or the ERROR
                                // branch removes it once the page answers.
                                alleVoAdapter.addItem(null)
                                alleVoAdapter.notifyDataSetChanged()
                                var search = ""
                                if (mActivity is AlleVoActivity) {
                                    search =
                                        (mActivity as AlleVoActivity).binding.searchBar.searchEditText.text.toString()
                                            .trim()
                                }
                                getDocumentRegisters(assetCategoryId, true, search, currentFilter, false)
                            }
                        } catch (e: Exception) {
                            // Covers the case where alleVoAdapter is not yet built, since its
                            // lateinit access throws here.
                            GlobalFunctions.printException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores category and filter for later loads, cancels any unfinished fetch, and re-registers
     * the only observer so it captures this call's isLoadMore, search and withoutAddViews values.
     */
    fun getDocumentRegisters(
        assetCategoryId: String, isLoadMore: Boolean,
        search: String, currentFilter: String, withoutAddViews: Boolean
    ) {
        this.assetCategoryId = assetCategoryId
        this.currentFilter = currentFilter
        if (isLoading) {
            viewModel.get().cancelRequest()
        }
        // A fresh load starts both lists from offset 0.
        if (!isLoadMore) initLoadMoreValues()
        isLoading = true
        viewModel.get().fetchDocuments(assetCategoryId, offset, pageSize, search, currentFilter,"",categorySlug,"")
        // Removing first keeps a single observer; otherwise each call would add another handler
        // reacting to every response.
        viewModel.get().searchResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().searchResponse.observe(viewLifecycleOwner) { it: Resource<GlobalResponse<ArrayList<AlleVo>>> ->
            if (it != null) {
                when (it.state) {
                    Status.LOADING -> {
                        // Later pages show the placeholder row instead of the spinner.
                        if (offset == 0) {
                            showLoading()
                        }
                    }
                    Status.ERROR -> {
                        isLoading = false
                        // Rolls back so the next scroll asks for the same page again, e.g. 20
                        // becomes 10 after the scroll had raised it from 10.
                        if (isLoadMore) offset -= pageSize
                        hideLoading()
                        mActivity?.let { activity ->
                            AppUtils.showToast(activity, it.errorMessage!!)
                        }
                        // Drop the trailing load-more placeholder, if any
                        if (::alleVoAdapter.isInitialized && alleVoAdapter.getItemCount() > 0 &&
                            alleVoAdapter.getDocumentList()?.get(alleVoAdapter.getItemCount() - 1) == null) {
                            alleVoAdapter.removeItemAt(alleVoAdapter.getItemCount() - 1)
                            alleVoAdapter.notifyDataSetChanged()
                        }
                        // The synced list is reloaded even when the fresh unsynced load fails.
                        if (!isLoadMore) {
                           loadSyncedDocuments(assetCategoryId, search, currentFilter,categorySlug,assetPrefill.toString())
                        }
                    }
                    Status.SUCCESS -> {
                        isLoading = false
                        hideLoading()
                        handleSuccessResponse(isLoadMore, it.value, search, withoutAddViews)
                        if (!isLoadMore) {
                             loadSyncedDocuments(assetCategoryId, search, currentFilter,categorySlug,assetPrefill.toString())
                        }
                    }
                    // Only updates the unsynced header texts from the response's meta counts; list
                    // and loading flag are untouched.
                    Status.SUCCESS_WITH_COUNT -> {
                        hideLoading()
                        showSearchAndTotalDetails(
                            search, it.value?.metaItem?.total,
                            it.value?.metaItem?.totalItems.toString(),
                            it.value?.metaItem?.totalSearch.toString(), "0"
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * With withoutAddViews true the list is rebuilt only for an empty page, e.g. 5 documents
     * change nothing while 0 documents clear the list; the empty message shows only for an empty
     * first page.
     */
    fun handleSuccessResponse(
        isLoadMore: Boolean, data: GlobalResponse<ArrayList<AlleVo>>?,
        search: String, withoutAddViews: Boolean
    ) {
        if (data != null) {
            val documentRegisters: ArrayList<AlleVo>? = data.data
            if (documentRegisters != null && (!withoutAddViews || documentRegisters.isEmpty())) {
                addViews(documentRegisters, isLoadMore)
                if (!isLoadMore && documentRegisters.isEmpty()) {
                    requireBinding.emptyUnsyncedDocuments.visibility = View.VISIBLE
                } else {
                    requireBinding.emptyUnsyncedDocuments.visibility = View.GONE
                    hideEmptyScreen()
                }
            }
        }
    }

    /**
     * Appends a load-more page after dropping the null footer, or builds a new adapter for a first
     * page; any exception, such as reading an empty or unbuilt adapter, is caught and printed.
     */
    private fun addViews(documentRegisters: ArrayList<AlleVo>?, isLoadMore: Boolean) {
        try {
            if (documentRegisters != null) {
                // Only an empty page ends paging, so a short page (e.g. 4 of 10) still allows one
                // more request, which returns empty.
                lastPageReached = documentRegisters.isEmpty()
            }
            UtilsFun.logDebug("chemicl", "addViews: ${assetCategoryId}")
            if (isLoadMore) {
                AppUtils.logDebug("docloadmore>>>>>>>>>>>>>success>>>>>>>>>>>>>>11111>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                // The footer is dropped before appending so the null row does not end up between
                // pages.
                if (alleVoAdapter?.getDocumentList()?.get(alleVoAdapter.getItemCount() - 1) == null) {
                    alleVoAdapter.removeItemAt(alleVoAdapter.getItemCount() - 1)
                    alleVoAdapter.notifyDataSetChanged()
                }
                alleVoAdapter.addItems(documentRegisters)
                alleVoAdapter.notifyDataSetChanged()
                AppUtils.logDebug("docloadmore>>>>>>>>>>>>>success>>>>>>>>>>>>>>222222>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            } else {
                val activity = mActivity
                // When mActivity is null no new adapter is made and the existing one is swapped in
                // unchanged.
                if (activity != null) {
                    var search = ""
                    if (mActivity is AlleVoActivity) {
                        search =
                            (mActivity as AlleVoActivity).binding.searchBar.searchEditText.text.toString()
                                .trim()
                    }

                    // Cast to a nullable element list so null footers can be added; the adapter
                    // also gets the current search and filter.
                    alleVoAdapter = AlleVoAdapter(
                        activity,
                        documentRegisters as ArrayList<AlleVo?>, search, currentFilter
                    )
                }
                requireBinding.unsyncedRecycler.swapAdapter(alleVoAdapter, false)
            }
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    /**
     * Shows the list screen and hides the full-screen empty message.
     */
    fun hideEmptyScreen() {
        requireBinding.screen.visibility = View.VISIBLE
        requireBinding.emptyScreen.visibility = View.GONE
    }

    /**
     * Toggles the synced section and points its arrow right when collapsed, down when expanded.
     */
    fun hideShowSyncedDocuments() {
        if (requireBinding.synced.visibility == View.VISIBLE) {
            requireBinding.synced.visibility = View.GONE
            requireBinding.syncedArrow.setImageResource(R.drawable.ic_arrow_right)
        } else {
            requireBinding.synced.visibility = View.VISIBLE
            requireBinding.syncedArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    /**
     * Same toggle for the unsynced section and its arrow.
     */
    fun hideShowUnSyncedDocuments() {
        if (requireBinding.unsynced.visibility == View.VISIBLE) {
            requireBinding.unsynced.visibility = View.GONE
            requireBinding.unsyncedArrow.setImageResource(R.drawable.ic_arrow_right)
        } else {
            requireBinding.unsynced.visibility = View.VISIBLE
            requireBinding.unsyncedArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    /**
     * Synced paging uses the show-more button, so no footer row is handled here; nothing happens
     * while mActivity is null.
     */
    fun addSyncedViews(documentRegisters: ArrayList<AlleVo>?, isLoadMore: Boolean) {
        if (mActivity != null) {
            if (isLoadMore) {
                syncedAlleVoAdapter.addItems(documentRegisters)
                syncedAlleVoAdapter.notifyDataSetChanged()
            } else {
                val activity = mActivity
                if (activity != null) {
                    var search = ""
                    if (mActivity is AlleVoActivity) {
                        search =
                            (mActivity as AlleVoActivity).binding.searchBar.searchEditText.text.toString()
                                .trim()
                    }

                    syncedAlleVoAdapter = AlleVoAdapter(
                        activity,
                        documentRegisters as ArrayList<AlleVo?>, search, currentFilter
                    )
                }
                requireBinding.syncedRecycler.swapAdapter(syncedAlleVoAdapter, false)
            }
        }
    }

    /**
     * Requests the synced page at the current syncedOffset with the "synced" marker; callers pass
     * assetPrefill.toString(), which becomes the text "null" when assetPrefill is null.
     */
    fun loadSyncedDocuments(
        assetCategoryId: String, search: String,
        currentFilter: String,categorySlug: String ,projectAssetId :String
    ) {
        AppUtils.logDebug("data>>>>>>>>>>>>>>>>>>synced>>>>>>>>>>>>>>>>>>.getsynced>>>>>>>>>>>>>>>")
        viewModel.get().fetchSyncedDocuments(
            assetCategoryId,
            syncedOffset,
            pageSize,
            search,
            currentFilter,
            "synced",
            categorySlug,
            projectAssetId
        )
        // Same single-observer rule as for searchResponse, so the observer holds only this call's
        // search text.
        viewModel.get().syncedDocumentResponse.removeObservers(viewLifecycleOwner)
        viewModel.get()
            .syncedDocumentResponse.observe(viewLifecycleOwner) { it: Resource<GlobalResponse<ArrayList<AlleVo>>> ->
                if (it != null) {
                    when (it.state) {
                        Status.LOADING -> {
                            if (syncedOffset == 0) {
                                showLoading()
                            }
                        }
                        Status.ERROR -> {
                            // Rolls back a failed show-more without going negative, e.g. 10
                            // becomes 0, while 0 stays 0.
                            if (syncedOffset >= pageSize) syncedOffset -= pageSize
                            mActivity?.let { activity ->
                                AppUtils.showToast(activity, it.errorMessage!!)
                            }
                            hideLoading()
                        }
                        Status.SUCCESS -> {
                            AppUtils.logDebug("data>>>>>>>>>>>>>>>>>>synced>>>>>>>>>>>>>>>>>>.success>>>>>>>>>>>>>>>")
                            hideLoading()
                            // The offset picks the mode: 0 after a fresh load replaces the list,
                            // 10 after one show-more appends.
                            handleSyncedResponse(it.value, search, syncedOffset != 0)
                        }
                        Status.SUCCESS_WITH_COUNT -> {
                            AppUtils.logDebug("data>>>>>>>>>>>>>>>>>>synced>>>>>>>>>>>>>>>>>>.successWithCount>>>>>>>>>>>>>>>")
                            showSyncedSearchAndTotalDetails(
                                it.value?.metaItem?.totalItems.toString(),
                                it.value?.metaItem?.totalSearch.toString(),
                                it.value?.metaItem?.totalAll.toString(), search
                            )
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * Updates list, show-more button and synced empty states, then decides between the list screen
     * and the full empty screen; that last check runs even when data is null.
     */
    fun handleSyncedResponse(
        data: GlobalResponse<ArrayList<AlleVo>>?, search: String,
        isLoadMore: Boolean
    ) {
        if (data != null) {
            val documentRegisters: ArrayList<AlleVo>? = data.data
            if (documentRegisters != null) {
                AppUtils.logDebug("data>>>>>>>>>>>>>>>>>>synced>>>>>>>>>>>>>>>>>>.size>>>>>>>>>>>>>>>" + documentRegisters.size)
                addSyncedViews(documentRegisters, isLoadMore)
                updateShowMoreVisibility(documentRegisters)
                // An empty first page hides offload and shows either the plain empty text or,
                // during a search, a message with the term replacing XXX and styled.
                if (documentRegisters.isEmpty() && !isLoadMore) {
                    requireBinding.offloadLayout.visibility = View.GONE
                    if (search.isEmpty()) {
                        requireBinding.emptySyncedDocuments.visibility = View.VISIBLE
                        requireBinding.emptySyncSearch.visibility = View.GONE
                    } else {
                        requireBinding.emptySyncedDocuments.visibility = View.GONE
                        requireBinding.emptySyncSearch.visibility = View.VISIBLE
                        requireBinding.emptySync.messageText.text = AppUtils.styleSpanText(
                            mActivity, getString(
                                R.string.synced_search_not_found_msg_str
                            ).replace("XXX", search), search
                        )
                    }
                } else {
                    // Any documents, or an empty load-more page, keep offload visible and hide
                    // both empty messages.
                    requireBinding.offloadLayout.visibility = View.VISIBLE
                    requireBinding.emptySyncedDocuments.visibility = View.GONE
                    requireBinding.emptySyncSearch.visibility = View.GONE
                }
            }
        }
        // emptySyncSearch is set visible here only for a non-empty search, so the full empty
        // screen here needs a search matching nothing in either list.
        if (requireBinding.emptySyncSearch.visibility == View.VISIBLE && requireBinding.emptyUnsyncedDocuments.visibility == View.VISIBLE) {
            showEmptyScreen()
        } else {
            hideEmptyScreen()
        }
    }

    /**
     * Replaces the whole screen with a not-found message, the search term put in place of XXX and
     * styled with curly quotes around it.
     */
    fun showEmptyScreen() {
        requireBinding.screen.visibility = View.GONE
        requireBinding.emptyScreen.visibility = View.VISIBLE
        if (mActivity is AlleVoActivity) {
            val search = (mActivity as AlleVoActivity).binding.searchBar.searchEditText.text.toString()
                .trim()
            requireBinding.emptyMessage.text = AppUtils.styleSpanText(mActivity,
                getString(R.string.search_not_found_msg_str).replace("XXX", search), "\u2018$search\u2019")
        }
    }

    /**
     * Non-cancelable confirmation; OK starts offloadAllDocuments then dismisses; shown only while
     * the activity is not finishing, and exceptions are logged.
     */
    fun showOffloadAllDialog() {
        try {
            val alertFrag = AlertDialogFragment()
            alertFrag.setMessage(getString(R.string.synced_offload_all_msg_str))
            alertFrag.setCancelable(false)
            alertFrag.setPositiveButton(
                getString(R.string.ok_str)
            ) { dialog: DialogInterface, which: Int ->
                offloadAllDocuments()
                dialog.dismiss()
            }
            alertFrag.setNegativeButton(
                getString(R.string.cancel_str)
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            val activity = mActivity
            if (activity != null && !activity.isFinishing) {
                alertFrag.show(activity.fragmentManager, null)
            }
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Checks requiredPermissions through TedPermission; on grant it runs the category-wide
     * background job, and for the listed slugs also the workpack job, which needs assetPrefill to
     * be non-null.
     */
    fun offloadAllDocuments() {
        val permissionListener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                AppUtils.runOnBackgroundThread(mActivity, assetCategoryId)
                // Matches the literal slugs "piping" and "static equpment"; other categories get
                // only the category-wide job.
                if (assetCategory?.slug.equals("piping") ||assetCategory?.slug.equals("static equpment")) {
                    var inspectionWorkpackId=""
                    // Same slug-to-workpack mapping implementViews uses for categorySlug.
                    if (assetCategory?.slug.equals("piping")){
                        inspectionWorkpackId= "multi_asset_workpack_cc"
                    }else{
                        inspectionWorkpackId= "multi_asset_workpack_se"
                    }
                    AppUtils.runOnBackgroundThreadWithCategory(mActivity, inspectionWorkpackId,assetPrefill!!)
                }

            }

            // Denial only shows a message; no background work is started.
            override fun onPermissionDenied(deniedPermissions: List<String>) {
                UtilsFun.logInfo("newpermission", " onPermissionDenied")
                AppUtils.showConfirmDialog(
                    mActivity,
                    getString(R.string.permission_denied_msg_str)
                )
            }
        }
        TedPermission.create()
            .setPermissionListener(permissionListener)
            .setDeniedMessage(context?.getString(R.string.permission_settings_msg_str))
            .setPermissions(*requiredPermissions)
            .check()
    }

    /**
     * The header shows totalItems with no search or totalSearch during one, comma-formatted in
     * place of XXX; the result line puts the count at XXX and the term at YYY.
     */
    fun showSearchAndTotalDetails(
        search: String,
        total: String?,
        totalItems: String,
        totalSearch: String,
        totalSynced: String
    ) {
        if (search.length == 0) {
            requireBinding.unsyncedDocuments.text = getString(R.string.total_unsynced_docs_str).replace(
                "XXX",
                AppUtils.formatNumberWithCommas(totalItems)
            )
        } else {
            requireBinding.unsyncedDocuments.text = getString(R.string.total_unsynced_docs_str).replace(
                "XXX",
                AppUtils.formatNumberWithCommas(totalSearch)
            )
        }
        if (search.length == 0) {
            requireBinding.unsyncedSearchResults.visibility = View.GONE
        } else {
            requireBinding.unsyncedSearchResults.visibility = View.VISIBLE
            requireBinding.unsyncedSearchResults.text = AppUtils.styleSpanText(mActivity,
                getString(R.string.synced_search_result_str)
                    .replace("XXX", totalSearch)
                    .replace("YYY", search), search)
        }
    }

    /**
     * XXX takes totalItems or, during a search, totalSearch, while YYY always shows totalAll, both
     * comma-formatted.
     */
    fun showSyncedSearchAndTotalDetails(
        totalItems: String,
        totalSearch: String,
        totalAll: String,
        search: String
    ) {

        if (search.length == 0) {
            requireBinding.syncedDocuments.text =
                getString(R.string.total_synced_docs_str).replace(
                    "XXX",
                    AppUtils.formatNumberWithCommas(totalItems)
                ).replace("YYY", AppUtils.formatNumberWithCommas(totalAll))
        } else {
            requireBinding.syncedDocuments.text =
                getString(R.string.total_synced_docs_str).replace(
                    "XXX",
                    AppUtils.formatNumberWithCommas(totalSearch)
                ).replace("YYY", AppUtils.formatNumberWithCommas(totalAll))
        }
    }
}
