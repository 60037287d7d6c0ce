/*
 * Lists a category's document registers in two collapsible sections: a paged unsynced list and a
 * synced list, with search, a field filter, pull-to-refresh and an offload-all action.
 * onCreateView reads the category id from the activity's intent, and implementViews wires the
 * listeners and issues the first load. Loads go through getDocumentRegisters, which asks the view
 * model for one page of unsynced documents, re-observes its response, and after a first-page
 * success or error requests the synced list. Paging state lives in start, isAll and isRunning,
 * which the scroll listener, the response handlers and the reset paths all share. The full empty
 * screen is chosen from the results of both requests.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.fragments

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.allevo.AlleVo
import com.elrato.android.R
import com.elrato.android.dynamicforms.forms.presentation.viewmodel.DynamicFormViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import com.elrato.android.utils.UtilsFun
import allevo.adapter.AlleVoAdapter
import app.base.BaseFragment
import dagger.Lazy
import app.ui.binding.Documents2Binding
import javax.inject.Inject
import app.callbacks.DropdownItemClickListener
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import common.resource.Status

/**
 * The unchecked casts are the ArrayList<AlleVo> to ArrayList<AlleVo?> conversions handed to
 * AlleVoAdapter, whose list also holds null entries appended while a further page is loading.
 */
@Suppress("UNCHECKED_CAST")
class FormsAlleVoFragment : BaseFragment(){
    /**
     * Non-null view of the binding; reading it before onCreateView has assigned binding throws a
     * NullPointerException through the !! operator.
     */
    val root: Documents2Binding get() = binding!!
    private var binding: Documents2Binding? = null

    /**
     * Page size sent with every request; start is the offset of the next page, so successive pages
     * are requested at 0, 10, 20 and so on.
     */
    private var limit = 10
    private var start = 0
    /**
     * isAll turns true once a page comes back empty and stops the scroll listener from asking for
     * more. isRunning is true from sending an unsynced request until its SUCCESS or ERROR arrives,
     * and both the cancel step and the scroll listener read it.
     */
    private var isAll = false
    private var isRunning = false

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var syncedLinearLayoutManager: LinearLayoutManager
    lateinit var alleVoAdapter: AlleVoAdapter
    lateinit var syncedAlleVoAdapter: AlleVoAdapter
    /**
     * Overwritten in onCreateView from the intent extra; while it is null no request is made,
     * because the load paths run inside assetCategoryId?.let.
     */
    var assetCategoryId: String? = ""
    /**
     * Either "all" or one of the field tags offered by showFilterPopup; it is sent with each
     * request and handed to each new adapter.
     */
    var currentFilter: String = "all"

    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<DynamicFormViewModel>

    /**
     * Builds a fresh adapter for the whole synced list on every response instead of appending,
     * since the synced list is requested only right after a first-page unsynced response.
     */
    private fun addSyncedViews(documentRegisters: ArrayList<AlleVo>) {
        mActivity?.let {
            syncedAlleVoAdapter = AlleVoAdapter(
                it,
                documentRegisters as ArrayList<AlleVo?>,
                root.searchLayout.searchText.text.toString().trim(),
                currentFilter
            )
        }
        // Unlike setAdapter, swapAdapter keeps the recycled view pool, which suits two adapters of
        // the same class; false leaves the current views in place instead of recycling them all
        // first.
        root.syncedDocuments.swapAdapter(syncedAlleVoAdapter, false)
    }

    /**
     * On a load-more page it drops the trailing null entry that the scroll listener appended and
     * then appends the new rows; on a first page it replaces the adapter. An empty page sets
     * isAll, so a reply with 0 rows at start 20 ends paging until a reset.
     */
    private fun addViews(documentRegisters: ArrayList<AlleVo>, isLoadMore: Boolean) {
        try {
            isAll = documentRegisters.isEmpty()
            if (isLoadMore) {
                // The last entry is checked for the null marker before removal, so a list whose
                // last entry is a real row is left intact.
                val lastItem =
                    alleVoAdapter.getDocumentList()?.get(alleVoAdapter.itemCount - 1)
                if (lastItem == null) {
                    alleVoAdapter.removeItemAt(alleVoAdapter.itemCount - 1)
                    alleVoAdapter.notifyDataSetChanged()
                }
                alleVoAdapter.addItems(documentRegisters)
                alleVoAdapter.notifyDataSetChanged()
            } else {
                mActivity?.let {
                    alleVoAdapter = AlleVoAdapter(
                        it,
                        documentRegisters as ArrayList<AlleVo?>,
                        root.searchLayout.searchText.text.toString().trim(),
                        currentFilter
                    )
                }
                root.unSyncedDocuments.swapAdapter(alleVoAdapter, false)
            }

        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    /**
     * Setting the text to empty goes through the TextWatcher, which starts a request with the
     * filter still in place. The call below is made after the filter is reset to "all"; it finds
     * isRunning true and cancels that earlier request first.
     */
    private fun clearAll() {
        GlobalFunctions.hideKeyboard(mActivity)
        root.searchLayout.searchText.setText("")
        currentFilter = "all"
        root.searchLayout.filterText.text =
            getString(R.string.keyword_all)
        assetCategoryId?.let {
            getDocumentRegisters(
                it,
                isLoadMore = false,
                "",
                currentFilter,
                withoutAddViews = false
            )
        }
    }

    /**
     * With withoutAddViews true, a non-empty page is not shown and only an empty one is; every
     * call in this class passes false. The unsynced empty view appears only for an empty first
     * page, while an empty load-more page just ends paging through addViews.
     */
    private fun handleSuccessResponse(
        isLoadMore: Boolean,
        data: GlobalResponse<ArrayList<AlleVo>>?,
        search: String,
        withoutAddViews: Boolean
    ) {
        data?.data?.let {
            if (!withoutAddViews || it.isEmpty()) {
                addViews(it, isLoadMore)
                if (!isLoadMore && it.isEmpty()) {
                    root.emptyUnsyncedDocuments.visibility = VISIBLE
                } else {
                    root.emptyUnsyncedDocuments.visibility = GONE
                    hideEmptyScreen()
                }
            }
        }
        // Totals are refreshed even when data is null; the label uses totalItems when there is no
        // search and totalSearch when there is one.
        showSearchAndTotalDetails(
            search,
            data?.metaItem?.total,
            data?.metaItem?.totalItems.toString(),
            data?.metaItem?.totalSearch.toString(), "0"
        )
    }

    /**
     * An empty synced list hides the offload controls and shows one of two empty views, chosen by
     * whether a search is active; a non-empty list shows the offload controls.
     */
    private fun handleSuccessSyncedResponse(data: GlobalResponse<ArrayList<AlleVo>>?, search: String) {
        data?.data?.let {
            addSyncedViews(it)
            if (it.isEmpty()){
                root.offloadLayout.visibility = GONE
                if(search.isEmpty()){
                    root.emptySyncedDocuments.visibility = VISIBLE
                    root.emptySyncSearch.visibility = GONE
                }else{
                    root.emptySyncedDocuments.visibility = GONE
                    root.emptySyncSearch.visibility = VISIBLE
                    // The message template's XXX becomes the search text, and styleSpanText
                    // receives that same text to style within the message.
                    root.emptySyncLayout.message.text = AppUtils.styleSpanText(mActivity, getString(R.string.empty_offline_doc_search_message).replace("XXX",search), search)
                }
            }else{
                root.offloadLayout.visibility = VISIBLE
                root.emptySyncedDocuments.visibility = GONE
                root.emptySyncSearch.visibility = GONE
            }
        }
        showSyncedSearchAndTotalDetails(
            data?.metaItem?.totalItems.toString(),
            data?.metaItem?.totalSearch.toString(),
            data?.metaItem?.totalAll.toString(),
            search
        )
        // The full empty screen replaces both sections only when a search matched nothing synced
        // and the first unsynced page was also empty. emptyUnsyncedDocuments is current here
        // because the synced request is sent only after the unsynced response has been handled.
        if (root.emptySyncSearch.visibility == VISIBLE && root.emptyUnsyncedDocuments.visibility == VISIBLE) {
            showEmptyScreen()
        } else {
            hideEmptyScreen()
        }

    }

    private fun hideEmptyScreen() {
        root.screen.visibility = VISIBLE
        root.emptyScreen.visibility = GONE
    }

    private fun hideLoading() {
        root.documentsRefresh.isRefreshing = false
    }

    /**
     * Toggles the synced section, showing a right arrow when collapsed and a down arrow when
     * expanded; hideShowUnSyncedDocuments does the same for the unsynced section.
     */
    private fun hideShowSyncedDocuments() {
        if (root.synced.visibility == VISIBLE){
            root.synced.visibility = GONE
            root.syncedArrow.setImageResource(R.drawable.ic_arrow_right_black)
        }else{
            root.synced.visibility = VISIBLE
            root.syncedArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    private fun hideShowUnSyncedDocuments() {
        if (root.unsynced.visibility == VISIBLE){
            root.unsynced.visibility = GONE
            root.unSyncedArrow.setImageResource(R.drawable.ic_arrow_right_black)
        }else{
            root.unsynced.visibility = VISIBLE
            root.unSyncedArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    /**
     * Must run after binding is set, since everything here goes through root. Both layout managers
     * are also kept in fields; the scroll listener reads linearLayoutManager to decide whether the
     * end of the unsynced list is on screen.
     */
    private fun implementViews() {
        root.offloadLayout.visibility = GONE
        root.syncedDocumentsLayout.setOnClickListener { hideShowSyncedDocuments() }
        root.offloadAll.setOnClickListener { showOffloadAllDialog() }
        root.unSyncedDocumentsLayout.setOnClickListener { hideShowUnSyncedDocuments() }
        initLoadMoreValues()
        linearLayoutManager = LinearLayoutManager(mActivity)
        syncedLinearLayoutManager = LinearLayoutManager(mActivity)
        root.unSyncedDocuments.layoutManager = linearLayoutManager
        root.syncedDocuments.layoutManager = syncedLinearLayoutManager
        var lastSearch = ""
        // Pull-to-refresh restarts paging at offset 0 with the current trimmed text and filter.
        root.documentsRefresh.setOnRefreshListener {
            initLoadMoreValues()
            lastSearch = root.searchLayout.searchText.text.toString().trim()
            assetCategoryId?.let {
                getDocumentRegisters(it, isLoadMore = false, lastSearch, currentFilter, withoutAddViews = false)
            }
        }
        root.searchLayout.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke starts a fresh first-page request with the trimmed text. A request
            // still running is cancelled in getDocumentRegisters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button follows the untrimmed length, so text made only of spaces still
                // shows it, even though the search then runs with an empty string.
                s?.length?.let { showHideClear(it) }
                assetCategoryId?.let { id ->
                    s?.toString()?.let {
                        getDocumentRegisters(
                            id,
                            isLoadMore = false,
                            it.trim(),
                            currentFilter,
                            withoutAddViews = false
                        )
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        root.searchLayout.rlFilter.setOnClickListener { showFilterPopup() }
        root.searchLayout.clearButton.setOnClickListener { clearAll() }
        addScrollListener()
        // First load, with no search text. It comes last so that the listeners and layout managers
        // are in place before its response arrives.
        assetCategoryId?.let {
            getDocumentRegisters(it, isLoadMore = false, "", currentFilter, withoutAddViews = false)
        }
    }

    /**
     * Resets paging to the first page; isAll must be cleared too, or a list that once reached its
     * end would never page again.
     */
    private fun initLoadMoreValues() {
        start = 0
        isAll = false
    }

    /**
     * Hides both sections and fills the message with the current trimmed search text; the span
     * passed for styling is that text in single quotes.
     */
    private fun showEmptyScreen() {
        root.screen.visibility = GONE
        root.emptyScreen.visibility = VISIBLE
        val search = root.searchLayout.searchText.text.toString().trim()
        root.emptyMessage.text = AppUtils.styleSpanText(mActivity, getString(R.string.empty_document_message).replace("XXX",search), "‘$search’")
    }

    /**
     * Each entry pairs a display title with the tag sent as the filter. Choosing one stores the
     * tag, shows the title and reloads the first page with the current search text.
     */
    private fun showFilterPopup() {
        GlobalFunctions.hideKeyboard(mActivity)
        val dropDowns = arrayListOf<DropdownFilter>()
        dropDowns.add(DropdownFilter(getString(R.string.keyword_all), "all"))
        dropDowns.add(DropdownFilter(getString(R.string.keyword_category), "asset_category_name"))
        dropDowns.add(DropdownFilter(getString(R.string.keyword_description), "asset_description"))
        dropDowns.add(DropdownFilter(getString(R.string.keyword_tag_name), "asset_tag_name"))
        dropDowns.add(DropdownFilter(getString(R.string.keyword_document_name), "document_name"))
        dropDowns.add(DropdownFilter(getString(R.string.keyword_document_number), "document_number"))
        dropDowns.add(DropdownFilter(getString(R.string.keyword_document_type), "type"))
        dropDowns.add(DropdownFilter(getString(R.string.keyword_sub_project), "sub_project_name"))
        val filterPopup = DropdownPopup(dropDowns)
        filterPopup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                currentFilter = dropDownFilter.tag
                root.searchLayout.filterText.text = dropDownFilter.title
                assetCategoryId?.let {
                    getDocumentRegisters(
                        it,
                        isLoadMore = false,
                        root.searchLayout.searchText.text.toString().trim(),
                        currentFilter,
                        withoutAddViews = false
                    )
                }
            }
        })
        // The popup is anchored to the filter control and is shown only while an activity is
        // attached.
        mActivity?.let { filterPopup.showPopup(it, root.searchLayout.rlFilter) }
    }

    private fun showHideClear(count: Int) {
        if (count > 0) {
            root.searchLayout.clearButton.visibility = VISIBLE
        } else {
            root.searchLayout.clearButton.visibility = GONE
        }
    }

    private fun showLoading() {
        root.documentsRefresh.isRefreshing = true
    }

    /**
     * Only search, totalItems and totalSearch are read. With no search and totalItems "1234", the
     * label's XXX becomes the comma-formatted count. With a search, totalSearch fills the label,
     * and the result line inserts it unformatted with the search text in place of YYY.
     */
    private fun showSearchAndTotalDetails(
        search: String,
        total: String?,
        totalItems: String,
        totalSearch: String,
        totalSynced: String
    ) {
        if (search.isEmpty()){
            root.unSyncedDocumentsLabel.text = getString(R.string.total_documents).replace("XXX", AppUtils.formatNumberWithCommas(totalItems))
        }else{
            root.unSyncedDocumentsLabel.text = getString(R.string.total_documents).replace("XXX",AppUtils.formatNumberWithCommas(totalSearch))
        }
        if (search.isEmpty()) {
            root.unsyncSearchResults.visibility = GONE
        } else {
            root.unsyncSearchResults.visibility = VISIBLE
            root.unsyncSearchResults.text = AppUtils.styleSpanText(
                mActivity, getString(R.string.search_result).replace("XXX", totalSearch)
                    .replace("YYY", search), search
            )
        }
    }

    /**
     * XXX takes totalItems when there is no search and totalSearch when there is one; YYY takes
     * totalAll in both cases.
     */
    private fun showSyncedSearchAndTotalDetails(
        totalItems: String,
        totalSearch: String,
        totalAll: String,
        search: String
    ) {
        if (search.isEmpty()) {
            root.syncedDocumentsLabel.text = getString(R.string.total_synced_documents).replace("XXX", AppUtils.formatNumberWithCommas(totalItems))
                .replace("YYY",AppUtils.formatNumberWithCommas(totalAll))
        }else{
            root.syncedDocumentsLabel.text = getString(R.string.total_synced_documents).replace("XXX",AppUtils.formatNumberWithCommas(totalSearch)).replace("YYY", AppUtils.formatNumberWithCommas(totalAll))
        }
    }

    fun addScrollListener() {
        // A load-more fires only when scrolling down with the scroll view's last child scrolled to
        // its end. For example, content 3000 px high in a 1000 px view triggers from scrollY 2000
        // upward.
        root.documentsScroll.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            // if the view reaches the bottom
            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
                    scrollY > oldScrollY
                ) {
                    // in case if the list reaches the bottom then load more items from the server
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // With 6 rows laid out from position 4 out of 10, 6 + 4 >= 10 counts as
                    // reaching the end of the list.
                    if (visibleItemCount + pastVisibleItemPosition >= totalItemCount) {
                        try {
                            if (!isRunning) {
                                if (!isAll) {
                                    // The offset moves before the request, and the null marker is
                                    // appended so that addViews and the ERROR branch can find and
                                    // remove it.
                                    start += limit
                                    alleVoAdapter.addItem(null)
                                    alleVoAdapter.notifyDataSetChanged()
                                    val search = root.searchLayout.searchText.text.toString().trim()
                                    assetCategoryId?.let {
                                        getDocumentRegisters(
                                            it,
                                            isLoadMore = true,
                                            search, currentFilter, withoutAddViews = false
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            GlobalFunctions.printException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the category and filter in the fields so the other paths reuse them, cancels any
     * unsynced request still running, and resets paging for a first-page load before sending start
     * and limit.
     */
    fun getDocumentRegisters(
        assetCategoryId: String,
        isLoadMore: Boolean,
        search: String,
        currentFilter: String,
        withoutAddViews: Boolean
    ) {
        this.assetCategoryId = assetCategoryId
        this.currentFilter = currentFilter
        if (isRunning) {
            viewModel.get().cancelRequest()
        }
        if (!isLoadMore) {
            initLoadMoreValues()
        }
        isRunning = true
        viewModel.get()
            .getDocumentRegisters(assetCategoryId, start, limit, search, currentFilter,"")
        // Removing the earlier observers first leaves exactly one, whose lambda captures this
        // call's isLoadMore, search and withoutAddViews. Without this, each call would add another
        // observer, and a single response would be handled several times with stale flags.
        viewModel.get().unsyncedDocumentResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().unsyncedDocumentResponse.observe(viewLifecycleOwner) {
            it?.let { response ->
                when (response.state) {
                    Status.LOADING -> {
                        // The refresh spinner is shown only for the first page; a load-more relies
                        // on the null entry instead.
                        if (this@FormsAlleVoFragment.start == 0) {
                            showLoading()
                        }
                    }
                    Status.ERROR -> {
                        isRunning = false
                        // Moving the offset back lets the next scroll ask for the same page again:
                        // a failed request at 20 returns start to 10, and the next scroll adds 10
                        // again.
                        if (isLoadMore) start -= limit
                        hideLoading()
                        mActivity?.let { activity ->
                            AppUtils.showToast(activity, response.errorMessage!!)
                        }
                        // the adapter exists only after a first successful load
                        if (::alleVoAdapter.isInitialized && alleVoAdapter.itemCount > 0) {
                            val lastItem =
                                alleVoAdapter.getDocumentList()?.get(alleVoAdapter.itemCount - 1)
                            if (lastItem == null) {
                                alleVoAdapter.removeItemAt(alleVoAdapter.itemCount - 1)
                                alleVoAdapter.notifyDataSetChanged()
                            }
                        }
                        // The synced list is still requested after a failed first page, so that
                        // section is still filled.
                        if(!isLoadMore) getSyncedDocumentRegisters(assetCategoryId, search, currentFilter)
                    }
                    Status.SUCCESS -> {
                        // isRunning is cleared before the page is handled, so the scroll listener
                        // may ask for the next page straight after.
                        isRunning = false
                        hideLoading()
                        handleSuccessResponse(isLoadMore, response.value, search, withoutAddViews)
                        if(!isLoadMore) getSyncedDocumentRegisters(assetCategoryId, search, currentFilter)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the current start and limit with the "synced" marker and re-observes the synced
     * response in the same way as the unsynced one; this path does not change isRunning.
     */
    fun getSyncedDocumentRegisters(
        assetCategoryId: String,
        search: String,
        currentFilter: String,
    ) {
        viewModel.get()
            .getSyncedDocumentRegisters(assetCategoryId, start, limit, search, currentFilter,"synced")
        viewModel.get().syncedDocumentResponse.removeObservers(viewLifecycleOwner)
        viewModel.get().syncedDocumentResponse.observe(viewLifecycleOwner) {
            it?.let { response ->
                when (response.state) {
                    Status.LOADING -> {
                        if (this@FormsAlleVoFragment.start == 0) {
                            showLoading()
                        }
                    }
                    Status.ERROR -> {
                        mActivity?.let { activity ->
                            AppUtils.showToast(activity, response.errorMessage!!)
                        }
                        hideLoading()
                    }
                    Status.SUCCESS -> {
                        hideLoading()
                        handleSuccessSyncedResponse(response.value, search)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reloads the first page with the current trimmed text and filter; does nothing while no
     * category id is set.
     */
    fun getDocumentRegisters() {
        val search = root.searchLayout.searchText.text.toString().trim()
        assetCategoryId?.let {
            getDocumentRegisters(it, isLoadMore = false, search, currentFilter, withoutAddViews = false)
        }
    }

    /**
     * Asks for external storage read and write permission. Only when it is granted is the category
     * id handed to AppUtils.runOnBackgroundThread; a denial logs and shows a confirmation dialog
     * instead.
     */
    fun offloadAllDocuments() {
        val listener = object : PermissionListener {
            override fun onPermissionGranted() {
                assetCategoryId?.let {
                    AppUtils.runOnBackgroundThread(mActivity, it)
                }
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                UtilsFun.logInfo("newpermission", " onPermissionDenied")
                AppUtils.showConfirmDialog(
                    mActivity,
                    getString(R.string.error_denied_sdcard_permission)
                )
            }
        }
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(mActivity?.getString(R.string.msg_rationale_storage_permissions))
            .setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .check()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before anything reads root, and mActivity is assigned before
        // implementViews, whose listeners and requests use it. A missing extra leaves
        // assetCategoryId null, so no list is loaded.
        binding = Documents2Binding.inflate(inflater, container,false)
        mActivity=activity
        assetCategoryId = mActivity?.intent?.extras?.getString("currentAssetCategory")
        implementViews()
        return root.root
    }

    /**
     * The dialog cannot be cancelled, so only Yes or No closes it; Yes starts offloadAllDocuments
     * and then dismisses. It is shown only while the activity is not finishing, and any exception
     * is logged.
     */
    fun showOffloadAllDialog() {
        try {
            val alert = AlertDialogFragment()
            alert.setMessage(getString(R.string.info_offline_all))
            alert.isCancelable = false
            alert.setPositiveButton(
                getString(R.string.keyword_yes)
            ) { dialog, _ ->
                offloadAllDocuments()
                dialog.dismiss()
            }
            alert.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            mActivity?.let {
                if (!it.isFinishing) {
                    alert.show(it.fragmentManager, null)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

}
