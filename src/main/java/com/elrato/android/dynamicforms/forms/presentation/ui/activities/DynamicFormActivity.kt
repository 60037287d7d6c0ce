/*
 * Shows one dynamic inspection form under a collapsing header with a tab strip, and passes data
 * between the form fragment and the screens it opens. onCreate reads the category fields from the
 * intent extras, builds the header and tabs, starts a background load of asset categories that
 * later fills assetCategorySlug, and puts DynamicFormFragment in the container. The document and
 * asset tabs open other screens and then reselect the form tab. Results from launched screens come
 * back through onActivityResult, which writes documents, locations and inspection results into the
 * fragment's dynamicForm by request code. Back and home presses compare the current form with its
 * last saved state and then leave, offer a draft save, or ask to discard changes, with separate
 * paths for pipeline assets and for vi_se or ut_se forms.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.binding.DynamicFormBinding
import app.callbacks.CathodicSurveyStore
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCathodic
import com.elrato.android.common.models.cyvatra.CyvaTraCCMChemical
import com.elrato.android.common.models.cyvatra.CyvaTraCCMCoupon
import com.elrato.android.common.models.cyvatra.CyvaTraCCMSampling
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.dynamicforms.forms.models.FormDocument
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.DynamicFormFragment
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.FormsAlleVoFragment
import com.elrato.android.dynamicforms.forms.utils.FormDataGeneralPass
import com.elrato.android.dynamicforms.forms.utils.FormUtils
import com.elrato.android.inspectionresults.models.InspectionResultCCMModel
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.PiplineInpsectionResult
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.inspectionresults.utils.WKPassedData
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.PermissionKeys
import com.elrato.android.utils.UtilsFun
import app.database.DatabaseModule
import app.download.model.DownloadEvent
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlinx.coroutines.runBlocking

/**
 * Most methods reach the form through currentFragment cast to DynamicFormFragment, so they expect
 * the form fragment to be in the container. Several of those casts sit outside any try block and
 * throw when another fragment is showing.
 */
class DynamicFormActivity : DynamicFormBaseActivity() {

    var categoryId: String? = null
    var categoryName: String? = null
    /**
     * Drives the header titles, the tab label, the asset management type and the path
     * onActivityResult takes. It is compared with Kotlin's null-safe equals, so a null slug
     * matches no branch.
     */
    var categorySlug: String? = null
    /**
     * Kept so that each return to the form tab reuses the same fragment instance instead of
     * building a new one.
     */
    var dynamicFormFragment: DynamicFormFragment? = null
    var formTemplateId: String? = null

    /**
     * Set in onCreate after super.onCreate; any use before that throws because the property is
     * lateinit.
     */
    lateinit var root: DynamicFormBinding

    var subCategoryName: String? = null

    /**
     * Set from the BUNDLE_WORKINGFROM extra of request 106. When it is non-null, the pipeline back
     * and home dialogs save this form instead of building a fresh one from the fragment.
     */
    var workingForm: WorkingForm? = null

    /**
     * Id of the asset category, matched against AssetCategory.id to find the category and its
     * slug. onCreate sets it to an empty string when the key is absent, and to null only when the
     * intent has no extras.
     */
    var currentAssetCategory: String? = ""

    /**
     * Starts as an empty list and is replaced by the database result in addHeaderIcon. It is cast
     * to ArrayList whenever it is passed to another screen, so it must hold an ArrayList at that
     * point.
     */
    var assetCategories: List<AssetCategory>? = ArrayList()

    /**
     * Filled in asynchronously by addHeaderIcon and empty until then, so early back presses take
     * the non-pipeline path. The value pipeline selects the pipeline dialogs, and wk selects the
     * watch keeping comparison in showBackDialog.
     */
    var assetCategorySlug: String? = ""

    /**
     * True only for the slug vi_pipeline. It makes addTabs show the document and asset tabs even
     * without the matching permissions.
     */
    val isPipline: Boolean
        get() = categorySlug == "vi_pipeline"

    //percentage change value for showing and hiding the title details
    private val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.1f
    /**
     * A value of 1 hides the details only when the app bar is fully collapsed. Together with the
     * show threshold of 0.1, this leaves a band from 0.1 to 1 in which the title state does not
     * change.
     */
    private val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 1f
    /**
     * Fade length in milliseconds, passed to every title animation.
     */
    private val ALPHA_ANIMATIONS_DURATION = 100
    /**
     * Records which title set is on screen, so each threshold crossing starts its animations once
     * and not on every offset callback.
     */
    private var mIsTheTitleContainerVisible = true

    /**
     * TAB_DYNAMIC_FORM is never set as a tag. The form tab is always added first, so its position
     * 0 equals this constant.
     */
    companion object {
        /**
         * These values are stored as the tags of the optional tabs, so they identify each tab
         * whichever of them have been added.
         */
        val TAB_DYNAMIC_FORM = 0x00
        val TAB_DOCUMENT_REGISTER = 0x01
        val TAB_ASSET_MANAGEMENT = 0x02
    }

    /**
     * Each extra falls back to an empty string when its key is absent. The binding is inflated
     * after super.onCreate, and setupHeader and setupCoordinatorLayout come after the inflate
     * because they use root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        currentAssetCategory = intent?.extras?.getString("currentAssetCategory", "")
        categorySlug = intent?.extras?.getString("categorySlug", "")
        categoryName = intent?.extras?.getString("categoryName", "")
        subCategoryName = intent?.extras?.getString("subCategoryName", "")
        categoryId = intent?.extras?.getString("categoryId", "")
        formTemplateId = intent?.extras?.getString("formTemplateId", "")
        UtilsFun.logDebug("sefeatures", "onCreate: slkug and name  $categorySlug  $categoryName")
        super.onCreate(savedInstanceState)
        root = DynamicFormBinding.inflate(layoutInflater)
        setContentView(root.root)

        setHeaderMenuBinding(root.header)

        setupHeader()
        setupCoordinatorLayout()
        // Places the form fragment in the container directly. No tab selection happens here, so
        // the tab listener is not involved.
        changeTab(TAB_DYNAMIC_FORM)
    }

    /**
     * Marks the form as closed every time the activity is destroyed, after the superclass
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        FormUtils.updateFormOpenedStatusToClosed(this)
    }

    /**
     * An image reaches the form only when the form fragment is showing and its dynamicForm exists,
     * and it is stored as the signature path. A null path, or any other fragment, drops the image.
     */
    override fun onImageReceived(imageFile: String?) {

        if (currentFragment is DynamicFormFragment) {
            val sign = (currentFragment as DynamicFormFragment).dynamicForm
            if (sign != null && imageFile != null)
                sign.updateSignaturePath(imageFile)
        }
    }

    override fun onMultipleImagesReceived(imageFiles: ArrayList<String>?) {

    }

    override fun onAudioReceived(audioFile: String?) {

    }

    override fun onVideoReceived(videoFile: String?) {

    }

    override fun onVideoError(error: String?) {

    }

    /**
     * Wires the back button, builds the tabs, then sets the titles. The title starts as
     * categoryName and the subtitle as subCategoryName, and the two slug checks below may override
     * them. For example, cp_baseline_survey shows the monitoring baseline title with the
     * monitoring survey subtitle. The blank_* slugs change only the title and keep
     * subCategoryName.
     */
    private fun setupHeader() {

        // Routes the header back button exactly as onBackPressed does: pipeline assets get the
        // pipeline dialog, and everything else gets showBackDialog.
        root.header.ivBack.setOnClickListener {

            if (assetCategorySlug != null && (assetCategorySlug.equals(
                    "pipeline",
                    false
                ))
            ) {
                showPipelineBackDialog()

            } else {
                showBackDialog()
            }
        }
        // Starts the asset category load. The slug the click handlers rely on is set only when
        // that load finishes.
        addHeaderIcon()
        setupTabs("")
        root.blueHeader.tvCategoryType.text = categoryName
        setCategoryTypeAndHeader(subCategoryName)

        // Monitoring slugs get a group title in place of categoryName: survey, chemical and
        // sampling share the baseline title, the coupon slugs share the coupon probe title, and
        // the four blank slugs share the blank title.
        if (categorySlug.equals("cp_survey") || categorySlug.equals(
                "site_chemical"
            ) || categorySlug.equals(
                "site_sampling"
            ) || categorySlug.equals(
                "cp_baseline_survey"
            )
        ) {
            root.blueHeader.tvCategoryType.text = this.getString(R.string.title_monitoring_baseline)
        } else if (categorySlug.equals("site_coupon_probe") || categorySlug.equals(
                "site_coupon"
            )
        ) {
            root.blueHeader.tvCategoryType.text =
                this.getString(R.string.title_monitoring_coupon_probe)
        } else if (categorySlug.equals("blank_sampling") || categorySlug.equals(
                "blank_coupon"
            ) || categorySlug.equals("blank_cathodic") || categorySlug.equals(
                "blank_chemical"
            )
        ) {
            root.blueHeader.tvCategoryType.text = this.getString(R.string.title_monitoring_blank)
        }

        // The subtitle is overridden only for site and survey slugs. Other slugs, including the
        // blank ones, keep the subCategoryName already set above.
        if (categorySlug.equals("cp_survey") || categorySlug.equals(
                "cp_baseline_survey"
            )
        ) {
            setCategoryTypeAndHeader(getString(R.string.monitoring_survey))
        } else if (categorySlug.equals("site_chemical")) {
            setCategoryTypeAndHeader(this.getString(R.string.monitoring_chemical))
        } else if (categorySlug.equals("site_coupon") || categorySlug.equals(
                "site_coupon_probe"
            )
        ) {
            setCategoryTypeAndHeader(this.getString(R.string.monitoring_coupon_probe))
        } else if (categorySlug.equals("site_sampling")) {
            setCategoryTypeAndHeader(this.getString(R.string.monitoring_sampling))
        }

    }

    /**
     * Writes the same text into the expanded header and the collapsed toolbar, which
     * handleAlphaOnTitle fades between.
     */
    fun setCategoryTypeAndHeader(subCategoryName: String?) {
        root.blueHeader.tvSubCategoryType.text = subCategoryName
        root.header.tvSubCategoryTypeHeader.text = subCategoryName
    }

    /**
     * The form tab is always first and untagged, so its position 0 matches TAB_DYNAMIC_FORM. The
     * document and asset tabs follow only when the permission or the vi_pipeline slug allows them.
     */
    private fun addTabs() {
        UtilsFun.logDebug("tabname", "addTabs: $categorySlug")

        // Builds a short label from the slug through a chain of replacements whose order matters.
        // SITE_COUPON_PROBE must run before SITE_COUPON, or site_coupon_probe would become
        // COUPON/PROBE_probe. Most rules ignore case, but HT, FH, ST and RT match uppercase only.
        // Examples: cp_baseline_survey becomes CP BASELINE, vi_se becomes vi, and lopc_pipeline
        // becomes Lopc. The !! below needs a non-null slug, which holds whenever the intent
        // carried extras.
        val formLabel = categorySlug?.replace("_SE", "", true)
            ?.replace("_MISC", "", true)
            ?.replace("MPI", "MPT", true)
            ?.replace("HT", "VI", false)
            ?.replace("FH", "VI", false)
            ?.replace("ST", "VI", false)
            ?.replace("RT", "ROW", false)
            ?.replace("CP_SURVEY", "CP", true)
            ?.replace("CP_BASELINE_SURVEY", "CP BASELINE", true)
            ?.replace("SITE_SAMPLING", "SAMPLING", true)
            ?.replace("SITE_COUPON_PROBE", "COUPON/PROBE", true)
            ?.replace("SITE_COUPON", "COUPON/PROBE", true)
            ?.replace("SITE_CHEMICAL", "CHEMICAL", true)
            ?.replace("BLANK_SAMPLING", "BLANK", true)
            ?.replace("BLANK_COUPON", "BLANK", true)
            ?.replace("BLANK_CHEMICAL", "BLANK", true)
            ?.replace("BLANK_CATHODIC", "BLANK", true)
            ?.replace("CIVIL", "VI", true)
            ?.replace("STEEL", "VI", true)
            ?.replace("vi_pipeline", "VI Pipeline", true)
            ?.replace("lopc_pipeline", "Lopc", true)
            ?.replace("site_wk", "Site", true)
            ?.replace("UTG", "UT", true)

        // The label replaces the XXX placeholder in R.string.form_title, matched ignoring case.
        root.tabs.tabLayout.addTab(
            root.tabs.tabLayout.newTab().setText(
                this.getString(R.string.form_title)
                    .replace("XXX", formLabel!!, true)
            )
        )
        // The document and asset tabs are optional, so each carries its tab constant as a tag and
        // changeTab is given that tag rather than the raw tab position.
        if (PermissionKeys.canViewDocument(this) || isPipline) {
            // Tagged with its constant, so it still reaches the right branch when it is the only
            // optional tab or sits at a different position.
            root.tabs.tabLayout.addTab(root.tabs.tabLayout.newTab().setText(this.getString(R.string.tab_title_documents_register)).setTag(TAB_DOCUMENT_REGISTER))
        }
        if (PermissionKeys.canViewAsset(this) || isPipline) {
            root.tabs.tabLayout.addTab(root.tabs.tabLayout.newTab().setText(this.getString(R.string.cta_asset_mangamnet)).setTag(TAB_ASSET_MANAGEMENT))
        }

    }

    /**
     * Order here is divider, tabs, then listener. Adding the first tab selects it, and because the
     * listener is attached afterwards, that selection does not call changeTab a second time after
     * onCreate.
     */
    fun setupTabs(slug: String) {

        addDivider()

        addTabs()

        root.tabs.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                if (tab != null) {
                    // Optional tabs are identified by their tag, and the untagged form tab falls
                    // back to its position, 0. For example, when only the asset tab is added it
                    // sits at position 1, but its tag 2 still reaches the TAB_ASSET_MANAGEMENT
                    // branch.
                    val pos = (tab.tag as? Int) ?: tab.position

                    changeTab(pos)
                }
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // Do nothing
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // Do nothing
            }
        })

        // On tablets the strip is first laid out in fixed mode. The switch to scrollable mode is
        // posted to the view's queue, so it runs after that layout instead of replacing it at
        // once.
        if (resources.getBoolean(R.bool.isTablet)) {
            root.tabs.tabLayout.tabMode = com.google.android.material.tabs.TabLayout.MODE_FIXED
            root.tabs.tabLayout.post {
                root.tabs.tabLayout.tabMode =
                    com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE
            }
        }
    }

    /**
     * Takes the first child of the tab layout as the LinearLayout that holds the tab views, and
     * shows a transparent 1 by 1 divider with padding 10 between tabs. If that child is not a
     * LinearLayout, the cast throws, the exception is only logged, and the tabs get no dividers.
     */
    private fun addDivider() {
        try {
            val linearLayout = root.tabs.tabLayout.getChildAt(0) as LinearLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.transparent))
            drawable.setSize(1, 1)
            linearLayout.setDividerPadding(10)
            linearLayout.dividerDrawable = drawable

        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Posted, so the selection runs after the event currently being handled. Selecting index 0
     * fires onTabSelected, which calls changeTab(TAB_DYNAMIC_FORM) and puts the same form fragment
     * back into the container.
     */
    fun selectTab(index: Int) {
        root.tabs.tabLayout.post {
            root.tabs.tabLayout.selectTab(root.tabs.tabLayout.getTabAt(index))
        }
    }

    /**
     * Only TAB_DYNAMIC_FORM changes the container. The other two branches open another screen and
     * leave the transaction empty, so the commit at the end changes nothing for them.
     */
    private fun changeTab(index: Int) {

        val transaction = supportFragmentManager.beginTransaction()

        when (index) {
            TAB_DYNAMIC_FORM -> {
                // Created only once. Later calls reuse the instance, so the object and the fields
                // it holds survive tab switches.
                if (dynamicFormFragment == null) {
                    dynamicFormFragment = DynamicFormFragment()
                }
                transaction.replace(R.id.fragment_container_view, dynamicFormFragment!!)
            }

            TAB_DOCUMENT_REGISTER -> {
                // The asset name comes from the asset_name tag for CCM forms and from
                // project_asset_id otherwise. A null form, flag or value trips a !! inside the
                // try, and the catch falls back to an empty name.
                var assetName: String? = ""

                try {
                    if (currentFragment is DynamicFormFragment) {
                        if ((currentFragment as DynamicFormFragment).dynamicForm?.isCCM!!) {
                            assetName =
                                (currentFragment as DynamicFormFragment).dynamicForm?.getValueByTag(
                                    "asset_name"
                                )!!
                        } else {
                            assetName =
                                (currentFragment as DynamicFormFragment).dynamicForm?.getValueByTag(
                                    "project_asset_id"
                                )!!
                        }
                    } else {
                        assetName = ""
                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                    assetName = ""
                }
                // Moves the strip back to the form tab, because the document register opens as a
                // separate screen rather than in the container.
                selectTab(TAB_DYNAMIC_FORM)

                // Picks the category whose id equals currentAssetCategory. category stays null
                // when nothing matches or when the list itself is null.
                var category: AssetCategory? = null
                if (assetCategories != null) {

                    for (ca in assetCategories!!) {
                        if (currentAssetCategory.equals(ca.id)) {
                            category = ca
                            break
                        }
                    }
                }
                // A non-empty name is passed wrapped in double quotes, so Tank A becomes "Tank A".
                // A null or empty name passes an empty string.
                AppUtils.openAssetList(
                    this,
                    category,
                    if (assetName != null && assetName.isNotEmpty()) "\"$assetName\"" else ""
                )
            }

            // The strip is reset to the form tab in every case, but asset management opens only
            // when currentAssetCategory is non-null.
            TAB_ASSET_MANAGEMENT -> {
                selectTab(TAB_DYNAMIC_FORM)
                if (currentAssetCategory != null) {
                    // Picks the monitoring kind from the slug: chemical is 0, coupon is 1,
                    // sampling is 2 and CP survey is 3. Any other slug keeps 0.
                    var type = 0
                    if (categorySlug.equals("blank_chemical") || categorySlug.equals(
                            "site_chemical"
                        )
                    ) {
                        type = 0
                    } else if (categorySlug.equals("blank_coupon") || categorySlug.equals(
                            "site_coupon_probe"
                        ) || categorySlug.equals("site_coupon")
                    ) {
                        type = 1

                    } else if (categorySlug.equals("blank_sampling") || categorySlug.equals(
                            "site_sampling"
                        )
                    ) {
                        type = 2

                    } else if (categorySlug.equals("cp_survey") || categorySlug.equals(
                            "cp_baseline_survey"
                        )
                    ) {
                        type = 3

                    }

                    var assetName: String? = ""
                    try {
                        if (currentFragment is DynamicFormFragment) {
                            if ((currentFragment as DynamicFormFragment).dynamicForm?.isCCM!!) {
                                assetName =
                                    (currentFragment as DynamicFormFragment).dynamicForm?.getValueByTag(
                                        "asset_name"
                                    )!!
                            } else {
                                assetName =
                                    (currentFragment as DynamicFormFragment).dynamicForm?.getValueByTag(
                                        "project_asset_id"
                                    )!!
                            }
                        } else {
                            assetName = ""
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                        assetName = ""
                    }
                    // assetCategories is cast to ArrayList here. It must therefore be non-null and
                    // hold an ArrayList by the time this tab is chosen.
                    AppUtils.openAssetManagementWithOptions(
                        activity,
                        currentAssetCategory!!,
                        assetCategories as ArrayList<AssetCategory>,
                        type,
                        if (assetName != null && assetName.isNotEmpty()) "\"$assetName\"" else "",
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null
                    )
                }
            }

        }

        transaction.commit()
    }

    /**
     * Decides what a back press does while the form fragment is showing; with any other fragment
     * it does nothing. Watch keeping forms compare the stored JSON and documents, vi_se and ut_se
     * drafts compare through isFormsSameInformation, and all other forms get the discard prompt.
     * Any exception, such as a !! on a null field, is logged and the activity goes back without
     * prompting.
     */
    private fun showBackDialog() {
        try {
            val alertDialogFragment = AlertDialogFragment()

            UtilsFun.logDebug("newform", "showBackDialog:  $assetCategorySlug")

            if (currentFragment is DynamicFormFragment) {

                // This condition reduces to "wk and (sync stopped or not editing)", because the
                // sync-running clause also requires wk. A wk form with sync running and isEdit
                // true falls to the else branch below.
                if ((assetCategorySlug != null && assetCategorySlug.equals(
                        "wk",
                        false
                    ) && !AppUtils.isSyncServiceRunning(this)) ||
                    (AppUtils.isSyncServiceRunning(this) && !(currentFragment as DynamicFormFragment).isEdit!! &&
                            assetCategorySlug.equals("wk", false))
                ) {
                    val localJsonFormData =
                        (currentFragment as DynamicFormFragment).localFormJosnData

                    // Compares the JSON loaded from the database with JSON built from the current
                    // fields. A null stored JSON makes the !! throw, and the catch then goes back.
                    val isFormSame =
                        localJsonFormData?.equals((currentFragment as DynamicFormFragment).getCurrentJsonFormData())!!

                    if (isFormSame) {
                        val localFormDocument =
                            (currentFragment as DynamicFormFragment).localDBFormDocument

                        // The activity leaves without a prompt only when both the JSON and the
                        // documents are unchanged. Any difference shows the save dialog with
                        // isVesselForm false, which always saves as a draft.
                        if (localFormDocument?.equals((currentFragment as DynamicFormFragment).dynamicForm?.documents)!!) {
                            super.onBackPressed()
                        } else {

                            showAutoSaveDialog(false)
                        }

                    } else {
                        showAutoSaveDialog(false)
                    }
                } else {
                    if (categorySlug != null && categorySlug.equals("vi_se", false) ||
                        categorySlug != null && categorySlug.equals("ut_se", false)
                    ) {

                        // Draft mode is judged by whether the fragment's draft layout is visible.
                        // A missing layout throws at the !!.
                        val isDraft =
                            (currentFragment as DynamicFormFragment).root.layoutDraft?.let { it.visibility == View.VISIBLE }!!

                        if (isDraft) {
                            //you are in draft mode
                            if (!AppUtils.isSyncServiceRunning(this) ||
                                (AppUtils.isSyncServiceRunning(this) && !(currentFragment as DynamicFormFragment).isEdit!!)
                            ) {

                                // With sync stopped, or running without editing, a changed form
                                // gets the save dialog, which keeps the form's own draft flag, and
                                // an unchanged form leaves. With sync running while editing, the
                                // user is asked to discard instead.
                                if (!isFormsSameInformation())
                                    showAutoSaveDialog(true)
                                else
                                    super.onBackPressed()
                            } else if (AppUtils.isSyncServiceRunning(this) && (currentFragment as DynamicFormFragment).isEdit!!) {
                                showDiscardChangeDialog()
                            }
                        } else {

                            // A vi_se or ut_se form that is not in draft mode leaves without any
                            // prompt.
                            super.onBackPressed()
                        }

                    } else {
                        showDiscardChangeDialog()
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            super.onBackPressed()
        }
    }

    /**
     * Uses the same routing as the header back button. The dialogs call super.onBackPressed, so
     * their exits do not come back through this override.
     */
    override fun onBackPressed() {
        if (assetCategorySlug != null && (assetCategorySlug.equals(
                "pipeline",
                false
            ))
        ) {
            showPipelineBackDialog()

        } else {
            showBackDialog()
        }
    }

    /**
     * The prompt cannot be cancelled. Yes goes back through the superclass without saving, and No
     * only closes the dialog.
     */
    fun showDiscardChangeDialog() {
        val alertDialogFragment = AlertDialogFragment()

        alertDialogFragment.isCancelable = false
        alertDialogFragment.message = getString(R.string.confirm_form_cancel)
        alertDialogFragment.setPositiveButton(getString(R.string.action_area_yes)) { dialog, _ ->
            dialog.dismiss()
            super.onBackPressed()
        }
        alertDialogFragment.setNegativeButton(getString(R.string.action_area_no)) { dialog, _ ->
            dialog.dismiss()
        }

        // Skipped when the activity is already finishing, so nothing is shown on a closing screen.
        if (!isFinishing) {

            alertDialogFragment.show(fragmentManager, null)
        }
    }

    /**
     * Back handling for pipeline assets. A visible draft with sync stopped, or with sync running
     * but not editing, leads to a save path. Sync running while editing leads to the discard
     * prompt, and a form not in draft mode leaves at once. Unlike showBackDialog, an exception
     * here is only logged, so the activity stays open.
     */
    private fun showPipelineBackDialog() {
        try {
            val alertDialogFragment = AlertDialogFragment()

            UtilsFun.logDebug("newform", "showBackDialog:  $assetCategorySlug")

            if (currentFragment is DynamicFormFragment) {

                if (assetCategorySlug != null && (assetCategorySlug.equals(
                        "pipeline",
                        false
                    ))
                ) {
                    val isDraft =
                        (currentFragment as DynamicFormFragment).root.layoutDraft?.let { it.visibility == View.VISIBLE }!!

                    if (isDraft) {
                        //you are in draft mode
                        if (!AppUtils.isSyncServiceRunning(this) ||
                            (AppUtils.isSyncServiceRunning(this) && !(currentFragment as DynamicFormFragment).isEdit!!)
                        ) {

                            // When required fields are missing, the exit becomes a notice that the
                            // form will be saved as a local draft only. OK saves the form and then
                            // goes back.
                            val missingFieldName =
                                (currentFragment as DynamicFormFragment).getMissingFieldNamePipline()
                            if (missingFieldName != null && missingFieldName.isNotEmpty()) {
                                alertDialogFragment.message =
                                    "$missingFieldName missing. The form will save as a local draft only in the app."
                                alertDialogFragment.isCancelable = false
                                alertDialogFragment.setPositiveButton(getString(R.string.action_area_ok)) { dialog, _ ->
                                    dialog.dismiss()
                                    // The workingForm field set by request 106 takes priority over
                                    // a freshly built draft form.
                                    if (workingForm != null) {

                                        (currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                            workingForm
                                        )
                                    } else {
                                        var workingForm =
                                            (currentFragment as DynamicFormFragment).getCurrentWorkingForm(
                                                true
                                            )
                                        (currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                            workingForm
                                        )
                                    }
                                    super.onBackPressed()
                                }
                            } else {

                                if (!isFormsSameInformation()) {
                                    var workingForm =
                                        (currentFragment as DynamicFormFragment).getCurrentWorkingForm(
                                            true
                                        )
                                    UtilsFun.logDebug(
                                        "newform",
                                        "showBackDialog:  $assetCategorySlug"
                                    )
                                    // A changed form whose built working form has id 0 leaves
                                    // without saving or prompting. Any other id, or a null form,
                                    // gets the draft notice and is saved when OK is pressed.
                                    if (workingForm != null && workingForm.id == 0) {
                                        super.onBackPressed()
                                    } else {

                                        alertDialogFragment.message =
                                            "The form will save as a local draft only in the app."
                                        alertDialogFragment.isCancelable = false
                                        alertDialogFragment.setPositiveButton(getString(R.string.action_area_ok)) { dialog, _ ->
                                            dialog.dismiss()

                                            (currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                                workingForm
                                            )
                                            super.onBackPressed()
                                        }
                                    }

                                } else {
                                    super.onBackPressed()
                                }
                            }
                            if (!isFinishing) {

                                alertDialogFragment.show(fragmentManager, null)
                            }

                        } else if (AppUtils.isSyncServiceRunning(this) && (currentFragment as DynamicFormFragment).isEdit!!) {
                            showDiscardChangeDialog()
                        }
                    } else {
                        super.onBackPressed()
                    }

                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Compares the current form, built as a draft, with the last saved one, then compares the
     * stored documents with the form's documents. Only pipeline assets and vi_se or ut_se slugs
     * are compared, and every other slug returns false. A null stored document list makes the !!
     * throw, and the exception reaches the caller's catch.
     */
    private fun isFormsSameInformation(): Boolean {
        var returnValue = false
        var assetFormWorkingForm =
            (currentFragment as DynamicFormFragment).getCurrentWorkingForm(true)

        val mWorkingForm =
            (currentFragment as DynamicFormFragment).getlastSavedWorkingForm()

        (currentFragment as DynamicFormFragment).formAttahcments

        (currentFragment as DynamicFormFragment).dynamicForm?.getDocumentsArray()

        if (assetCategorySlug != null && (assetCategorySlug.equals(
                "pipeline", false
            ))
        ) {
            // The JSON strings are compared with ==, so two null values count as equal and the
            // check moves on to the documents.
            if (assetFormWorkingForm?.jsonFormData == mWorkingForm?.jsonFormData) {
                val localFormDocument =
                    (currentFragment as DynamicFormFragment).localDBFormDocument

                if (localFormDocument?.equals((currentFragment as DynamicFormFragment).dynamicForm?.documents!!)!!) {
                    returnValue = true
                }
            }

        } else if (categorySlug != null && (categorySlug.equals(
                "vi_se", false
            ) || categorySlug.equals("ut_se", false))
        ) {
            // A vi_se or ut_se form with no saved copy counts as unchanged, so callers leave
            // without offering a save.
            if (mWorkingForm == null) {
                return true
            }
            if (assetFormWorkingForm?.jsonFormData == mWorkingForm.jsonFormData) {
                val localFormDocument =
                    (currentFragment as DynamicFormFragment).localDBFormDocument

                if (localFormDocument?.equals((currentFragment as DynamicFormFragment).dynamicForm?.documents!!)!!) {
                    returnValue = true
                }
            }

        }

        return returnValue
    }

    /**
     * Home icon handling for pipeline assets. It mirrors showPipelineBackDialog but ends on the
     * dashboard with the back stack cleared instead of going back. Its condition differs: a form
     * not in draft mode, with sync running and no edit, still takes the save path. Every remaining
     * case goes straight to the dashboard without a discard prompt. Exceptions are only logged.
     */
    private fun showHomeDialog() {
        try {
            val alertDialogFragment = AlertDialogFragment()
            if (currentFragment is DynamicFormFragment) {
                if (assetCategorySlug != null && (assetCategorySlug.equals(
                        "pipeline",
                        false
                    ))
                ) {
                    val isDraft =
                        (currentFragment as DynamicFormFragment).root.layoutDraft?.let { it.visibility == View.VISIBLE }!!
                    if ((isDraft && !AppUtils.isSyncServiceRunning(this)) ||
                        (AppUtils.isSyncServiceRunning(this) && !(currentFragment as DynamicFormFragment).isEdit!!)
                    ) {

                        val missingFieldName =
                            (currentFragment as DynamicFormFragment).getMissingFieldNamePipline()
                        if (missingFieldName != null && missingFieldName.isNotEmpty()) {
                            alertDialogFragment.message =
                                "$missingFieldName missing. The form will save as a local draft only in the app."
                            alertDialogFragment.isCancelable = false
                            alertDialogFragment.setPositiveButton(getString(R.string.action_area_ok)) { dialog, _ ->
                                dialog.dismiss()
                                if (workingForm != null) {

                                    (currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                        workingForm
                                    )
                                } else {
                                    var workingForm =
                                        (currentFragment as DynamicFormFragment).getCurrentWorkingForm(
                                            true
                                        )
                                    (currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                        workingForm
                                    )
                                }

                                AppUtils.openDashboardClearingStack(this, null)
                            }
                            if (!isFinishing) {

                                alertDialogFragment.show(fragmentManager, null)
                            }
                        } else if (isFormsSameInformation()) {
                            // Here the unchanged check runs before a new working form is built,
                            // and an unchanged form reaches the dashboard with no prompt.
                            AppUtils.openDashboardClearingStack(this, null)
                        } else {
                            var workingForm =
                                (currentFragment as DynamicFormFragment).getCurrentWorkingForm(
                                    true
                                )
                            UtilsFun.logDebug(
                                "newform",
                                "showBackDialog:  $assetCategorySlug"
                            )
                            if (workingForm != null && workingForm.id == 0) {
                                AppUtils.openDashboardClearingStack(this, null)
                            } else {

                                alertDialogFragment.message =
                                    "The form will save as a local draft only in the app."
                                alertDialogFragment.isCancelable = false
                                alertDialogFragment.setPositiveButton(getString(R.string.action_area_ok)) { dialog, _ ->
                                    dialog.dismiss()

                                    (currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                        workingForm
                                    )
                                    AppUtils.openDashboardClearingStack(this, null)
                                }
                                if (!isFinishing) {

                                    alertDialogFragment.show(fragmentManager, null)
                                }
                            }
                        }
                    } else {
                        AppUtils.openDashboardClearingStack(this, null)
                    }

                } else {
                    AppUtils.openDashboardClearingStack(this, null)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)

        }
    }

    /**
     * isVesselForm true takes the draft flag from FormDataGeneralPass.isFormDraft. false always
     * saves the form as a draft.
     */
    private fun showAutoSaveDialog(isVesselForm: Boolean) {
        val alertDialogFragment = AlertDialogFragment()
        alertDialogFragment.isCancelable = false
        alertDialogFragment.message = getString(R.string.save_form)
        alertDialogFragment.setPositiveButton(getString(R.string.action_area_ok)) { dialog, _ ->
            dialog.dismiss()
            var isDraft = true
            if (isVesselForm) {
                isDraft = FormDataGeneralPass.isFormDraft
            } else {
                isDraft = true
            }
            // runBlocking runs on the UI thread and returns only when its block completes, so the
            // activity goes back only after saveInspectionAndForm has returned.
            runBlocking {
                val currentWorkingForm =
                    (currentFragment as DynamicFormFragment).getCurrentWorkingForm(isDraft)
                (currentFragment as DynamicFormFragment).saveInspectionAndForm(currentWorkingForm)
                super.onBackPressed()
            }

        }

        if (!isFinishing) {

            alertDialogFragment.show(fragmentManager, null)
        }
    }

    /**
     * Writes the fragment's inspectionResults into the form JSON. Gson serializes the list, the
     * text is parsed into a JSONArray and stored under inspection_results, replacing any earlier
     * value. mWorkingForm must be non-null and its jsonFormData must parse as a JSON object, or
     * this throws. The same form object is changed and returned.
     */
    private fun updateInspectionResultToArray(mWorkingForm: WorkingForm?): WorkingForm {
        val jsonData = mWorkingForm?.jsonFormData
        val formData = JSONObject(jsonData)
        val gson = Gson()

        val inspectionResultsDataArray =
            gson.toJson((this.currentFragment as DynamicFormFragment).dynamicForm?.inspectionResults)
        val inspectionResultsDataJsonArray = JSONArray(inspectionResultsDataArray)
        formData.put("inspection_results", inspectionResultsDataJsonArray)
        mWorkingForm?.jsonFormData = formData.toString()
        return mWorkingForm!!
    }

    /**
     * Each time the activity resumes, for example after the document or asset screen closes, the
     * strip returns to the form tab.
     */
    override fun onResume() {
        super.onResume()
        selectTab(TAB_DYNAMIC_FORM)
    }

    /**
     * Whatever fragment sits in the container. It is null before the first transaction is applied.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container_view)

    /**
     * Worked example: with a totalScrollRange of 300, an offset of -300 gives 1.0, which hides the
     * header details, and an offset of -20 gives about 0.067, which shows them. With a range of 0
     * and an offset of 0, 0/0 is NaN and neither threshold test passes.
     */
    private fun setupCoordinatorLayout() {
        root.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val maxScroll = appBarLayout?.totalScrollRange ?: 0
                val percentage = abs(verticalOffset).toFloat() / maxScroll.toFloat()

                handleAlphaOnTitle(percentage)

            }
        })
    }

    /**
     * When fully collapsed, the two header texts fade out and the toolbar subtitle fades in. Below
     * the show threshold the reverse happens. Between the thresholds nothing changes, so the state
     * flips only near the two ends.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(
                    root.blueHeader.tvSubCategoryType,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.GONE
                )
                startAlphaAnimation(
                    root.blueHeader.tvCategoryType,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.GONE
                )
                startAlphaAnimation(
                    root.header.tvSubCategoryTypeHeader,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.VISIBLE
                )
                mIsTheTitleContainerVisible = false
            }

        } else if (percentage <= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(
                    root.blueHeader.tvCategoryType,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.VISIBLE
                )
                startAlphaAnimation(
                    root.blueHeader.tvSubCategoryType,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.VISIBLE
                )
                startAlphaAnimation(
                    root.header.tvSubCategoryTypeHeader,
                    ALPHA_ANIMATIONS_DURATION.toLong(),
                    View.GONE
                )
                mIsTheTitleContainerVisible = true
            }

        }
    }

    /**
     * Fades from 0 to 1 for VISIBLE and from 1 to 0 for any other value. fillAfter keeps the final
     * alpha on screen, and the listener applies the real visibility once the animation ends.
     */
    fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation =
            if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)

        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                v.visibility = visibility
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Loads asset categories on a single background thread, then on the UI thread sets
     * assetCategorySlug from the category whose id equals currentAssetCategory. The icon click
     * shows the home dialog for pipeline slugs and the back dialog otherwise.
     */
    fun addHeaderIcon() {

        val executor = Executors.newSingleThreadExecutor()

        executor.execute {

            val db = AppUtils.getAppDatabase(activity!!, DatabaseModule.DATABASE_NAME)

            val assetCategoryDao = db?.assetCategoryDao()

            // Replaces the initial empty list. It becomes null when the database or its DAO is not
            // returned.
            assetCategories = assetCategoryDao?.getAssetCategories()

            runOnUiThread {
                // If several ids match, the last one wins. With no match, assetCategorySlug keeps
                // its empty default.
                assetCategories?.forEach { item ->
                    if (item.id == currentAssetCategory) {
                        assetCategorySlug = item.slug
                    }

                }
            }

        }
        // shutdown lets the already queued load finish and stops the executor afterwards. Calling
        // it does not cancel the load.
        executor.shutdown()

        root.header.ivCategoryIcon.setOnClickListener {

            if (assetCategorySlug != null && (assetCategorySlug.equals(
                    "pipeline",
                    false
                ))
            ) {

                showHomeDialog()

            } else {
                showBackDialog()
            }
        }
    }

    /**
     * Forwards the event to the adapter only while FormsAlleVoFragment is showing. Errors thrown
     * by the adapter are logged.
     */
    fun handleDownloadEvent(event: DownloadEvent) {
        if (currentFragment is FormsAlleVoFragment) {
            try {

                (currentFragment as FormsAlleVoFragment).alleVoAdapter.onDownloadEvent(
                    event
                )

            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * For lopc_pipeline forms, the map document is added as an inspection document that keeps the
     * original document id. For other forms, the last document flagged showOnMap is removed from
     * the anomaly adapter's list before the new one is added. The slug comes from the form item,
     * not from the activity field.
     */
    fun handleMapInspectionDocuments(document: Document) {
        if (currentFragment is DynamicFormFragment) {
            var oldItemPosition: Int = -1

            val categorySlug =
                (currentFragment as DynamicFormFragment).dynamicForm?.dynamicFormItem?.categorySlug
            if (categorySlug.equals("lopc_pipeline", false)) {

                val inspectionResultDocument = InspectionResultDocument(
                    name = document.documentName,
                    description = document.documentDescription,
                    document = document.documentPath,
                    fileType = document.fileType,
                    mimeType = document.mimeType
                )
                inspectionResultDocument.documentId = document.id
                (currentFragment as DynamicFormFragment).dynamicForm?.addInspectionDocument(
                    inspectionResultDocument
                )

            } else {
                // The adapter's list is cast to ArrayList and edited in place. If the form or
                // adapter is missing, the cast throws.
                val dynamicDocument =
                    (currentFragment as DynamicFormFragment).dynamicForm?.anomalyDocumentsAdapter?.documents as ArrayList<InspectionResultDocument>

                // Only the last flagged index is kept. With two flagged entries, only the later
                // one is removed.
                for (i in 0 until dynamicDocument.size) {
                    if (dynamicDocument[i].showOnMap) {
                        oldItemPosition = i
                    }

                }
                if (oldItemPosition != -1) {
                    dynamicDocument.removeAt(oldItemPosition)

                }

                (currentFragment as DynamicFormFragment).dynamicForm?.addInspectionDocument(
                    InspectionResultDocument(
                        name = document.documentName,
                        description = document.documentDescription,
                        document = document.documentPath,
                        fileType = document.fileType,
                        mimeType = document.mimeType
                    )
                )

            }
        }
    }

    /**
     * Works out the asset name in the same way as the tabs do, then opens the CCM result screen
     * with the activity's category fields and the given survey objects.
     */
    fun goToInspectionResultCCMScreen(
        title: String?,
        cyvaTraCCMChemical: CyvaTraCCMChemical?,
        cyvaTraCCMSampling: CyvaTraCCMSampling?,
        cyvaTraCCMCathodic: CyvaTraCCMCathodic?,
        cyvaTraCCMCoupon: CyvaTraCCMCoupon?,
        inspectionResultCCMModels: ArrayList<InspectionResultCCMModel>?,
        deviceType: String? = "",
        parameters: ArrayList<String> = ArrayList()
    ) {

        var assetName = ""
        try {
            if (currentFragment is DynamicFormFragment) {
                // A null dynamicForm goes to the else branch, where the !! throws and the catch
                // sets an empty name.
                if ((currentFragment as DynamicFormFragment).dynamicForm != null && (currentFragment as DynamicFormFragment).dynamicForm!!.isCCM) {
                    assetName =
                        (currentFragment as DynamicFormFragment).dynamicForm!!.getValueByTag("asset_name")!!
                } else {
                    assetName =
                        (currentFragment as DynamicFormFragment).dynamicForm!!.getValueByTag("project_asset_id")!!
                }
            } else {
                assetName = ""
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            assetName = ""
        }
        AppUtils.startInspectionResultsActivityCCM(
            activity,
            this.currentAssetCategory,
            this.categorySlug,
            this.categoryName,
            this.subCategoryName,
            title,
            cyvaTraCCMChemical,
            cyvaTraCCMSampling,
            cyvaTraCCMCathodic,
            cyvaTraCCMCoupon, inspectionResultCCMModels, assetName, deviceType,
            this.assetCategories as ArrayList<AssetCategory>,
            parameters
        )
    }

    /**
     * Opens the inspection results screen for one watch keeping entry, with the asset name and the
     * given working form.
     */
    fun goToMontringResultScreen(
        watchkeepingReults: ArrayList<WatchKeepingInspectionResult>,
        position: Int,
        workingFormModel: WorkingForm?
    ) {
        UtilsFun.logDebug("saveprogess", "goToMontringResultScreen: ")

        var assetName = ""
        try {
            // An entry whose features and checklists are both non-null and empty shows a toast and
            // opens nothing. If either list is null, the screen still opens.
            if (watchkeepingReults[position].features != null && watchkeepingReults[position].features!!.size == 0
                && watchkeepingReults[position].checklists != null && watchkeepingReults[position].checklists!!.size == 0
            ) {
                Toast.makeText(
                    this,
                    "There are no features or checkList for this equipment",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (currentFragment is DynamicFormFragment) {
                if ((currentFragment as DynamicFormFragment).dynamicForm != null && (currentFragment as DynamicFormFragment).dynamicForm!!.isCCM) {
                    assetName =
                        (currentFragment as DynamicFormFragment).dynamicForm!!.getValueByTag("asset_name")!!
                } else {
                    assetName =
                        (currentFragment as DynamicFormFragment).dynamicForm!!.getValueByTag("project_asset_id")!!
                }
            } else {
                assetName = ""
            }
        } catch (e: Exception) {
            // An out-of-range position also throws inside this try. This catch does not log, and
            // execution continues with an empty asset name.
            assetName = ""
        }
        AppUtils.openInspectionResultsScreen(
            java.util.ArrayList(),
            position, null, activity, this.currentAssetCategory, this.categorySlug, this.categoryName,
            this.subCategoryName, this.title as String?, null, null,
            null, null, null, null, null, assetName, null, this.assetCategories as ArrayList<AssetCategory>, workingFormModel
        )
    }

    /**
     * Opens the inspection result form with the asset name, the category fields and whether the
     * working form is a draft. The casts after the try are unguarded, so this must run while the
     * form fragment is showing.
     */
    fun goToInspectionResultScreen(
        inPiplineInpsectionResult: PiplineInpsectionResult?,
        title: String?,
        cyvaTraCCFeatures: CyvaTraCCFeatures?,
        cyvaTraSEFeatures: CyvaTraSEFeatures?,
        cyvaTraMisc: CyvaTraMisc?,
        cyvaTraCCPiping: CyvaTraCCPiping?,
        rowRequirement: RowRequirement?,
        assetComponent: AssetComponent?,
        inspectionResultModel: InspectionResultModel?,
        newReadingsInspections: ArrayList<InspectionResultModel>? = null,
        workingForm: WorkingForm? = null
    ) {

        UtilsFun.logDebug(
            "jamieForm4",
            "Dynamic Form Actv 1168: " + inPiplineInpsectionResult?.documents?.size
        )
        var assetName = ""
        try {
            if (currentFragment is DynamicFormFragment) {
                if ((currentFragment as DynamicFormFragment).dynamicForm != null && (currentFragment as DynamicFormFragment).dynamicForm!!.isCCM) {
                    assetName =
                        (currentFragment as DynamicFormFragment).dynamicForm!!.getValueByTag("asset_name")!!
                } else {
                    assetName =
                        (currentFragment as DynamicFormFragment).dynamicForm!!.getValueByTag("project_asset_id")!!
                }
            } else {
                assetName = ""
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            assetName = ""
        }

        val mWorkingForm = (currentFragment as DynamicFormFragment).dynamicForm?.workingForm

        UtilsFun.logDebug("previuesReadingNoew", "goToInspectionResultScreen: " + mWorkingForm?.status + " ")

        // a missing or empty status counts as draft
        val statusDraft = (currentFragment as DynamicFormFragment).dynamicForm?.workingForm?.status == null ||
                (currentFragment as DynamicFormFragment).dynamicForm?.workingForm?.status.equals("draft", true) ||
                (currentFragment as DynamicFormFragment).dynamicForm?.workingForm?.status?.isEmpty()!!
        // statusDraft is true for DRAFT or draft and false for a status such as submitted. A null
        // dynamicForm makes the first test true, so the final !! runs only on a non-null status.
        AppUtils.startInspectionResultsFormActivity(
            statusDraft,
            null,
            inPiplineInpsectionResult,
            activity,
            this.currentAssetCategory,
            this.categorySlug,
            this.categoryName,
            this.subCategoryName,
            title,
            cyvaTraCCFeatures,
            cyvaTraSEFeatures,
            cyvaTraMisc,
            cyvaTraCCPiping, rowRequirement, assetComponent, inspectionResultModel,
            assetName, newReadingsInspections, this.assetCategories as ArrayList<AssetCategory>,
            workingForm
        )
    }

    /**
     * In a cathodic survey, the returned list replaces the fragment's list wholesale. Otherwise,
     * each returned model replaces the entry with the same index and the same sampling, cathodic,
     * chemical or coupon id, or is appended when nothing matches. Nothing happens unless the form
     * fragment is showing.
     */
    fun setCCMInspectionResult(insepctions: ArrayList<InspectionResultCCMModel>?) {
        if (currentFragment is DynamicFormFragment) {
            if (UtilsFun.isCathodicSurvey()) {
                // replace the whole list with the returned results
                (currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.clear()
                if (insepctions != null) {
                    for (model in insepctions) {
                        (currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.add(model)
                    }
                }
                ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.updateInspectionStatuses()
                // Only this survey path sets CathodicSurveyStore inactive. The merge path below
                // leaves the store as it is.
                CathodicSurveyStore.setActive(false)
                return
            }
            if (insepctions != null) {
                for (model in insepctions) {
                    // When several entries match, the last index wins. Example: coupon c1 at index
                    // 0 and coupon c1 at index 1 are stored; a returned coupon c1 with index 1
                    // matches only the second entry and replaces it at position 1.
                    var position = -1
                    (currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.forEachIndexed { index, item ->
                        if (item.samplingId != null && item.samplingId.equals(model?.samplingId) &&
                            item.index.equals(model?.index)
                        ) {
                            position = index
                        }
                        if ((item.cathodicId != null || UtilsFun.isCathodicSurvey()) &&
                            (item.cathodicId.equals(model?.cathodicId) || UtilsFun.isCathodicSurvey()) &&
                            item.index.equals(model?.index)
                        ) {
                            position = index
                        }
                        if (item.chemicalId != null && item.chemicalId.equals(model?.chemicalId) &&
                            item.index.equals(model?.index)
                        ) {
                            position = index
                        }
                        if (item.couponId != null && item.couponId.equals(model?.couponId) &&
                            item.index.equals(model?.index)
                        ) {
                            position = index
                        }
                    }
                    if (position != -1) {
                        (currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.set(position, model)
                    } else {
                        (currentFragment as DynamicFormFragment).dynamicForm?.ccmInspectionResults?.add(model)
                    }
                    ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.updateInspectionStatuses()
                }
            }
        }
    }

    /**
     * Looks for an entry matching the returned model by feature, piping, project asset or row
     * requirement id. The last matching index is replaced, otherwise the model is appended, and
     * statuses are refreshed afterwards.
     */
    fun setInspectionResult(inspectionResultModel: InspectionResultModel?) {
        if (currentFragment is DynamicFormFragment) {
            var position = -1
            (currentFragment as DynamicFormFragment).dynamicForm?.inspectionResults?.forEachIndexed { index, model ->
                if (model.featureId != null && model.featureId.equals(inspectionResultModel?.featureId)) {
                    position = index
                }
                if (model.pipingId != null && model.pipingId.equals(inspectionResultModel?.pipingId)) {
                    position = index
                }
                if (model.projectAssetId != null && model.projectAssetId.equals(inspectionResultModel?.projectAssetId)) {
                    position = index
                }
                if (model.rowRequirementId != null && model.rowRequirementId.equals(inspectionResultModel?.rowRequirementId)) {
                    position = index
                }
            }
            AppUtils.logDebug("setInspectionResult>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>pos>>>>>>>>>>>>>>>>>>>>>>>>" + position)
            // A null model throws at either !!, which only runs once the form fragment has been
            // confirmed.
            if (position != -1) {
                (currentFragment as DynamicFormFragment).dynamicForm?.inspectionResults?.set(position, inspectionResultModel!!)
            } else {
                (currentFragment as DynamicFormFragment).dynamicForm?.inspectionResults?.add(inspectionResultModel!!)
            }
            ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.updateInspectionStatuses()
        }
    }

    /**
     * Only RESULT_OK is handled. The logging casts currentFragment to DynamicFormFragment before
     * any request-specific check, so a result that arrives while another fragment is showing
     * throws. Each branch then feeds the returned extras into the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        UtilsFun.logDebug(
            "saveprogess",
            "onActivityResult: categorySlug $categorySlug reuest code $requestCode"
        )

        if (resultCode == Activity.RESULT_OK) {

            UtilsFun.setCurrentUserId(UtilsFun.getCurrentUserId() + "On Result ->   ")
            UtilsFun.logEventAsync(
                this,
                (currentFragment as DynamicFormFragment).dynamicForm?.workingForm,
                "OnActivity Result"
            )
            UtilsFun.logDebug(
                "dataIs",
                "Event flow:" + UtilsFun.getCurrentUserId() + " ||||||||||||||||||  FormID:  " + (currentFragment as DynamicFormFragment).dynamicForm?.workingForm?.id + "  |||||||||  EventMode: Offline   |||||  Event Name : Jamie Event |||| Email: jamie.doe@mail.example  ||||||   JsonData:   " + (currentFragment as DynamicFormFragment).dynamicForm?.jsonFormData
            )
            when (requestCode) {
                // add or edit a figure
                101 -> {

                    if (currentFragment is DynamicFormFragment) {
                        // Anomaly, lopc_pipeline and introduction-document forms read the figure
                        // as an InspectionResultDocument. A null flag for anomaly or introduction
                        // documents throws at the !!.
                        if ((currentFragment as DynamicFormFragment).dynamicForm?.isFromAnomaly!! || (currentFragment as DynamicFormFragment).dynamicForm?.dynamicFormItem?.categorySlug.equals(
                                "lopc_pipeline", false
                            ) || (currentFragment as DynamicFormFragment).dynamicForm?.isForIntroductionDocument!!
                        ) {
                            val figure =
                                data?.getSerializableExtra("figure") as InspectionResultDocument

                            (currentFragment as DynamicFormFragment).dynamicForm?.addInspectionDocument(
                                figure
                            )

                        } else {

                            // Other forms try FormDocument first. If the extra holds another type,
                            // the cast throws and the catch reads it as an
                            // InspectionResultDocument.
                            try {
                                val figure =
                                    data?.getSerializableExtra("figure") as FormDocument

                                (currentFragment as DynamicFormFragment).dynamicForm?.addDocument(
                                    figure
                                )

                            } catch (e: Exception) {

                                val figure =
                                    data?.getSerializableExtra("figure") as InspectionResultDocument

                                (currentFragment as DynamicFormFragment).dynamicForm?.addInspectionDocument(
                                    figure
                                )
                            }
                        }
                    }
                }

                // update or delete a figure
                102 -> {

                    if (currentFragment is DynamicFormFragment) {
                        // Here only anomaly and lopc_pipeline forms use InspectionResultDocument,
                        // and the type checks before the cast only log. isDeleted true removes the
                        // figure; otherwise it is updated in place.
                        if ((currentFragment as DynamicFormFragment).dynamicForm?.isFromAnomaly!! || (currentFragment as DynamicFormFragment).dynamicForm?.dynamicFormItem?.categorySlug.equals(
                                "lopc_pipeline", false
                            )
                        ) {
                            if (data?.getSerializableExtra("figure") is InspectionResultDocument) {
                                UtilsFun.logDebug("saveprogess", "onActivityResult:  REQUEST_UPDATE_FIGURE if")

                            } else if (data?.getSerializableExtra("figure") is FormDocument) {
                                UtilsFun.logDebug("saveprogess", "onActivityResult:  REQUEST_UPDATE_FIGURE else")
                            }
                            val figure =
                                data?.getSerializableExtra("figure") as InspectionResultDocument
                            if (data?.getBooleanExtra(
                                    "isDeleted",
                                    false
                                ) == true
                            ) {

                                (currentFragment as DynamicFormFragment).dynamicForm?.removeInspectionDocument(
                                    figure
                                )

                            } else {

                                (currentFragment as DynamicFormFragment).dynamicForm?.updateInspectionDocument(
                                    figure
                                )
                            }

                        } else {
                            // All other forms expect a FormDocument, with no fallback cast.
                            val figure =
                                data?.getSerializableExtra("figure") as FormDocument

                            if (data?.getBooleanExtra(
                                    "isDeleted",
                                    false
                                ) == true
                            ) {

                                (currentFragment as DynamicFormFragment).dynamicForm?.removeDocument(
                                    figure
                                )

                            } else {

                                (currentFragment as DynamicFormFragment).dynamicForm?.updateDocument(
                                    figure
                                )
                            }

                        }
                    }
                }

                // location picked on the map
                103 -> {
                    // documents must be present, because the non-null cast fails on null. The map
                    // meta and inspection document extras may be missing.
                    val inspectionDocuments =
                        data?.getSerializableExtra("documents") as ArrayList<Document>
                    val note = data?.getStringExtra("note")
                    val mapMetaObject =
                        data?.getSerializableExtra("mapMetaObject") as MapMetaObject?
                    val what3Words = data?.getStringExtra("elneVia")
                    val latLong = data?.getStringExtra("latLong")
                    val inspectionDocument =
                        data?.getSerializableExtra("inspectionDocument") as Document?
                    val locationType = data?.getStringExtra("locationType")
                    // latLongSize defaults to 0 and is passed to updateGeoCoordinates as the
                    // coordinate position.
                    val position = data?.getIntExtra("latLongSize", 0)

                    if (currentFragment is DynamicFormFragment) {
                        // A document picked on the map is added to the form before the location is
                        // stored.
                        if (inspectionDocument != null) {
                            handleMapInspectionDocuments(inspectionDocument)

                        }
                        (currentFragment as DynamicFormFragment).dynamicForm?.inspectionResultModel?.location =
                            LocationItem(
                                AppUtils.parseLatLongItems(latLong),
                                AppUtils.parseWhat3Words(what3Words),
                                note,
                                mapMetaObject,
                                inspectionDocuments,
                                locationType.safe()
                            )
                        (currentFragment as DynamicFormFragment).dynamicForm?.updateGeoCoordinates(
                            position!!,
                            locationType.safe(),
                            latLong.safe()
                        )
                        // lopc_pipeline forms also keep the location in lopcaLocation, as a second
                        // LocationItem built from the same values. A null slug makes the !! throw
                        // here.
                        if ((currentFragment as DynamicFormFragment).dynamicForm?.dynamicFormItem?.categorySlug?.equals(
                                "lopc_pipeline"
                            )!!
                        ) {
                            (currentFragment as DynamicFormFragment).dynamicForm?.lopcaLocation =
                                LocationItem(
                                    AppUtils.parseLatLongItems(latLong),
                                    AppUtils.parseWhat3Words(what3Words),
                                    note,
                                    mapMetaObject,
                                    inspectionDocuments,
                                    locationType.safe()
                                )
                        }
                    }
                }

                // inspection result
                106 -> {
                    // This branch also stores the returned working form in the workingForm field,
                    // which the pipeline back and home dialogs later save.
                    val inspectionResultModel =
                        data?.getSerializableExtra("inspectionResult") as InspectionResultModel?
                    val inspectionResult =
                        data?.getSerializableExtra("BUNDLE_INSPECTION_RESULT_PIPLINE") as PiplineInpsectionResult?
                    workingForm = data?.getSerializableExtra("BUNDLE_WORKINGFROM") as WorkingForm?
                    val newreadingInspection =
                        data?.getSerializableExtra("newReadingInspections") as ArrayList<InspectionResultModel>?
                    var isPiplineResult = false
                    // These slugs take the pipeline-result path. Only site form is matched
                    // ignoring case; the others need an exact match.
                    if (categorySlug.equals("anomaly") || categorySlug.equals("anomaly_se") ||
                        categorySlug.equals("anomaly_misc") || categorySlug.equals("vi_se") ||
                        categorySlug.equals("vi_pipeline") || categorySlug.equals("site form", true) ||
                        categorySlug.equals("ht_se") || categorySlug.equals("fh_se") ||
                        categorySlug.equals("st_se") || categorySlug.equals("blank_se")
                    ) {
                        isPiplineResult = true
                    }
                    // This path replaces the model and pipeline result, logs the document count of
                    // each reading, and refreshes statuses. For vi_se it also saves the form at
                    // once.
                    if (isPiplineResult) {
                        if (activity is DynamicFormActivity) {
                            UtilsFun.logDebug(
                                "saveprogess",
                                "onActivityResult:  REQUEST_INSPECTION_RESULT if ${inspectionResult?.coordinates?.size} "
                            )

                            if ((activity as DynamicFormActivity).currentFragment is DynamicFormFragment) {

                                ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.inspectionResultModel =
                                    null
                                ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.inspectionResultModel =
                                    inspectionResultModel

                                ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.inspectionPileineResult =
                                    inspectionResult

                                ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.inspectionPileineResult?.coordinates?.forEach { coordinate ->

                                    coordinate.readings?.forEach { reading ->
                                        UtilsFun.logDebug(
                                            "howmanyD",
                                            "onPiplineComgingData  size of inspection document activity after saving " + reading.documents?.size.toString()
                                        )
                                    }
                                }

                                ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.updateInspectionStatuses()
                                if (this.categorySlug.equals("vi_se", false)) {
                                    ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).saveInspectionAndForm(workingForm)
                                }

                            }
                        }

                    } else {
                        // Other slugs merge the model by id and replace the new-readings list; the
                        // newReadingInspections extra must be present because of the !!.
                        UtilsFun.logDebug(
                            "saveprogess",
                            "onActivityResult:  REQUEST_INSPECTION_RESULT else "
                        )
                        this@DynamicFormActivity.setInspectionResult(inspectionResultModel)

                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.newReadingInspections?.clear()
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.setNewReadingInspections(
                            newreadingInspection!!
                        )

                        // ut_se forms also write the results into the returned working form's JSON
                        // and save it. They go to the dashboard when BUNDLE_GOTODASHBOARD is true.
                        if (this@DynamicFormActivity.categorySlug.equals("ut_se", false)) {
                            val workingForm1 = updateInspectionResultToArray(workingForm)

                            ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                workingForm1
                            )

                            val goToDashBoard =
                                data?.getBooleanExtra("BUNDLE_GOTODASHBOARD", false)
                            if (goToDashBoard!!) {
                                AppUtils.openDashboardClearingStack(this, null)
                            }
                        }

                    }
                    // Completed tasks are recounted after either path.
                    if ((activity as DynamicFormActivity).currentFragment is DynamicFormFragment) {
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.updateCompletedTasks()
                    }
                }

                // CCM inspection result
                107 -> {
                    // The returned CCM list is merged or replaced by setCCMInspectionResult, then
                    // completed tasks are recounted.
                    setCCMInspectionResult(data?.getSerializableExtra("inspectionResult") as ArrayList<InspectionResultCCMModel>?)
                    if ((activity as DynamicFormActivity).currentFragment is DynamicFormFragment) {
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.updateCompletedTasks()
                    }
                }

                // add or edit form
                301 -> {
                    // An added or edited form ends this screen through the fragment, which sets
                    // the result and finishes.
                    AppUtils.logDebug("OffloadDataFragment>>>>>>>>>>>>>>>>>REQUEST_ADD_EDIT_FORM>>>>>>>>>>>>>>>>")
                    if ((activity as DynamicFormActivity).currentFragment is DynamicFormFragment) {
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).setResultAndFinish()
                    }
                }

                // watch keeping inspection result
                1992 -> {
                    // Watch keeping results for site_wk forms are read from WKPassedData, not from
                    // the intent. The list defaults to empty, and the fragment's workingFormId
                    // becomes the text null when no form was passed.
                    if (((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.dynamicFormItem?.categorySlug.equals(
                            "site_wk",
                            false
                        )
                    ) {
                        if (UtilsFun.isPipeline()) {
                            // Uses the cached dynamicFormFragment, the same instance changeTab
                            // placed in the container.
                            dynamicFormFragment?.dynamicForm?.disableProjectTag()
                        }

                        val watchKeepingArrayList = WKPassedData.watchKeepingArrayList
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.wkInpsectionResults =
                            watchKeepingArrayList ?: ArrayList()
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.setWKMonReults(
                            WKPassedData.watchKeepingArrayList
                        )
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).workingFormId =
                            "${WKPassedData.workingForm?.id ?: "null"}"
                        ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.workingForm =
                            WKPassedData.workingForm
                        // The form is saved here only while sync runs and
                        // FormDataGeneralPass.isFormEdit is false. Statuses are refreshed below
                        // for any slug.
                        if (AppUtils.isSyncServiceRunning(this) && !FormDataGeneralPass.isFormEdit
                        ) {

                            ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).saveInspectionAndForm(
                                WKPassedData.workingForm
                            )

                        }
                    }
                    ((activity as DynamicFormActivity).currentFragment as DynamicFormFragment).dynamicForm?.updateInspectionStatuses()

                }
            }
        }

    }
}
