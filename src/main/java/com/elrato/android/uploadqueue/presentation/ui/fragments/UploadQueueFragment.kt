/*
 * Shows the upload queue as a paged list, loading pages of pageSize items through the injected
 * UploadQueueViewModel and appending them as the user scrolls. Paging state lives in loadOffset,
 * loading and reachedEnd. loadUploads sets loading and requests a page; the LiveData observer
 * clears it and feeds showResults and addViews; addViews sets reachedEnd once a page comes back
 * empty. A null entry in the adapter marks a page being fetched and is removed before the next
 * page is appended or on error. The search text is read from the host's search box whenever the
 * host is an UploadQueueActivity.
 */
package com.elrato.android.uploadqueue.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.cyvatra.list.CyvaTraAdapter
import app.callbacks.InternetChecker
import app.ui.binding.UploadsBinding
import app.upload.viewmodel.UploadQueueViewModel
import com.ralridor.utils.ConnectionUtils
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.sync.services.Actions
import com.elrato.android.uploadqueue.presentation.ui.activities.UploadQueueActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.SessionKeys
import com.elrato.android.utils.UtilsFun
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.ralridor.dialogs.ProgressDialogFragment

class UploadQueueFragment : BaseFragment() {
    /**
     * Resolved on the first get(), and every call site reaches the view model through get().
     */
    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<UploadQueueViewModel>
    private var _binding: UploadsBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    val binding: UploadsBinding
        get() = _binding!!
    /**
     * Set by addViews when a page arrives empty, and it blocks further scroll loads until
     * initLoadMoreValues clears it.
     */
    private var reachedEnd = false
    /**
     * True from the moment a request is issued until a SUCCESS or ERROR result arrives.
     */
    private var loading = false
    /**
     * Start index of the page being requested. It grows by pageSize on each scroll load, for
     * example 0, 10, 20.
     */
    private var loadOffset = 0
    lateinit var uploadQueueAdapter: CyvaTraAdapter
    lateinit var progressDialogFragment: ProgressDialogFragment
    private var pageSize = 10
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Last filter passed to loadUploads, reused by scroll and pull-to-refresh loads.
     */
    var currentFilter = "all"

    private fun addScrollListener() {
        binding.nsvUploads.setOnScrollChangeListener {
                v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Load the next page once the list is scrolled down to its end
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight
                    && scrollY > oldScrollY) {
                    // The scroll check fires once the view reaches the bottom while moving down:
                    // for a child 2000 px tall in an 800 px view, that means scrollY of 1200 or
                    // more. The layout manager check then confirms that the last adapter item is
                    // visible.
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (visibleItemCount + firstItemPosition >= totalItemCount) {
                        AppUtils.logDebug(
                            "loadmore>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
                        )
                        try {
                            // The offset is raised before the request so the new page starts where
                            // the list ends. The null item added to the adapter stands for the
                            // page in flight.
                            if (!loading && !reachedEnd) {
                                loadOffset += pageSize
                                uploadQueueAdapter.addUpload(null)
                                uploadQueueAdapter.notifyDataSetChanged()
                                var search = ""
                                if (mActivity is UploadQueueActivity) {
                                    search = (mActivity as UploadQueueActivity).binding.search.etSearch.text.toString().trim()
                                }
                                loadUploads(true, search, currentFilter)
                            }
                        } catch (e: java.lang.Exception) {
                            GlobalFunctions.printException(e)
                        }
                    }
                }
            }
        }
    }

    private fun implementViews() {
        initLoadMoreValues()
        linearLayoutManager = LinearLayoutManager(mActivity)
        binding.rvUploads.layoutManager = linearLayoutManager
        var search = ""
        // Pull-to-refresh restarts paging and reloads from offset 0 with the current search text.
        // If the host is some other activity, search keeps its last value.
        binding.srlUploads.setOnRefreshListener {
            initLoadMoreValues()
            if (mActivity is UploadQueueActivity) {
                search = (mActivity as UploadQueueActivity).binding.search.etSearch.text.toString().trim()
            }
            loadUploads(false, search, currentFilter)
        }
        // The tracking flag and the saved click are recorded before the connection check, so they
        // are set even when no sync starts.
        binding.tvSyncNow.setOnClickListener {
            UtilsFun.setTracking(true)
            SessionKeys.saveSyncButtonClicked(activity, true)
            checkConnectionThenSync()
        }
        addScrollListener()

    }
    fun initLoadMoreValues() {
        loadOffset = 0
        reachedEnd = false
    }

    /**
     * The check answers asynchronously through accept. With internet, a sync starts when the
     * device is on Wi-Fi or the user is logged in; on mobile data while logged out, a dialog asks
     * the user to log in instead. No internet, or a null answer, shows the internet error dialog.
     */
    fun checkConnectionThenSync() {
        InternetChecker(object : InternetChecker.InternetListener {
            override fun accept(internet: Boolean?) {
                if (internet == true) {
                    if (!ConnectionUtils.isConnectedToWIFI(mActivity) &&
                        !SessionKeys.isLoggedIn(mActivity)
                    ) {
                        AppUtils.showDialogWithMessage(mActivity, getString(R.string.txt_login_to_use_this_feature))
                        return
                    }
                    AppUtils.startSyncService(mActivity!!, Actions.START)
                    UtilsFun.showToast(requireContext(), getString(R.string.txt_preparing_data_upload))
                } else {
                    AppUtils.showDialogWithMessage(mActivity, getString(R.string.cmn_internet_error))
                }
            }
        }).launchCheck()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = UploadsBinding.inflate(inflater, container, false)
        // Set before implementViews, because its listeners and every later load read mActivity.
        mActivity = activity
        implementViews()
        return binding.root
    }

    /**
     * The observer below captures loadMore and search, so results are handled with the arguments
     * of the latest call.
     */
    fun loadUploads(loadMore: Boolean, search: String, currentFilter: String) {
        this.currentFilter = currentFilter
        // Keeps one request in flight: starting a new one cancels the one still loading. Scroll
        // loads never reach this, because they check loading first.
        if (loading) {
            viewModel.get().cancelRequest()
        }
        if (!loadMore) {
            initLoadMoreValues()
        }
        loading = true
        viewModel.get().searchItems(loadOffset, pageSize, search, currentFilter)
        // Removing old observers first leaves one observer on the view's lifecycle, so an earlier
        // call's lambda no longer handles results.
        viewModel.get().resultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.status) {
                    Status.LOADING -> {
                        // The spinner is shown only for first pages; scroll loads rely on the null
                        // placeholder row instead.
                        if (loadOffset == 0) {
                            showLoading()
                        }
                    }
                    Status.SUCCESS -> {
                        loading = false
                        hideLoading()
                        showResults(loadMore, result.data, search)
                    }
                    // Only updates the count label, and leaves loading and the spinner unchanged.
                    Status.SUCCESS_WITH_COUNT->{
                        val response: GlobalResponse<ArrayList<Any>>? = result.data
                        val total: Int? = response?.metaItem?.totalItems
                        val items: String = total.toString()
                        showTotalItems(items)
                    }
                    Status.ERROR -> {
                        // For example, a failed scroll load at offset 20 moves the offset back to
                        // 10.
                        loading = false
                        // a failed page is requested again at the same offset on the next scroll
                        if (loadMore) loadOffset -= pageSize
                        hideLoading()
                        mActivity?.let { AppUtils.showToast(it, result.errorMessage!!) }
                        // Drop the trailing loading placeholder, if present
                        if (::uploadQueueAdapter.isInitialized && uploadQueueAdapter.itemCount > 0 &&
                            uploadQueueAdapter.uploads?.get(uploadQueueAdapter.itemCount - 1) == null) {
                            uploadQueueAdapter.removeUpload(uploadQueueAdapter.itemCount - 1)
                            uploadQueueAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * reachedEnd comes only from an empty page. With 25 items, the pages at 0, 10 and 20 return
     * 10, 10 and 5 items, and the request at 30 returns none and stops paging. Exceptions here are
     * printed rather than thrown.
     */
    private fun addViews(items: ArrayList<Any>?, loadMore: Boolean) {
        try {
            if (items != null) {
                reachedEnd = items.isEmpty()
            }
            if (loadMore) {
                // Drop the trailing loading placeholder before appending the new page
                if (uploadQueueAdapter.uploads?.get(uploadQueueAdapter.itemCount - 1) == null) {
                    uploadQueueAdapter.removeUpload(uploadQueueAdapter.itemCount - 1)
                    uploadQueueAdapter.notifyDataSetChanged()
                }
                uploadQueueAdapter.addUploads(items)
                uploadQueueAdapter.notifyDataSetChanged()
            } else {
                // A first page replaces the adapter with a new one built from the items and the
                // current search text. If mActivity is null, the previous adapter is swapped in
                // again.
                mActivity?.let {
                    var search = ""
                    if (mActivity is UploadQueueActivity) {
                        search = (mActivity as UploadQueueActivity).binding.search.etSearch.text.toString().trim()
                    }
                    uploadQueueAdapter = CyvaTraAdapter(it, items as ArrayList<Any?>, search)
                }
                // Passing false lets RecyclerView keep the existing item views for reuse by the
                // new adapter.
                binding.rvUploads.swapAdapter(uploadQueueAdapter, false)
            }
        } catch (e: java.lang.Exception) {
            GlobalFunctions.printException(e)
        }
    }

    /**
     * Acts only when the response carries a list. An empty first page shows the empty screen,
     * while an empty load-more page keeps the list visible.
     */
    private fun showResults(loadMore: Boolean, data: GlobalResponse<ArrayList<Any>>?, search: String) {
        data?.data?.let {
            addViews(it, loadMore)
            if (!loadMore && it.isEmpty()) {
                binding.llEmptyScreen.visibility = View.VISIBLE
                binding.llScreen.visibility = View.GONE
                if (search.isEmpty()) {
                    binding.tvEmptyMessage.text = getString(R.string.txt_there_are_no_items_that_match)
                } else {
                    // The XXX marker in the string is replaced with the search text, so a search
                    // for "pump" shows that word inside the message.
                    binding.tvEmptyMessage.text = getString(R.string.txt_search_not_found).replace("XXX", search)
                }
            } else {
                binding.llEmptyScreen.visibility = View.GONE
                binding.llScreen.visibility = View.VISIBLE
            }
        }
    }

    private fun showLoading() {
        binding.srlUploads.isRefreshing = true
    }

    private fun hideLoading() {
        binding.srlUploads.isRefreshing = false
    }

    private fun showTotalItems(totalItems: String) {
        binding.tvUploadsDocuments.visibility = View.VISIBLE
        // The count arrives as text and replaces XXX, so a total of 42 fills in "42".
        binding.tvUploadsDocuments.text = getString(R.string.cmn_xxx_documents).replace("XXX", totalItems)
    }

}
