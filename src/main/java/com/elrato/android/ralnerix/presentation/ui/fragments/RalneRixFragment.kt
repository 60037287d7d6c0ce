/*
 * Shows a category's form libraries as a paged vertical list inside a NestedScrollView, plus a
 * horizontal list of recent working forms. Both lists come from the lazily injected
 * RalneRixViewModel, using the AssetCategory read from the host activity's intent. loadForms
 * requests a page at itemOffset and observes ralneRixData. handleFormsState sends each Resource
 * state to the spinner or to addViews, and after a first page (not a load-more) it triggers
 * loadRecentForms. Scrolling to the bottom advances itemOffset by pageSize, appends a null
 * placeholder row and requests the next page; isRequestInFlight and endReached gate that step, and
 * pull-to-refresh restarts paging.
 */
package com.elrato.android.ralnerix.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralridor.utils.CirclePagerIndicatorDecoration
import com.ralridor.utils.GlobalFunctions
import app.base.BaseFragment
import app.filter.RecentFormsAdapter
import app.forms.ui.FormLibraryAdapter
import app.ralnerix.RalneRixViewModel
import app.ui.binding.RalneRixBinding
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.FormLibraryWithForms
import com.elrato.android.common.models.forms.WorkingForm
import common.resource.Resource
import common.resource.Status
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import dagger.Lazy

class RalneRixFragment : BaseFragment() {

    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<RalneRixViewModel>

    private var binding: RalneRixBinding? = null

    /**
     * Offset of the page to request: 0 for the first page, then 10, 20 and so on with each
     * scroll-triggered load; an errored load-more rolls it back by pageSize.
     */
    private var itemOffset = 0
    /**
     * Set once a returned page is empty, and it blocks further scroll loads until
     * initLoadMoreValues clears it.
     */
    private var endReached = false
    /**
     * True from loadForms until SUCCESS or ERROR arrives; while it is set, a new loadForms call
     * first cancels the pending request and the scroll handler starts no page.
     */
    private var isRequestInFlight = false
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var recentFormslinearLayoutManager: LinearLayoutManager
    lateinit var ralneRixAdapter: FormLibraryAdapter
    lateinit var recentFormsAdapter: RecentFormsAdapter
    var assetCategory: AssetCategory? = null
    /**
     * Keeps the pager indicator from being added to recentForms more than once, since each
     * addItemDecoration call adds another decoration.
     */
    var decorationAdded = false

    private var pageSize = 10

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RalneRixBinding.inflateWithParent(inflater, container, false)
        mActivity = activity
        implementViews()
        return binding!!.root
    }

    private fun implementViews() {
        // This is the same extra the activity reads; without it, or without an id, no forms are
        // ever requested.
        assetCategory  = mActivity?.intent?.getSerializableExtra("currentAssetCategory") as AssetCategory?

        initLoadMoreValues()
        linearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        recentFormslinearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding!!.ralneRix.setLayoutManager(linearLayoutManager)
        binding!!.recentForms.setLayoutManager(recentFormslinearLayoutManager)

        // Pull-to-refresh reloads from offset 0, and that first-page path replaces the adapter
        // rather than appending to it.
        binding!!.refreshLayout.setOnRefreshListener {
            initLoadMoreValues()
            loadForms(false)
        }

        loadForms(false)

        if (assetCategory != null) {
            binding!!.categoryForms.text =
                assetCategory?.name + " " + getString(R.string.forms);
        }
        addScrollListener()
    }

    private fun initLoadMoreValues() {
        itemOffset = 0
        endReached = false
    }

    private fun hideLoading() {
        binding!!.refreshLayout.isRefreshing = false
    }

    private fun showLoading() {
        binding!!.refreshLayout.isRefreshing = true
    }

    private fun addViews(
        formsList: ArrayList<FormLibraryWithForms>?,
        isLoadMore: Boolean
    ) {
        try {
            if (formsList != null) {
                // A null list leaves endReached unchanged, and only an empty page marks the end,
                // so a short but non-empty page still allows one more request.
                endReached = formsList.isEmpty()
            }
            if (isLoadMore) {
                // The last item is null only when onScrollChanged appended its placeholder, and it
                // is removed before the new page is appended.
                if (ralneRixAdapter.formLibraries?.get(ralneRixAdapter.itemCount - 1) == null) {
                    ralneRixAdapter.removeFormLibrary(ralneRixAdapter.itemCount - 1)
                    ralneRixAdapter.notifyDataSetChanged()
                }
                ralneRixAdapter.addFormLibraries(formsList as ArrayList<FormLibraryWithForms?>?)
                ralneRixAdapter.notifyDataSetChanged()
            } else {
                // A first page builds a fresh adapter, which drops earlier pages and any
                // placeholder row.
                mActivity?.let { ralneRixAdapter = FormLibraryAdapter(it, formsList!! as ArrayList<FormLibraryWithForms?>) }
                binding!!.ralneRix.swapAdapter(ralneRixAdapter, false)
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the list keeps whatever content it already
            // had.
            GlobalFunctions.printException(e)
        }
    }

    private fun showFormsResponse(
        loadMore: Boolean,
        response: GlobalResponse<ArrayList<FormLibraryWithForms>>?
    ) {
        // A null response or null data leaves the list untouched, although handleFormsState has
        // already cleared isRequestInFlight.
        response?.let {
            it.data?.let { formsList ->
                addViews(formsList, loadMore)
                if (loadMore.not()) {
                    val isEmpty = formsList.isEmpty()
                }
            }
        }
    }

    private fun handleFormsState(
        loadMore: Boolean,
        resource: Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>?
    ) {
        when (resource?.state) {
            Status.LOADING -> {
                // The spinner shows only for the first page, since itemOffset is 0 only then;
                // load-more relies on the placeholder row instead.
                if (itemOffset == 0) showLoading()
            }
            Status.SUCCESS -> {
                isRequestInFlight = false
                showFormsResponse(loadMore, resource.value)
                // Recent forms are fetched only after a first-page load, so scrolling does not
                // refetch them.
                if (!loadMore) {
                    loadRecentForms();
                }
            }
            Status.ERROR -> {
                isRequestInFlight = false
                // a failed page is requested again at the same offset on the next scroll
                if (loadMore) itemOffset -= pageSize
                hideLoading()
                mActivity?.let { AppUtils.showToast(it, resource.errorMessage!!) }
                // drop the pending load-more placeholder, if any
                if (::ralneRixAdapter.isInitialized && ralneRixAdapter.itemCount > 0 &&
                    ralneRixAdapter.formLibraries?.get(ralneRixAdapter.itemCount - 1) == null) {
                    ralneRixAdapter.removeFormLibrary(ralneRixAdapter.itemCount - 1)
                    ralneRixAdapter.notifyDataSetChanged()
                }
            }
            else -> {}
        }
    }

    fun loadForms(isLoadMore: Boolean) {
        // A pending request is cancelled on the view model before the new one starts.
        if (isRequestInFlight) viewModel.get().cancelRequest()
        if (isLoadMore.not()) initLoadMoreValues()
        // The request counts as in flight only when the category has an id, because only then is
        // loadRalneRix called; otherwise the spinner is cleared at once.
        isRequestInFlight = assetCategory?.id != null
        if (isRequestInFlight.not()) hideLoading()

        UtilsFun.logDebug("saveprogess", "getRalneRix: asset catgory id ${assetCategory?.id}")
        assetCategory?.let { catetory-> catetory.id?.let {  viewModel.get().loadRalneRix(itemOffset, pageSize, it) }}
        // Old observers are removed before observing again, so emissions go only to a handler
        // bound to this call's isLoadMore; otherwise a load-more page could also be handled as a
        // first page.
        viewModel.get().ralneRixData.removeObservers(viewLifecycleOwner)
        viewModel.get().ralneRixData.observe(viewLifecycleOwner) { resource: Resource<GlobalResponse<ArrayList<FormLibraryWithForms>>>? ->
            handleFormsState(
                isLoadMore,
                resource
            )
        }
    }

    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // This fires only when scrolling down with the bottom reached; for example, a child
            // 3000 tall in a view 1200 tall triggers at a scrollY of 1800 or more.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                // The layout manager must also show the last item; for example, 5 attached views
                // from position 5 out of 10 items gives 10 >= 10.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    AppUtils.logDebug("loadmore>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                    try {
                        if (isRequestInFlight.not() && endReached.not()) {
                            // The offset advances before the request so that loadForms asks for
                            // the next page, for example from 0 to 10.
                            itemOffset += pageSize
                            // placeholder item, removed once the next page or an error arrives
                            ralneRixAdapter.addFormLibrary(null)
                            ralneRixAdapter.notifyDataSetChanged()
                            loadForms(true)
                        }
                    } catch (e: Exception) {
                        GlobalFunctions.printException(e)
                    }
                }
            }
        }
    }

    fun addScrollListener() {
        binding!!.scrollForms.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->  onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY) }
    }

    fun showRecentForms(lanneRio: GlobalResponse<ArrayList<WorkingForm>>?) {
        lanneRio?.let {
            it.data?.let { emissionsList ->
                if (emissionsList.isEmpty()) {
                    binding!!.emptyRecentForms.visibility = View.VISIBLE
                } else {
                    binding!!.emptyRecentForms.visibility = View.GONE
                    // Each non-empty result replaces the recent-forms adapter.
                    mActivity?.let{recentFormsAdapter = RecentFormsAdapter(it, emissionsList)}
                    binding!!.recentForms.swapAdapter(recentFormsAdapter, false)
                }

                // The indicator is added the first time a non-empty list is shown, and never
                // again.
                if (decorationAdded.not() && binding!!.emptyRecentForms.visibility == View.GONE){
                    decorationAdded = true;
                    binding!!.recentForms.addItemDecoration(CirclePagerIndicatorDecoration());
                }
            }
        }
    }

    fun loadRecentForms() {
        // Without a category id no request is made, but the observer is still attached, so it only
        // sees what lanneRioData already holds.
        assetCategory?.let { catetory->
            catetory.id?.let{ viewModel.get().loadLanneRio(it)}
        }
        // Observers are replaced the same way as in loadForms, so repeated calls do not stack
        // handlers.
        viewModel.get().lanneRioData.removeObservers(viewLifecycleOwner)
        viewModel.get().lanneRioData.observe(viewLifecycleOwner) { resource: Resource<GlobalResponse<ArrayList<WorkingForm>>>? ->
            handleRecentFormsState(
                resource
            )
        }
    }

    private fun handleRecentFormsState(resource: Resource<GlobalResponse<ArrayList<WorkingForm>>>?) {
        when (resource?.state) {
            Status.LOADING -> {
               showLoading()
            }
            Status.SUCCESS -> {
                // This clears the spinner that the first forms page started, because the SUCCESS
                // branch of handleFormsState never hides it.
                hideLoading()
                showRecentForms(resource.value)
            }
            Status.ERROR -> {
                hideLoading()
            }
            else -> {}
        }
    }
}
