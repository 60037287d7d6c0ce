/*
 * Hosts the asset list fragment and drives it from intent extras. onCreate copies the category id,
 * starting tab, flow type and disable flags into fields, then builds a header and a tab row whose
 * tabs depend on the matched category's slug. Each tab selection maps the slug and tab position to
 * a category-type string, asks the current AssetManagementFragment to refetch through fetchAssets,
 * and lets handleFlowType apply the enable or disable state of the fragment's search, sort, filter
 * and add controls. An app-bar offset listener swaps the large header titles for a compact title
 * as the bar collapses, and allows pull-to-refresh only when the bar is fully expanded.
 */
package com.elrato.android.assetmanagement.presentation.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.AssetInfo3Binding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun

class AssetManagementActivity : SyncBarActivity() {
    /**
     * Inflated in onCreate. Because it is lateinit, reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: AssetInfo3Binding
    /**
     * Comes from the "tabIndex" extra and defaults to 0. It is the tab selected once the tabs are
     * built, and it is the only tab left touchable when disableOtherTabs is set.
     */
    var tabIndex: Int = 0
    /**
     * Shown as the subtitle. In the null flow type it is also copied into an empty search box for
     * three slugs.
     */
    var header: String? = null
    /**
     * Chooses the branch in handleFlowType ("cc", "se", "wke", "wkf" or null) and in the second
     * when of setupTabsForType.
     */
    var assetFlowType: String? = null
    var disableOtherTabs : Boolean = false
    var disableSearch : Boolean = false
    var disableSort : Boolean = false
    var disableFilter : Boolean = false
    var disableAddAsset : Boolean = false
    /**
     * Read from the "assetPrefill" extra. If the cast throws, the exception is logged and the
     * field stays null.
     */
    var prefill: AssetFormPrefilled? = null
    /**
     * Set in setupHeader to the list entry whose id equals currentAssetCategory. Its slug decides
     * whether handleFlowType copies the header into the search box.
     */
    var selectedCategory: AssetCategory? = null



    /**
     * Matched against assetCategories and passed as assetCategoryId to fetchAssets. Every fetch is
     * skipped while it is null.
     */
    var currentAssetCategory : String? = ""
    /**
     * The category-type string of the last request. loadCategoryType and notifyCategoryChanged
     * write it, and searchCategory reads it to repeat the query.
     */
    var assetCategoryType : String? = ""
    var assetCategories : ArrayList<AssetCategory>? = ArrayList()

    /**
     * Cleared on tab 0 of the restricted flows and set again on other cc/se tabs. In the code
     * shown it is only written and logged.
     */
    var searchEnabled : Boolean = true


    /**
     * Every extra is copied into a field before the layout is built. setupHeader and setupTabs run
     * at the end of this method and read these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        currentAssetCategory = intent?.extras?.getString("currentAssetCategory")
        UtilsFun.logDebug("gotodetails", "onCreate: "+currentAssetCategory)
        tabIndex = intent?.extras?.getInt("tabIndex", 0)!!
        assetCategories = intent?.extras?.getSerializable("assetCategories")  as ArrayList<AssetCategory>
        header = intent?.extras?.getString("header")
        assetFlowType = intent?.extras?.getString("assetFlowType")
        disableOtherTabs = intent?.extras?.getBoolean("disableOtherTabs", false)!!
        disableSearch = intent?.extras?.getBoolean("disableSearch", false)!!
        disableSort= intent?.extras?.getBoolean("disableSort", false)!!
        disableFilter= intent?.extras?.getBoolean("disableFilter", false)!!
        disableAddAsset= intent?.extras?.getBoolean("disableAddAsset", false)!!
        try {
        prefill = intent?.extras?.getSerializable("assetPrefill") as AssetFormPrefilled?
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }



        // setHeaderMenuBinding receives the header binding before the content view is set.
        // setupHeader then needs root, and through setupTabs it creates the tabs.
        super.onCreate(savedInstanceState)
        root = AssetInfo3Binding.inflate(layoutInflater)
        setHeaderMenuBinding(root.header)
        setContentView(root.root)
        setupHeader()
        setupCoordinatorLayout()
    }
    /**
     * The listener fires on every app-bar offset change. verticalOffset is 0 when the bar is fully
     * expanded and grows more negative as it collapses.
     */
    private fun setupCoordinatorLayout() {
        root.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if(currentFragment is AssetManagementFragment){
                try {
                    // Pull-to-refresh is enabled only at offset 0. While a refresh is running, the
                    // enabled state is left as it is. A failure reaching the fragment binding is
                    // logged and the title handling below still runs.
                    if((currentFragment as AssetManagementFragment).actualBinding.assetsRefreshLayout.isRefreshing.not())
                    { (currentFragment as AssetManagementFragment).actualBinding.assetsRefreshLayout.isEnabled = (verticalOffset == 0)}                }
                catch (ex: Exception){
                    AppUtils.logException(ex)
                }

            }
            val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
            // For example, with a range of 200, an offset of -200 gives 1.0 (fully collapsed) and
            // -10 gives 0.05. A range of 0 gives NaN at offset 0, which matches neither branch in
            // handleAlphaOnTitle, so nothing changes.
            val percentage = Math.abs(verticalOffset).toFloat() / totalScrollRange
            handleAlphaOnTitle(percentage)
        })
    }



    /**
     * The two thresholds form a hysteresis band. Titles hide only at 1.0 and come back only at or
     * below 0.1, and values in between leave them as they are.
     */
    private val fadeThreshold = 0.1f
    private val fadeStart = 1f
    private val animationDuration = 100

    /**
     * Tracks which title set is showing. This stops the animations from restarting on every offset
     * callback while the bar stays collapsed or expanded.
     */
    private var titleVisible = true

    /**
     * When the bar is collapsed, both large header texts fade out and the compact header title
     * fades in. When it is near expanded, the reverse happens. Each swap runs once per crossing.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= fadeStart) {
            if (titleVisible) {
                startAlphaAnimation(root.blueHeader.tvSubCategoryType, animationDuration.toLong(), View.GONE)
                startAlphaAnimation(root.blueHeader.tvCategoryType, animationDuration.toLong(), View.GONE)
                startAlphaAnimation(root.header.tvSubCategoryTypeHeader, animationDuration.toLong(), View.VISIBLE)
                titleVisible = false
            }
        } else if (percentage <= fadeThreshold) {
            if (!titleVisible) {
                startAlphaAnimation(root.blueHeader.tvCategoryType, animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(root.blueHeader.tvSubCategoryType, animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(root.header.tvSubCategoryTypeHeader, animationDuration.toLong(), View.GONE)
                titleVisible = true
            }
        }


    }

     /**
      * VISIBLE fades from 0 to 1 and any other value fades from 1 to 0. fillAfter keeps the final
      * alpha after the animation ends.
      */
     fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE) {
            AlphaAnimation(0f, 1f)
        } else {
            AlphaAnimation(1f, 0f)
        }

        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)

        // A view being shown becomes VISIBLE when the fade starts. A view asked to be GONE ends as
        // INVISIBLE, so it keeps its layout space. Any other visibility value fades the view out
        // but leaves its visibility unchanged.
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (visibility == View.VISIBLE) {
                    v.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (visibility == View.GONE) {
                    v.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Wires the back button and dashboard icon, fills the titles from the category that matches
     * currentAssetCategory, and builds its tabs. If no entry matches, no tabs or tab listener are
     * created. If several entries match, setupTabs runs once per matching entry.
     */
    private fun setupHeader() {
        root.header.ivBack.setOnClickListener {
            onBackPressed()
        }
        assetCategories?.forEach {
            if(it.id == currentAssetCategory){
                selectedCategory = it
                root.blueHeader.tvCategoryType.text = it.name
                root.header.tvSubCategoryTypeHeader.text = it.name
                setupTabs(it.slug.orEmpty())
            }
        }
        root.header.ivCategoryIcon.setOnClickListener {
            AppUtils.openDashboard(this, null)
        }
        // A null header falls back to the fixed label. An empty string is shown as it is.
        if(header == null){
            root.blueHeader.tvSubCategoryType.text = "Asset Management"
        }else{
            root.blueHeader.tvSubCategoryType.text = header
        }
    }



    /**
     * position is the selected tab index. The "cc"/"se" branch applies the disable flags on tab 0
     * and re-enables filter, sort and search on any other tab.
     */
    fun handleFlowType(position: Int) {
        UtilsFun.logDebug("gotodetail", "handleFlowType:  FLOW_TYPE_WKE" )

        // Any flow type not listed here does nothing.
        when(assetFlowType){
            "cc" , "se" -> {

                if(position == 0){
                    updateAddView()
                    applySortState()
                    applyFilterState()
                    applySearchState()
                    applyNameSearch()
                    searchEnabled = false
                }else {
                    enableFilterView()
                    enableSortView()
                    enableSearchView()
                    updateFilterView()
                    searchEnabled = true
                }

            }
            "wke" -> {
                UtilsFun.logDebug("gotodetail", "handleFlowType:  FLOW_TYPE_WKE" )
               notifyCategoryChanged("cyvaTra-wk-equipment")
                updateAddView()
                applySortState()
                applyFilterState()
                applySearchState()
                applyNameSearch()
                searchEnabled = false
                // The selection is posted so it runs after the current callback. It fires
                // onTabSelected for the "wk" slug, which re-enters this branch. The second posted
                // selection targets the tab that is already selected, which TabLayout reports as a
                // reselect, and the listener ignores it.
                root.tabLayout.tabs.post {
                    root.tabLayout.tabs.selectTab(root.tabLayout.tabs.getTabAt(1))
                }

            }
            "wkf" -> {
                UtilsFun.logDebug("gotodetail", "handleFlowType: FLOW_TYPE_WKF" )
                notifyCategoryChanged("cyvaTra-wk-feature")

                updateAddView()
                applySortState()
                applyFilterState()
                applySearchState()
                applyNameSearch()
                searchEnabled = false
                root.tabLayout.tabs.post {
                    root.tabLayout.tabs.selectTab(root.tabLayout.tabs.getTabAt(2))
                }

            }

            null -> {
                // Runs only when header is non-empty, the tab is 0, the search box is empty and
                // the slug is "staticEquipment", "piping" or "pipeline". In that case the header
                // text becomes the search text.
                if(!header.isNullOrEmpty() && position == 0) {
                    if((currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch.text.toString().isEmpty()) {
                        if(selectedCategory?.slug == "staticEquipment" || selectedCategory?.slug == "piping"|| selectedCategory?.slug == "pipeline"){
                            if(currentFragment is AssetManagementFragment){
                                (currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch.setText(header)
                            }
                        }
                    }
                }
            }
        }
    }

   /**
    * Only toggles tvAddAsset, and unlike updateAddView it ignores disableAddAsset. Example: on a
    * non-zero cc tab with disableAddAsset true and the permission check passing, the add button is
    * enabled again.
    */
   fun updateFilterView(){
       if(UtilsFun.hasNotificationPermission(this)){
           if(currentFragment is AssetManagementFragment){
               GlobalFunctions.enableView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.tvAddAsset)
           }

       }else{
           if(currentFragment is AssetManagementFragment){
               GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.tvAddAsset)
           }
       }
    }

    fun enableFilterView() {
        if(currentFragment is AssetManagementFragment){
            GlobalFunctions.enableView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.ivFilter)
        }
    }

    /**
     * The add button is enabled only when UtilsFun.hasNotificationPermission returns true and
     * disableAddAsset is false. Each of the other three combinations disables and dims it.
     */
    fun updateAddView(){
        if(UtilsFun.hasNotificationPermission(this)){
            if(disableAddAsset){
               if(currentFragment is AssetManagementFragment){
                    GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.tvAddAsset)
                }
            }else{
                if(currentFragment is AssetManagementFragment){
                    GlobalFunctions.enableView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.tvAddAsset)
                }
            }
        }else{
           if(currentFragment is AssetManagementFragment){
               GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.tvAddAsset)
           }
        }
    }

    /**
     * Repeats the fetch with the current id, the current type and the trimmed search text, with
     * isLoadMore and isForChangeCategory both false. If either id or type is null, nothing is
     * fetched.
     */
    fun searchCategory(){
         if(currentFragment is AssetManagementFragment){
            val query = (currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch.text.toString().trim()

            currentAssetCategory?.let {
                assetCategoryType?.let { it1 ->
                    (currentFragment as AssetManagementFragment).fetchAssets(
                        it, it1,
                        false,false, query
                    )
                }
            }
        }
    }


    /**
     * The search box needs both the view-level enable and the EditText-level enable.
     * disableSearchView undoes both.
     */
    fun enableSearchView(){
        if(currentFragment is AssetManagementFragment){
            GlobalFunctions.enableView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch)
            GlobalFunctions.enableEditText((currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch)
            GlobalFunctions.enableView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.ivSearch)
        }
    }
    fun enableSortView(){
        if(currentFragment is AssetManagementFragment){
            GlobalFunctions.enableView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.ivSort)
            GlobalFunctions.enableView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.tvSort)
        }
    }
    fun disableSortView(){
        if(currentFragment is AssetManagementFragment){
            GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.ivSort)
            GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.tvSort)
        }
    }
    fun disableSearchView(){
        if(currentFragment is AssetManagementFragment){
            GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch)
            GlobalFunctions.disableEditText((currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch)
            GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.ivSearch)
        }
    }

    fun disableFilterView(){
        if(currentFragment is AssetManagementFragment){
            GlobalFunctions.disableAndDimmView((currentFragment as AssetManagementFragment).actualBinding.searchFilter.ivFilter)
        }
    }

    /**
     * The apply*State methods can only disable a control. When a flag is false they leave the
     * current state untouched, so re-enabling depends on the enable*View methods.
     */
    fun applyFilterState() {
        if(disableFilter == true){
            disableFilterView()
        }
    }
    fun applySortState(){
        if(disableSort){
            disableSortView()
        }
    }


    fun applySearchState(){
        if(disableSearch){
            disableSearchView()
        }
    }


    /**
     * The type is recorded even when no AssetManagementFragment is present. The fetch keeps the
     * current search text and, unlike searchCategory and loadCategoryType, passes
     * isForChangeCategory true.
     */
    private fun notifyCategoryChanged(currentAssetCategoryType: String) {
        assetCategoryType= currentAssetCategoryType
        if(currentFragment is AssetManagementFragment){
            val query = (currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch.text.toString().trim()
            currentAssetCategory?.let {
                (currentFragment as AssetManagementFragment).fetchAssets(assetCategoryId = it,
                    assetCategoryType = currentAssetCategoryType,
                    isLoadMore = false,
                    isForChangeCategory = true, search = query)
            }
        }
    }
    /**
     * Copies the "name" extra into the search box. A null or empty name does nothing.
     */
    fun applyNameSearch(){
        val  name : String? = intent?.getStringExtra("name")
        if(name != null && name.isNotEmpty()){
            if(currentFragment is AssetManagementFragment){
                (currentFragment as AssetManagementFragment).actualBinding.searchFilter.etSearch.setText(name)
            }

        }
    }
    /**
     * Used for the first load of each slug, with an empty search and isForChangeCategory false.
     * setupTabsForType calls it before any tab exists.
     */
    fun loadCategoryType(category: String) {

        assetCategoryType = category
        if(currentFragment is AssetManagementFragment){
            currentAssetCategory?.let {
                (currentFragment as AssetManagementFragment).fetchAssets(
                    it, category,false,false , "")
            }
        }
    }


    /**
     * The TabLayout's first child is taken to be the LinearLayout strip of tab views. A 1×1 grey
     * drawable becomes the middle divider with 10 px padding. If the cast or styling fails, the
     * error is logged and tab setup continues.
     */
    private fun addDivider() {
        try {
            val tabStrip = root.tabLayout.tabs.getChildAt(0) as LinearLayout
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.grey))
            drawable.setSize(1, 1)
            tabStrip.dividerPadding = 10

            tabStrip.dividerDrawable = drawable
        }catch (ex: Exception){
            AppUtils.logException(ex)
        }
    }

    /**
     * Order: divider, tabs, mode, listener, then the posted initial selection. Every slug except
     * "ccm" gets fixed, filling tabs. "ccm" has five tabs and keeps the layout's mode.
     */
    fun setupTabs(slug: String) {
       UtilsFun.logDebug("asspip", "setupTabs: $slug ")
        addDivider()
        setupTabsForType(slug)
       val isOne = slug== "ccm"
        if(!isOne){
            root.tabLayout.tabs.tabMode = TabLayout.MODE_FIXED
            root.tabLayout.tabs.tabGravity = TabLayout.GRAVITY_FILL
        }





        // The listener is attached after the tabs are added. The automatic selection of the first
        // added tab therefore triggers no fetch, and the initial load comes from loadCategoryType.
        root.tabLayout.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                // Maps slug and position to a type. For example, slug "piping" at position 1
                // requests "cyvaTra-cc-piping" and then runs handleFlowType(1). A null tab gives a
                // null position and matches no branch. Positions 3 and 4 ignore the slug, and only
                // "ccm" builds that many tabs.
                when (position) {
                    0 -> {

                         if(slug ==  "piping"){
                             notifyCategoryChanged("cyvaTra-cc")
                             handleFlowType(position)

                        }else if(slug == "staticEquipment") {
                             notifyCategoryChanged("cyvaTra-se")
                             handleFlowType(position)

                        }else if(slug == "pipeline") {
                             // Tab 0 of "pipeline" and of "ccm" skips handleFlowType, so the
                             // disable flags are not reapplied on selection there.
                             notifyCategoryChanged("pipeline")
                         } else if(slug== "wk"){
                             notifyCategoryChanged("wk")
                             UtilsFun.logDebug("wkchec", "onTabSelected: flowType"+assetFlowType)
                             handleFlowType(position)
                             UtilsFun.logDebug("wkchec", "onTabSelected: showSearchCountAndTotalForFlowType $searchEnabled")
                         }else if(slug == "ccm") {
                             notifyCategoryChanged("cyvaTra-ccm-chemical")
                         }
                    }

                    1 -> {
                          if(slug ==  "piping"){
                                notifyCategoryChanged("cyvaTra-cc-piping")
                                 handleFlowType(position)
                        }else if(slug == "staticEquipment") {
                                notifyCategoryChanged("cyvaTra-se-features")
                                 handleFlowType(position)
                         }else if(slug== "wk"){
                             notifyCategoryChanged("cyvaTra-wk-equipment")
                             handleFlowType(position)
                         }else if(slug == "ccm") {
                           notifyCategoryChanged("cyvaTra-ccm-coupon")
                       }
                    }

                    2 -> {
                        if(slug== "piping"){
                            notifyCategoryChanged("cyvaTra-cc-features")
                           handleFlowType(position)
                       }
                      else if(slug== "ccm"){
                           notifyCategoryChanged("cyvaTra-ccm-sampling")
                       }else if(slug== "wk"){
                           notifyCategoryChanged("cyvaTra-wk-feature")
                           handleFlowType(position)
                       }
                    }
                    3 -> {
                        notifyCategoryChanged("cyvaTra-ccm-cathodic")
                    }
                    4 -> {
                        notifyCategoryChanged("cyvaTra-ccm-production")
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })


        // Posted so it runs after the tab views are laid out. With tabIndex 0 and no name, tab 0
        // is already selected and nothing is reselected. Otherwise the requested tab is selected
        // first, which can trigger a fetch, and then the name is put into the search box.
        root.tabLayout.tabs.post {
            try {
                val name: CharSequence? = intent?.getStringExtra("name")
                if (tabIndex == 0 && (name == null || name.isEmpty())) {
                    applyNameSearch()
                } else {
                    root.tabLayout.tabs.selectTab(root.tabLayout.tabs.getTabAt(tabIndex))
                    applyNameSearch()
                }


                // Every tab view except tabIndex gets a touch listener that consumes all events,
                // and is dimmed. Only the starting tab can be used.
                if (disableOtherTabs) {
                    val tabStrip = root.tabLayout.tabs.getChildAt(0) as LinearLayout
                    (0 until tabStrip.childCount).forEach {
                        if (tabIndex != it) {
                            tabStrip.getChildAt(it).setOnTouchListener { _, _ ->
                                true
                            }
                            GlobalFunctions.disableAndDimmView(tabStrip.getChildAt(it))
                        }
                    }
                }
                // The flags are applied again after the selection, because selecting a non-zero
                // cc/se tab runs handleFlowType, which enables filter, sort and search.
                applySearchState()
                applySortState()
                applyFilterState()
                updateAddView()
                //for cc piping and se tab check
                if (assetFlowType != null && tabIndex == 0 && (assetFlowType == "cc" || assetFlowType == "se")) {
                    searchEnabled = false
                }
            } catch (e : Exception) {
                AppUtils.logException(e)
            }
        }

    }


    /**
     * Each known slug triggers its first load and then adds its tabs. "misc" hides the tab row. An
     * unknown slug gets no tabs and no fetch.
     */
    fun setupTabsForType(assetType: String) {
        when (assetType) {
            "piping" -> {
                loadCategoryType("cyvaTra-cc")
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.all)))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.pip_piping)))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.ev_features)))
            }
            "staticEquipment" -> {
                loadCategoryType("cyvaTra-se")
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.static_equiptment)))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.ev_features)))
            }
            "pipeline" -> {
                loadCategoryType("pipeline")
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText("Pipeline "))
            }
            "wk" -> {
                loadCategoryType("wk")
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText("Routes"))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText("Equipment"))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText("Features"))
            }
            "ccm" -> {
                loadCategoryType("cyvaTra-ccm-chemical")
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.cc_chemical)))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.cum_coupons)))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.sampling)))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.cathodic_protection).uppercase()))
                root.tabLayout.tabs.addTab(root.tabLayout.tabs.newTab().setText(this.getString(R.string.gas_oil_water)))
            }
            "misc" -> {
                loadCategoryType("cyvaTra-misc")
                root.tabLayout.tabs.visibility = View.GONE
            }
        }


        // These two flow-type values select tab 1 or 2 immediately. setupTabs has not attached its
        // listener yet, so this selection triggers no fetch through onTabSelected.
        when (assetFlowType) {
            null -> {

            }
            "cyvaTra-wk-equipment" -> {

                handleFlowType(1)
                root.tabLayout.tabs.selectTab(root.tabLayout.tabs.getTabAt(1))
            }
            "cyvaTra-wk-feature"-> {

                handleFlowType(2)
                root.tabLayout.tabs.selectTab(root.tabLayout.tabs.getTabAt(2))
            }
        }

    }

    /**
     * Looked up again on every access, so it follows navigation inside nav_host_fragment. It is
     * null when that container holds no fragment.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

     /**
      * On a RESULT_OK result for request code 200, the current type and search text are fetched
      * again.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == 200){
            searchCategory()
        }

    }
}
