/*
 * Lists the asset registers of one asset category type with paging, text search, a category
 * choice, multi-select filters from master data, a dropdown filter and a sort toggle. fetchAssets
 * is the single entry: it records the category, resets or advances pageOffset, sends every current
 * selection to AssetViewModel.fetchAssetCategoryData and observes assetCategoryData, where SUCCESS
 * pages go to addViews and SUCCESS_WITH_COUNT updates the result count. Text changes,
 * pull-to-refresh, the sort toggle and every filter dialog end in fetchAssets for the first page,
 * while the scroll listener asks for the next one. When the category changes to a related one with
 * search text, fetchCarryOnIds first fetches the matching ids of the previous category and then
 * calls fetchAssets again with them. Master data for the filter dialogs are loaded once, after the
 * first successful page, by loadFilters and saveFilters.
 */
package com.elrato.android.assetmanagement.presentation.ui.fragments

import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.adapters.AssetManagementAdapter
import app.cyvatra.CyvaTraMiscRepository
import app.cyvatra.CyvaTraPipingRepository
import app.cyvatra.CyvaTraSyncManager
import app.cyvatra.CyvaTraSEFeatureRepository
import app.cyvatra.CyvaTraChemicalSync
import app.cyvatra.CyvaTraRepository
import app.cyvatra.CouponSyncRepository
import app.cyvatra.CyvaTraCCMProductionSync
import app.cyvatra.CyvaTraCCSync
import app.cyvatra.CyvaTraCCMSamplingSync
import app.cyvatra.CyvaTraCCRepository
import app.filter.FilterAdapter
import app.network.FilterListener
import app.base.BaseFragment
import app.ui.binding.AssetListBinding
import ui.selection.ItemSelectionDialog
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import com.elrato.android.utils.UtilsFun
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.ItemList
import com.elrato.android.common.models.cyvatra.CCMActivity
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesChemicalType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesCpType
import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesReferenceElectrode
import com.elrato.android.common.models.masterdata.FeatureType
import com.elrato.android.common.models.masterdata.PipingOperationStatus
import com.elrato.android.common.models.masterdata.SubProject
import com.elrato.android.common.models.masterdata.SystemItem
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.assetmanagement.presentation.ui.activities.AssetManagementActivity
import com.ralridor.utils.GlobalFunctions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.asset.viewmodel.AssetViewModel
import app.response.ResponseData
import common.resource.Status
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import app.callbacks.DropdownItemClickListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Lazy
import javax.inject.Inject
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AssetManagementFragment : BaseFragment() {

    /**
     * Distinct service names from master data; null until saveFilters has run, and
     * showServicesFilter then does nothing.
     */
    private var serviceNames: ArrayList<String>? = null
    /**
     * Set from totalSearch when a count arrives.
     */
    var totalCount: Int = 0
    /**
     * Sent with each request; true while the list is narrowed by ids found in the previous
     * category, and it also picks the count label's branch.
     */
    var carryOnSearch: Boolean = false
    /**
     * While true the search text is sent as "" and the total line stays hidden.
     */
    var carryOnChanged: Boolean = false

    @Inject
    @field:ViewModelInjection
    lateinit var viewModel: Lazy<AssetViewModel>
    private var binding: AssetListBinding? = null
    val actualBinding: AssetListBinding
        get() = binding!!

    /**
     * Offset of the next page: 0 for a fresh fetch, raised by pageSize on each load-more and
     * lowered again when that page fails.
     */
    private var pageOffset: Int = 0
    /**
     * Set when a page comes back empty; it stops load-more until initLoadMoreValues clears it.
     */
    private var noResults: Boolean = false
    /**
     * True from sending a request until SUCCESS, SUCCESS_WITH_COUNT or ERROR; while true load-more
     * is skipped, and a new fetch cancels the running request.
     */
    private var isRequestInFlight: Boolean = false
    /**
     * True while a carry-on id request runs; the next one cancels it first.
     */
    private var isCategoryLoading: Boolean = false
    /**
     * Created in implementViews; the scroll listener reads its positions.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Replaced for each first page and appended to by later pages; checked with isInitialized
     * where it may not exist yet.
     */
    lateinit var assetManagementAdapter: AssetManagementAdapter

    /**
     * Filter sources filled by saveFilters; each dialog returns early while its list is not
     * initialized.
     */
    lateinit var subProjects: ArrayList<SubProject>
    lateinit var systems: ArrayList<SystemItem>
    lateinit var featureTypeIds: ArrayList<FeatureType>
    lateinit var cpTypes: ArrayList<CCMDatabasePropertiesCpType>
    lateinit var ccmActivities: ArrayList<CCMActivity>
    lateinit var chemicalTypes: ArrayList<CCMDatabasePropertiesChemicalType>
    lateinit var electrodeReference: ArrayList<CCMDatabasePropertiesReferenceElectrode>
    /**
     * Tag lists start empty, so their dialogs open with no items until master data arrive.
     */
    private var pipelineTags: ArrayList<String>? = ArrayList()
    private var routeNames: ArrayList<String>? = ArrayList()
    private var equipmentTags: ArrayList<String>? = ArrayList()
    private var wkFeatureTags: ArrayList<String>? = ArrayList()
    lateinit var operationalStatuses: ArrayList<PipingOperationStatus>
    /**
     * Rows per request and the step of pageOffset.
     */
    private var pageSize: Int = 10
    private var assetCategoryId: String = ""
    private var assetCategoryType: String = ""
    /**
     * Its first item is the category sent as categoryId; the no_category label stands for none,
     * and an empty list sends that label too.
     */
    var selectedCategories: ArrayList<ItemList> = ArrayList()
    /**
     * Sent as "DESC" when true and "ASC" when false.
     */
    var sortDescending: Boolean = true
    /**
     * Values picked in the last filter dialog; searchQuery names the field they filter, such as
     * "SystemId", and is cleared at fetch time when this list is empty.
     */
    var selectedFilters: ArrayList<ItemList> = ArrayList()
    var searchQuery: String = ""
    /**
     * Tag of the dropdown filter, or "all" after None.
     */
    var filterType: String = "all"
    /**
     * Carry-on values: carryOnSelections is sent when the target type is "cyvaTra-cc-piping" or
     * "cyvaTra-wk-equipment", carryOnIds for every other type.
     */
    var carryOnSelections: ArrayList<String> = ArrayList()
    var carryOnIds: ArrayList<String> = ArrayList()
    /**
     * Load-more fires when the scroll view reaches the bottom of its last child while moving down
     * and the last adapter row is visible. Example: child height 3000 and view height 1000 need
     * scrollY of at least 2000, greater than oldScrollY.
     */
    private fun addScrollListener() {

        actualBinding.assetsScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= (v.getChildAt(v.childCount - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        AppUtils.logDebug("loadmore>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        //Pagination
                        try {
                            // Skipped while a request runs or after an empty page, so one scroll
                            // cannot ask twice.
                            if (!isRequestInFlight) {
                                if (!noResults) {
                                    pageOffset = pageOffset.plus(pageSize)
                                    with(actualBinding) {
                                        // A null row serves as the loading item; addViews or the
                                        // ERROR branch removes it.
                                        assetManagementAdapter.addItem(null)
                                        assetManagementAdapter.notifyDataSetChanged()
                                        // Asks for the page at the new offset with the trimmed
                                        // search; isLoadMore keeps that offset.
                                        fetchAssets(
                                            assetCategoryId,
                                            assetCategoryType,
                                            true,
                                            false,
                                            searchFilter.etSearch.text.toString().trim()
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
        })
    }

    /**
     * Shows a page. Load-more removes the trailing null row and appends; a first page replaces the
     * adapter through swapAdapter. Any exception is printed and leaves the list as it was.
     */
    private fun addViews(assetsRegister: ArrayList<Any?>?, isLoadMore: Boolean) {
        try {
            // An empty page sets noResults; a null list leaves it unchanged.
            assetsRegister?.run { noResults = this.isEmpty() }

            if (isLoadMore) {
                // Drop the loading placeholder before appending the next page
                if (assetManagementAdapter.itemList?.get(assetManagementAdapter.itemCount - 1) == null) {
                    assetManagementAdapter.removeItem(assetManagementAdapter.itemCount - 1)
                    assetManagementAdapter.notifyDataSetChanged()
                }
                assetManagementAdapter.addItems(assetsRegister)
                assetManagementAdapter.notifyDataSetChanged()
            } else {
                // Without an activity no new adapter is made and the previous one is swapped in
                // again.
                mActivity?.let {
                    val search = actualBinding.searchFilter.etSearch.text.toString().trim()
                    assetManagementAdapter = AssetManagementAdapter(
                        it,
                        assetsRegister as ArrayList<Any?>,
                        assetCategoryType,
                        search,
                        assetCategoryId
                    )
                }
                actualBinding.assetsRecyclerView.swapAdapter(assetManagementAdapter, false)
            }
        } catch (e: Exception) {

            GlobalFunctions.printException(e)
        }
    }
    private fun hideLoading() {
        actualBinding.assetsRefreshLayout.isRefreshing = false
    }
    /**
     * Wires the search bar, pull-to-refresh, add button and scroll listener, and starts with the
     * no_category placeholder so showFilterUi treats the list as uncategorised.
     */
    private fun implementViews() {
        with(actualBinding) {
            searchFilter.ivFilter.visibility = View.VISIBLE
            selectedCategories.add(
                ItemList(
                    getString(R.string.no_category),
                    getString(R.string.no_category),
                    false
                )
            )
            // Set click listeners on the filter buttons
            searchFilter.tvFilter.setOnClickListener {
                showCategorySelection()
            }

            searchFilter.ivRemoveSortPillow.setOnClickListener {
                clearSelectedCategories()
            }
            // The sort pill stays hidden until showFilterUi finds a real category.
            searchFilter.rlSortPillow.visibility = View.GONE
            searchFilter.rlSortPillow.setOnClickListener {

                toggleFilterPanel()
            }

            searchFilter.ivFilter.setOnClickListener {
                showDropdownFilter()
            }

            searchFilter.rlFilter.setOnClickListener {
                showFilterOptions()
            }

            initLoadMoreValues()

            linearLayoutManager = LinearLayoutManager(mActivity)
            assetsRecyclerView.layoutManager = linearLayoutManager
            var tempSearch: String? = null
            // Pull-to-refresh starts again at the first page with the current trimmed search.
            assetsRefreshLayout.setOnRefreshListener {

                initLoadMoreValues()
                searchFilter.etSearch.text.toString().trim().let {
                    tempSearch = it
                    this@AssetManagementFragment.fetchAssets(
                        this@AssetManagementFragment.assetCategoryId,
                        this@AssetManagementFragment.assetCategoryType,
                        false,
                        false,
                        it
                    )
                }
            }
            // Opens the asset editor for a new record of the current type, with an empty id and
            // the host's prefill when the host is an AssetManagementActivity.
            searchFilter.tvAddAsset.setOnClickListener {
                val prefilled: AssetFormPrefilled? = if (mActivity is AssetManagementActivity) {
                    (mActivity as AssetManagementActivity).prefill
                } else {
                    null
                }
                AppUtils.openAddEditAsset(
                    mActivity,
                    "",
                    this@AssetManagementFragment.assetCategoryType,
                    this@AssetManagementFragment.assetCategoryId,
                    false,
                    prefilled
                )
            }
            // Clearing the text fires the text watcher, which fetches again.
            searchFilter.ivCancelSearch.setOnClickListener {
                searchFilter.etSearch.setText("")
            }

            //Implement scroll listener
            addScrollListener()
        }
    }
    /**
     * Back to the first page with paging allowed.
     */
    private fun initLoadMoreValues() {
        pageOffset = 0
        noResults = false
    }
    /**
     * Builds the list from cpTypes, skipping entries without a name; done stores the picks under
     * "cpTypeId" and refetches through applySelectionChange. The other filter dialogs below follow
     * this pattern with their own field names.
     */
    private fun showCpTypeDialog() {
        if (!::cpTypes.isInitialized) return

        val itemList = cpTypes.mapNotNullTo(ArrayList<ItemList>()) { cp ->
            cp.name?.let {
                ItemList(cp.id, it, false)
            }
        }

        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by)
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "cpTypeId"
                // Refresh data again
                applySelectionChange()
            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }
    /**
     * Chemical types, stored under "chemicalTypeId".
     */
    private fun showChemicalTypeDialog() {
        if (!::chemicalTypes.isInitialized) return
        AppUtils.logDebug("Size>>>>>>>>>>>>Asdas>?>>" + chemicalTypes.size)
        val itemList = chemicalTypes.mapNotNullTo(ArrayList<ItemList>()) { chem ->
            chem.name?.let {
                ItemList(chem.id, it, false)
            }
        }

        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by)
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "chemicalTypeId"
                // Refresh data again
                applySelectionChange()
            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }
    /**
     * Feature types, stored under "FeatureTypeId".
     */
    private fun showFeatureTypeDialog() {
        if (!::featureTypeIds.isInitialized) return

        // Only feature types of the current asset category
        val itemList = featureTypeIds
            .filter { it.assetCategoryId.equals(assetCategoryId) }
            .mapNotNullTo(ArrayList<ItemList>()) { chem ->
            chem.name?.let {
                ItemList(chem.id, it, false)
            }
        }

        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by)
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "FeatureTypeId"
                // Refresh data again
                applySelectionChange()
            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }

    /**
     * Requests master data and replaces any earlier observer; SUCCESS hands the data to
     * saveFilters, and both SUCCESS and ERROR stop the refresh spinner.
     */
    private fun loadFilters() {
        viewModel.get().fetchSingleData()
        viewModel.get().singleResponseData.removeObservers(viewLifecycleOwner)
        viewModel.get().singleResponseData.observe(viewLifecycleOwner) { repos ->
            if (repos == null) return@observe

            when (repos.status) {
                Status.ERROR -> {
                    AppUtils.logDebug("GetFilters>>>>>2222")
                    hideLoading()
                }

                Status.SUCCESS -> {
                    AppUtils.logDebug("GetFilters>>>>>3333")
                    hideLoading()
                    val responseData = repos.value?.data
                    saveFilters(responseData)
                }

                else -> {
                }
            }
        }
    }
    /**
     * Category lists come from the repository of the current type, and an unknown type gives an
     * empty list. The dialog is single-choice and opens with the current selection; done replaces
     * selectedCategories and refreshes through showFilterUi.
     */
    private fun showCategorySelection() {
        var categoryList = ArrayList<ItemList>()
        when (assetCategoryType) {
            "cyvaTra-wk-feature" -> categoryList = CyvaTraCCRepository.getRouteFeatureFilterItems(mActivity)
            "cyvaTra-cc-piping" -> categoryList = CyvaTraPipingRepository.getAllFieldItems(mActivity)
            "cyvaTra-cc-features" -> categoryList = CyvaTraCCSync.getFullItemLists(mActivity)
            "cyvaTra-misc" -> categoryList = CyvaTraMiscRepository.buildItemLists(mActivity)
            "cyvaTra-ccm-chemical" -> categoryList = CyvaTraChemicalSync.buildFormItems(mActivity)
            "cyvaTra-wk-equipment" -> categoryList = CyvaTraCCRepository.getRouteFilterItems(mActivity)
            "cyvaTra-cc" -> categoryList = CyvaTraCCRepository.getAssetCCFilterItems(mActivity)
            "cyvaTra-se" -> categoryList = CyvaTraRepository.getCategories(mActivity)
            "cyvaTra-ccm-sampling" -> categoryList = CyvaTraCCMSamplingSync.getFilterItemList(mActivity)
            "cyvaTra-se-features" -> categoryList = CyvaTraSEFeatureRepository.buildFullItemList(mActivity)
            "pipeline" -> categoryList = CyvaTraCCRepository.getPipelineFilterItems(mActivity)
            "wk" -> categoryList = CyvaTraCCRepository.getRouteFrequencyFilterItems(mActivity)
            "cyvaTra-ccm-coupon" -> categoryList = CouponSyncRepository.getCategories(mActivity)
            "cyvaTra-ccm-production" -> categoryList = CyvaTraCCMProductionSync.getColumnItems(mActivity)
            "cyvaTra-ccm-cathodic" -> categoryList = CyvaTraSyncManager.buildFilterItemList(mActivity)
        }

        val subProjectDialog = ItemSelectionDialog.newInstance(
            categoryList, selectedCategories, "singleSelectionType",
            getString(R.string.select_category)
        )
        subProjectDialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedCategories = items
                // Refresh data again
                showFilterUi()
            }

            override fun onCancelClick() = Unit
            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        subProjectDialog.show(childFragmentManager, "")
    }
    /**
     * Offers the filter fields of the current type; the chosen id opens the matching dialog. Some
     * ids are compared with localized strings and others with fixed English labels such as
     * "Service", so the repositories must produce these exact ids.
     */
    private fun showFilterOptions() {
        var filterOptions = ArrayList<ItemList>()
        when (assetCategoryType) {
            "cyvaTra-wk-feature" -> filterOptions = CyvaTraPipingRepository.getTagItems(mActivity)
            "cyvaTra-cc-piping" -> filterOptions = CyvaTraPipingRepository.getPipingListItems(mActivity)
            "cyvaTra-cc-features" -> filterOptions = CyvaTraCCSync.getDefaultItemLists(mActivity)
            "cyvaTra-misc" -> filterOptions = CyvaTraMiscRepository.buildItemListSingle(mActivity)
            "cyvaTra-ccm-chemical" -> filterOptions = CyvaTraChemicalSync.buildItemList(mActivity)
            "cyvaTra-wk-equipment" -> filterOptions = CyvaTraPipingRepository.getEquipmentItems(mActivity)
            "cyvaTra-cc" -> filterOptions = CyvaTraCCRepository.getAssetFilterItems(mActivity)
            "cyvaTra-se" -> filterOptions = CyvaTraRepository.getFilterOptions(mActivity)
            "cyvaTra-ccm-sampling" -> filterOptions = CyvaTraCCMSamplingSync.getDefaultItemList(mActivity)
            "cyvaTra-se-features" -> filterOptions = CyvaTraSEFeatureRepository.buildPrimaryItemList(mActivity)
            "pipeline" -> filterOptions = CyvaTraPipingRepository.getServiceItems(mActivity)
            "wk" -> filterOptions = CyvaTraPipingRepository.getRouteItems(mActivity)
            "cyvaTra-ccm-coupon" -> filterOptions = CouponSyncRepository.getFilterOptions(mActivity)
            "cyvaTra-ccm-production" -> filterOptions = CyvaTraCCMProductionSync.getColumnItemsShort(mActivity)
            "cyvaTra-ccm-cathodic" -> filterOptions = CyvaTraSyncManager.buildItemList(mActivity)
        }

        val dialog = ItemSelectionDialog.newInstance(
            filterOptions,
            arrayListOf(),
            "singleSelectionType",
            getString(R.string.filter_by)
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                // Open the filter dialog that belongs to the chosen option
                if (items.size > 0) {
                    when {
                        items[0].itemId == getString(R.string.filter_system) -> showSystemFilter()
                        items[0].itemId == getString(R.string.filter_sub_project) -> showSubProjectFilter()
                        items[0].itemId == getString(R.string.filter_feature_type) -> showFeatureTypeDialog()
                        items[0].itemId == getString(R.string.filter_operational_status) -> showOperationalStatusDialog()
                        items[0].itemId == getString(R.string.filter_chemical_type) -> showChemicalTypeDialog()
                        items[0].itemId == getString(R.string.filter_cp_type) -> showCpTypeDialog()
                        items[0].itemId == getString(R.string.filter_reference_electrode) -> showElectrodeDialog()
                        items[0].itemId == "Pipeline tag" -> showPipelineTagFilter()
                        items[0].itemId == "Service" -> showServicesFilter()
                        items[0].itemId == "Route name" -> showRouteNameFilter()
                        items[0].itemId == "Equipment Tag" -> showEquipmentTagFilter()
                        items[0].itemId == "Feature Tag" -> showFeatureTagFilter()
                    }
                }
            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }
    /**
     * Opens only once subProjects has been loaded; the picks are stored under "SubProjectId".
     */
    private fun showSubProjectFilter() {
        UtilsFun.logDebug("myfilter", "showSubProjectFilter: " + subProjects)
        if (::subProjects.isInitialized) {
            val itemList = subProjects.mapNotNullTo(ArrayList<ItemList>()) { project ->
                project.name?.let { name ->
                    ItemList(project.id, name, false)
                }
            }

            val dialog = ItemSelectionDialog.newInstance(
                itemList,
                arrayListOf(),
                "multipleSelectionType",
                getString(R.string.filter_by)
            )
            dialog.setListener(object : FilterListener {
                override fun onDoneClick(items: ArrayList<ItemList>) {
                    selectedFilters = items
                    searchQuery = "SubProjectId"
                    // Refresh data again
                    applySelectionChange()
                }

                override fun onCancelClick() = Unit

                override fun onClear() {

                }

                override fun onBottomReached() {

                }

                override fun onSearchTextChanged(search: String) {

                }
            })
            dialog.show(childFragmentManager, "")
        }
    }
    /**
     * Flips the sort order, turns the arrow to 0 degrees for descending or 180 for ascending, and
     * refetches through showFilterUi.
     */
    private fun toggleFilterPanel() {

        sortDescending = !sortDescending
        if (sortDescending) {
            actualBinding.searchFilter.ivArrow.rotation = 0f
        } else {
            actualBinding.searchFilter.ivArrow.rotation = 180f
        }
        showFilterUi()
    }
    /**
     * Shows or hides the category pill and restyles the filter controls, then always fetches the
     * first page and updates the pills row. The local searchQuery holds the search text and hides
     * the field of the same name.
     */
    private fun showFilterUi(){
        with(actualBinding) {
            val searchQuery = searchFilter.etSearch.text.toString().trim()
            // Any selection other than the no_category placeholder counts as a category.
            if (selectedCategories.isNotEmpty() && selectedCategories[0].itemId != getString(R.string.no_category)) {
                // If categories are selected, show the category filter layout
                searchFilter.rlSortPillow.visibility = View.VISIBLE
                searchFilter.llFilter.visibility = View.VISIBLE
                searchFilter.tvSortPillowName.text = selectedCategories[0].itemName

                mActivity?.let {
                    searchFilter.tvFilter.background =
                        ContextCompat.getDrawable(it, R.drawable.ic_filter_arrow)
                    searchFilter.rlSortPillow.background =
                        ContextCompat.getDrawable(it, R.drawable.ic_filter_arrow)
                    searchFilter.ivArrow.setColorFilter(
                        ContextCompat.getColor(
                            it,
                            R.color.filter_inactive_text
                        )
                    )
                }
            } else {
                // If no categories are selected, hide the category filter layout
                searchFilter.rlSortPillow.visibility = View.GONE
                searchFilter.llFilter.visibility = View.INVISIBLE

                mActivity?.let {
                    searchFilter.tvFilter.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_filter_active)
                    searchFilter.rlSortPillow.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_filter_inactive)
                    searchFilter.ivArrow.setColorFilter(
                        ContextCompat.getColor(
                            it,
                            R.color.filter_active_text
                        )
                    )
                }
            }
            // Fetch assets for the updated category
            fetchAssets(
                assetCategoryId,
                assetCategoryType,
                false,
                false,
                searchQuery
            )
            updateFlexboxVisibility()
        }
    }
    /**
     * CCM types build the system list from ccmActivities; every other type uses systems and passes
     * true as the dialog's last argument. All branches store the picks under "SystemId".
     */
    private fun showSystemFilter() {
        when (assetCategoryType) {
            "cyvaTra-ccm-chemical" -> {
                if (!::ccmActivities.isInitialized) return

                val itemList = ArrayList<ItemList>()
                // Keeps the first activity of each systemId and skips null ids. Example:
                // activities with ids A, A and B give items A and B, with A named after its first
                // activity. systemName must be non-null (!!).
                ccmActivities.forEach { activity ->
                    // Check if a SystemItem with the same SystemId already exists in systemItems
                    val existingSystem =
                        itemList.find { activity.systemId.equals(it.itemId) }
                    if (existingSystem == null && activity.systemId != null) {
                        // If it doesn't exist, add it to the systemItems list
                        itemList.add(
                            ItemList(activity.systemId, activity.systemName!!, false, subProject = activity.subProjectName)
                        )
                    }
                }

                val dialog = ItemSelectionDialog.newInstance(
                    itemList,
                    arrayListOf(),
                    "multipleSelectionType",
                    getString(R.string.filter_by)
                )
                dialog.setListener(object : FilterListener {
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        selectedFilters = items
                        searchQuery = "SystemId"
                        // Refresh data again
                        applySelectionChange()
                    }

                    override fun onCancelClick() = Unit

                    override fun onClear() {

                    }

                    override fun onBottomReached() {

                    }

                    override fun onSearchTextChanged(search: String) {

                    }
                })
                dialog.show(childFragmentManager, "")
            }
            "cyvaTra-ccm-coupon", "cyvaTra-ccm-sampling", "cyvaTra-ccm-cathodic", "cyvaTra-ccm-production" -> {
                if (!::ccmActivities.isInitialized) return

                val itemList = ArrayList<ItemList>()
                ccmActivities.forEach { activity ->
                    // Check if a SystemItem with the same SystemId already exists in systemItems
                    val existingSystem =
                        itemList.find { activity.systemId.equals(it.itemId) }
                    if (existingSystem == null && activity.systemId != null) {
                        // If it doesn't exist, add it to the systemItems list
                        itemList.add(
                            ItemList(activity.systemId, activity.systemName!!, false, subProject = activity.subProjectName)
                        )
                    }

                }

                val dialog = ItemSelectionDialog.newInstance(
                    itemList,
                    arrayListOf(),
                    "multipleSelectionType",
                    getString(R.string.filter_by)
                )
                dialog.setListener(object : FilterListener {
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        selectedFilters = items
                        searchQuery = "SystemId"
                        // Refresh data again
                        applySelectionChange()
                    }

                    override fun onCancelClick() = Unit

                    override fun onClear() {

                    }

                    override fun onBottomReached() {

                    }

                    override fun onSearchTextChanged(search: String) {}
                })
                dialog.show(childFragmentManager, "")
            }
            else -> {
                if (!::systems.isInitialized) return

                val itemList = systems.mapNotNullTo(ArrayList<ItemList>()) { item ->
                    item.name?.let { name ->
                        ItemList(item.id, name, false, subProject = item.subProjectName)
                    }
                }

                val dialog = ItemSelectionDialog.newInstance(
                    itemList,
                    arrayListOf(),
                    "multipleSelectionType",
                    getString(R.string.filter_by),
                    true
                )
                dialog.setListener(object : FilterListener {
                    override fun onDoneClick(items: ArrayList<ItemList>) {
                        selectedFilters = items
                        searchQuery = "SystemId"
                        // Refresh data again
                        applySelectionChange()

                    }

                    override fun onCancelClick() = Unit

                    override fun onClear() {

                    }

                    override fun onBottomReached() {

                    }

                    override fun onSearchTextChanged(search: String) {

                    }
                })
                dialog.show(childFragmentManager, "")
            }
        }
    }
    /**
     * Returns while serviceNames is null; blank names are dropped and the picks are stored under
     * "Service".
     */
    private fun showServicesFilter() {

        UtilsFun.logDebug("pipeissues", "showPServicesFilter: $serviceNames")
        val itemList = (serviceNames ?: return).filterNotNull()
        .filter { it != "" } // remove empty strings
        .mapTo(ArrayList<ItemList>()) { servicename ->
            ItemList(
                servicename,
                servicename,
                false,
                ""
            )
        }
        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by),
            true
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "Service"
                // Refresh data again
                applySelectionChange()

            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }
    /**
     * Pipeline tags are listed as they come, without distinct(), and stored under "piplinetag".
     */
    private fun showPipelineTagFilter() {
        val itemList = pipelineTags!!.mapTo(ArrayList<ItemList>()) { servicename ->
            ItemList(
                servicename,
                servicename,
                false,
                ""
            )
        }
        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by),
            true
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "piplinetag"
                // Refresh data again
                applySelectionChange()

            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")

    }
    /**
     * Duplicate tags are removed; the picks are stored under "equipment_tag".
     */
    private fun showEquipmentTagFilter() {
        val itemList = equipmentTags!!.distinct().mapTo(ArrayList<ItemList>()) { servicename ->
            ItemList(
                servicename,
                servicename,
                false,
                ""
            )
        }
        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by),
            true
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "equipment_tag"
                // Refresh data again
                applySelectionChange()

            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }
    /**
     * Stored under "feature_tag" after duplicates are removed.
     */
    private fun showFeatureTagFilter() {
        val itemList = wkFeatureTags!!.distinct().mapTo(ArrayList<ItemList>()) { servicename ->
            ItemList(
                servicename,
                servicename,
                false,
                ""
            )
        }
        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by),
            true
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "feature_tag"
                // Refresh data again
                applySelectionChange()

            }

            override fun onCancelClick() = Unit
            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }
    /**
     * Reference electrodes, stored under "electrodeReference".
     */
    private fun showElectrodeDialog() {
        if (!::electrodeReference.isInitialized) return

        val itemList = electrodeReference.mapNotNullTo(ArrayList<ItemList>()) { item ->
            item.name?.let { name ->
                ItemList(item.id, name, false)
            }
        }

        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by)
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "electrodeReference"
                // Refresh data again
                applySelectionChange()
            }

            override fun onCancelClick() {

            }

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }

    /**
     * Distinct route names, stored under "route".
     */
    private fun showRouteNameFilter() {
        val itemList = routeNames!!.distinct().mapTo(ArrayList<ItemList>()) { servicename ->
            ItemList(
                servicename,
                servicename,
                false,
                ""
            )
        }
        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by),
            true
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "route"
                // Refresh data again
                applySelectionChange()

            }

            override fun onCancelClick() = Unit

            override fun onClear() {
            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")
    }
    /**
     * The status name serves as both id and label; the picks are stored under "operationalStatus".
     */
    private fun showOperationalStatusDialog() {
        if (!::operationalStatuses.isInitialized) return

        val itemList = operationalStatuses.mapNotNullTo(ArrayList<ItemList>()) { item ->
            item.name?.let {
                ItemList(it, it, false)
            }
        }

        val dialog = ItemSelectionDialog.newInstance(
            itemList,
            arrayListOf(),
            "multipleSelectionType",
            getString(R.string.filter_by)
        )
        dialog.setListener(object : FilterListener {
            override fun onDoneClick(items: ArrayList<ItemList>) {
                selectedFilters = items
                searchQuery = "operationalStatus"
                // Refresh data again
                applySelectionChange()
            }

            override fun onCancelClick() = Unit

            override fun onClear() {

            }

            override fun onBottomReached() {

            }

            override fun onSearchTextChanged(search: String) {

            }
        })
        dialog.show(childFragmentManager, "")

    }
    /**
     * The pills row is hidden only when the category pill container is INVISIBLE and the filter
     * chips are GONE.
     */
    private fun updateFlexboxVisibility() {
        actualBinding.run {
            if (this.searchFilter.llFilter.visibility == View.INVISIBLE && searchFilter.rvFilters.visibility == View.GONE) {
                // Hide FlexboxLayout if no category or filters are shown
                this.searchFilter.rlPillows.visibility = View.GONE
            } else {
                // Show FlexboxLayout if a category or filters are shown
                this.searchFilter.rlPillows.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Lays the chips out in a right-aligned row; without an activity the adapter is null and the
     * list shows nothing.
     */
    private fun renderSelectedFilters(selectedFilters: ArrayList<ItemList>) {
        val layoutManager = FlexboxLayoutManager(mActivity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_END
        actualBinding.searchFilter.rvFilters.layoutManager = layoutManager

        val adapter = mActivity?.let { FilterAdapter(it, selectedFilters) }
        actualBinding.searchFilter.rvFilters.adapter = adapter
        actualBinding.searchFilter.rvFilters.visibility = View.VISIBLE
    }

    /**
     * Lists the type's dropdown filters with "None" first; None resets filterType to "all" and the
     * default label, any other entry uses its tag and title. Both refetch the first page with the
     * untrimmed search text.
     */
    private fun showDropdownFilter() {
        GlobalFunctions.hideKeyboard(mActivity)
        var filters = ArrayList<DropdownFilter>()
        when (assetCategoryType) {
            "cyvaTra-cc-piping" -> filters = CyvaTraPipingRepository.getDropdownFilters(mActivity)
            "cyvaTra-cc-features" -> filters = CyvaTraCCSync.getDropdownFilters(mActivity)
            "cyvaTra-misc" -> filters = CyvaTraMiscRepository.buildDropdownFilters(mActivity)
            "cyvaTra-ccm-chemical" -> filters = CyvaTraChemicalSync.buildDropdownFilters(mActivity)
            "cyvaTra-cc" -> filters = CyvaTraCCRepository.getDropdownFilters(mActivity)
            "cyvaTra-se" -> filters = CyvaTraRepository.getDropdownFilters(mActivity)
            "cyvaTra-ccm-sampling" -> filters = CyvaTraCCMSamplingSync.getDropdownFilters(mActivity)
            "cyvaTra-se-features" -> filters = CyvaTraSEFeatureRepository.buildDropdownFilters(mActivity)
            "pipeline" -> filters = CyvaTraCCRepository.getDropdownFilters(mActivity)
            "cyvaTra-ccm-coupon" -> filters = CouponSyncRepository.getDropdownFilters(mActivity)
            "cyvaTra-ccm-production" -> filters = CyvaTraCCMProductionSync.getDropdownFilters(mActivity)
            "cyvaTra-ccm-cathodic" -> filters = CyvaTraSyncManager.buildDropdownFilters(mActivity)
        }
        // Inserted at index 0 so None is always the first entry, even for a type with no filters.
        filters.add(0, DropdownFilter("None", "None"))

        val dropdownPopup = DropdownPopup(filters)
        dropdownPopup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                if (dropDownFilter.tag.equals("None")) {
                    filterType = "all"
                    actualBinding.searchFilter.tvSort.text = getString(R.string.search_filter_default)
                    fetchAssets(
                        assetCategoryId,
                        assetCategoryType,
                        false,
                        false,
                        actualBinding.searchFilter.etSearch.text.toString()
                    )
                } else {
                    filterType = dropDownFilter.tag
                    actualBinding.searchFilter.tvSort.text = dropDownFilter.title
                    fetchAssets(
                        assetCategoryId,
                        assetCategoryType,
                        false,
                        false,
                        actualBinding.searchFilter.etSearch.text.toString()
                    )
                }
            }
        })
        mActivity?.let {
            dropdownPopup.showPopup(it, actualBinding.searchFilter.rlFilter)
        }
    }
    private fun updateClearButton(searchQuery: String) {
        if (searchQuery.isEmpty()) {
            actualBinding.searchFilter.ivCancelSearch.visibility = View.GONE
        } else {
            actualBinding.searchFilter.ivCancelSearch.visibility = View.VISIBLE
        }
    }
    private fun showLoading() {

        actualBinding.assetsRefreshLayout.isRefreshing = true
    }
    /**
     * Refetches the first page of the current category with the given search.
     */
    private fun refreshWithSearch(search: String){
        this@AssetManagementFragment.fetchAssets(
            this@AssetManagementFragment.assetCategoryId,
            this@AssetManagementFragment.assetCategoryType,
            false,
            false,
            search
        )
    }

    /**
     * Every text change refetches from the first page and toggles the clear button; fetchAssets
     * cancels the request of the previous keystroke.
     */
    fun implementSearch() {
        actualBinding.searchFilter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reset carryOnChanged for new search queries
                carryOnChanged = false
                refreshWithSearch(s.toString().trim())
                updateClearButton(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }
    /**
     * Starts a fetch for the given category. isLoadMore keeps pageOffset and appends;
     * isForChangeCategory clears the category and filters and settles the carry-on state first.
     * The observer registered at the end handles the response.
     */
    fun fetchAssets(
        assetCategoryId: String,
        assetCategoryType: String,
        isLoadMore: Boolean,
        isForChangeCategory: Boolean,
        search: String,
        afterCarryOnIdsFetch: Boolean = false
    ) {
        // Both clears refetch on their own, through showFilterUi and applySelectionChange, still
        // for the previous category because the fields are updated only further down; the request
        // at the end of this call then finds isRequestInFlight set and calls cancelRequest.
        if(isForChangeCategory) {
            UtilsFun.logDebug("asspip", "getAssetRegisters: isForChangeCategory")
            clearSelectedCategories()
            clearSelectedFilters()
            try {
                actualBinding.assetsScrollView.scrollTo(0, 0)
            } catch (e: Exception) {
                UtilsFun.logDebug("asspip", "getAssetRegisters: catch ${e.message}")
                AppUtils.logException(e)
            }
            // Decide whether the search carries over from the previous category
            if (search.isNotEmpty()) {
                // Example: from "cyvaTra-cc" to "cyvaTra-cc-piping" with search "P-1" sets
                // carryOnSearch, and the branch below fetches the carry-on ids and returns before
                // any asset request.
                carryOnSearch =
                    (assetCategoryType == "cyvaTra-cc-piping" && this.assetCategoryType == "cyvaTra-cc") ||
                            (assetCategoryType == "cyvaTra-cc-features" && this.assetCategoryType == "cyvaTra-cc-piping") ||
                            (assetCategoryType == "cyvaTra-se-features" && this.assetCategoryType == "cyvaTra-se") ||
                            (assetCategoryType == "cyvaTra-wk-equipment" && this.assetCategoryType == "wk") ||
                            (assetCategoryType == "cyvaTra-wk-feature" && this.assetCategoryType == "cyvaTra-wk-equipment")

                // Going back up (features to piping, wk feature to wk equipment) keeps earlier
                // carry-on selections when there are any and clears the ids.
                when {
                    (assetCategoryType == "cyvaTra-cc-piping" && this.assetCategoryType == "cyvaTra-cc-features") ||
                            (assetCategoryType == "cyvaTra-wk-equipment" && this.assetCategoryType == "cyvaTra-wk-feature") -> {

                        if (carryOnSelections.isNotEmpty()) {
                            carryOnSearch = true
                            carryOnIds = ArrayList()
                        } else {
                            carryOnChanged = false
                        }
                    }

                    // Going down: fetchCarryOnIds asks for the ids matching the search in the
                    // category being left, then calls fetchAssets again without
                    // isForChangeCategory.
                    carryOnSearch -> {
                        carryOnChanged = true
                        UtilsFun.logDebug("carryonsearch", "getAssetRegisters: ")
                        fetchCarryOnIds(assetCategoryId, assetCategoryType)
                        return
                    }

                    else -> {

                        // Unrelated categories drop every carry-on value.
                        carryOnChanged = false
                        carryOnSelections = ArrayList()
                        carryOnIds = ArrayList()
                    }
                }
            } else {
                // Without search text, going up keeps selections, going down (piping to features,
                // wk equipment to wk feature) sets carryOnChanged with no ids, and anything else
                // clears carry-on.
                when {
                    (assetCategoryType.equals("cyvaTra-cc-piping") && this.assetCategoryType.equals("cyvaTra-cc-features")) ||
                            (assetCategoryType.equals("cyvaTra-wk-equipment") && this.assetCategoryType.equals("cyvaTra-wk-feature")) -> {
                        if (carryOnSelections.isNotEmpty()) {
                            carryOnSearch = true
                            carryOnIds = ArrayList()
                        } else {
                            carryOnSearch = false
                            carryOnIds = ArrayList()
                            carryOnChanged = false
                        }
                    }

                    (assetCategoryType.equals("cyvaTra-cc-features") && this.assetCategoryType.equals("cyvaTra-cc-piping")) ||
                            (assetCategoryType.equals("cyvaTra-wk-feature") && this.assetCategoryType.equals("cyvaTra-wk-equipment")) -> {
                        carryOnChanged = true
                        carryOnIds = ArrayList()
                    }

                    else -> {
                        carryOnChanged = false
                        carryOnSearch = false
                        carryOnSelections = ArrayList()
                        carryOnIds = ArrayList()
                    }
                }
            }
        }
        // Cancel the request still in flight
        if (isRequestInFlight) {
            viewModel.get().cancelRequest()
        }

        // Reset pagination if not loading more
        if (!isLoadMore) {
            // A fresh fetch starts from offset 0 and allows paging again.
            initLoadMoreValues()
        }

        val pipeCategory = getString(R.string.no_category)
        // With no selection the no_category label is sent as the category id.
        val categoryId =
            if (selectedCategories.isNotEmpty()) selectedCategories[0].itemId else pipeCategory
        val sorting = if (sortDescending) "DESC" else "ASC"

        // Without filter values the field name is cleared too.
        if(selectedFilters.isEmpty()){
            searchQuery = ""
        }


        UtilsFun.logDebug("asspip", "getAssetRegisters: assetCategoryType $assetCategoryType ")
        UtilsFun.logDebug("asspip", "getAssetRegisters: assetCategoryId $assetCategoryId ")

        // Marked before the request so load-more and the next fetch see it.
        isRequestInFlight = true

        // Fields are updated only here; the carry-on decisions above compared the new values with
        // the old ones.
        this.assetCategoryId = assetCategoryId
        this.assetCategoryType = assetCategoryType


        // Fetch data from the ViewModel
        viewModel.get().fetchAssetCategoryData(
            assetCategoryId,
            assetCategoryType,
            pageOffset,
            pageSize,
            if (carryOnChanged) "" else search,
            "all",
            categoryId,
            sorting,
            selectedFilters,
            searchQuery,
            carryOnSearch,
            if (assetCategoryType.equals("cyvaTra-cc-piping") || assetCategoryType.equals("cyvaTra-wk-equipment")) {
                carryOnSelections
            } else {
                carryOnIds
            },
            filterType
        )

        // Observe fetched data
        viewModel.get().assetCategoryData.removeObservers(viewLifecycleOwner)
        // Old observers are removed first, so only this call's observer, with its isLoadMore and
        // search, handles the shared LiveData.
        viewModel.get().assetCategoryData.observe(viewLifecycleOwner) { repos ->
            if (repos == null) return@observe

            when (repos.status) {
                // Only a first page shows the pull-to-refresh spinner.
                Status.LOADING -> if (pageOffset == 0) showLoading()
                Status.ERROR -> {
                    isRequestInFlight = false
                    // a failed page is requested again at the same offset on the next scroll
                    if (isLoadMore) pageOffset -= pageSize
                    hideLoading()
                    mActivity?.run {
                        // The toast requires errorMessage to be set (!!).
                        AppUtils.showToast(this, repos.errorMessage!!)
                    }

                    // Removes a trailing loading row left by a failed load-more.
                    if (::assetManagementAdapter.isInitialized && assetManagementAdapter.itemCount > 0 &&
                        assetManagementAdapter.itemList?.get(assetManagementAdapter.itemCount - 1) == null
                    ) {
                        assetManagementAdapter.removeItem(assetManagementAdapter.itemCount - 1)
                        assetManagementAdapter.notifyDataSetChanged()
                    }
                }

                Status.SUCCESS -> {
                    UtilsFun.logDebug("wkchec", "getAssetRegisters: SUCCESS ${repos.value?.data?.size} ")
                    UtilsFun.logDebug("wkchec", "getAssetRegisters: SUCCESS   repos.data?.metaItem?.totalSearch.toString(${repos.value?.metaItem?.totalSearch}")
                    UtilsFun.logDebug("wkchec", "getAssetRegisters: SUCCESS repos.data?.metaItem?.total  ${repos.value?.metaItem?.total} ")
                    isRequestInFlight = false
                    // The response is cast to a list of rows before rendering.
                    renderAssets(isLoadMore, repos.value as GlobalResponse<ArrayList<Any?>>?, search)
                    // The first success also loads the filter master data, whose observer stops
                    // the spinner; later successes stop it here.
                    if (!::subProjects.isInitialized) {
                        loadFilters()
                    }else{
                        hideLoading()
                    }


                }

                // Counts arrive separately from rows: totalSearch is kept in totalCount, and the
                // label gets totalItems as total, totalSearch, and metaItem.total as the fallback
                // used when total is "0".
                Status.SUCCESS_WITH_COUNT -> {
                    isRequestInFlight = false

                    repos.value?.metaItem?.totalSearch?.toInt()
                        ?.let { totalCount = it }
                    updateResultCount(
                        search,
                        repos.value?.metaItem?.totalItems.toString(),
                        repos.value?.metaItem?.totalSearch.toString(),
                        repos.value?.metaItem?.total
                    )
                }

                Status.SUCCESS_WITH_LOADING -> {
                    // Rows are shown but isRequestInFlight stays set, so load-more waits for a
                    // later SUCCESS, SUCCESS_WITH_COUNT or ERROR.
                    renderAssets(isLoadMore, repos.value as GlobalResponse<ArrayList<Any?>>?, search)
                }

                else -> {
                }
            }
        }
    }
    /**
     * Asks for the ids matching the current search in the category being left, stores them, then
     * fetches the new category with them.
     */
    private fun fetchCarryOnIds(assetCategoryId: String, assetCategoryType: String) {
        val search = actualBinding.searchFilter.etSearch.text.toString().trim()


        // Cancel the carry-on request still in flight
        if (isCategoryLoading) {
            // A carry-on request still running is cancelled first.
            viewModel.get().cancelRequest()
        }
        if(selectedFilters.isEmpty()){
            searchQuery = ""
        }
        // this.assetCategoryType still holds the previous category here, because fetchAssets
        // returned before updating it.
        viewModel.get().fetchSearchFilterData(this.assetCategoryType,search,selectedFilters,searchQuery,filterType)
        viewModel.get().searchFilterData.removeObservers(viewLifecycleOwner)
        viewModel.get().searchFilterData.observe(viewLifecycleOwner) { repos ->
            if (repos == null) return@observe

            when (repos.status) {
                Status.LOADING -> {
                    showLoading()
                    isCategoryLoading = true
                }

                Status.ERROR -> {

                    hideLoading()
                    isCategoryLoading = false
                }

                Status.SUCCESS -> {
                    isCategoryLoading = false

                    hideLoading()
                    // The previous category decides which carry-on list receives the ids
                    if (!this.assetCategoryType.equals("cyvaTra-cc") && !this.assetCategoryType.equals("cyvaTra-wk-route") && !this.assetCategoryType.equals("wk")) {
                        this.carryOnIds = repos.value?.data as ArrayList<String>
                        // No matching ids end the carry-on, so the new category is searched with
                        // the text itself.
                        if (carryOnIds.isEmpty()) {
                            carryOnSearch = false
                            carryOnChanged = false
                        }
                    } else {
                        carryOnSelections = repos.value?.data as ArrayList<String>
                        if (carryOnSelections.isEmpty()) {
                            carryOnSearch = false
                            carryOnChanged = false
                        }
                    }
                    // isForChangeCategory is false here, so no second carry-on step starts.
                    fetchAssets(assetCategoryId, assetCategoryType, false, false, search,true)
                }

                else -> {
                }
            }
        }

    }

    /**
     * The empty view appears only for an empty first page; an empty load-more page keeps the list.
     */
    private fun renderAssets(isLoadMore: Boolean, data: GlobalResponse<ArrayList<Any?>>?, search: String) {
        data?.let {
            val assets = data.data
            assets?.let { assetsData ->
                addViews(assetsData, isLoadMore)
                if (!isLoadMore && assetsData.isEmpty()) {
                    actualBinding.emptyAssetsLayout.visibility = View.VISIBLE

                } else {
                    actualBinding.emptyAssetsLayout.visibility = View.GONE
                }
            }

        }
    }
    /**
     * Fills the "XXX" in the type's label. Without search and carry-on it shows total, or
     * totalFromApi when total is "0"; with filters and searchEnabled on the host, totalSearch /
     * total, and with filters alone totalSearch. With search or carry-on the same "0" fallback
     * applies, then totalSearch / total or totalSearch alone. The host must be an
     * AssetManagementActivity for the searchEnabled casts.
     */
    private fun buildResultCountLabel(total: String?, totalSearch: String?, search: String, totalFromApi: String?): String {
        val typeText = when (assetCategoryType) {
            "cyvaTra-wk-feature" ->
                getString(R.string.count_wk_features)
            "cyvaTra-cc-piping" ->
                getString(R.string.count_piping)
            "cyvaTra-cc-features" ->
                getString(R.string.count_features)
            "cyvaTra-misc" ->
                getString(R.string.count_misc)
            "cyvaTra-wk-equipment" ->
                getString(R.string.count_wk_equipment)
            "cyvaTra-cc" -> if (totalSearch == "1") {
                // The CC label has a singular form used when totalSearch is exactly "1".
                getString(R.string.count_cc_single)
            } else {
                getString(R.string.count_cc)
            }
            "cyvaTra-se" ->
                getString(R.string.count_se)
            "cyvaTra-se-features" ->
                getString(R.string.count_features)
            "pipeline" ->
                "pipelines"
            "cyvaTra-wk-route" ->
                getString(R.string.count_routes)
            else ->
                getString(R.string.count_assets)
        }

        // Example: no search, no filters, total "1200" puts total, formatted by
        // AppUtils.formatNumberWithCommas, in place of XXX; total "0" uses totalFromApi instead.
        return if (search.isEmpty() && !carryOnSearch) {
            UtilsFun.logDebug("wkchec", "getTotal: search.isEmpty() && !carryOnSearch  ")
            if (selectedFilters.isNotEmpty()) {
                UtilsFun.logDebug("wkchec", "getTotal: !selectedFilters.isNullOrEmpty()  ")
                if (total.equals("0")) {
                    UtilsFun.logDebug("wkchec", "getTotal: !selectedFilters.isNullOrEmpty()  ")
                    typeText.replace("XXX", AppUtils.formatNumberWithCommas(totalFromApi.toString()))
                } else {
                    UtilsFun.logDebug("wkchec", "getTotal: else  ")
                    UtilsFun.logDebug("wkchec", "getTotal: else  (totalSearch $totalSearch")
                    UtilsFun.logDebug("wkchec", "getTotal: else  (total $total")
                    if ((activity as AssetManagementActivity).searchEnabled) {
                        UtilsFun.logDebug(
                            "wkchec",
                            "getTotal: else" + (activity as AssetManagementActivity).searchEnabled
                        )
                        typeText.replace(
                            "XXX",
                            "${AppUtils.formatNumberWithCommas(totalSearch.toString())} / ${
                                AppUtils.formatNumberWithCommas(total.toString())
                            }"
                        )
                    } else {
                        UtilsFun.logDebug("wkchec", "getTotal: else totalFromApi $totalFromApi  ")
                        UtilsFun.logDebug("wkchec", "getTotal: else totalSearch $totalSearch  ")
                        UtilsFun.logDebug("wkchec", "getTotal: else  total$total  ")
                        typeText.replace("XXX", AppUtils.formatNumberWithCommas(totalSearch.toString()))

                    }
                }
            } else {
                UtilsFun.logDebug("wkchec", "getTotal: else  last   ")
                if (total.equals("0")) {
                    UtilsFun.logDebug("wkchec", "getTotal: else  last zero  ")
                    typeText.replace("XXX", AppUtils.formatNumberWithCommas(totalFromApi.toString()))
                } else {
                    UtilsFun.logDebug("wkchec", "getTotal: else  last  $total ")
                    typeText.replace("XXX", AppUtils.formatNumberWithCommas(total.toString()))
                }
            }
        } else {
            UtilsFun.logDebug("wkchec", "getTotal: else   ")
            UtilsFun.logDebug("wkchec", "getTotal: else totalSearch  $totalSearch ")
            UtilsFun.logDebug("wkchec", "getTotal: else total  $total ")
            if (total.equals("0")) {
                typeText.replace("XXX", AppUtils.formatNumberWithCommas(totalFromApi.toString()))
            } else {
                if ((activity as AssetManagementActivity).searchEnabled) {
                    UtilsFun.logDebug("wkchec", "getTotal: else totalSearch  $totalSearch ")
                    UtilsFun.logDebug("wkchec", "getTotal: else total  $total ")
                    typeText.replace(
                        "XXX",
                        "${AppUtils.formatNumberWithCommas(totalSearch.toString())} / ${
                            AppUtils.formatNumberWithCommas(total.toString())
                        }"
                    )
                } else {
                    typeText.replace("XXX", AppUtils.formatNumberWithCommas(totalSearch.toString()))
                }
            }
        }
    }

    /**
     * Writes the count label, and shows the total line only for a non-empty search while the host
     * has searchEnabled and carryOnChanged is false; XXX becomes the count and YYY the search,
     * styled by AppUtils.styleSpanText.
     */
    private fun updateResultCount(
        search: String,
        total: String?,
        totalSearch: String?,
        totalFromApi: String?
    ) {
        actualBinding.searchFilter.tvSearchResults.text  =buildResultCountLabel(total, totalSearch, search, totalFromApi)

        if(search.isEmpty()){
            actualBinding.searchFilter.tvTotal.visibility = View.GONE
        }else{

            if ((activity as AssetManagementActivity).searchEnabled && !carryOnChanged) {
                actualBinding.searchFilter.tvTotal.visibility = View.VISIBLE
            } else {
                actualBinding.searchFilter.tvTotal.visibility = View.GONE
            }
            // The text is set even when the line is hidden; the count is totalFromApi when total
            // is "0" and totalSearch otherwise.
            actualBinding.searchFilter.tvTotal.text = AppUtils.styleSpanText(
                mActivity,
                getString(R.string.total_assets_xxx).replace("XXX",
                    if (total.equals("0")) totalFromApi.toString() else totalSearch.toString()).replace("YYY", search),
                search
            )
        }
    }

    /**
     * Fetches the asset's documents, then opens the location screen with them. The mode is
     * "document" unless locationType is "geo_coordinates" or "not_associated", which give "map"; a
     * null locationType also gives "document".
     */
    fun loadAssetDetail(
        assetId: String,
        slug: String,
        notes: String?,
        mapMetaObject: MapMetaObject?,
        locationType: String?
    ) {
        viewModel.get().fetchDocuments(assetId, slug)
        viewModel.get().documentsData.removeObservers(viewLifecycleOwner)
        viewModel.get().documentsData.observe(viewLifecycleOwner) { repos ->
            if (repos == null) return@observe

            when (repos.status) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    hideLoading()
                }

                Status.SUCCESS -> {
                    hideLoading()
                    AppUtils.goToLocationDetailsScreen(
                        mActivity, repos.value?.data, notes, mapMetaObject,
                        true, false,
                        if (!locationType.equals("geo_coordinates") && !locationType.equals("not_associated")) "document" else "map",
                        null
                    )
                }

                else -> {
                }
            }
        }
    }
    /**
     * Restyles the filter button, shows chips for the picked values or hides them, refetches the
     * first page and updates the pills row.
     */
    fun applySelectionChange() {
        val search = actualBinding.searchFilter.etSearch.text.toString().trim()

        // A first item with an empty id counts as no filter.
        if (selectedFilters.isEmpty() || selectedFilters[0].itemId.isEmpty()) {
            actualBinding.searchFilter.rvFilters.visibility = View.GONE
            actualBinding.searchFilter.rlFilter.background =
                mActivity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.bg_filter_active
                    )
                }

        } else {
            actualBinding.searchFilter.rlFilter.background =
                mActivity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_filter_arrow
                    )
                }
            renderSelectedFilters(selectedFilters)

        }

        fetchAssets(
            assetCategoryId,
            assetCategoryType,
            false,
            false,
            search
        )
        updateFlexboxVisibility()
    }

    /**
     * The binding must exist before implementViews and implementSearch, and mActivity must be set
     * first because both read getMActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssetListBinding.inflateAndAttach(inflater, container, false)

        mActivity = activity
        implementViews()

        implementSearch()

        return actualBinding.root
    }
    /**
     * Clears the filter values and the dropdown filter, then refetches through
     * applySelectionChange.
     */
    private fun clearSelectedFilters() {
        selectedFilters.clear()
        filterType = "all"
        with(actualBinding) {
            searchFilter.tvSort.text = getString(R.string.search_filter_default)
        }

        // Refresh data again
        applySelectionChange()
    }
    /**
     * Puts back the no_category placeholder and refetches through showFilterUi.
     */
    private fun clearSelectedCategories() {
        selectedCategories.clear()
        selectedCategories.add(
            ItemList(
                getString(R.string.no_category),
                getString(R.string.no_category),
                false
            )
        )
        showFilterUi()
    }
    /**
     * Stores master data for the dialogs. Each list is assigned only when present, so a missing
     * one keeps its earlier value, while serviceNames is always replaced and ends up empty when
     * the data has none; the casts require the lists to be ArrayLists.
     */
    private fun saveFilters(data: ResponseData?) {
        UtilsFun.logDebug("mytag", "saveFilters: " +  data?.masterData?.subProjects)
        UtilsFun.logDebug("mytag", "saveFilters: " + data?.masterData?.systems)

        data?.masterData?.subProjects?.let { subProjects = it as ArrayList<SubProject> }
        data?.masterData?.systems?.let { systems = it as ArrayList<SystemItem> }
        data?.masterData?.featureTypes?.let { featureTypeIds = it as ArrayList<FeatureType> }
        data?.masterData?.ccmActivities?.let { ccmActivities = it as ArrayList<CCMActivity> }
        data?.masterData?.pipingOperationStatuses?.let {
            operationalStatuses = it as ArrayList<PipingOperationStatus>
        }
        data?.masterData?.ccmDatabasePropertiesChemicalTypes?.let {
            chemicalTypes = it as ArrayList<CCMDatabasePropertiesChemicalType>
        }
        data?.masterData?.ccmDatabasePropertiesCpTypes?.let {
            cpTypes = it as ArrayList<CCMDatabasePropertiesCpType>
        }
        data?.masterData?.ccmDatabasePropertiesReferenceElectrodes?.let {
            electrodeReference = it as ArrayList<CCMDatabasePropertiesReferenceElectrode>
        }
        data?.masterData?.piplineTages?.let { pipelineTags = it as ArrayList<String> }
        data?.masterData?.routeNames?.let { routeNames = it as ArrayList<String> }
        data?.masterData?.equipmentsTag?.let { equipmentTags = it as ArrayList<String> }
        data?.masterData?.wkFeaturesTag?.let { wkFeatureTags = it as ArrayList<String> }
        serviceNames = ArrayList(
            data?.masterData?.servicesPipline?.distinct()?.toMutableList() ?: emptyList()
        )

    }





    /**
     * Wraps a function as a LiveData Observer; onChanged passes each value to it.
     */
    class LiveDataCallbackAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        // Two adapters are equal when they wrap the same function, so equals and hashCode
        // rely on the adapted function instead of the Observer instance.
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        /**
         * The wrapped function is what equals and hashCode compare.
         */
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(p: Any?) {
            function.invoke(p)
        }

    }


}
