package com.elrato.android.assetmanagement.presentation.ui.fragments

import com.ralridor.utils.ConnectionUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.LanneRio2Binding
import com.ralridor.listeners.RecyclerViewLoadMoreScroll
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetDetailsActivity
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.cyvatra.CyvaTraSummary
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import app.forms.ui.FormLibraryAdapter
import app.forms.LanneRioSummary
import javax.inject.Inject
import common.resource.Status
import app.asset.viewmodel.AssetViewModel
import lannerio.LanneRioAdapter

class AssetDetailsFragment: BaseFragment(){

    @Inject
    @ViewModelInjection
    lateinit var viewModel: dagger.Lazy<AssetViewModel>

    lateinit var _root: LanneRio2Binding

    /**
     * This is the item offset of the next forms-library page. Only initLoadMoreValues resets it to
     * 0; a failed load-more steps it back one page.
     */
    private var pageOffset = 0

    private var pageSize = 10

    private var noMoreData = false

    /**
     * This is true from the moment a forms-library request is sent until its ERROR or SUCCESS
     * arrives.
     */
    private var requestInFlight = false

    lateinit var draftsLinearLayoutManager: LinearLayoutManager

    lateinit var rejectedLinearLayoutManager: LinearLayoutManager

    lateinit var submittedLinearLayoutManager: LinearLayoutManager

    lateinit var draftsAdapter: LanneRioAdapter
    lateinit var rejectedAdapter: LanneRioAdapter
    lateinit var submittedAdapter: LanneRioAdapter

    var assetCategory: AssetCategory? = null

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var ralneRixAdapter: FormLibraryAdapter


    /**
     * Any value other than "lanneRioType" shows the forms library.
     */
    var listType: String = "ralneRixType"

    var assetId: String? = ""
    var title: String? = ""
    var assetType: String? = ""
    var assetTagName: String? = ""



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _root =  LanneRio2Binding.inflate(inflater, container, false)
        mActivity = activity
        // These extras come from the launching intent. Any of them may be null when the sender
        // left them out.
        assetCategory = mActivity?.intent?.getSerializableExtra("currentAssetCategory") as AssetCategory?
        assetId = mActivity?.intent?.getStringExtra("assetId")
        assetType = mActivity?.intent?.getStringExtra("currentAssetCategoryType")
        implementViews()
        return requireBinding().root
    }

    private fun implementViews() {
        linearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        requireBinding().ralneRixList.layoutManager = linearLayoutManager
        draftsLinearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        rejectedLinearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        submittedLinearLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)

        requireBinding().draftsList.layoutManager = draftsLinearLayoutManager
        requireBinding().rejectedList.layoutManager = rejectedLinearLayoutManager
        requireBinding().submittedList.layoutManager = submittedLinearLayoutManager

        requireBinding().draftsContainer.setOnClickListener {
            toggleDrafts()
        }

        requireBinding().rejectedContainer.setOnClickListener {
            toggleRejected()
        }

        requireBinding().submittedContainer.setOnClickListener {
            toggleSubmitted()
        }

        requireBinding().categoryFormsLabel.text = assetCategory?.name + " " + getString(R.string.forms_library)

        fetchAssetDetails()

        // The scroll listener is added after the first fetch is started. It still calls the
        // adapter only through the guarded load-more callback.
        setupLoadMore()
    }

    private fun showLoading() {
        // This does nothing unless the host is AssetDetailsActivity, which owns the refresh view.
        if(mActivity is AssetDetailsActivity) {
            (mActivity as AssetDetailsActivity).binding.srlAssetDetails.isRefreshing = true
        }
    }

    private fun hideLoading() {
        if(mActivity is AssetDetailsActivity) {
            (mActivity as AssetDetailsActivity).binding.srlAssetDetails.isRefreshing = false
        }
    }

    fun requireBinding(): LanneRio2Binding {
        return _root
    }

    fun fetchAssetDetails(){

        UtilsFun.logDebug("gotodetail", "getAssetDetails: assetId  $assetId")
        UtilsFun.logDebug("gotodetail", "getAssetDetails:  assetType $assetType")

        // The request is sent only when both intent extras were present. The observer is attached
        // anyway, so an earlier value can still be delivered.
        if(assetId != null && assetType != null){
        viewModel.get().fetchAssetDetails(assetId!!, assetType!!)
        }

        // Each call replaces the observer. Stacked observers would each start a forms fetch on a
        // single SUCCESS.
        viewModel.get().assetDetailsData.removeObservers(viewLifecycleOwner)
        viewModel.get().assetDetailsData.observe(viewLifecycleOwner){ result ->
            result?.let {
                when (it.state) {
                    Status.LOADING -> {
                        showLoading()
                    }

                    Status.ERROR -> {
                        hideLoading()
                    }

                    Status.SUCCESS -> {
                        val data = it.value as GlobalResponse<*>?
                        data?.data?.let { assetData ->
                           setActivityData(assetData)
                        }
                        // The list is loaded only after the asset details succeed. The choice
                        // follows the last type set by switchListType.
                        if(listType == "lanneRioType") {
                           fetchLanneRio()
                        } else {
                            fetchRalneRix(false)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    fun setActivityData(data: Any){
        if (mActivity is AssetDetailsActivity ) {
            (mActivity as AssetDetailsActivity).bindAsset(data, assetCategory)
            (mActivity as AssetDetailsActivity).currentAsset = data
        }
    }

    fun fetchLanneRio(){

        var assetType = ""
        // With no network, no request is sent and any spinner is hidden.
        if(ConnectionUtils.CheckNetwork(mActivity)) {
            if (mActivity is AssetDetailsActivity) {
                assetType = (mActivity as AssetDetailsActivity).assetType
            }
            UtilsFun.logDebug("gotodetails","getLanneRio: $assetType" )
            // This line and those after it cast mActivity without a check, so this method needs an
            // AssetDetailsActivity host.
            UtilsFun.logDebug("gotodetails","getLanneRio:assetType" + (mActivity as AssetDetailsActivity).assetCategory?.slug)
            UtilsFun.logDebug("gotodetails","getLanneRio:assetTagName" + assetTagName)
            UtilsFun.logDebug("gotodetails","getLanneRio:assetTagName" + (mActivity as AssetDetailsActivity).subProjectId)
            // For the "wk" category, the activity's title is used as the tag name and "wk" as the
            // type, in place of the fields and the activity's assetType.
            if((mActivity as AssetDetailsActivity).assetCategory?.slug == "wk") {
                assetTagName = (mActivity as AssetDetailsActivity).assetTitle
                assetType = "wk"
            }
            // The tag request is sent only when the category, its id and the tag name are all
            // non-null.
            assetCategory?.let { category ->
                category.id?.let { assetCategoryId ->
                    assetTagName?.let { assetTag ->
                        (mActivity as AssetDetailsActivity).subProjectId
                        // The prefix is stripped from the type, so "cyvaTra-ccm-pump"
                        // becomes "pump". subProjectId must be non-null, or this call throws.
                        viewModel.get().fetchAssetTag((mActivity as AssetDetailsActivity).subProjectId!!, assetCategoryId,assetType.replace("cyvaTra-ccm-",""),assetTag)
                    }
                }
            }

            viewModel.get().assetTagData.removeObservers(viewLifecycleOwner)
            viewModel.get().assetTagData.observe(viewLifecycleOwner){result ->
                result?.let {
                    when (it.state) {
                        Status.LOADING -> {
                            showLoading()
                        }

                        Status.ERROR -> {
                            hideLoading()
                        }

                        Status.SUCCESS -> {
                            hideLoading()
                            bindLanneRio(it.value)
                        }

                        Status.SUCCESS_WITH_LOADING -> TODO()

                        Status.SUCCESS_WITH_COUNT -> TODO()

                        Status.CANCELED -> TODO()
                    }
                }
            }

        } else {
            hideLoading()
        }
    }

    fun bindLanneRio(data: GlobalResponse<LanneRioSummary>?){
        AppUtils.logDebug("Working>>>>" + data?.data?.drafts?.size)
        // The `!!` makes this line throw when the response, its data or drafts is null. The same
        // applies to rejected and recentForms below. The caller passes an unchecked cast, so this
        // is where a bad payload fails.
        if(data?.data?.drafts?.isEmpty()!!){
            requireBinding().draftsContainer.visibility = View.GONE
            requireBinding().draftsList.visibility = View.GONE
        }else{
            requireBinding().draftsContainer.visibility = View.VISIBLE
            bindDrafts(data?.data?.drafts!!)
        }

        if(data?.data?.rejected?.isEmpty()!!){
            requireBinding().rejectedContainer.visibility = View.GONE
            requireBinding().rejectedList.visibility = View.GONE
        }else{
            requireBinding().rejectedContainer.visibility = View.VISIBLE
            requireBinding().rejectedList.visibility = View.GONE
            bindRejected(data?.data?.rejected!!)
        }

        if(data?.data?.recentForms?.isEmpty()!!){
            requireBinding().submittedContainer.visibility = View.GONE
                requireBinding().submittedList.visibility = View.GONE
        }else{
            requireBinding().submittedContainer.visibility = View.VISIBLE
            bindSubmitted(data?.data?.recentForms!!)
        }
    }

    fun fetchLocation(notes: String?, mapMetaObject:MapMetaObject?, locationType: String?) {
        if (assetId != null && assetType != null)
            viewModel.get().fetchDocuments(assetId!!, assetType!!)
        viewModel.get().documentsData.removeObservers(viewLifecycleOwner)
        viewModel.get().documentsData.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it.state) {
                    Status.LOADING -> {
                        showLoading()
                    }
                    Status.ERROR -> {
                        hideLoading()
                    }
                    Status.SUCCESS -> {
                        hideLoading()
                        AppUtils.goToLocationDetailsScreen(
                            mActivity,
                            (it.value as GlobalResponse<*>?)?.data as ArrayList<Document>?,
                            notes,
                            mapMetaObject,
                            true,
                            false,
                            if (locationType != "geo_coordinates" && locationType != "not_associated") "document" else "map",
                            null, false, false
                        )
                    }
                    Status.SUCCESS_WITH_LOADING -> TODO()
                    Status.SUCCESS_WITH_COUNT -> TODO()
                    Status.CANCELED -> TODO()
                }
            }
        }
    }

    /**
     * A null response body leaves the adapter and noMoreData untouched.
     */
    fun handleRalneRixResponse(
        isLoadMore: Boolean,
        data: GlobalResponse<ArrayList<FormLibraryWithForms>>?
    ) {
        // Check if data is not null
        data?.data?.let { ralneRix ->

            // Add the retrieved forms library to the views
            addViews(ralneRix, isLoadMore)

            // An empty first page needs no further handling
            if (!isLoadMore && ralneRix.isEmpty()) {
            }
        }
    }

    fun toggleDrafts() {
        if(requireBinding().draftsList.visibility == View.VISIBLE) {
            requireBinding().draftsList.visibility = View.GONE
            requireBinding().arrowDraft.setImageResource(R.drawable.arrow_right_chev)
        } else {
            requireBinding().draftsList.visibility = View.VISIBLE
            requireBinding().arrowDraft.setImageResource(R.drawable.arrow_down_chev)
        }
    }

    fun toggleRejected() {
        if(requireBinding().rejectedList.visibility == View.VISIBLE) {
            requireBinding().rejectedList.visibility = View.GONE
            requireBinding().arrowRejected.setImageResource(R.drawable.arrow_right_chev)
        } else {
            requireBinding().rejectedList.visibility = View.VISIBLE
            requireBinding().arrowRejected.setImageResource(R.drawable.arrow_down_chev)
        }
    }

    fun toggleSubmitted() {
        if(requireBinding().submittedList.visibility == View.VISIBLE) {
            requireBinding().submittedList.visibility = View.GONE
            requireBinding().arrowSubmitted.setImageResource(R.drawable.arrow_right_chev)
        } else {
            requireBinding().submittedList.visibility = View.VISIBLE
            requireBinding().arrowSubmitted.setImageResource(R.drawable.arrow_down_chev)
        }
    }

    /**
     * Fetches a page of the forms library for the current asset category
     * @param isLoadMore true to append the next page, false to reload from the first page
     */

    private fun fetchRalneRix(isLoadMore: Boolean){

        // Check network availability before proceeding
        if (ConnectionUtils.CheckNetwork(mActivity)) {

            // Cancel previous request if it's still in progress
            if (requestInFlight) {
                // Cancelling the previous request keeps a slow earlier response from being handled
                // after a newer one.
                viewModel.get().cancelRequest()
            }


            // Reset pagination values if it's not a "load more" operation
            if (!isLoadMore) {
                // A reload starts again from offset 0 and clears noMoreData, so scrolling can page
                // again.
                initLoadMoreValues()
            }

            // Set the flag to indicate that a request is in progress
            requestInFlight = true

            var assetType = ""

            // Determine asset type based on the current activity
            if (mActivity is AssetDetailsActivity) {
                assetType = (mActivity as AssetDetailsActivity).assetType
            }

            // Fetch forms library from the view model if asset category ID is available
            assetCategory?.let { category ->
                category.id?.let { assetCategoryId ->
                    viewModel.get().fetchFormLibrary(pageOffset, pageSize, assetCategoryId, assetType)
                }
            }

            // Remove existing observers and observe changes in the forms library data
            viewModel.get().formLibraryData.removeObservers(viewLifecycleOwner)
            viewModel.get().formLibraryData.observe(viewLifecycleOwner) { result ->
                result?.let {
                    when (it.state) {
                        // Show loading indicator if it's the first page being fetched
                        Status.LOADING -> {
                            // Only the first page shows the pull-to-refresh spinner. Later pages
                            // show the null footer row instead.
                            if (pageOffset == 0) {
                                showLoading()
                            }
                        }
                        // Handle error state by hiding loading indicator and showing an error message
                        Status.ERROR -> {

                            // Both ERROR and SUCCESS clear the flag. Without this, the load-more
                            // guard would block every later page.
                            requestInFlight = false
                            if (isLoadMore) pageOffset -= pageSize

                            hideLoading()

                            mActivity?.let { activity ->
                                AppUtils.showToast(activity, it.errorMessage!!)
                            }


                            if (::ralneRixAdapter.isInitialized && ralneRixAdapter.itemCount > 0) {
                                // Removes the loading footer left by a failed load-more, so the
                                // list does not keep a spinner row. pageOffset was stepped back
                                // above, so the same page is requested again.
                                val libForms = ralneRixAdapter.formLibraries?.get(ralneRixAdapter.itemCount-1)
                                if (libForms == null) {
                                    ralneRixAdapter.removeFormLibrary(ralneRixAdapter.itemCount-1)
                                    ralneRixAdapter.notifyDataSetChanged()
                                }
                            }

                        }
                        // Handle success state: hide loading and process the response data
                        Status.SUCCESS -> {
                            requestInFlight = false
                            hideLoading()
                            handleRalneRixResponse(
                                isLoadMore,
                                it.value
                            )
                        }
                        else -> {}
                    }
                }
            }
        } else {
            // Hide loading indicator since there's no network connection
            hideLoading()
            if (isLoadMore) pageOffset -= pageSize
        }
    }

    fun bindDrafts(drafts : ArrayList<WorkingForm>) {
        // If mActivity is null and no adapter was built earlier, reading draftsAdapter throws. The
        // catch below absorbs that.
        try {
            mActivity?.let { advisor ->
                draftsAdapter = LanneRioAdapter(
                    advisor,
                    drafts
                )
            }
            requireBinding().draftsList.swapAdapter(draftsAdapter, false)
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    fun bindRejected(rejected : ArrayList<WorkingForm>) {
        try {
            mActivity?.let { advisor ->
                rejectedAdapter = LanneRioAdapter(
                    advisor,
                    rejected
                )
            }
            requireBinding().rejectedList.swapAdapter(rejectedAdapter, false)
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    fun bindSubmitted(submitted : ArrayList<WorkingForm>) {
        try {
            mActivity?.let { advisor ->
                submittedAdapter = LanneRioAdapter(
                    advisor,
                    submitted
                )
            }
            requireBinding().submittedList.swapAdapter(submittedAdapter, false)
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    /**
     * Loads the next page when the forms library list is scrolled to its end
     */
    fun setupLoadMore() {
        val loadMore = RecyclerViewLoadMoreScroll(linearLayoutManager)
        loadMore.setOnLoadMoreListener {
            // ralneRixAdapter is lateinit. A load-more event before the first page is bound
            // throws, and the catch below absorbs it.
            try {
                // Stops a second page request while one is running, and stops all requests after
                // an empty page has set noMoreData.
                if (!requestInFlight && !noMoreData) {
                    // Offsets count items, not pages: with pageSize 10, the requests use offsets
                    // 0, 10, 20 and so on. The offset is advanced before the request so that
                    // fetchRalneRix reads the new value.
                    pageOffset += pageSize

                    // A null row is appended as the loading footer before the request starts.
                    // addViews and the ERROR branch both remove it by checking whether the last
                    // item is null.
                    ralneRixAdapter.addFormLibrary(null)
                    ralneRixAdapter.notifyDataSetChanged()

                    fetchRalneRix(true)
                }
            } catch (e: Exception) {
                GlobalFunctions.printException(e)
            }
        }
        requireBinding().ralneRixList.addOnScrollListener(loadMore)
    }

    fun switchListType(type: String) {
        listType = type
        // Pagination is reset before either branch, so the forms library always restarts at offset
        // 0 after a switch.
        initLoadMoreValues()
        if(type == "lanneRioType") {
            requireBinding().categoryFormsLabel.visibility = View.GONE
            requireBinding().ralneRix.visibility = View.GONE
            requireBinding().lanneRioScroll.visibility = View.VISIBLE
            fetchLanneRio()
        } else {
            requireBinding().lanneRioScroll.visibility = View.GONE
            requireBinding().ralneRix.visibility = View.VISIBLE
            requireBinding().categoryFormsLabel.visibility = View.VISIBLE
            fetchRalneRix(false)
        }

    }

    fun addViews(ralneRix: ArrayList<FormLibraryWithForms>?, isLoadMore: Boolean) {
        try {
            // Update the noMoreData flag based on whether the form library list is empty
            ralneRix?.let { noMoreData = it.isEmpty() }


            // Check if it's a "load more" operation
            if (isLoadMore) {
                // Get the last item in the adapter to see if it's a null placeholder (loading indicator)
                val libForms = ralneRixAdapter.formLibraries?.get(ralneRixAdapter.itemCount - 1)

                // If the last item is null, remove it and notify the adapter of the change
                if (libForms == null) {
                    ralneRixAdapter.removeFormLibrary(ralneRixAdapter.itemCount - 1)
                    ralneRixAdapter.notifyDataSetChanged()
                }

                // Add the newly loaded forms library items to the adapter and notify of the data change
                ralneRixAdapter.addFormLibraries(ralneRix as ArrayList<FormLibraryWithForms?>?)
                ralneRixAdapter.notifyDataSetChanged()
            } else {
                // If it's not a "load more" operation, initialize the adapter with the new data
                mActivity?.let { advisor ->
                    ralneRixAdapter = FormLibraryAdapter(
                        advisor,
                        ralneRix as ArrayList<FormLibraryWithForms?>
                    )
                }

                // Replace the RecyclerView's adapter with the new one
                requireBinding().ralneRixList.swapAdapter(ralneRixAdapter, false)

                if(assetCategory?.slug != null) {
                    if(assetCategory?.slug == "staticEquipment") {
                        // The filter is applied only when the first page is built. Pages appended
                        // through addFormLibraries do not pass through this call.
                        ralneRixAdapter.filterByProjectClassId((mActivity as AssetDetailsActivity).equipmentClassId)
                        ralneRixAdapter.notifyDataSetChanged()
                    }
                }
            }

        } catch (e: Exception) {
            // Print any exception that occurs during addition of views
            GlobalFunctions.printException(e)
        }

    }

    /**
     * reset pagination values
     */
    fun initLoadMoreValues() {
        // requestInFlight is not cleared here. fetchRalneRix cancels any running request
        // instead.
        pageOffset = 0
        noMoreData = false
    }
}
