/*
 * Shows one asset in a collapsing header above an AssetDetailsFragment and routes the header
 * buttons to forms and documents for that asset. bindAsset is the entry point: it accepts any of
 * the supported asset model types and fills shared state such as the title, prefilledForm,
 * locationItem and, for some types, circuitId, equipmentClassId or assetType. It also fills the
 * header views and wires the button listeners. For piping, circuit-feature and SE-feature assets
 * it hands a database lookup to a single worker thread, and the results come back through
 * runOnUiThread, where lookupAsset decides whether they still apply. openForm and openDocuments
 * later read currentAsset and the assetCategory property to build their requests, while the
 * app-bar and tab listeners forward scroll and tab changes to the header animation and the
 * fragment.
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
import app.database.DatabaseModule
import app.ui.binding.AssetDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetDetailsFragment
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.WKFeatures
import com.elrato.android.common.models.WKRoute
import com.elrato.android.common.models.cyvatra.CyvaTraCC
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMProduction
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraPipeline
import com.elrato.android.common.models.cyvatra.CyvaTraSE
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.equipments.WkEquipments
import com.elrato.android.dynamicforms.assetmanagement.models.AssetFormPrefilled
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * The lookup worker changes no field itself; it hands prefilledForm, circuitId and the header
 * texts back through runOnUiThread. lookupAsset is reset and set by bindAsset, and is otherwise
 * compared and cleared only inside those posted blocks, so it always names the asset whose lookup
 * is still pending.
 */
@Suppress("DEPRECATION", "SpellCheckingInspection")
class AssetDetailsActivity : SyncBarActivity() {

    /**
     * View binding for the AssetDetailsActivity.
     */
    lateinit var binding: AssetDetailsBinding

    /**
     * The current asset category.
     */
    var assetCategory: AssetCategory? = null

    /**
     * Holds the currently displayed asset object (can be any supported asset type).
     */
    var currentAsset: Any? = null

    /**
     * The title for the current asset.
     */
    var assetTitle: String? = ""

    /**
     * The sub-project ID for the current asset.
     */
    var subProjectId: String? = ""

    /**
     * The equipment class ID for the current asset (if applicable).
     */
    var equipmentClassId: String? = ""

    /**
     * Prefilled dynamic form data for the asset.
     */
    var prefilledForm: DynamicFormPrefilled? = null

    /**
     * Location item metadata for the asset.
     */
    var locationItem: LocationItem? = null

    /**
     * Threshold for lower alpha value during AppBar scroll.
     */
    private val lowerAlphaThreshold = 0.1f

    /**
     * Threshold for upper alpha value during AppBar scroll.
     */
    private val upperAlphaThreshold = 1f

    /**
     * Duration for alpha animation in milliseconds.
     */
    private val animationDuration = 100

    /**
     * Tracks whether the asset title is visible in the header.
     */
    private var titleVisible = true

    /**
     * The current asset category type passed in the intent.
     */
    var currentAssetCategoryType: String? = ""

    /**
     * The current circuit ID (if applicable).
     */
    var circuitId: String? = ""

    /**
     * The current monitoring asset type ("chemical", "sampling", "coupon", "cathodic" or "production").
     */
    var assetType: String = ""

    /**
     * Runs the background database lookups of bindAsset one after another.
     */
    private val lookupExecutor = Executors.newSingleThreadExecutor()

    /**
     * The asset whose background lookup is still running, or null when none is.
     */
    private var lookupAsset: Any? = null

    /**
     * Enables or disables the documents button.
     */
    private fun updateConnectivityState() {
        // Runs on every bindAsset call, so the button reflects the permission as it stands when
        // each asset is shown, not only when the activity is created.
        if (PermissionKeys.canViewDocument(this)) {
            GlobalFunctions.enableView(binding.assetDetailsHeader.btnDocuments)
        } else {
            GlobalFunctions.disableAndDimmView(binding.assetDetailsHeader.btnDocuments)
        }
    }
    /**
     * Binds click listeners and retrieves data from intents.
     */
    private fun bindListeners() {
        // Get the asset category from the intent
        assetCategory = intent?.getSerializableExtra("currentAssetCategory") as AssetCategory?
        // Get the asset category type from the intent
        currentAssetCategoryType = intent?.getSerializableExtra("currentAssetCategoryType") as String?

        // Set up SwipeRefreshLayout
        binding.srlAssetDetails.setOnRefreshListener { onRefresh() }

        // Setup header menu binding
        val currentHeaderBinding = binding.header
        // The header binding is handed over before any asset is bound; bindAsset later sets texts
        // and click listeners on views of this same header.
        setHeaderMenuBinding(currentHeaderBinding)

        // Set up listener for the location icon
        binding.assetDetailsHeader.ivLocationIcon.setOnClickListener { onInfoButtonClick() }
    }

    /**
     * Called when the SwipeRefreshLayout is refreshed.
     * Refreshes the current fragment (AssetDetailsFragment) if available.
     */
    private fun onRefresh() {
        // The container is read on each swipe, so the refresh goes to whatever fragment is there
        // at that moment; with another fragment or none, the swipe does nothing here.
        val currentFragment = currentFragment
        if (currentFragment is AssetDetailsFragment) {
            currentFragment.initLoadMoreValues()
            currentFragment.fetchAssetDetails()
        }
    }

    /**
     * Passes the location details of the asset to the fragment when the location icon is clicked.
     */
    private fun onInfoButtonClick() {
        // The property is copied into a local so the null check can smart-cast. The WKRoute and
        // WKFeatures branches of bindAsset never assign locationItem, so for those assets it holds
        // whatever an earlier call left, or null if there was none.
        val currentLocationItem = locationItem
        val currentFragment = currentFragment
        if (currentLocationItem != null && currentFragment is AssetDetailsFragment) {
            val note = currentLocationItem.notes
            val mapMetaObject = currentLocationItem.mapMetaObject
            val locationType = currentLocationItem.locationType
            currentFragment.fetchLocation(note, mapMetaObject, locationType)
        }
    }

    /**
     * Hides the type label and the description in the header.
     */
    fun hideOptionalDetails() {
        // Called by the CyvaTraMisc and monitoring branches of bindAsset. No code in this class
        // sets these two views back to VISIBLE (WKRoute only makes them INVISIBLE), so once hidden
        // they stay hidden for later assets bound in the same activity.
        binding.assetDetailsHeader.tvTypeLabel.visibility = View.GONE
        binding.assetDetailsHeader.tvDescription.visibility = View.GONE
    }

    /**
     * Loads the structural equipment of an SE feature from the database and builds the prefilled form.
     */
    private fun AssetDetailsBinding.loadSeFeatureDetails(
        asset: CyvaTraSEFeatures,
        defaultDescription: String,
        defaultSystemName: String,
    ): Pair<String, String> {
        // Runs on the lookupExecutor thread, so the query stays off the UI thread. A null database
        // makes seDetails null, and then both header values fall back to the defaults.
        val db = AppUtils.getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)
        // The id is turned into text with a template, so a null seId is queried as the text null.
        val seDetails = db?.cyvaTraCCDao()?.getCyvaTraSE("${asset.seId}")

        // Each value falls back on its own: a row that is found but has a null description still
        // uses defaultDescription, which bindAsset passes as an empty string.
        val description = seDetails?.description ?: defaultDescription
        val systemName = seDetails?.systemName ?: defaultSystemName
        // A range is built when either bound is present, and a missing bound is formatted from an
        // empty string. Example: min "10" and max null give formatDecimals("10") + "-" +
        // formatDecimals(""). With no row, or with both bounds null or empty, the result is empty.
        val designPressure:String = if (!seDetails?.minDesignPressure.isNullOrEmpty() || !seDetails?.maxDesignPressure.isNullOrEmpty()) {
            GlobalFunctions.formatDecimals(seDetails?.minDesignPressure ?: "") +
                    "-" + GlobalFunctions.formatDecimals(seDetails?.maxDesignPressure ?: "")
        } else { "" }

        // The form is built here on the worker thread but stored only on the UI thread. Every
        // value comes from the SE row except the sub-project name, which comes from the feature.
        // With no row, assetId becomes the text null, because null.toString() returns "null".
        val form = DynamicFormPrefilled(
            seDetails?.subProjectId,
            asset.subProjectName,
            seDetails?.projectAssetId,
            seDetails?.assetTagName,
            null,
            null,
            seDetails?.description,
            null,
            null,
            assetId = seDetails?.id.toString(),
            locationName = seDetails?.functionalLocation,
            serviceName = seDetails?.serviceName,
            designPressure = designPressure,
            corrosionAllowance = seDetails?.corrosionAllowance,
            coatingThickness = seDetails?.coating,
            systemName = seDetails?.systemName,
            designTemperatureMin = GlobalFunctions.formatDecimals(seDetails?.minDesignTemperature),
            designTemperatureMax = GlobalFunctions.formatDecimals(seDetails?.maxDesignTemperature),
            material = seDetails?.material,
            designCode = seDetails?.designCode,
        )
        // This block is posted before the header block that bindAsset posts after this method
        // returns, and the UI thread runs posted blocks in order. The form is therefore stored
        // while lookupAsset still names this asset. If bindAsset was called again in the meantime,
        // the identity check discards the form.
        runOnUiThread {
            if (lookupAsset === asset) {
                prefilledForm = form
            }
        }
        // Only the header strings are returned; bindAsset applies them on the UI thread under the
        // same identity check.
        return Pair(description, systemName)
    }

    /**
     * Shows the resolved description and system name of an SE feature.
     */
    private fun AssetDetailsBinding.applySeFeatureHeader(description: String, systemName: String) {
        // Called only from the posted block in bindAsset, so it overwrites the empty texts that
        // bindAsset's shared tail wrote earlier.
        assetDetailsHeader.tvSystemName.text = systemName
        assetDetailsHeader.tvDescription.text = description
    }

    /**
     * Toggles the visibility and alpha animation of the title and subcategory header
     * views depending on the scroll percentage.
     *
     * @param percentage The scroll offset between 0.0 and 1.0.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        // Two thresholds give hysteresis: the details hide only at full collapse (1.0) and come
        // back only at 0.1 or less. A value in between, such as 0.5, leaves the current state
        // unchanged, so small scrolls do not flicker the header.
        if (percentage >= upperAlphaThreshold) {
            // titleVisible keeps the animations from restarting on every offset callback while the
            // bar stays collapsed.
            if (titleVisible) {
                startAlphaAnimation(
                    binding.assetDetailsHeader.llAssetDetails, animationDuration.toLong(), View.GONE
                )
                // The toolbar's subcategory title fades in while the details block fades out, both
                // over animationDuration (100 ms).
                startAlphaAnimation(
                    binding.header.tvSubCategoryTypeHeader, animationDuration.toLong(), View.VISIBLE
                )
                titleVisible = false
            }
        } else {
            // Example: after a full collapse, scrolling back to 0.5 keeps the small title; the
            // large block returns only at 0.1 or below.
            if (percentage <= lowerAlphaThreshold) {
                if (!titleVisible) {
                    startAlphaAnimation(
                        binding.assetDetailsHeader.llAssetDetails, animationDuration.toLong(), View.VISIBLE
                    )
                    startAlphaAnimation(
                        binding.header.tvSubCategoryTypeHeader, animationDuration.toLong(), View.GONE
                    )
                    titleVisible = true
                }
            }
        }
    }

    /**
     * Looks up the circuit that owns a piping asset and builds its prefilled form. It runs on the
     * lookupExecutor thread and returns the header description and system name, falling back to
     * the given defaults when there is no database or no circuit row.
     */
    private fun AssetDetailsBinding.loadPipingDetails(
        asset: CyvaTraCCPiping,
        defaultDescription: String,
        defaultSystemName: String,
    ): Pair<String, String> {
        val db = AppUtils.getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)
        // The piping asset's own id is the key; a null id becomes the text null through the
        // template.
        val circuitDetails = db?.cyvaTraCCDao()?.getCircuitByPipingId("${asset.id}")

        val description = circuitDetails?.description ?: defaultDescription
        val systemName = circuitDetails?.systemName ?: defaultSystemName

        // Same range rule as the SE feature lookup: if either bound is present the result is
        // min-max, with a missing side formatted from an empty string; with no circuit the result
        // is empty.
        val designPressure:String = if (!circuitDetails?.minDesignPressure.isNullOrEmpty() || !circuitDetails?.maxDesignPressure.isNullOrEmpty()) {
            GlobalFunctions.formatDecimals(circuitDetails?.minDesignPressure ?: "") +
                    "-" + GlobalFunctions.formatDecimals(circuitDetails?.maxDesignPressure ?: "")
        } else { "" }

        // corrosionAllowance comes from the piping asset itself, so it is filled even when no
        // circuit is found; every other value depends on the circuit row.
        val form = DynamicFormPrefilled(
            circuitDetails?.subProjectId,
            circuitDetails?.subProjectName,
            circuitDetails?.projectAssetId,
            circuitDetails?.assetTagName,
            null,
            null,
            circuitDetails?.description,
            null,
            null,
            assetId = circuitDetails?.id.toString(),
            locationName = circuitDetails?.functionalLocation,
            serviceName = circuitDetails?.serviceName,
            designPressure = designPressure,
            corrosionAllowance = asset.corrosionAllowance,
            coatingThickness = circuitDetails?.coating,
            systemName = circuitDetails?.systemName,
            designTemperatureMax = GlobalFunctions.formatDecimals(circuitDetails?.maxDesignTemperature),
            designTemperatureMin = GlobalFunctions.formatDecimals(circuitDetails?.minDesignTemperature),
            material = circuitDetails?.material,
        )
        // Posted ahead of bindAsset's header block, so the form is stored while lookupAsset still
        // names this piping asset. A newer bindAsset call makes the check fail, and this form is
        // then discarded.
        runOnUiThread {
            if (lookupAsset === asset) {
                prefilledForm = form
            }
        }
        return Pair(description, systemName)
    }

    /**
     * Writes the resolved circuit texts into the header. It is called only on the UI thread, and
     * only after bindAsset has confirmed that the result belongs to the asset still being shown.
     */
    private fun AssetDetailsBinding.applyPipingHeader(description: String, systemName: String,) {
        assetDetailsHeader.tvSystemName.text = systemName
        assetDetailsHeader.tvDescription.text = description
    }

    /**
     * Resolves a circuit feature's circuit through its pipingId, builds the prefilled form and
     * captures the circuit id for openForm. It runs on the lookupExecutor thread and returns the
     * header texts, with the given defaults as fallback.
     */
    private fun AssetDetailsBinding.loadCircuitFeatureDetails(
        asset: CyvaTraCCFeatures,
        defaultDescription: String,
        defaultSystemName: String,
    ): Pair<String, String> {
        val db = AppUtils.getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)

        // A feature reaches its circuit through the piping it sits on, not through its own id as
        // the piping lookup does.
        val circuitDetails = db?.cyvaTraCCDao()?.getCircuitByPipingId("${asset.pipingId}")

        // The id is captured as text on the worker thread; with no circuit row, the template
        // yields the text null.
        val resolvedCircuitId = "${circuitDetails?.id}"
        val description = circuitDetails?.description ?: defaultDescription
        val systemName = circuitDetails?.systemName ?: defaultSystemName
        val designPressure:String = if (!circuitDetails?.minDesignPressure.isNullOrEmpty() || !circuitDetails?.maxDesignPressure.isNullOrEmpty()) {
            GlobalFunctions.formatDecimals(circuitDetails?.minDesignPressure ?: "") +
                    "-" + GlobalFunctions.formatDecimals(circuitDetails?.maxDesignPressure ?: "")
        } else { "" }

        // Apart from corrosionAllowance, which comes from the feature, this form takes the same
        // circuit values as the piping lookup's form.
        val form = DynamicFormPrefilled(
            circuitDetails?.subProjectId,
            circuitDetails?.subProjectName,
            circuitDetails?.projectAssetId,
            circuitDetails?.assetTagName,
            null,
            null,
            circuitDetails?.description,
            null,
            null,
            assetId = circuitDetails?.id.toString(),
            locationName = circuitDetails?.functionalLocation,
            serviceName = circuitDetails?.serviceName,
            designPressure = designPressure,
            corrosionAllowance = asset.corrosionAllowance,
            coatingThickness = circuitDetails?.coating,
            systemName = circuitDetails?.systemName,
            designTemperatureMax = GlobalFunctions.formatDecimals(circuitDetails?.maxDesignTemperature),
            designTemperatureMin = GlobalFunctions.formatDecimals(circuitDetails?.minDesignTemperature),
            material = circuitDetails?.material,
        )
        // circuitId and prefilledForm change together in one UI-thread block, so a click handler
        // never sees one of them from the new feature and the other from an earlier asset.
        runOnUiThread {
            if (lookupAsset === asset) {
                circuitId = resolvedCircuitId
                prefilledForm = form
            }
        }
        return Pair(description, systemName)
    }

    /**
     * Applies the circuit texts on the UI thread, after the identity check in bindAsset has
     * passed.
     */
    private fun AssetDetailsBinding.applyCircuitFeatureHeader(description: String, systemName: String,) {
        assetDetailsHeader.tvSystemName.text = systemName
        assetDetailsHeader.tvDescription.text = description
    }

    /**
     * Initializes the activity binding, sets up the coordinator layout,
     * configures the tabs, and binds click/listener events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding must be inflated and set as the content view before the three setup calls. Each
        // of them reads the lateinit binding and would throw UninitializedPropertyAccessException
        // otherwise.
        super.onCreate(savedInstanceState)
        binding = AssetDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupCoordinatorLayout()
        // Tabs are created here, before any asset is bound; the fragment learns of tab switches
        // only through the listener that setupTabs registers.
        setupTabs()
        bindListeners()
    }

    /**
     * Stops the lookup worker thread.
     */
    override fun onDestroy() {
        // shutdown stops the executor from accepting new tasks but lets a running or queued lookup
        // finish; the blocks that lookup posts are still checked against lookupAsset.
        lookupExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Adds a divider to tab layout.
     */
    fun addDivider() {
        try {
            // TabLayout's first child is its internal strip of tab views, which is a LinearLayout.
            // If the cast fails, the catch below logs it and the tabs simply have no dividers.
            val root = binding.tabLayout.tabs.getChildAt(0) as LinearLayout
            // This is set before addTabs runs, so the middle dividers appear between the tabs that
            // are added afterwards.
            root.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            // The deprecated getColor(int) call is covered by the class-level DEPRECATION
            // suppression.
            drawable.setColor(resources.getColor(R.color.divider_color))
            // With SHOW_DIVIDER_MIDDLE, the 1 by 1 px size gives a one-pixel-wide divider, and
            // setDividerPadding insets it by 10 px at both ends.
            drawable.setSize(1, 1)
            root.setDividerPadding(10)
            root.setDividerDrawable(drawable)
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Sets up the coordinator layout for header/scroll animation.
     */
    private fun setupCoordinatorLayout() {
        // AppBarLayout reports verticalOffset as 0 when fully expanded, going down to minus
        // totalScrollRange when fully collapsed. This listener turns that value into both the
        // pull-to-refresh gate and the header fade.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                try {
                    // While a refresh is running, the enabled state is left alone, so collapsing
                    // the bar mid-refresh does not disable the layout that shows the spinner.
                    if (!binding.srlAssetDetails.isRefreshing) {
                        // Enable SwipeRefreshLayout only when the AppBarLayout is fully expanded
                        binding.srlAssetDetails.isEnabled = (verticalOffset == 0)
                    }
                } catch (ex: Exception) {
                    AppUtils.logException(ex)
                }

                // Calculate how much the AppBarLayout is scrolled ( from 0 to 1).
                val totalScrollRange = appBarLayout?.totalScrollRange ?: 0
                // This is float division: an offset of -150 with a range of 300 gives 0.5, and
                // full collapse gives 1.0. A range of 0 does not throw; at offset 0 it yields NaN,
                // which fails both thresholds and changes nothing.
                val percentage = abs(verticalOffset).toFloat() / totalScrollRange
                this@AssetDetailsActivity.handleAlphaOnTitle(percentage)
            }
        })
    }

    /**
     * Adds tabs to the tab layout and sets their titles.
     */
    fun addTabs() {
        // The first addTab on an empty TabLayout also selects that tab. setupTabs registers its
        // listener afterwards, so this initial selection reaches no listener; insertion order
        // makes this tab position 0 and the next one position 1.
        binding.tabLayout.tabs.addTab(
            binding.tabLayout.tabs.newTab()
                .setText(this@AssetDetailsActivity.getString(R.string.forms_library_tab_title))
        )
        binding.tabLayout.tabs.addTab(
            binding.tabLayout.tabs.newTab()
                .setText(this@AssetDetailsActivity.getString(R.string.forms_tab_title))
        )
    }

    /**
     * Sets up the tab listeners and initializes the tab layout.
     */
    fun setupTabs() {
        AppUtils.logDebug("SetupTab>>>>>>>")
        this@AssetDetailsActivity.addDivider()
        this@AssetDetailsActivity.addTabs()
        // Fixed mode with fill gravity splits the available width equally between the two tabs.
        binding.tabLayout.tabs.tabMode = TabLayout.MODE_FIXED
        binding.tabLayout.tabs.tabGravity = TabLayout.GRAVITY_FILL
        // Only positions 0 and 1 are mapped; any other position and a reselection of the current
        // tab do nothing.
        binding.tabLayout.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabPosition = tab?.position
                if (tabPosition == null) {
                    return
                }
                if (tabPosition == 0) {
                    // The type strings are passed to the fragment unchanged, and what each one
                    // does is decided in switchListType.
                    this@AssetDetailsActivity.applyFragmentTabType("ralneRixType")
                } else {
                    if (tabPosition == 1) {
                        this@AssetDetailsActivity.applyFragmentTabType("lanneRioType")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Switches the list type in the current fragment.
     *
     * @param type The type of list to display.
     */
    private fun applyFragmentTabType(type: String) {
        // The container is read per call; with no AssetDetailsFragment there, the switch is
        // dropped.
        val currentFragment = currentFragment
        if (currentFragment is AssetDetailsFragment) {
            currentFragment.switchListType(type)
        }
    }

    /**
     * Returns the fragment in the fragment container, if any.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)

    /**
     * The current asset's name, picked per asset type as openForm picks it.
     */
    val assetName: String?
        get() = when (val asset = currentAsset) {
            is WKRoute -> asset.name
            is WkEquipments -> asset.equipment_tag
            is WKFeatures -> asset.feature_tag
            is CyvaTraPipeline -> asset.pipeline_tag
            is CyvaTraCC -> asset.assetTagName
            is CyvaTraCCPiping -> asset.assetTagName
            is CyvaTraCCFeatures -> asset.assetTagName
            is CyvaTraSE -> asset.assetTagName
            else -> null
        }

    /**
     * Opens the form for the current asset.
     */
    fun openForm() {
        // currentAsset is read once. Each branch below fills the same set of locals, and anything
        // a branch leaves alone keeps the default declared here.
        val asset = currentAsset
        // assetTag starts as an empty string, not null, so an asset that matches no branch still
        // passes the null check below, with an empty tag.
        var assetTag: String? = ""
        var assetName: String? = null
        // permissionType is chosen per asset type below and passed unchanged to
        // openAssetManagementWithOptions.
        var permissionType = 0
        var isExternal = false
        var isLoadMore = false
        var isLoadBack = false
        var isLoadForward = false
        var isSliderControl = false
        var assetGuid: String? = null
        // This local shadows the prefilledForm property, which holds bindAsset's
        // DynamicFormPrefilled; openForm builds its own AssetFormPrefilled and never reads that
        // property.
        var prefilledForm: AssetFormPrefilled? = null

        // For routes, equipment, WKFeatures and pipelines, the tag and the name are the same
        // value, and the asset's id and tag fill the fifth and sixth AssetFormPrefilled arguments.
        if (asset is WKRoute) {
            assetTag = asset.name
            assetName = asset.name
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.subProjectName,
                null,
                null,
                asset.id.toString(),
                asset.name,
                null,
                null,
                null,
                null,
            )
            // All four navigation flags are set for routes, equipment, WKFeatures, pipelines,
            // CyvaTraCC and CyvaTraSE. CyvaTraMisc sets only isLoadMore, and every other type
            // leaves all four false.
            isLoadMore = true
            isLoadBack = true
            isLoadForward = true
            isSliderControl = true
            permissionType = 0
        } else if (asset is WkEquipments) {
            assetTag = asset.equipment_tag
            assetName = asset.equipment_tag
            prefilledForm = AssetFormPrefilled(
                asset.sub_project_id,
                asset.sub_project_name,
                null,
                null,
                asset.id.toString(),
                asset.equipment_tag,
                null,
                null,
                null,
                null,
            )
            // assetGuid is set only for WkEquipments, WKFeatures, CyvaTraCC and CyvaTraSE, each
            // with its own fixed text, and stays null for every other type.
            assetGuid = "wke"
            isLoadMore = true
            isLoadBack = true
            isLoadForward = true
            isSliderControl = true
            permissionType = 1
        } else if (asset is WKFeatures) {
            assetTag = asset.feature_tag
            assetName = asset.feature_tag
            prefilledForm = AssetFormPrefilled(
                asset.sub_project_id,
                asset.sub_project_name,
                null,
                null,
                asset.id.toString(),
                asset.feature_tag,
                null,
                null,
                null,
                null,
            )
            assetGuid = "wkf"
            isLoadMore = true
            isLoadBack = true
            isLoadForward = true
            isSliderControl = true
            permissionType = 2
        } else if (asset is CyvaTraPipeline) {
            assetTag = asset.pipeline_tag
            assetName = asset.pipeline_tag
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.sub_project_name,
                null,
                null,
                asset.id.toString(),
                asset.pipeline_tag,
                null,
                null,
                null,
                null,
            )
            isLoadMore = true
            isLoadBack = true
            isLoadForward = true
            isSliderControl = true
            permissionType = 0
        } else if (asset is CyvaTraCC) {
            assetTag = asset.assetTagName
            assetName = asset.assetTagName
            // CyvaTraCC puts its system in the fifth and sixth arguments and its own id and tag in
            // the seventh and eighth, whereas the WK types use the fifth and sixth for themselves.
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.subProjectName,
                null,
                null,
                asset.systemId,
                asset.systemName,
                asset.id.toString(),
                asset.assetTagName,
                null,
                null,
            )
            assetGuid = "cc"
            isLoadMore = true
            isLoadBack = true
            isLoadForward = true
            isSliderControl = true
            permissionType = 0
        } else if (asset is CyvaTraCCPiping) {
            // For piping, the line number is the tag used for the form search and assetTagName is
            // the display name. The form fills the system, the circuit, and the piping's own id
            // and line number.
            assetTag = asset.lineNumber
            assetName = asset.assetTagName
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.subProjectName,
                null,
                null,
                asset.systemId,
                asset.systemName,
                asset.circuitId,
                asset.assetTagName,
                asset.id.toString(),
                asset.lineNumber,
            )
            permissionType = 1
        } else if (asset is CyvaTraCCFeatures) {
            // The form needs the circuit from the lookup, so a tap before it finishes is ignored.
            if (lookupAsset is CyvaTraCCFeatures) {
                return
            }
            // Like piping, but the feature id is the tag, the piping id comes from the feature,
            // and the circuit argument takes the circuitId property rather than a value from the
            // asset.
            assetTag = asset.featureId
            assetName = asset.assetTagName
            // circuitId comes from the background lookup started in bindAsset, which has finished
            // by now. It is "null" when no circuit was found.
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.subProjectName,
                null,
                null,
                asset.systemId,
                asset.systemName,
                circuitId,
                asset.assetTagName,
                asset.pipingId,
                asset.lineNumber,
            )
            permissionType = 2
        } else if (asset is CyvaTraSE) {
            assetTag = asset.assetTagName
            assetName = asset.assetTagName
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.subProjectName,
                null,
                null,
                asset.systemId,
                asset.systemName,
                asset.id.toString(),
                asset.assetTagName,
                null,
                null,
            )
            assetGuid = "se"
            isLoadMore = true
            isLoadBack = true
            isLoadForward = true
            isSliderControl = true
            permissionType = 0
        } else if (asset is CyvaTraSEFeatures) {
            assetTag = asset.featureId
            assetName = asset.assetTagName
            // SE features point at their parent SE through seId in the seventh argument, and the
            // two piping arguments stay null.
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.subProjectName,
                null,
                null,
                asset.systemId,
                asset.systemName,
                asset.seId,
                asset.assetTagName,
                null,
                null,
            )
            permissionType = 1
        } else if (asset is CyvaTraMisc) {
            assetTag = asset.groupName
            assetName = asset.groupName
            // CyvaTraMisc is the only type that fills the third and fourth arguments, using its
            // group id and name.
            prefilledForm = AssetFormPrefilled(
                asset.subProjectId,
                asset.subProjectName,
                asset.groupId,
                asset.groupName,
                null,
                null,
                null,
                null,
                null,
                null,
            )
            isLoadMore = true
            permissionType = 0
        } else if (asset is CyvaTraCCMCathodic) {
            // Each monitoring type sends its location description as the tag and a localized fixed
            // title as the name, sets isExternal and sends no prefilled form.
            assetTag = asset.locationDescription
            assetName = this@AssetDetailsActivity.getString(R.string.cp_monitoring)
            isExternal = true
            permissionType = 3
        } else if (asset is CyvaTraCCMProduction) {
            assetTag = asset.locationDescription
            assetName = this@AssetDetailsActivity.getString(R.string.production_quality_name)
            isExternal = true
            permissionType = 4
        } else if (asset is CyvaTraCCMCoupon) {
            assetTag = asset.locationDescription
            assetName = this@AssetDetailsActivity.getString(R.string.coupon_monitoring_name)
            isExternal = true
            permissionType = 1
        } else if (asset is CyvaTraCCMChemical) {
            assetTag = asset.locationDescription
            assetName = this@AssetDetailsActivity.getString(R.string.chemical_treatment)
            isExternal = true
            permissionType = 0
        } else if (asset is CyvaTraCCMSampling) {
            assetTag = asset.locationDescription
            assetName = this@AssetDetailsActivity.getString(R.string.sand_monitoring_name)
            isExternal = true
            permissionType = 2
        }

        // The list holds the single current category, or nothing when assetCategory is null; the
        // check below returns before an empty list would be used.
        val assetCategories = ArrayList<AssetCategory>()
        assetCategory?.let { assetCategories.add(it) }

        // This local shadows the subProjectId property: the id sent is the category's id, not the
        // sub-project id that bindAsset stores.
        val subProjectId = assetCategory?.id
        // Returns without feedback when no category id is known or when a branch copied a null tag
        // from the asset.
        if (subProjectId == null || assetTag == null) {
            return
        }
        // The tag is wrapped in literal double quotes, so the tag P-101 is sent as the seven
        // characters "P-101", quotes included.
        AppUtils.openAssetManagementWithOptions(
            activity,
            subProjectId,
            assetCategories,
            permissionType,
            "\"$assetTag\"",
            assetName,
            isExternal,
            isLoadMore,
            isLoadBack,
            isLoadForward,
            isSliderControl,
            prefilledForm,
            assetGuid
        )
    }

    /**
     * Opens the documents for the current asset.
     */
    fun openDocuments() {
        // Uses the same per-type tag choice as openForm except for piping, circuit features and SE
        // features, where assetTagName is used instead of the line number or feature id.
        val asset = currentAsset
        var assetTag: String? = ""
        // projectAssetId is filled only for the CyvaTraCC, piping, circuit feature, SE and SE
        // feature types; every other type sends the initial empty string.
        var projectAssetId: String? = ""
        if (asset is CyvaTraPipeline) {
            assetTag = asset.pipeline_tag
        } else if (asset is WKRoute) {
            assetTag = asset.name
        } else if (asset is WkEquipments) {
            assetTag = asset.equipment_tag
        } else if (asset is WKFeatures) {
            assetTag = asset.feature_tag
        } else if (asset is CyvaTraCC) {
            assetTag = asset.assetTagName
            projectAssetId = asset.projectAssetId
        } else if (asset is CyvaTraCCPiping) {
            assetTag = asset.assetTagName
            projectAssetId = asset.projectAssetId
        } else if (asset is CyvaTraCCFeatures) {
            assetTag = asset.assetTagName
            projectAssetId = asset.projectAssetId
        } else if (asset is CyvaTraSE) {
            assetTag = asset.assetTagName
            projectAssetId = asset.projectAssetId
        } else if (asset is CyvaTraSEFeatures) {
            assetTag = asset.assetTagName
            projectAssetId = asset.projectAssetId
        } else if (asset is CyvaTraMisc) {
            assetTag = asset.groupName
        } else if (asset is CyvaTraCCMCathodic) {
            assetTag = asset.locationDescription
        } else if (asset is CyvaTraCCMProduction) {
            assetTag = asset.locationDescription
        } else if (asset is CyvaTraCCMCoupon) {
            assetTag = asset.locationDescription
        } else if (asset is CyvaTraCCMChemical) {
            assetTag = asset.locationDescription
        } else if (asset is CyvaTraCCMSampling) {
            assetTag = asset.locationDescription
        }

        val assetCategories = ArrayList<AssetCategory?>()
        assetCategory?.let { assetCategories.add(it) }

        // Only a missing category id or a null tag property stops the call; an asset that matches
        // no branch keeps the empty initial tag and still reaches it.
        if (assetCategory?.id == null || assetTag == null) {
            return
        }
        // The tag is quoted the same way as in openForm, with literal double quotes around it.
        AppUtils.openAssetList(activity, assetCategory, "\"$assetTag\"", projectAssetId)
    }

    /**
     * Refreshes the working forms in the current fragment.
     */
    fun refreshLanneRio() {
        // Does nothing unless the container holds an AssetDetailsFragment; onActivityResult is the
        // only caller in this class.
        val currentFragment = currentFragment
        if (currentFragment is AssetDetailsFragment) {
            currentFragment.fetchLanneRio()
        }
    }

    /**
     * Only a RESULT_OK result for request code 301 triggers the refresh; every other result gets
     * only the superclass handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 301) {
            refreshLanneRio()
        }
    }

    /**
     * Fills the header and the prefilled form data for the given asset.
     */
    fun bindAsset(data: Any, assetCategory: AssetCategory?) {
        // The locals collect the header texts, and the shared tail after the when writes them to
        // the views for every asset type.
        var description: String = ""
        var systemName: String = ""
        // Reset first; every branch then sets the title before the tail copies it into both header
        // title views.
        assetTitle = ""
        // Holds the formatted design pressure for the pipeline, CyvaTraCC and CyvaTraSE branches,
        // and stays empty when the asset has no pressure values.
        var floatValue: String = ""
        // Clearing lookupAsset makes every pending lookup for an earlier asset fail its identity
        // check, so that lookup's form, circuitId and header texts are discarded. The piping and
        // feature branches then set lookupAsset to the new asset.
        lookupAsset = null

        // The when has no else branch: for data of an unsupported type no per-type state changes,
        // and only the shared tail runs, writing empty header texts.
        when (data) {
            is WKRoute -> {
                // A route's frequency is shown through systemName, formatted to one decimal, under
                // the Frequency label. description also receives the raw frequency, but its view
                // is made invisible.
                binding.assetDetailsHeader.tvDescription.visibility = View.INVISIBLE
                description = "${data.frequency}"
                binding.assetDetailsHeader.tvLabel.text = "Frequency"
                systemName = AppUtils.formatToOneDecimal("${data.frequency}")
                assetTitle = "${data.name}"
                subProjectId = data.subProjectId

                binding.assetDetailsHeader.tvTypeLabel.visibility = View.INVISIBLE
                // The !! operators throw NullPointerException for a route missing its sub-project
                // id or name, before any header text is written.
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId!!,
                    data.subProjectName,
                    "${data.id}",
                    data.name!!,
                    null,
                    null,
                    "",
                    null,
                    null,
                    assetId = "${data.id}",
                    serviceName = "",
                    designPressure = "",
                    coatingThickness = "",
                )
                // route_name is assigned after construction and equals assetTitle, which is the
                // route name.
                prefilledForm?.route_name = assetTitle!!
                // An empty location type falls to the else case of updateLocationIcon, which shows
                // the comment icon and hides the optional row.
                updateLocationIcon("")
            }
            is WkEquipments -> {
                this.locationItem = data.locationItem
                description = data.description.toString()
                binding.assetDetailsHeader.tvLabel.text = "Equipment tag"
                // toString() on a nullable value gives the text null, so a missing equipment tag
                // or route name is shown as null rather than left empty.
                systemName = data.equipment_tag.toString()
                assetTitle = data.route_name.toString()
                subProjectId = data.sub_project_id
                prefilledForm = DynamicFormPrefilled(
                    data.sub_project_id,
                    data.sub_project_name,
                    data.route_id,
                    data.route_name,
                    null,
                    null,
                    data.description,
                    null,
                    null,
                    assetId = data.id.toString()
                )
                updateLocationIcon(data.locationItem?.locationType)
                prefilledForm?.route_name = assetTitle!!
            }
            is WKFeatures -> {
                // Features show their equipment tag under the Equipment tag label, as equipment
                // do, and also set the type label to Feature.
                description = "${data.description}"
                binding.assetDetailsHeader.tvLabel.text = "Equipment tag"
                systemName = "${data.equipment_tag}"
                // !! throws NullPointerException when the feature has no route name.
                assetTitle = data.route_name!!
                subProjectId = data.sub_project_id
                binding.assetDetailsHeader.tvTypeLabel.text = "Feature"
                prefilledForm?.route_name = assetTitle!!
                // This branch neither calls updateLocationIcon nor sets locationItem, so the icon,
                // the optional row and the location data keep whatever an earlier asset left.
                prefilledForm = DynamicFormPrefilled(
                    data.sub_project_id,
                    data.sub_project_name,
                    data.route_id,
                    data.route_name,
                    null,
                    null,
                    data.description,
                    null,
                    null,
                    assetId = data.id.toString()
                )
                prefilledForm?.route_name = assetTitle!!
            }
            is CyvaTraPipeline -> {
                locationItem = data.locationItem
                description = "${data.description}"
                // For pipelines, the service is shown as the system name under the Service label
                // set below.
                systemName = "${data.service}"
                assetTitle = "${data.pipeline_tag}"
                // Only the maximum operating pressure is used, as a single formatted value rather
                // than a min-max range.
                if (!data.max_op_pressure.isNullOrEmpty()) {
                    floatValue = GlobalFunctions.formatDecimals(data.max_op_pressure.toString())
                }

                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.sub_project_name,
                    data.projectAssetId,
                    data.pipeline_tag,
                    null,
                    null,
                    data.description,
                    null,
                    null,
                    assetId = "${data.id}",
                    serviceName = data.service,
                    designPressure = floatValue,
                    coatingThickness = data.coating_type,
                )
                updateLocationIcon(data.locationItem?.locationType)
                binding.assetDetailsHeader.tvLabel.text = "Service"

            }
            is CyvaTraCC -> {
                locationItem = data.locationItem
                description = "${data.description}"
                systemName = "${data.systemName}"
                assetTitle = "${data.assetTagName}"

                // Example: min "5" and max "" give formatDecimals("5") + "-" + formatDecimals("");
                // if both are null or empty, floatValue stays empty.
                if (!data.minDesignPressure.isNullOrEmpty() ||
                    !data.maxDesignPressure.isNullOrEmpty()) {
                    floatValue =
                    GlobalFunctions.formatDecimals(data.minDesignPressure ?: "") + "-" +
                    GlobalFunctions.formatDecimals((data.maxDesignPressure ?: ""))
                }

                // Everything CyvaTraCC needs is in the model, so its form is set synchronously and
                // no lookup runs.
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    data.projectAssetId,
                    data.assetTagName,
                    null,
                    null,
                    data.description,
                    null,
                    null,
                    assetId = data.id.toString(),
                    locationName = data.functionalLocation,
                    serviceName = data.serviceName,
                    designPressure = floatValue,
                    coatingThickness = data.coating,
                    systemName = data.systemName,
                    designTemperatureMax = GlobalFunctions.formatDecimals(data.maxDesignTemperature),
                    designTemperatureMin = GlobalFunctions.formatDecimals(data.minDesignTemperature),
                    material = data.material
                )

                updateLocationIcon(data.locationItem?.locationType)
                }
            is CyvaTraCCPiping -> {
                locationItem = data.locationItem
                assetTitle = "${data.assetTagName}"
                // The circuit lookup reads the database, so it runs off the main thread. It
                // finishes after bindAsset has returned. By then bindAsset has already set the
                // header texts to the empty description and system name, and the posted block
                // below overwrites them. The lookup also replaces prefilledForm once it
                // finishes.
                lookupAsset = data
                // The defaults given to the lookup are the empty strings this branch never
                // changes, so with no circuit the header stays empty. The worker is
                // single-threaded, so lookups run in the order in which bindAsset starts them.
                lookupExecutor.execute {
                    val (resolvedDescription, resolvedSystemName) =
                        binding.loadPipingDetails(data, description, systemName)
                    // This block is posted after the form block that loadPipingDetails posted, so
                    // the header update and the clearing of lookupAsset happen only after the form
                    // has been stored.
                    runOnUiThread {
                        // Dropped when a later bindAsset call has cleared or replaced lookupAsset;
                        // otherwise the lookup is marked finished and the header texts are filled
                        // in.
                        if (lookupAsset === data) {
                            lookupAsset = null
                            binding.applyPipingHeader(resolvedDescription, resolvedSystemName)
                        }
                    }
                }
                updateLocationIcon(data.locationItem?.locationType)
            }
            is CyvaTraCCFeatures -> {
                locationItem = data.locationItem
                assetTitle = "${data.assetTagName}"
                // No prefilledForm is built here, so until the lookup's block runs, the property
                // still holds the previous asset's form.
                updateLocationIcon(data.locationItem?.locationType)
                // Besides the header texts, this lookup sets circuitId. openForm reads circuitId
                // for this asset type and ignores taps until the lookup finishes.
                lookupAsset = data
                lookupExecutor.execute {
                    val (resolvedDescription, resolvedSystemName) =
                        binding.loadCircuitFeatureDetails(data, description, systemName)
                    runOnUiThread {
                        if (lookupAsset === data) {
                            // Clearing lookupAsset here lets openForm proceed for this feature;
                            // until then, its check on lookupAsset returns early.
                            lookupAsset = null
                            binding.applyCircuitFeatureHeader(resolvedDescription, resolvedSystemName)
                        }
                    }
                }
            }
            is CyvaTraSE -> {
                locationItem = data.locationItem
                description = "${data.description}"
                systemName = "${data.systemName}"
                assetTitle = "${data.assetTagName}"
                // The template stores the text null when the model has no equipment class id.
                equipmentClassId = "${data.equipmentClassId}"

                if (!data.minDesignPressure.isNullOrEmpty() ||
                    !data.maxDesignPressure.isNullOrEmpty()) {
                    floatValue =
                        GlobalFunctions.formatDecimals(data.minDesignPressure ?: "") + "-" +
                                GlobalFunctions.formatDecimals(data.maxDesignPressure ?: "")
                }

                // CyvaTraSE carries its own design data, so the full form, including the tank and
                // plate fields, is built synchronously.
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    data.projectAssetId,
                    data.assetTagName,
                    null,
                    null,
                    data.description,
                    null,
                    null,
                    assetId = data.id.toString(),
                    material = data.material,
                    designTemperatureMin = GlobalFunctions.formatDecimals(data.minDesignTemperature),
                    designTemperatureMax = GlobalFunctions.formatDecimals(data.maxDesignTemperature),
                    locationName = data.functionalLocation,
                    systemName = data.systemName,
                    plateThickness = data.plateThickness,
                    corrosionAllowance = data.corrosionAllowance,
                    serviceName = data.serviceName,
                    coatingThickness = data.coating,
                    designCode = data.designCode,
                    yearOfCommission = data.yearOfCommission,
                    tankHeight = data.tankHeight,
                    tankDiameter = data.tankDiameter,
                    equipmentType = data.equipmentType,
                    normalCapacity = data.normalCapacity,
                    operatingStatus = data.operatingStatus,
                    designPressure = floatValue
                )

                updateLocationIcon(data.locationItem?.locationType)
            }
            is CyvaTraSEFeatures -> {
                locationItem = data.locationItem
                assetTitle = "${data.assetTagName}"
                equipmentClassId = "${data.equipmentClassId}"
                // A minimal form is set at once. If the lookup finishes for this same asset,
                // loadSeFeatureDetails replaces it with a form built from the SE row. The design
                // pressure here is the feature's own value, passed unformatted.
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    data.projectAssetId,
                    data.assetTagName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    assetId = "${data.seId}",
                    designPressure = data.designPressure
                )
                lookupAsset = data
                // Lookups queued by earlier calls run before this one; they finish first, but the
                // identity check discards their results.
                lookupExecutor.execute {
                    val (resolvedDescription, resolvedSystemName) =
                        binding.loadSeFeatureDetails(data, description, systemName)
                    runOnUiThread {
                        if (lookupAsset === data) {
                            lookupAsset = null
                            binding.applySeFeatureHeader(resolvedDescription, resolvedSystemName)
                        }
                    }
                }
                updateLocationIcon(data.locationItem?.locationType)

           }
            is CyvaTraMisc -> {
                locationItem = data.locationItem
                description = "${data.description}"
                assetTitle = "${data.groupName}"
                // Misc groups show the sub-project name under the sub-project label, and the group
                // name becomes the title.
                systemName = "${data.subProjectName}"
                binding.assetDetailsHeader.tvLabel.text = getString(R.string.sub_project_title)
                hideOptionalDetails()
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    data.projectAssetId,
                    data.assetTagName,
                    data.groupId,
                    data.groupName,
                    data.description,
                    null,
                    null,)
                updateLocationIcon(data.locationItem?.locationType)
            }
            is CyvaTraCCMChemical -> {
                // assetType is set only by the monitoring branches and is never reset, so after a
                // non-monitoring asset it still holds the last monitoring type shown.
                assetType = "chemical"
                locationItem = data.locationItem
                systemName = "${data.subProjectName}"
                // The chemical and cathodic titles are upper-cased; the sampling, coupon and
                // production titles are used exactly as the string resources give them.
                assetTitle = getString(R.string.chemical_treatment).uppercase()

                binding.assetDetailsHeader.tvLabel.text = getString(R.string.sub_project_title)
                hideOptionalDetails()
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    null,
                    data.assetTagName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    pid = data.pid
                    )
                updateLocationIcon(data.locationItem?.locationType)
            }
            is CyvaTraCCMSampling -> {
                assetType = "sampling"
                locationItem = data.locationItem
                systemName = "${data.subProjectName}"
                assetTitle = getString(R.string.sand_monitoring)

                binding.assetDetailsHeader.tvLabel.text = getString(R.string.sub_project_title)
                hideOptionalDetails()
                // Sampling is the only monitoring type that puts its location description in the
                // seventh argument.
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    null,
                    data.assetTagName,
                    null,
                    null,
                    data.locationDescription,
                    null,
                    null,
                    pid = data.pid
                )
                updateLocationIcon(data.locationItem?.locationType)
            }
            is CyvaTraCCMCoupon -> {
                assetType = "coupon"
                locationItem = data.locationItem
                systemName = "${data.subProjectName}"
                assetTitle = getString(R.string.coupon_monitoring)

                binding.assetDetailsHeader.tvLabel.text = getString(R.string.sub_project_title)
                hideOptionalDetails()
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    null,
                    data.assetTagName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    pid = data.pid
                )
                updateLocationIcon(data.locationItem?.locationType)
            }
            is CyvaTraCCMCathodic -> {
                assetType = "cathodic"
                locationItem = data.locationItem
                systemName = "${data.subProjectName}"
                assetTitle = getString(R.string.cp_monitoring).uppercase()

                binding.assetDetailsHeader.tvLabel.text = getString(R.string.sub_project_title)
                hideOptionalDetails()
                // Cathodic is the only monitoring type that also passes an assetId; production is
                // the only one that passes no pid.
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    null,
                    data.assetTagName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    pid = data.pid,
                    assetId = "${data.id}"
                )
                updateLocationIcon(data.locationItem?.locationType)
            }
            is CyvaTraCCMProduction -> {
                assetType = "production"
                locationItem = data.locationItem
                systemName = "${data.subProjectName}"
                assetTitle = getString(R.string.production_quality)

                binding.assetDetailsHeader.tvLabel.text = getString(R.string.sub_project_title)
                hideOptionalDetails()
                prefilledForm = DynamicFormPrefilled(
                    data.subProjectId,
                    data.subProjectName,
                    null,
                    data.assetTagName,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                updateLocationIcon(data.locationItem?.locationType)
            }
        }
        // Listeners are set again on each bind; setOnClickListener replaces the previous listener,
        // so repeated calls do not stack handlers.
        binding.header.ivBack.setOnClickListener { this@AssetDetailsActivity.onBackPressed() }
        // This reads the assetCategory parameter, which shadows the property of the same name.
        // openForm and openDocuments read the property set from the intent, not this argument.
        binding.assetDetailsHeader.tvCategory.text = assetCategory?.name
        binding.assetDetailsHeader.tvAssetType.text = assetTitle
        // For the three lookup types, these texts are empty at this point and are overwritten when
        // the lookup's UI block runs.
        binding.assetDetailsHeader.tvSystemName.text = systemName
        binding.assetDetailsHeader.tvDescription.text = description
        binding.header.tvSubCategoryTypeHeader.text = assetTitle
        binding.assetDetailsHeader.btnForm.setOnClickListener { this@AssetDetailsActivity.openForm() }
        // Re-evaluated on each bind, so the documents button follows the current permission.
        this.updateConnectivityState()
        binding.assetDetailsHeader.btnDocuments.setOnClickListener { this@AssetDetailsActivity.openDocuments() }
        binding.header.ivCategoryIcon.setOnClickListener {
            // The category icon opens the dashboard; the null argument is passed through as given.
            AppUtils.openDashboardClearingStack(this@AssetDetailsActivity, null)
        }

        val currentFragment = currentFragment
        // Only an AssetDetailsFragment receives the tag name; with another fragment or none in the
        // container, it is not passed on.
        if (currentFragment is AssetDetailsFragment) {
            // For CyvaTraMisc, assetTitle holds the group name, so the fragment gets the model's
            // tag name instead. Every other type hands over assetTitle, which for monitoring types
            // is a localized title rather than a tag.
            if (data is CyvaTraMisc) {
                currentFragment.assetTagName = data.assetTagName
            } else {
                currentFragment.assetTagName = assetTitle
            }
        }

    }

    /**
     * Updates the location icon based on the provided location type.
     * It shows the optional details only for geo coordinates and sets the appropriate image resource.
     *
     * @param locationType The type of location (document, camera, geo_coordinates, or none).
     */
    fun updateLocationIcon(locationType: String?) {
        // Matching is case-sensitive and checked in order. A null type, an empty string or a
        // differently cased value such as Camera falls through to the else case.
        when {
            locationType.equals("document", ignoreCase = false) -> {
                binding.assetDetailsHeader.llOptional.visibility = View.GONE
                binding.assetDetailsHeader.ivLocationIcon.setImageResource(R.drawable.ic_attachment)
            }

            locationType.equals("camera", ignoreCase = false) -> {
                binding.assetDetailsHeader.llOptional.visibility = View.GONE
                binding.assetDetailsHeader.ivLocationIcon.setImageResource(R.drawable.ic_camera)
            }

            // Only geo coordinates show the optional header row; every other case, including the
            // else case, hides it.
            locationType.equals("geo_coordinates", ignoreCase = false) -> {
                binding.assetDetailsHeader.llOptional.visibility = View.VISIBLE
                binding.assetDetailsHeader.ivLocationIcon.setImageResource(R.drawable.ic_qr_detect)
            }

            else -> {
                binding.assetDetailsHeader.llOptional.visibility = View.GONE
                binding.assetDetailsHeader.ivLocationIcon.setImageResource(R.drawable.ic_comment)
            }
        }
    }

    /**
     * Applies an alpha animation to a view with a specified duration and visibility state.
     *
     * @param v The view to animate.
     * @param duration The duration of the animation in milliseconds.
     * @param visibility The final visibility state after the animation ends (e.g., View.GONE or View.VISIBLE).
     */
    fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        // The direction follows the target visibility: VISIBLE fades from 0 to 1, and any other
        // value fades from 1 to 0. Example: GONE plays a fade from 1 to 0 over the given duration
        // and then hides the view.
        val startAlpha = if (visibility == View.VISIBLE) 0f else 1f
        val endAlpha = if (visibility == View.VISIBLE) 1f else 0f
        val alphaAnimation = AlphaAnimation(startAlpha, endAlpha).apply {
            this.duration = duration
            // fillAfter keeps the end alpha applied after the animation finishes, instead of
            // reverting to the view's own alpha.
            fillAfter = true
        }
        v.startAnimation(alphaAnimation)
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Visibility changes only when the animation ends, so a view that is fading out
                // keeps its space in the layout for the whole fade.
                v.visibility = visibility
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
}
