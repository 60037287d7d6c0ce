/*
 * Hosts the add/edit asset screen in fragment_host: it labels a collapsing blue header from the
 * launch extras and passes results from other screens into the hosted form. onCreate reads the
 * asset id, category type, category and edit flag from the intent, inflates the binding, then
 * builds the header and wires the app bar listener. As the app bar scrolls, the offset listener
 * turns the scroll position into a collapse fraction that drives the title fade swap, tracked by
 * isTitleVisible. The back arrow, hardware back and the header icon all go through confirmation
 * dialogs. Activity results with request codes 101 to 103 are forwarded to the current
 * AddEditAssetManagementFragment's dynamicForms.
 */
package com.elrato.android.assetmanagement.presentation.ui.activities

import com.elrato.android.R

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.fragment.app.Fragment

import app.base.SyncBarActivity
import app.ui.binding.AssetInfoBlueBinding

import com.google.android.material.appbar.AppBarLayout
import com.ralridor.dialogs.AlertDialogFragment
import com.ralridor.utils.safe
import com.elrato.android.assetmanagement.presentation.ui.fragments.AddEditAssetManagementFragment
import com.elrato.android.assetmanagement.presentation.ui.fragments.AssetManagementFragment
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.utils.AppUtils

import java.util.ArrayList
import java.util.Locale

class AddEditAssetManagementActivity : SyncBarActivity() {

    /**
     * Binding for the whole screen; it is usable only after onCreate inflates it, so every header
     * and animation method assumes onCreate has run.
     */
    lateinit var root: AssetInfoBlueBinding

    /**
     * The four launch values below are overwritten in onCreate from the intent extras, so their
     * initial values never survive; if the intent has no extras, each becomes null.
     */
    var assetId : String? = ""
    var assetCategoryType : String? = ""
    var assetCategory : String? = ""
    var isEdit : Boolean? = false

    /**
     * Collapse fraction bounds for the title swap: at 1 (fully collapsed) the large titles fade
     * out, and they fade back only at 0.1 or less, so values in between leave the current state
     * alone.
     */
    private val collapseThreshold = 0.1F
    private val expandThreshold = 1F
    /**
     * Fade length in milliseconds, converted to Long for each AlphaAnimation.
     */
    private val animationDuration = 100
    /**
     * True while the large header titles are shown; it stops handleAlphaOnTitle from restarting
     * the same fades on every offset callback.
     */
    private var isTitleVisible = true

    /**
     * The JvmName is needed because the property's default getter would compile to
     * getCurrentFragment(), which would clash with the explicit function of that name below.
     */
    @get:JvmName("currentFragmentValue")
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_host)

    /**
     * Both functions return the same live lookup as the property; nothing is cached, so each call
     * reflects whatever fragment_host holds at that moment.
     */
    fun getCurrentFragment(): Fragment? = currentFragment
    fun currentFragment(): Fragment? = currentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupHeader relies on assetCategoryType and isEdit, so these reads must come before it.
        assetId = intent?.extras?.getString("assetId")
        assetCategoryType = intent?.extras?.getString("currentAssetCategoryType")
        assetCategory = intent?.extras?.getString("currentAssetCategory")
        isEdit = intent?.extras?.getBoolean("isEdit", false)

        AppUtils.logDebug("currentAssetCategory>>>>>>>>>>>>>>>>assetId>>>>>>>>>>>>>>>$assetId")
        AppUtils.logDebug("currentAssetCategory>>>>>>>>>>>>>>>>>>Type>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$assetCategoryType")

        // The binding must be inflated and set as content before setupHeader and
        // setupCoordinatorLayout, because both dereference root.
        super.onCreate(savedInstanceState)
        root = AssetInfoBlueBinding.inflate(layoutInflater)
        setContentView(root.root)
        setupHeader()
        setupCoordinatorLayout()
    }

    private fun setupHeader() {
        root.header.ivBack.setOnClickListener { onHeaderBackClicked(it) }
        setHeaderMenuBinding(root.header)
        // Compares assetCategoryType case-sensitively against fixed keys; a null or unlisted type
        // matches nothing and leaves tvCategoryType with its layout text. For example,
        // "cyvaTra-se" shows asset_management_se uppercased in the default locale.
        when {
            assetCategoryType.equals("cyvaTra-cc") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_cc).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-cc-piping") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_pipe_section).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-cc-features") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_child_feature).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-se") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_se).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-se-features") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_child_feature).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-misc") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_child_miscellaneous).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-ccm-chemical") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_ccm_child_chemical).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-ccm-coupon") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_ccm_child_coupon).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-ccm-sampling") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_ccm_child_sampling).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-ccm-cathodic") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_ccm_child_cathodic).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-ccm-production") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    getString(R.string.asset_management_ccm_child_production).uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("wk") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    "WatchKeeping Route".uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-wk-equipment") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    " Equipment".uppercase(Locale.getDefault())
            }
            assetCategoryType.equals("cyvaTra-ccm-production") -> {
                root.headerBlueLayout.tvCategoryType.text =
                    "Feature".uppercase(Locale.getDefault())
            }
        }

        // Both the large header and the collapsed toolbar title get the same text, so the fade
        // swap never shows two different titles.
        if(isEdit!!){
            root.headerBlueLayout.tvSubCategoryType.text = getString(R.string.new_thickness)
            root.header.tvSubCategoryTypeHeader.text = getString(R.string.new_thickness)
        }else{
            root.headerBlueLayout.tvSubCategoryType.text = getString(R.string.asset_management_register_new_asset)
            root.header.tvSubCategoryTypeHeader.text = getString(R.string.asset_management_register_new_asset)
        }

        // The header icon leads to the dashboard through showExitDialog, whereas the back arrow
        // only pops this screen.
        root.header.ivCategoryIcon.setOnClickListener { onHeaderActionClicked(it) }
    }

    private fun onHeaderBackClicked(view: View) {
        showBackDialog()
    }

    private fun onHeaderActionClicked(view: View) {
        showExitDialog()
    }

    /**
     * Cancelling is disabled, so the dialog closes only through its buttons. It is not shown if
     * the activity is already finishing. Any exception while building or showing it is logged and
     * swallowed, which leaves the user on this screen.
     */
    private fun showBackDialog() {
        try {
            val alertDialogFragment = AlertDialogFragment()
            alertDialogFragment.setMessage(getString(R.string.exit_without_saving))
            alertDialogFragment.setCancelable(false)
            alertDialogFragment.setPositiveButton(getString(R.string.continu)) { di, i ->
                onBackDialogConfirmed(di, i)
            }
            alertDialogFragment.setNegativeButton(getString(R.string.cancel)) { di, i ->
                onBackDialogCancelled(di, i)
            }
            if (!this.isFinishing) {
                alertDialogFragment.show(this.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun onBackDialogConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        // Calls the superclass back handling directly, because this class's own onBackPressed
        // would just open this dialog again.
        super.onBackPressed()
    }

    private fun onBackDialogCancelled(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Shows the same prompt as showBackDialog, but confirming opens the dashboard with the back
     * stack cleared instead of popping one screen.
     */
    fun showExitDialog() {
        try {
            val alertDialogFragment = AlertDialogFragment()
            alertDialogFragment.setMessage(getString(R.string.exit_without_saving))
            alertDialogFragment.setCancelable(false)
            alertDialogFragment.setPositiveButton(getString(R.string.continu)) { di, i ->
                onExitDialogConfirmed(di, i)
            }
            alertDialogFragment.setNegativeButton(getString(R.string.cancel)) { di, i ->
                onExitDialogCancelled(di, i)
            }
            if (!this.isFinishing) {
                alertDialogFragment.show(this.fragmentManager, null)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun onExitDialogConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        AppUtils.openDashboardClearingStack(this, null)
    }

    private fun onExitDialogCancelled(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun propagateTitleAlpha(percentage: Float) {
        handleAlphaOnTitle(percentage)
    }

    // Swaps the large header titles for the toolbar title once the app bar is fully collapsed, and back when it is nearly expanded again.
    fun handleAlphaOnTitle(percentage: Float) {

        // Example: with a 400 px scroll range, an offset of -400 gives 1.0, so the large titles
        // fade out and the toolbar title fades in. An offset of -200 gives 0.5 and changes
        // nothing. An offset of -30 gives 0.075 and restores the large titles.
        if (percentage >= expandThreshold) {
            if (isTitleVisible) {
                startAlphaAnimation(
                    root.headerBlueLayout.tvSubCategoryType,
                    animationDuration.toLong(),
                    View.GONE
                )
                startAlphaAnimation(
                    root.headerBlueLayout.tvCategoryType,
                    animationDuration.toLong(),
                    View.GONE
                )
                startAlphaAnimation(
                    root.header.tvSubCategoryTypeHeader,
                    animationDuration.toLong(),
                    View.VISIBLE
                )
                isTitleVisible = false
            }
        } else {
            if (percentage <= collapseThreshold && !isTitleVisible) {
                startAlphaAnimation(
                    root.headerBlueLayout.tvCategoryType,
                    animationDuration.toLong(),
                    View.VISIBLE
                )
                startAlphaAnimation(
                    root.headerBlueLayout.tvSubCategoryType,
                    animationDuration.toLong(),
                    View.VISIBLE
                )
                startAlphaAnimation(
                    root.header.tvSubCategoryTypeHeader,
                    animationDuration.toLong(),
                    View.GONE
                )
                isTitleVisible = true
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, and unknown request codes are ignored. Each branch acts
     * only when the hosted fragment is an AddEditAssetManagementFragment, and the safe calls skip
     * the form when dynamicForms is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // For code 101, a Document is expected under "figure" and is appended to the
                    // form's documents.
                    val document = data?.getSerializableExtra("figure") as Document
                    if (currentFragment is AddEditAssetManagementFragment) {
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.addDocument(
                            document
                        )
                    }
                }
                102 -> {
                    val document = data?.getSerializableExtra("figure") as Document
                    // For code 102, "figure" carries an edited Document, and isDeleted (default
                    // false) chooses removal over update.
                    val isDeleted = data.getBooleanExtra("isDeleted", false)
                    if (currentFragment is AddEditAssetManagementFragment) {
                        if (isDeleted) {
                            (currentFragment as AddEditAssetManagementFragment).dynamicForms?.removeDocument(
                                document
                            )
                        } else {
                            (currentFragment as AddEditAssetManagementFragment).dynamicForms?.updateDocument(
                                document
                            )
                        }
                    }
                }
                103 -> {

                    // For code 103, the document list and the location fields are replaced
                    // together; they are assigned first, and then updateGeoCoordinates receives
                    // the same latLongSize, locationType and documents.
                    val documents =
                        data?.getSerializableExtra("documents") as ArrayList<Document>
                    val note = data?.getStringExtra("note")
                    val mapMetaObject = data?.getSerializableExtra("mapMetaObject") as MapMetaObject?
                    val what3Words = data?.getStringExtra("elneVia")
                    val latLong = data?.getStringExtra("latLong")
                    val locationType = data?.getStringExtra("locationType")
                    // A missing latLongSize extra yields 0.
                    val latLongSize = data?.getIntExtra("latLongSize", 0)?: 0

                    if (currentFragment is AddEditAssetManagementFragment) {
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.updateDocuments(documents)
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.notes = note
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.mapMetaObject = mapMetaObject
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.latLong = latLong.safe()
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.what3Words = what3Words.safe()
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.locationType = locationType.safe()
                        (currentFragment as AddEditAssetManagementFragment).dynamicForms?.updateGeoCoordinates(latLongSize, locationType.safe(), documents)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Hardware back goes through the confirmation dialog rather than closing the screen directly.
     */
    override fun onBackPressed() {
        showBackDialog()
    }

    fun setupCoordinatorLayout() {
        // verticalOffset runs from 0 when the app bar is fully expanded down to minus
        // totalScrollRange when it is fully collapsed.
        root.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Pull-to-refresh is only allowed while the app bar is fully expanded.
                if (currentFragment is AssetManagementFragment) {
                    try {
                        // While a refresh is running, its enabled state is left unchanged until
                        // the refresh ends.
                        if (!(currentFragment as AssetManagementFragment).actualBinding.assetsRefreshLayout.isRefreshing) {
                            (currentFragment as AssetManagementFragment).actualBinding.assetsRefreshLayout.setEnabled(
                                verticalOffset == 0
                            )
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
                val totalScrollRange = (appBarLayout?.totalScrollRange ?: 0)
                // The absolute offset divided by the range gives the 0-to-1 collapse fraction that
                // handleAlphaOnTitle compares with its thresholds.
                propagateTitleAlpha((Math.abs(verticalOffset).toFloat()) / totalScrollRange)
            }
        })
    }

    /**
     * Turns a fade into a visibility change. A fade toward VISIBLE makes the view visible as it
     * starts so it can be drawn. A fade toward GONE leaves the view INVISIBLE when it ends, so it
     * keeps its layout space. Any other value changes nothing.
     */
    class VisibilityAnimationListener(private val visibility: Int, private val view: View) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (visibility == View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            if (visibility == View.GONE) {
                view.visibility = View.INVISIBLE
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Fades v from alpha 0 to 1 when visibility is VISIBLE, and from 1 to 0 otherwise. fillAfter
     * keeps the final alpha after the animation ends, and the listener applies the matching
     * visibility.
     */
    fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation: AlphaAnimation? =
            if (visibility == View.VISIBLE) AlphaAnimation(
                0F, 1F
            ) else AlphaAnimation(
                1F, 0F
            )
        with(alphaAnimation) {
            this?.duration = duration
            this?.fillAfter = true
        }
        v.startAnimation(alphaAnimation)
        alphaAnimation?.setAnimationListener(VisibilityAnimationListener(visibility, v))
    }

}
