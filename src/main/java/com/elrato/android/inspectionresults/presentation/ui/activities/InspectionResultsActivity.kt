/*
 * Hosts one inspection-result form inside a collapsing app bar with three tabs, and picks the form
 * fragment from the category slug in the launching Intent. onCreate reads the extras, setupHeader
 * builds the header, titles and tabs, setupCoordinatorLayout ties title fading to app-bar
 * scrolling, and changeTab(TAB_DYNAMIC_FORM) shows the form. The other two tabs only launch other
 * screens and move the selection back to the form tab. Back and home presses, activity results for
 * figures and map locations, and checklist saving are all routed by the runtime type of
 * currentFragment, the topmost fragment in R.id.homeContainer, so each branch casts to the type it
 * has just checked.
 */
package com.elrato.android.inspectionresults.presentation.ui.activities

import app.base.SyncBarActivity
import app.download.model.DownloadEvent
import app.ui.binding.AssetManagementModuleBinding

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.inspectionresults.models.CheckListData
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultPiplineFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsCCMFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.InspectionResultsFragment
import com.elrato.android.inspectionresults.presentation.ui.fragments.WKMontringResults
import com.elrato.android.inspectionresults.presentation.ui.fragments.WkChecklistFragmnet
import com.elrato.android.inspectionresults.utils.IWKCheckListCallBack
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.UtilsFun
import com.elrato.android.utils.ElratoConstants

import kotlin.math.abs

class InspectionResultsActivity : SyncBarActivity() {
    /**
     * lateinit, so it can only be used after onCreate inflates it; every UI helper below reaches
     * its views through this binding.
     */
    lateinit var root: AssetManagementModuleBinding
     var categoryName: String? = null
     /**
      * Drives the fragment choice in changeTab, the first tab title in addTabs, the header texts
      * in setupHeader and the back and home routing; every comparison is exact-case except the one
      * in isWK.
      */
     var categorySlug: String? = null
     var subCategoryName: String? = null
     /**
      * Fragments are cached in these fields by changeTab, so selecting the form tab again reuses
      * the same instance instead of creating a new one.
      */
     var inspectionResultsFragment: InspectionResultsFragment? = null
     var inspectionResultspipllineFragment: InspectionResultPiplineFragment? = null
    /**
     * One checklist instance is reused by goToCheckListFragment; onActivityResult also sends
     * checklist map results to this field rather than to currentFragment.
     */
    private var wkCkecklistFragment: WkChecklistFragmnet? = null
     var wkMontringResultsFragment: WKMontringResults? = null
    /**
     * Matched against AssetCategory.id to pick the category passed to the asset list and
     * asset-management screens; when it is null, the asset-management tab opens nothing.
     */
    var currentAssetCategory:String?= ""
    var assetCategories: List<AssetCategory>? = arrayListOf()
    var assetTag: String? = ""
    var inspectionResultsCCMFragment: InspectionResultsCCMFragment? = null
    var isDraft:Boolean =true
    /**
     * The extras are copied into fields before super.onCreate, so they are already set while the
     * superclass runs; the header, the tabs and the first fragment are built only after the
     * binding has been inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        currentAssetCategory = intent?.extras?.getString("currentAssetCategory")
        intent?.extras?.getString(ElratoConstants.jsonDataKey)
        // The non-null assertion requires the Intent to carry extras at all; getBoolean itself
        // returns false when this key is absent.
        isDraft = intent?.extras?.getBoolean("BUNDLE_CURRENT_IS_FORM_DRAFT")!!
        assetTag = intent?.extras?.getString("name")
        categorySlug = intent?.extras?.getString("categorySlug","")
        categoryName = intent?.extras?.getString("categoryName","")
        subCategoryName = intent?.extras?.getString("subCategoryName","")
        // The cast requires "assetCategories" to be present as an ArrayList; if the extra is
        // missing, the cast of null throws.
        assetCategories = intent?.extras?.getSerializable("assetCategories") as ArrayList<AssetCategory>
        super.onCreate(savedInstanceState)
        root = AssetManagementModuleBinding.inflate(layoutInflater)

        setContentView(root.root)
        setupHeader()
        setupCoordinatorLayout()
        // Called directly because setupTabs registers its listener after the tabs are added, so
        // TabLayout's automatic selection of the first added tab never reaches changeTab.
        changeTab(TAB_DYNAMIC_FORM)
    }

    /**
     * selectTab is posted to the tab layout; if tab 0 is already selected, only the empty reselect
     * callback runs and no fragment is swapped, otherwise onTabSelected calls changeTab(0).
     */
    override fun onResume() {
        super.onResume()
        selectTab(0)
    }

    override fun onBackPressed() {
        // In inspection mode the container is expected to hold InspectionResultPiplineFragment,
        // because the cast throws otherwise; closeInspectionMode(false) replaces any dialog or
        // navigation.
        if (!UtilsFun.isInspectionMode()) {
            shouldShowBackDialog()
        } else {
            (currentFragment as InspectionResultPiplineFragment).closeInspectionMode(false)
        }
    }

    /**
     * These are tab positions, so they must follow the order in which addTabs adds the tabs;
     * onTabSelected passes the position straight to changeTab.
     */
    companion object {
        val TAB_DYNAMIC_FORM = 0
        val TAB_DOCUMENT_REGISTER = 1
        val TAB_ASSET_MANAGEMENT = 2
    }

    /**
     * Takes the tab strip as the LinearLayout at child 0 of the TabLayout and draws a 1×1 divider
     * with padding 10 between tabs; any failure, such as a different child type, is logged and the
     * tabs are left without dividers.
     */
    private fun addDivider(){
        try{
            val root = root.tabLayout.tabs.getChildAt(0) as LinearLayout
            root.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.appBackground))
            drawable.setSize(1, 1)
            root.dividerPadding = 10
            root.dividerDrawable = drawable
        }catch (e:Exception){
            AppUtils.logException(e)
        }
    }

    /**
     * Adds the tabs at positions 0, 1 and 2. The first title is R.string.title_dynamic_form_XXX
     * with "XXX" replaced by a short label built from categorySlug through a chain of replacements
     * applied in order; the assertion requires categorySlug to be non-null here.
     */
    private fun addTabs() {

        // Example: "site_coupon_probe" passes the earlier steps unchanged, because the HT, FH, ST
        // and RT replacements are case-sensitive and miss lowercase text, then matches
        // SITE_COUPON_PROBE and becomes "COUPON/PROBE". That step must run before SITE_COUPON, or
        // the slug would become "COUPON/PROBE_probe". "vi_pipeline" becomes "VI Pipeline".
        root.tabLayout.tabs.addTab(
            root.tabLayout.tabs.newTab()
                .setText(
                    getString(R.string.title_dynamic_form_XXX).replace("XXX",
                        categorySlug!!
                            .replace("_SE", "", ignoreCase = true).replace("_MISC", "", ignoreCase = true)
                            .replace("MPI", "MPT", ignoreCase = true).replace("HT", "VI")
                            .replace("FH", "VI").replace("ST", "VI").replace("RT", "ROW").replace("CP_SURVEY", "CP", ignoreCase = true).replace("cp_baseline_survey", "CP BASELINE", ignoreCase = true)
                            .replace("SITE_SAMPLING", "SAMPLING", ignoreCase = true)
                            .replace("SITE_COUPON_PROBE", "COUPON/PROBE", ignoreCase = true)
                            .replace("SITE_COUPON", "COUPON/PROBE", ignoreCase = true)
                            .replace("SITE_CHEMICAL", "CHEMICAL", ignoreCase = true)
                            .replace("BLANK_SAMPLING", "BLANK", ignoreCase = true)
                            .replace("BLANK_COUPON", "BLANK", ignoreCase = true)
                            .replace("BLANK_CHEMICAL", "BLANK", ignoreCase = true)
                            .replace("BLANK_CATHODIC", "BLANK", ignoreCase = true)
                            .replace("vi_pipeline", "VI Pipeline", ignoreCase = true)
                            .replace("SITE_WK", "SITE ", ignoreCase = true)
                            .replace("UTG", "UT", ignoreCase = true)
                        ,ignoreCase = true)
                )
        )

        // The document-register and asset-management tabs have fixed titles; selecting them
        // launches other screens through changeTab.
        root.tabLayout.tabs.addTab(
            root.tabLayout.tabs.newTab()
                .setText(getString(R.string.title_document_register))
        )
        root.tabLayout.tabs.addTab(
            root.tabLayout.tabs.newTab()
                .setText(getString(R.string.title_asset_management))
        )

    }

    /**
     * percentage runs from 0 with the app bar expanded to 1 with it fully collapsed. The large
     * titles fade out only at 1 and fade back only at 0.1 or below; between those values nothing
     * changes. The visibility flag makes each fade run once per transition instead of on every
     * scroll callback. Example: with a scroll range of 400, an offset of -400 gives 1.0 and hides
     * the titles, and -30 gives 0.075 and shows them again.
     */
    private fun handleAlphaOnTitle(percentage: Float) {

        if (percentage>= PERCENTAGE_TO_HIDE_TITLE_DETAILS)
        {
            if (mIsTheTitleContainerVisible)
            {
                // The collapsed-header copy of the subcategory fades in as the app-bar copies fade
                // out; both copies hold the same text, set by setCategoryTypeAndHeader.
                startAlphaAnimation(root.blueAppBar.tvSubCategoryType, ALPHA_ANIMATIONS_DURATION.toLong(), View.GONE)
                startAlphaAnimation(root.blueAppBar.tvCategoryType, ALPHA_ANIMATIONS_DURATION.toLong(), View.GONE)
                startAlphaAnimation(root.header.tvSubCategoryTypeHeader, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                mIsTheTitleContainerVisible = false
            }
        }
        else if (percentage<= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR &&!mIsTheTitleContainerVisible)
        {
            startAlphaAnimation(root.blueAppBar.tvCategoryType, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
            startAlphaAnimation(root.blueAppBar.tvSubCategoryType, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
            startAlphaAnimation(root.header.tvSubCategoryTypeHeader, ALPHA_ANIMATIONS_DURATION.toLong(), View.GONE)
            mIsTheTitleContainerVisible = true
        }
    }

    /**
     * These two thresholds form the band in which handleAlphaOnTitle leaves the titles alone.
     */
    private val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = .1f
    private val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 1f
    /**
     * Duration in milliseconds, converted to Long at each use.
     */
    private val ALPHA_ANIMATIONS_DURATION = 100
    /**
     * Starts as true because the app bar opens expanded, with the large titles showing.
     */
    private var mIsTheTitleContainerVisible = true

    private fun setupCoordinatorLayout() {


        // Turns the app bar's vertical offset, which is 0 or negative, into the collapse fraction
        // used by handleAlphaOnTitle.
        root.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // When the scroll range is 0 or appBarLayout is null, an offset of 0 gives 0f/0f,
                // which is NaN; both threshold comparisons are then false, so the titles keep
                // their current state.
                val maxScroll = appBarLayout?.totalScrollRange ?: 0

                val percentage = abs(verticalOffset).toFloat() / maxScroll.toFloat()
                handleAlphaOnTitle(percentage)
            }
        })

    }

    /**
     * Fades v in when visibility is VISIBLE and fades it out otherwise, then leaves v with the
     * requested visibility.
     */
    fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation : AlphaAnimation = if (visibility == View.VISIBLE)
            AlphaAnimation(0f, 1f)
        else
            AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        // fillAfter keeps the final alpha after the animation ends, so a faded-in view does not
        // jump back to its old alpha.
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)

        // VISIBLE is applied at the start, so the fade-in can be seen; GONE is applied only at the
        // end, so the view stays on screen while it fades out.
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }
            override fun onAnimationEnd(animation: Animation?) {
                v.visibility =  visibility
            }

            override fun onAnimationStart(animation: Animation?) {
                if (visibility == View.VISIBLE)
                v.visibility =  visibility
            }
        })
    }


    /**
     * Only this slug test ignores case; it picks WKMontringResults in changeTab.
     */
    private fun isWK(): Boolean
    {
        return categorySlug.equals("site_wk", true)
    }
    /**
     * Exact-case match; changeTab tests this slug first, so it takes precedence over the WK and
     * CCM checks.
     */
    fun isPipline(): Boolean
    {
        return categorySlug.equals("vi_pipeline")
    }
    /**
     * Exact-case match against ten slugs; the same slugs get their own header titles in
     * setupHeader and their own asset types in changeTab.
     */
    fun isCCM():Boolean
    {
        return (categorySlug.equals("cp_survey")
                ||     categorySlug.equals("cp_baseline_survey") ||
                categorySlug.equals("site_sampling")
                || categorySlug.equals("site_chemical")
                || categorySlug.equals("site_coupon") ||  categorySlug.equals("site_coupon_probe")
                || categorySlug.equals("blank_sampling") || categorySlug.equals("blank_coupon")
                || categorySlug.equals("blank_chemical") || categorySlug.equals("blank_cathodic"))
    }


    fun addHeaderIcon()
    {
        // The home icon behaves differently for each fragment type: the pipeline form stops
        // autosaving before the dashboard prompt, and the generic form may return its data to the
        // caller first.
        root.header.ivCategoryIcon.setOnClickListener {
            if (currentFragment is InspectionResultPiplineFragment)
            {
                (currentFragment as   InspectionResultPiplineFragment).stopAutoSaveing()
                showBackDialogForHomeButton()
            }else if (currentFragment is InspectionResultsFragment)
            {
                // For "vi_se" the model, new readings and working form are returned as RESULT_OK,
                // and the dashboard is then opened without finishing this activity.
                if (categorySlug.equals("vi_se")){
                    val intent = Intent()
                    intent.putExtra("inspectionResult", (currentFragment as InspectionResultsFragment).inspectionResultModel)
                    intent.putExtra("newReadingInspections", (currentFragment as InspectionResultsFragment).newReadingInspections)
                    intent.putExtra("BUNDLE_WORKINGFROM", (currentFragment as InspectionResultsFragment).workingForm)
                    setResult(Activity.RESULT_OK, intent)
                    if (!isFinishing)
                        AppUtils.openDashboard(this@InspectionResultsActivity,null)
                }else  if (categorySlug.equals("ut_se")){
                    val intent = Intent()
                    intent.putExtra("inspectionResult", (currentFragment as InspectionResultsFragment).inspectionResultModel)
                    intent.putExtra("newReadingInspections", (currentFragment as InspectionResultsFragment).newReadingInspections)
                    intent.putExtra("BUNDLE_WORKINGFROM", (currentFragment as InspectionResultsFragment).workingForm)
                    intent.putExtra("BUNDLE_GOTODASHBOARD",true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }else{
                    showBackDialogForHomeButton()
                }
            } else
            {
                // Any other fragment, including the CCM, WK and checklist fragments, goes straight
                // to the dashboard with the back stack cleared.
                AppUtils
                    .openDashboardClearingStack(this@InspectionResultsActivity,null)
            }
        }
    }
    /**
     * Wires the back and home icons, builds the tabs, then sets the title texts; later assignments
     * overwrite earlier ones, so the slug-specific titles win over the names from the extras.
     */
    private fun setupHeader()
    {
        root.header.ivBack.setOnClickListener {
            shouldShowBackDialog()
        }

        addHeaderIcon()
        setupTabs("")
        setHeaderMenuBinding(root.header)


        // Defaults come from the categoryName and subCategoryName extras; the branches below
        // override them for CCM slugs.
        root.blueAppBar.tvCategoryType.text = categoryName
        setCategoryTypeAndHeader(subCategoryName)



        // Sets the large category title by slug group: site baseline, site, or blank baseline.
        if (categorySlug.equals("cp_survey") || categorySlug.equals("cp_baseline_survey") ||
            categorySlug.equals("site_chemical")|| categorySlug.equals("site_sampling"))
        {
            root.blueAppBar.tvCategoryType.text = getString(R.string.title_site_baseline)
        }
        else if (categorySlug.equals("site_coupon_probe") || categorySlug.equals("site_coupon"))
        {
            root.blueAppBar.tvCategoryType.text = getString(R.string.title_site)
        }
        else if (categorySlug.equals("blank_sampling") || categorySlug.equals("blank_coupon") ||
            categorySlug.equals("blank_cathodic") || categorySlug.equals("blank_chemical"))
        {
            root.blueAppBar.tvCategoryType.text = getString(R.string.title_blande_baseline)
        }

        // Sets the subcategory text by slug; blank_* slugs get a new title above but keep
        // subCategoryName here.
        if (categorySlug.equals("cp_survey") || categorySlug.equals("cp_baseline_survey"))
        {
            setCategoryTypeAndHeader(getString(R.string.cpsurvey))
        }
        else if (categorySlug.equals("site_chemical"))
        {
            setCategoryTypeAndHeader(getString(R.string.chemical1))
        }
        else if (categorySlug.equals("site_coupon") || categorySlug.equals("site_coupon_probe"))
        {
            setCategoryTypeAndHeader(getString(R.string.couponprove))
        }
        else if (categorySlug.equals("site_sampling"))
        {
            setCategoryTypeAndHeader(getString(R.string.samplingbound))
        }

    }



    /**
     * Adds the divider and tabs, then attaches the listener, so the tab TabLayout selects
     * automatically while tabs are added does not trigger changeTab.
     */
    fun setupTabs(slug: String) {

        addDivider()
        addTabs()

        root.tabLayout.tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?)    {
                tab?.let { changeTab(it.position) }
            }
        })

        // On tablets the tabs are first laid out fixed, and the post switches them to scrollable
        // once that layout pass has run.
        if (resources.getBoolean(R.bool.isTablet))
        {
            root.tabLayout.tabs.tabMode = TabLayout.MODE_FIXED
            root.tabLayout.tabs.post { root.tabLayout.tabs.tabMode = TabLayout.MODE_SCROLLABLE }
        }
    }

    /**
     * Pushes the checklist on top of homeContainer with add rather than replace, plus a back-stack
     * entry, so WKMontringResults stays underneath and a pop returns to it. While it is shown,
     * currentFragment resolves to the checklist, which the back routing and onActivityResult rely
     * on.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun goToCheckListFragment(callBack: IWKCheckListCallBack, checklists:    ArrayList<CheckListData>?, euipmentTagAndRoutTag:String, watchKeepingInspectionResultModified: ArrayList<WatchKeepingInspectionResult>,workingForm: WorkingForm?, postionOfEquipment:Int)
    {
        val fragmentManager  = supportFragmentManager
        val currentFragmentDisplaying = fragmentManager.beginTransaction()
        if (wkCkecklistFragment == null)
        {
            wkCkecklistFragment =    WkChecklistFragmnet()
        }

        // Returns early if the cached checklist is already resumed, so the same instance is never
        // added twice; the transaction begun above is then never committed.
        if (wkCkecklistFragment !=  null &&  wkCkecklistFragment!!.isResumed)
            return

        // The argument keys are read from the fragment's own properties, so the fragment reads
        // them back under the same names.
        val bundle = Bundle()
        bundle.putSerializable(wkCkecklistFragment!!.CheckLISTKEY,checklists)
        bundle.putSerializable(wkCkecklistFragment!!.WKFROM, workingForm)
        bundle.putSerializable(wkCkecklistFragment!!.WKINSPECTIONRESULT, watchKeepingInspectionResultModified)
        bundle.putInt(wkCkecklistFragment!!.postionOfEquipment, postionOfEquipment)
        bundle.putString(wkCkecklistFragment!!.TILTLEKEY,euipmentTagAndRoutTag)
        wkCkecklistFragment!!.arguments = bundle
        // The callback is set on the instance before commit, so it is in place before the fragment
        // starts.
        wkCkecklistFragment!!.setCallBack(callBack)
        UtilsFun.logDebug("chcklist","goToCheckListFragment: ")
        currentFragmentDisplaying.add(R.id.homeContainer, wkCkecklistFragment!!)
        currentFragmentDisplaying.addToBackStack("tag")
        currentFragmentDisplaying.commit()
    }
    
    
    /**
     * Back-arrow routing: the pipeline form gets showBackDialog, WK monitoring and the checklist
     * save their work unless a discard prompt is due, and every other fragment goes to
     * showBackDialog.
     */
    fun shouldShowBackDialog(){
        if (currentFragment is InspectionResultPiplineFragment){
            showBackDialog()
            return
        }
        if (currentFragment is WKMontringResults)
        {
            // The discard prompt appears only while the sync service is running and the form has
            // been edited; otherwise the monitoring fragment saves its progress.
            if(AppUtils.isSyncServiceRunning(this) && FormDataGeneralPass.isFormEdit)
            {
                 showDiscardChangeDialog()
                return
            }
                (currentFragment as WKMontringResults).saveProgress()
            return
        } else if (currentFragment is WkChecklistFragmnet)
        {
            if(AppUtils.isSyncServiceRunning(this) && FormDataGeneralPass.isFormEdit)
            {
                 showDiscardChangeDialog()
                return
            }
           // The checklist saves through saveCheckListforWatchKeeping, which pops the checklist
           // off the stack and hands the data to the monitoring fragment underneath.
           val checkLists =  (currentFragment as WkChecklistFragmnet).checkList 
            saveCheckListforWatchKeeping(checkLists, (currentFragment as WkChecklistFragmnet).workingForm)
            return
        }
        else{
            showBackDialog()
        }
    }
    /**
     * Back handling for the form fragments; any exception is caught and logged, so a failed cast
     * or null assertion leaves the screen open.
     */
    fun showBackDialog(){

        try{
            // The condition reduces to "not (sync running and edit mode)"; when sync is not
            // running, the && short-circuits and isEditMode is not read, but when sync is running
            // isEditMode must be non-null.
            if (currentFragment is InspectionResultPiplineFragment &&
                ((AppUtils.isSyncServiceRunning(this)
                    && !(currentFragment as InspectionResultPiplineFragment).isEditMode!!)
                    || !AppUtils.isSyncServiceRunning(this)))
            {
                val alertDialogFragment = AlertDialogFragment()
                val mandatoryFieldName: String? = (currentFragment as InspectionResultPiplineFragment).getMisingDateForInspectionResultPipline()
                // A non-empty missing-field name brings up a non-cancelable prompt: OK returns the
                // autosave model and working form as RESULT_OK and finishes, and Cancel pops the
                // fragment back stack.
                if(mandatoryFieldName != null && mandatoryFieldName.isNotEmpty()) {
                    alertDialogFragment.setMessage("$mandatoryFieldName missing. Tap OK to save as local draft.")
                    alertDialogFragment.setCancelable(false)
                    alertDialogFragment.setPositiveButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                        // save form on device
                        if (currentFragment is InspectionResultPiplineFragment) {
                            val intent = Intent()
                            intent.putExtra(
                                "BUNDLE_INSPECTION_RESULT_PIPLINE",
                                (currentFragment as  InspectionResultPiplineFragment)
                                    .inpectionResultPiplineForAutosave)
                            intent.putExtra(
                                "BUNDLE_WORKINGFROM",
                                (currentFragment as InspectionResultPiplineFragment).workingForm)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    alertDialogFragment.setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                        if (currentFragment is InspectionResultPiplineFragment) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                } else{
                    // With no missing field, autosaving is stopped, the autosave model and working
                    // form are returned as RESULT_OK, and the default back handling runs without a
                    // prompt.
                    val intent = Intent()
                    (currentFragment as InspectionResultPiplineFragment).stopAutoSaveing()
                    intent.putExtra(
                        "BUNDLE_INSPECTION_RESULT_PIPLINE",
                        (currentFragment as  InspectionResultPiplineFragment)
                            .inpectionResultPiplineForAutosave)
                    intent.putExtra(
                        "BUNDLE_WORKINGFROM",
                        (currentFragment as InspectionResultPiplineFragment).workingForm)
                    setResult(Activity.RESULT_OK, intent)
                    super.onBackPressed()
                }
                // The isFinishing guard keeps the dialog from being shown once the activity is on
                // its way out.
                if (!isFinishing)
                    alertDialogFragment.show(fragmentManager,null)
            }
            else if (currentFragment is InspectionResultPiplineFragment)
            {
                // Pipeline form while syncing in edit mode: confirm the discard first; otherwise
                // go back at once.
                if (AppUtils.isSyncServiceRunning(this)
                    && (currentFragment as InspectionResultPiplineFragment).isEditMode!!)
                {
                    showDiscardChangeDialog()
                }
                else
                {
                    super.onBackPressed()
                }
            }
            else if (currentFragment is InspectionResultsFragment)
            {
                // For "vi_se" and "ut_se" the discard prompt appears only while syncing with an
                // edited form; for other slugs the generic form always asks.
                if (categorySlug.equals("vi_se")|| categorySlug.equals("ut_se")){
                    if(AppUtils.isSyncServiceRunning(this) && FormDataGeneralPass.isFormEdit){
                        showDiscardChangeDialog()
                    }else
                    {
                        super.onBackPressed()
                    }

                } else{
                    showDiscardChangeDialog()
                }
            }
            else{
                showDiscardChangeDialog()
            }
        }catch (e:Exception){
            AppUtils.logException(e)
        }

    }

    /**
     * Home-button version of showBackDialog: it ends at the dashboard instead of finishing with a
     * result, and it catches and logs any exception.
     */
    fun showBackDialogForHomeButton (){

        try{

            // Unlike showBackDialog, this branch also requires the sync service to be running;
            // when it is not, the pipeline form falls to the next branch and opens the dashboard
            // without setting a result.
            if (currentFragment is InspectionResultPiplineFragment &&
                (AppUtils.isSyncServiceRunning(this) && !(currentFragment as InspectionResultPiplineFragment).isEditMode!!))
            {
                val alertDialogFragment = AlertDialogFragment()

                val mandatoryFieldName: String? = (currentFragment as InspectionResultPiplineFragment).getMisingDateForInspectionResultPipline()
                // Same missing-field prompt as the back path, but OK opens the dashboard after
                // setting the result, and Cancel pops the back stack.
                if(mandatoryFieldName != null && mandatoryFieldName.isNotEmpty()) {
                    alertDialogFragment.setMessage("$mandatoryFieldName missing. Tap OK to save as local draft.")
                    alertDialogFragment.setCancelable(false)
                    alertDialogFragment.setPositiveButton("Ok") { dialog, which ->
                        dialog.dismiss()
                        val intent = Intent()
                        intent.putExtra(
                            "BUNDLE_INSPECTION_RESULT_PIPLINE",
                            (currentFragment as  InspectionResultPiplineFragment)
                                .inpectionResultPiplineForAutosave)
                        intent.putExtra(
                            "BUNDLE_WORKINGFROM",
                            (currentFragment as InspectionResultPiplineFragment).workingForm)
                        setResult(Activity.RESULT_OK, intent)
                        AppUtils
                            .openDashboard(activity,null)
                    }
                    alertDialogFragment.setNegativeButton("Cancel") { dialog, which ->
                        dialog.dismiss()
                        supportFragmentManager.popBackStack()
                    }
                }else{
                    val intent = Intent()
                    intent.putExtra(
                        "BUNDLE_INSPECTION_RESULT_PIPLINE",
                        (currentFragment as InspectionResultPiplineFragment)
                            .inpectionResultPiplineForAutosave)
                    intent.putExtra(
                        "BUNDLE_WORKINGFROM",
                        (currentFragment as InspectionResultPiplineFragment).workingForm)
                    setResult(Activity.RESULT_OK, intent)
                    AppUtils
                        .openDashboard(activity,null)
                }
                if (!isFinishing)
                    alertDialogFragment.show(fragmentManager,null)
            }
            else if (currentFragment is InspectionResultPiplineFragment)
            {
                AppUtils.openDashboard(activity,null)
            }
            else{
                // For WK monitoring, the first option saves progress and the second goes to the
                // dashboard with the stack cleared; the fragment type is checked again at tap
                // time.
                if(currentFragment is WKMontringResults ){
                    val alertDialogFragment = AlertDialogFragment()
                    alertDialogFragment.setMessage(getString(R.string.discard_dialog_message))
                    alertDialogFragment.setCancelable(false)
                    alertDialogFragment.setPositiveButton(getString(R.string.discard_dialog_option1)) {
                            dialog, which ->
                        dialog.dismiss()
                        if (currentFragment is   WKMontringResults){
                            (currentFragment as WKMontringResults).saveProgress()
                        } else{
                            val fragmentManager  = supportFragmentManager
                            // Whether or not there is a back-stack entry to pop, this branch ends
                            // at the dashboard with the stack cleared.
                            if (fragmentManager.backStackEntryCount > 0) {
                                fragmentManager.popBackStack()
                                AppUtils.openDashboardClearingStack(activity,null)
                            }else {
                                AppUtils.openDashboardClearingStack(
                                    activity,
                                    null
                                )
                            }
                        }
                    }
                    alertDialogFragment.setNegativeButton(getString(R.string.discard_dialog_option2)) {
                            dialog, which ->
                        dialog.dismiss()
                        AppUtils.openDashboardClearingStack(activity,null)
                    }

                    if (!isFinishing)
                        alertDialogFragment.show(fragmentManager,null)
                }
               else{
                    // For every other fragment, the first option leaves for the dashboard with the
                    // stack cleared, and the second only closes the dialog and stays on the
                    // screen.
                    val alertDialogFragment = AlertDialogFragment()
                    alertDialogFragment.setMessage(getString(R.string.discard_dialog_message))
                    alertDialogFragment.setCancelable(false)
                    alertDialogFragment.setPositiveButton(getString(R.string.discard_dialog_option1)) {
                            dialog, which ->
                        dialog.dismiss()
                        AppUtils.openDashboardClearingStack(activity,null)
                    }
                    alertDialogFragment.setNegativeButton(getString(R.string.discard_dialog_option2)) {
                            dialog, which ->
                        dialog.dismiss()
                    }

                    if (!isFinishing)
                        alertDialogFragment.show(fragmentManager,null)
                }
            }
        }catch (e:Exception)
        {
            AppUtils.logException(e)
        }

    }


    /**
     * A non-cancelable confirmation: the first option runs super.onBackPressed, which skips this
     * class's onBackPressed override, so the routing and its dialogs are not entered again. The
     * back stack is popped or the activity finishes. The second option just dismisses the dialog.
     */
    fun showDiscardChangeDialog(){
        val alertDialogFragment = AlertDialogFragment()
        alertDialogFragment.setCancelable(false)
        alertDialogFragment.setMessage(getString(R.string.discard_dialog_message))
        alertDialogFragment.setPositiveButton(getString(R.string.discard_dialog_option1)) { dialog, which ->
            dialog.dismiss()
            super.onBackPressed()
        }
        alertDialogFragment.setNegativeButton(getString(R.string.discard_dialog_option2)) { dialog, which ->
            dialog.dismiss()
        }
        if (!isFinishing)
        alertDialogFragment.show(fragmentManager,null)
    }

    /**
     * Tab 0 swaps in a form fragment; tabs 1 and 2 only launch other screens and move the
     * selection back to tab 0. The transaction is committed once at the end, and only tab 0 puts
     * an operation in it.
     */
    fun changeTab(tab: Int) {

        val fragmentManager = supportFragmentManager
        val currentFragmentDisplaying = fragmentManager.beginTransaction()

        when (tab) {
            TAB_DYNAMIC_FORM -> {
                UtilsFun.logDebug("vassetrgist","changeTab: "+categorySlug+" ")
                // Precedence runs pipeline, then WK, then CCM; any other slug, including an empty
                // one, gets InspectionResultsFragment. replace also removes a checklist that was
                // added on top.
                if (isPipline())
                {
                    if (inspectionResultspipllineFragment == null)
                        inspectionResultspipllineFragment = InspectionResultPiplineFragment()

                    currentFragmentDisplaying.replace(R.id.homeContainer, inspectionResultspipllineFragment!!)
                }
                else  if (isWK())
                {
                    if (wkMontringResultsFragment == null)
                        wkMontringResultsFragment = WKMontringResults()

                    currentFragmentDisplaying.replace(R.id.homeContainer,   wkMontringResultsFragment!!)
                }
                else  if (isCCM())
                {
                    if (inspectionResultsCCMFragment == null)
                        inspectionResultsCCMFragment = InspectionResultsCCMFragment()

                    currentFragmentDisplaying.replace(R.id.homeContainer, inspectionResultsCCMFragment!!)
                }
                else
                {
                    if (inspectionResultsFragment == null)
                        inspectionResultsFragment = InspectionResultsFragment()
                    currentFragmentDisplaying.replace(R.id.homeContainer, inspectionResultsFragment!!)
                }
            }
            TAB_DOCUMENT_REGISTER -> {


                // Moves the selection back to the form tab first; selectTab is posted, so it takes
                // effect after the asset list has been requested.
                selectTab(0)
                // firstOrNull yields null when no category id equals currentAssetCategory, and the
                // asset list then opens without a category.
                val currFil = assetCategories?.firstOrNull { currentAssetCategory.equals(it.id) }
                AppUtils.openAssetList(
                    this,
                    currFil,
                    if (assetTag.isNullOrEmpty()) "" else "\"$assetTag\""
                )


            }
            // Worked example: the slug "site_coupon" is CCM, so the fragment is not
            // InspectionResultsFragment and fetherStatus is 0. The slug override then makes
            // currentType 1. name stays empty because the slug is not the pipeline slug, and
            // assetTag is skipped because isCCM() is true, so the search text is "".
            TAB_ASSET_MANAGEMENT -> {
                var name = ""
                // The asset tag seeds the search name only for the pipeline slug; the generic
                // form's feature or line number can overwrite it below.
                if (isPipline() && assetTag != null)
                {
                    name = assetTag!!

                }
                selectTab(0)
                currentAssetCategory  ?.let {
                    // For the generic form, an SE feature gives 1, a CC feature 2 and CC piping 1,
                    // taking name from the featureId or line number if present; any other fragment
                    // gives 0.
                    val fetherStatus = if (currentFragment is InspectionResultsFragment) {
                        if ((currentFragment as InspectionResultsFragment).cyvaTraSEFeatures!= null) {

                            name=(currentFragment as InspectionResultsFragment).cyvaTraSEFeatures?.featureId  ?: name
                            1
                        } else if ((currentFragment as InspectionResultsFragment).cyvaTraCCFeatures!= null) {
                            name=(currentFragment as InspectionResultsFragment).cyvaTraCCFeatures?.featureId ?: name
                            2
                        } else if ((currentFragment as InspectionResultsFragment).cyvaTraCCPiping!= null) {
                            name=(currentFragment as InspectionResultsFragment).cyvaTraCCPiping?.lineNumber  ?: name
                            1
                        } else 0
                    }
                    else 0

                    // Slug groups override fetherStatus: chemical 0, coupon 1, sampling 2, CP
                    // survey 3.
                    val currentType = if (categorySlug.equals("blank_chemical") ||
                            categorySlug.equals("site_chemical"))
                         0
                    else if (categorySlug.equals("blank_coupon")  ||
                        categorySlug.equals("site_coupon_probe")||
                        categorySlug.equals("site_coupon") )
                        1
                    else if (categorySlug.equals("blank_sampling")    ||
                        categorySlug.equals("site_sampling"))
                        2
                    else if (categorySlug.equals("cp_survey") ||
                        categorySlug.equals("cp_baseline_survey") )
                        3
                    else    fetherStatus

                    // Search text precedence: the quoted name, else the quoted assetTag for
                    // non-CCM slugs, else ""; the cast requires assetCategories to be an
                    // ArrayList.
                    AppUtils.openAssetManagementWithOptions(
                        activity,
                        it,
                        assetCategories as java.util.ArrayList<AssetCategory>,
                        currentType,
                        if (!name.isNullOrEmpty()) "\"$name\""
                        else if (!assetTag.isNullOrEmpty() && !isCCM()) "\"$assetTag\""
                        else "",
                        null,
                        false,
                        false,
                        false, false,false,null,null
                    )
                }
            }
        }
        currentFragmentDisplaying.commit()
    }

    /**
     * Handles three request codes, only for RESULT_OK: 101 adds a figure, 102 updates or removes
     * one, and 103 applies a map location. Each result goes to whichever fragment type is current.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppUtils.logDebug("onActivityResult>>>>>>>>>>>>>>>>>>>>>>requestCode>>>>>>>>>>>>>>>>$requestCode")
        AppUtils.logDebug("onActivityResult>>>>>>>>>>>>>>>>>>>>>>>>>resultCode>>>>>>>>>>>>>>$resultCode")

        if (resultCode != Activity.RESULT_OK)  return

        when (requestCode) {
            101 -> {
                // data must be present with a "figure" extra, because the cast of a null value to
                // the non-null type throws.
                val figure = data?.getSerializableExtra("figure") as InspectionResultDocument
                AppUtils.logDebug("onActivityResult>>>>>>>>>>>>>>>>>>>>>>>>>REQUEST_ADD_FIGURE>>>>>>>>>>>>>>$figure")
                if (currentFragment is InspectionResultsFragment) {
                    (currentFragment as InspectionResultsFragment).addDocument(figure)
                }else  if (currentFragment is InspectionResultsCCMFragment) {
                    (currentFragment as InspectionResultsCCMFragment).addDocument(figure)
                }
                else  if (currentFragment is InspectionResultPiplineFragment) {
                    (currentFragment as InspectionResultPiplineFragment).addDocument(figure)
                }else  if (currentFragment is WKMontringResults) {
                    (currentFragment as WKMontringResults).addDocument(figure)
                }
                else  if (currentFragment is WkChecklistFragmnet) {
                    (currentFragment as WkChecklistFragmnet).addDocument(figure)
                }
            }
             102 -> {
                 UtilsFun.logDebug("updatreFidue","onActivityResult:  inspection result activity ")

                val figure = data?.getSerializableExtra("figure") as InspectionResultDocument
                // A missing "isDeleted" extra counts as false, so the figure is updated, not
                // removed.
                val isDeleted = data.getBooleanExtra("isDeleted",false)
                if (currentFragment is InspectionResultsFragment) {

                    if (isDeleted)
                        (currentFragment as InspectionResultsFragment).removeDocument(figure)
                    else
                        (currentFragment as InspectionResultsFragment).updateDocument(figure)

                }else  if (currentFragment is InspectionResultsCCMFragment) {
                    if (isDeleted)
                        (currentFragment as InspectionResultsCCMFragment).removeDocument(figure)
                    else
                        (currentFragment as InspectionResultsCCMFragment).updateDocument(figure)
                }
                else  if (currentFragment is InspectionResultPiplineFragment) {

                     UtilsFun.logDebug("updatreFidue","onActivityResult:  inspection result activity InspectionResultPiplineFragment ")
                    if (isDeleted)
                        (currentFragment as InspectionResultPiplineFragment).removeDocument(figure)
                    else
                        (currentFragment as InspectionResultPiplineFragment).updateDocument(figure)
                }
                else  if (currentFragment is WkChecklistFragmnet) {

                    UtilsFun.logDebug("updatreFidue","onActivityResult:  inspection result activity InspectionResultPiplineFragment ")
                    if (isDeleted)
                        (currentFragment as WkChecklistFragmnet).removeDocument(figure)
                    else
                        (currentFragment as WkChecklistFragmnet).updateDocument(figure)
                }

                else  if (currentFragment is WKMontringResults) {

                    UtilsFun.logDebug("updatreFidue","onActivityResult:  inspection result activity InspectionResultPiplineFragment ")
                    if (isDeleted)
                        (currentFragment as WKMontringResults).removeDocument(figure)
                    else
                        (currentFragment as WKMontringResults).updateDocument(figure)
                }

            }
           103 -> {
               // The map result carries documents, a note, a MapMetaObject, the "elneVia" string
               // (held in what3Words), latLong, an optional map document, a location type and a
               // latLongSize that defaults to 0.
               val documents  = data?.getSerializableExtra("documents") as java.util.ArrayList<Document>
               val note = data.getStringExtra("note")
               val mapMetaObject = data.getSerializableExtra("mapMetaObject") as MapMetaObject?
               val what3Words = data.getStringExtra("elneVia")
               val latLongModify = data.getStringExtra("latLong")
               val inspectionDocument =data.getSerializableExtra("inspectionDocument") as Document?
               val locationType = data.getStringExtra("locationType")
               val latLongSize = data.getIntExtra("latLongSize", 0)
                // For the pipeline form, note, what3Words and locationType must all be non-null,
                // because of the assertions.
                if (currentFragment is InspectionResultPiplineFragment) {
                    if (inspectionDocument != null) {
                        handleMapInspectionDocuments(inspectionDocument)
                    }
                    (currentFragment as InspectionResultPiplineFragment).updateCurrentIndexMapObject(note!!,mapMetaObject, latLongModify,
                        what3Words!!,locationType!!,latLongSize)
                       UtilsFun.logDebug("checkLatLng","$latLongModify:  ")

                } else if (currentFragment is InspectionResultsFragment) {

                   // A currentIndex of "-1" means the location belongs to the form itself, so the
                   // values are stored on the fragment's fields and updateGeoCoordinates runs; any
                   // other index updates that indexed entry instead.
                   if ((currentFragment as InspectionResultsFragment).currentIndex.equals("-1"))
                   {
                       if( inspectionDocument != null)
                           handleMapInspectionDocuments(inspectionDocument)

                       (currentFragment as InspectionResultsFragment).locationType = locationType
                       (currentFragment as InspectionResultsFragment).notes = note
                       (currentFragment as InspectionResultsFragment).mapMetaObject = mapMetaObject
                       (currentFragment as InspectionResultsFragment).latLong = latLongModify
                       (currentFragment as InspectionResultsFragment).what3Words = what3Words
                       (currentFragment as InspectionResultsFragment).updateGeoCoordinates(latLongSize,safe(locationType))
                   }
                    else
                       (currentFragment as InspectionResultsFragment).updateCurrentIndexMapObject(safe(locationType),safe(note),mapMetaObject,safe(latLongModify),safe(what3Words),latLongSize)
               } else if (currentFragment is InspectionResultsCCMFragment) {
                   // A map document, when present, replaces the CCM form's current show-on-map
                   // document before the location itself is applied.
                   if( inspectionDocument != null)
                       handleMapInspectionDocuments(inspectionDocument)

                   val locationType  =   safe(locationType)
                    (currentFragment as InspectionResultsCCMFragment).updateLocationWithIndex(note,mapMetaObject, latLongModify,
                        what3Words,locationType,latLongSize)
                }
                 else  if (currentFragment is WkChecklistFragmnet) {

                   // Goes to the cached checklist field, not to currentFragment, and requires
                   // latLong, note and mapMetaObject to be present.
                   wkCkecklistFragment?.updateSelectedLatLng(latLongModify!!,note!!,mapMetaObject!!)
                    }
            }
        }

    }

    /**
     * Makes the map document a single show-on-map entry in the current form's documents: the
     * flagged document is removed, then a new InspectionResultDocument is added, built from the
     * map document's name, description, path, file type and MIME type.
     */
    fun handleMapInspectionDocuments(document: Document) {
        if (currentFragment is InspectionResultsFragment)
        {
            val priviousDocs  = (currentFragment as InspectionResultsFragment).documentsAdapter?.documents as ArrayList<InspectionResultDocument>
            // The loop keeps the last flagged index and only that one entry is removed; for flags
            // [false, true, true], index 2 goes. showOnMap must be non-null for every document,
            // because of the assertion.
            var selectedIndex = -1
            for (ix in 0 until priviousDocs.size)
                if(priviousDocs[ix].showOnMap!!) selectedIndex = ix
            if (selectedIndex!=-1)  { priviousDocs.removeAt(selectedIndex)  }
            (currentFragment as InspectionResultsFragment).addDocument(InspectionResultDocument(null, null,  document.documentName,                        document.documentDescription, document.documentPath,null,
                null, document.fileType, document.mimeType, "Synced", true, null))
        }
        else if (currentFragment is InspectionResultsCCMFragment)
        {
            (currentFragment as InspectionResultsCCMFragment).removeShowOnMapDocument()
            (currentFragment as InspectionResultsCCMFragment).addDocument(InspectionResultDocument(null, null,  document.documentName,                        document.documentDescription, document.documentPath,null,
                null, document.fileType, document.mimeType, "Synced", true, null))
        }
    }


    /**
     * findFragmentById returns the fragment most recently added to the container, so the checklist
     * wins over the monitoring fragment underneath it; the value is null before any fragment is
     * shown.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.homeContainer)
    /**
     * Posted to the tab layout, so the selection happens after pending layout work; a real
     * selection change calls changeTab through the listener.
     */
    fun selectTab(index: Int) {
        root.tabLayout.tabs.post {
            root.tabLayout.tabs.selectTab(root.tabLayout.tabs.getTabAt(index))
        }
    }
    /**
     * Writes the same text to both the expanded and the collapsed header copies;
     * handleAlphaOnTitle decides which one is visible.
     */
    fun setCategoryTypeAndHeader(type: String?)
    {
        root.blueAppBar.tvSubCategoryType.text = type
        root.header.tvSubCategoryTypeHeader.text = type
    }
    /**
     * The checklist is popped with popBackStackImmediate, so WKMontringResults is back on top
     * before the save call. With an empty back stack, the default back handling runs instead. If
     * wkMontringResultsFragment was never created, the checklist is not saved.
     */
    fun saveCheckListforWatchKeeping(checkList: ArrayList<CheckListData>, workingForm: WorkingForm)
    {
        if (supportFragmentManager.backStackEntryCount > 0) {
            UtilsFun.logDebug("courotineDebug","saveCheckListforWatchKeeping:supportFragmentManager.getBackStackEntryCount() > 0 ")
            supportFragmentManager.popBackStackImmediate()
        } else{
            UtilsFun.logDebug("courotineDebug","saveCheckListforWatchKeeping:else onBackPressed ")
            super.onBackPressed()
        }
        if (wkMontringResultsFragment != null)
        {
            UtilsFun.logDebug("courotineDebug","saveCheckListforWatchKeeping:wkMontringResultsFragment != null")
            UtilsFun.logDebug("checklist","activity will save it  $checkList" )
            wkMontringResultsFragment?.onClickSaveCheckList(checkList ,workingForm)
        }
    }
    /**
     * Forwards a download event to the adapter of FormsAlleVoFragment only when that fragment is
     * current; any exception from the adapter is logged.
     */
    fun handleDownloadEvent(event: DownloadEvent) {
        if (currentFragment  is FormsAlleVoFragment){
            try {
                (currentFragment  as FormsAlleVoFragment).alleVoAdapter.onDownloadEvent(event)
            }catch (e:Exception){
                AppUtils.logException(e)
            }
        }
    }
    
}
