/*
 * Shows a paged, searchable list of queued documents in a RecyclerView nested inside a
 * NestedScrollView, with pull-to-refresh and a button that downloads every listed document.
 * loadDocuments asks the view model for one page and observes its result. handleResource routes
 * each state to the loading indicator, an error toast or showResults. showResults and addViews
 * either build a new adapter for a first page or append to the existing one. Scrolling to the
 * bottom calls loadMoreOnScroll, which advances pageOffset, adds a null placeholder row and
 * requests the next page. pageOffset, endReached, loading and currentFilter are shared by all of
 * these paths.
 */
package com.elrato.android.downloadqueue.presentation.ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import allevo.adapter.AlleVoAdapter
import app.base.BaseFragment
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.downloadqueue.presentation.ui.activities.DownloadQueueActivity
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import dagger.Lazy
import app.ui.binding.DownloadsBinding
import di.Injectable
import com.ralridor.dialogs.ProgressDialogFragment
import javax.inject.Inject
import common.resource.Resource
import common.resource.Status
import app.downloads.DownloadQueueViewModel

class DownloadQueueFragment : BaseFragment() {



    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: DownloadsBinding? = null
    val binding: DownloadsBinding
        get() = _binding!!

    /**
     * Resolved through dagger Lazy; every viewModel.get() call in this class returns the same view
     * model instance.
     */
    @Inject
    @Injectable
    lateinit var viewModel: Lazy<DownloadQueueViewModel>

    //pagination
    var pageOffset: Int = 0
    /**
     * Each load-more advances pageOffset by this amount (0, 10, 20…), and a failed load-more moves
     * it back by the same amount.
     */
    var pageSize = 10
    /**
     * Becomes true once a page comes back empty and blocks further load-more until
     * initLoadMoreValues resets it.
     */
    var endReached = false
    /**
     * True from the start of a request until ERROR or SUCCESS arrives; it blocks overlapping
     * load-more requests and makes loadDocuments cancel the request in flight.
     */
    var loading: Boolean = false


    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var downloadQueueAdapter: AlleVoAdapter
    /**
     * Overwritten by every loadDocuments call, so later load-more pages reuse the filter of the
     * last request.
     */
    var currentFilter = "all"

    lateinit var progressDialogFragment: ProgressDialogFragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DownloadsBinding.inflate(inflater, container, false)
        // Stored for the toasts, the adapter constructor and the DownloadQueueActivity casts that
        // read the search text.
        mActivity = activity
        implementViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Returns paging to the first page; called at view setup, on refresh and by every first-page
     * loadDocuments.
     */
    private fun initLoadMoreValues() {
        pageOffset = 0
        endReached = false
    }

    private fun showResults(
        isLoadMore: Boolean,
        data: GlobalResponse<ArrayList<AlleVo>>?,
        search: String
    ) {
        data?.run {
            data?.data?.run {
                // addViews runs before the empty check, so the adapter always reflects the page;
                // only an empty first page shows the empty screen, and an empty load-more page
                // keeps the list visible.
                addViews(this, isLoadMore)
                if (!isLoadMore && this.isEmpty()) {
                    binding.emptyScreen.visibility = View.VISIBLE
                    binding.screen.visibility = View.GONE
                    if (search.isEmpty())
                        // With search text, the "XXX" in the no-results string is replaced by it;
                        // for example, "tax" yields the message naming tax.
                        binding.emptyMessage.text = getString(R.string.no_downloads)
                    else
                        binding.emptyMessage.text =
                            getString(R.string.no_search_results).replace("XXX", search)
                } else {
                    binding.emptyScreen.visibility = View.GONE
                    binding.screen.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Appends to the current adapter for load-more, or builds and swaps in a new adapter for a
     * first page; any exception is only printed.
     */
    private fun addViews(documentRegisters: ArrayList<AlleVo>?, isLoadMore: Boolean) {
        try {
            documentRegisters?.run {
                // Any empty page, the first one included, ends paging; a null list leaves
                // endReached unchanged.
                endReached = isEmpty()
            }
            if (isLoadMore) {
                // A null last item is the placeholder added by loadMoreOnScroll, and it is removed
                // before the real rows are appended.
                if ((downloadQueueAdapter.getDocumentList()
                        ?.get(downloadQueueAdapter.itemCount - 1)) == null
                ) {
                    downloadQueueAdapter.removeItemAt(downloadQueueAdapter.itemCount - 1)
                    downloadQueueAdapter.notifyDataSetChanged()
                }
                downloadQueueAdapter.addItems(documentRegisters)
                downloadQueueAdapter.notifyDataSetChanged()
            } else {
                mActivity?.let {
                    var search = ""
                    if (mActivity is DownloadQueueActivity) {
                        search = (mActivity as DownloadQueueActivity).binding.searchBar.search.text.toString()
                            .trim()
                    }
                    downloadQueueAdapter =
                        AlleVoAdapter(it,
                            documentRegisters as ArrayList<AlleVo?>,
                            search, "all"
                        )
                }
                // Passing false lets RecyclerView keep the existing item views for reuse instead
                // of removing and recycling them.
                binding.downloadsRecycler.swapAdapter(downloadQueueAdapter, false)
            }
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    /**
     * Fires only when scrolling downward at the bottom of the scroll view. For example, with
     * content 2000 px tall and a viewport of 800 px, scrollY must be at least 1200.
     */
    fun loadMoreOnScroll(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        if (v.getChildAt(v.childCount - 1) != null) {
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                // With 10 items, first visible position 3 and 7 laid-out children, 3 + 7 ≥ 10, so
                // the end of the list is reached.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    AppUtils.logDebug("loadmore>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                    try {
                        if (!loading && !endReached) {
                            // The offset moves forward before the request; the ERROR branch of
                            // handleResource moves it back if the request fails.
                            pageOffset += pageSize
                            // The null entry marks the pending page; addViews or the ERROR branch
                            // removes it.
                            downloadQueueAdapter.addItem(null)
                            downloadQueueAdapter.notifyDataSetChanged()
                            var search = ""
                            if (mActivity is DownloadQueueActivity) {
                                search = (mActivity as DownloadQueueActivity).binding.searchBar.search.text.toString()
                                    .trim()
                            }
                            loadDocuments(
                                true,
                                search, currentFilter
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        GlobalFunctions.printException(e)
                    }
                }
            }
        }
    }


    /**
     * Applies one state of a request. Only a first page (pageOffset 0) turns on the refresh
     * indicator, because load-more relies on the placeholder row instead.
     */
    private fun handleResource(
        isLoadMore: Boolean,
        search: String,
        resource: Resource<GlobalResponse<ArrayList<AlleVo>?>>?
    ) {
        resource?.run {
            when (state) {
                Status.LOADING -> {
                    if (pageOffset == 0) {
                        showLoading()

                    }
                }

                Status.ERROR -> {
                    loading = false
                    hideLoading()
                    mActivity?.let { AppUtils.showToast(it, errorMessage!!) }
                    // The offset is moved back so a retry requests the same page again, for
                    // example from 20 to 10.
                    if (isLoadMore) pageOffset -= pageSize
                    // Drop the load-more placeholder, if there is one
                    if (::downloadQueueAdapter.isInitialized && downloadQueueAdapter.itemCount > 0 &&
                        (downloadQueueAdapter.getDocumentList()
                            ?.get(downloadQueueAdapter.itemCount - 1)) == null
                    ) {
                        // The isInitialized and itemCount checks keep this branch from touching an
                        // adapter that no first page has created yet, or an empty list.
                        downloadQueueAdapter.removeItemAt(downloadQueueAdapter.itemCount - 1)
                        downloadQueueAdapter.notifyDataSetChanged()
                    }
                }

                // Clears loading before the page is shown, so the next scroll to the bottom can
                // request more.
                Status.SUCCESS -> {
                    loading = false
                    hideLoading()
                    showResults(
                        isLoadMore,
                        value as GlobalResponse<ArrayList<AlleVo>>?,
                        search
                    )
                }

                // Only updates the count label and leaves loading unchanged; if metaItem is null,
                // the text becomes "null".
                Status.SUCCESS_WITH_COUNT -> {
                    val globalResponse = value as GlobalResponse<ArrayList<AlleVo>>?
                    showTotalCount((globalResponse?.metaItem?.totalItems).toString())
                }

                else -> Unit

            }
        }
    }

    /**
     * Wires the layout manager, refresh, download-all and scroll listener; it starts no request
     * itself.
     */
    private fun implementViews() {
        initLoadMoreValues()

        linearLayoutManager = LinearLayoutManager(mActivity)
        binding.downloadsRecycler.layoutManager = linearLayoutManager

        // Keeps the last search text between refreshes
        var search = ""
        // A refresh resets paging and reloads the first page with the current search text and
        // filter.
        binding.refreshLayout.setOnRefreshListener {
            initLoadMoreValues()
            if (mActivity is DownloadQueueActivity) {
                search = (mActivity as DownloadQueueActivity).binding.searchBar.search.text.toString()
                    .trim()
            }
            loadDocuments(false, search, currentFilter)
        }

        binding.downloadAll.setOnClickListener {
            onDownloadClick(it)
        }

        addScrollListener()
    }

    /**
     * Passes every adapter row to the download path; any exception, including one from an adapter
     * not yet created, is only logged.
     */
    fun onDownloadClick(view: View?) {
        try {
            AppUtils.showToast(mActivity!!, "Downloading Files")
            var docs: ArrayList<AlleVo> =
                downloadQueueAdapter.getDocumentList() as ArrayList<AlleVo>
            downloadWithPermission(docs)
        } catch (e: java.lang.Exception) {
            AppUtils.logException(e)
        }
    }

    private fun hideLoading() {
        // The refresh indicator also serves as the first-page loading spinner.
        binding.refreshLayout.isRefreshing = false
    }

    private fun showLoading() {
        binding.refreshLayout.isRefreshing = true
    }

    fun addScrollListener() {
        // Sends every scroll change to loadMoreOnScroll, which decides whether to load another
        // page.
        binding.downloadsScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            loadMoreOnScroll(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
    }

    /**
     * On Android 10 and later, downloads start without a prompt; on earlier versions,
     * WRITE_EXTERNAL_STORAGE is requested first, and a denial shows a confirm dialog.
     */
    fun downloadWithPermission(listOfDoc: ArrayList<AlleVo>?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppUtils.runDocumentsInBackground(mActivity, listOfDoc)
        } else {
            TedPermission.create().setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    AppUtils.runDocumentsInBackground(mActivity, listOfDoc)

                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    UtilsFun.logInfo("newpermission", " onPermissionDenied")
                    AppUtils.showConfirmDialog(mActivity, mActivity?.getString(R.string.storage_permission_denied))


                }

            })
                .setDeniedMessage(context?.getString(R.string.permission_denied_message))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check()
        }
    }

    /**
     * "image" and "video" map to media permissions on Android 13 and later, and to storage plus
     * camera before that; video adds the camera on every version, and any other type gets read
     * storage only.
     */
    fun getPermissions(actionType: String): Array<String> {
        return if (actionType == "image") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            }
        } else if (actionType == "video") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            }
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    fun loadDocuments(
        isLoadMore: Boolean,
        search: String,
        currentFilter: String
    ) {

        // The filter is stored before the request so loadMoreOnScroll can reuse it.
        this.currentFilter = currentFilter
        // Any request still in flight is cancelled first, so an older page cannot arrive after a
        // newer one was asked for.
        if (loading) viewModel.get().cancelRequest()
        if (isLoadMore.not()) {
            initLoadMoreValues()
        }
        loading = true
        viewModel.get()
            .loadDownloadQueue(pageOffset, pageSize, search, currentFilter)
        // Earlier observers are removed so only this call's handler, with its own isLoadMore and
        // search values, receives the shared result.
        viewModel.get().downloadQueueResult.removeObservers(viewLifecycleOwner)
        viewModel.get().downloadQueueResult.observe(viewLifecycleOwner) { resource ->
            handleResource(isLoadMore, search, resource)
        }
    }


    fun showTotalCount(totalItems: String?) {
        // The "XXX" in the string resource is replaced by the count text, for example "42".
        binding.downloadedDocuments.setText(
            getString(R.string.downloaded_documents).replace(
                "XXX",
                totalItems.toString()
            )
        )
    }

}
