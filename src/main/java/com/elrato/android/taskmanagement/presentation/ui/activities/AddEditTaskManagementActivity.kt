/*
 * Hosts the create/edit task screen. onCreate reads the asset id, category type, category and edit
 * flag from the intent, inflates the binding, then wires the header and the collapsing app bar.
 * Each app bar offset change becomes a collapse fraction for handleAlphaOnTitle, which fades the
 * large and small titles through startAlphaAnimation and TitleAnimationListener; titleVisible
 * makes each swap run once per threshold crossing. The back arrow, system back and the category
 * icon all go through a confirmation dialog before leaving. onActivityResult passes the extras of
 * a successful request 103 to the AddEditTaskManagementFragment in the container.
 */
package com.elrato.android.taskmanagement.presentation.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import com.google.android.material.appbar.AppBarLayout
import com.ralridor.dialogs.AlertDialogFragment
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.taskmanagement.presentation.ui.fragments.AddEditTaskManagementFragment
import com.elrato.android.utils.AppUtils
import app.ui.binding.AssetInfo2Binding
import java.util.Locale
import kotlin.math.abs

class AddEditTaskManagementActivity : SyncBarActivity() {

    /**
     * Assigned in onCreate before setupHeader and setupCoordinatorLayout, which both read it; any
     * earlier access throws.
     */
    lateinit var root: AssetInfo2Binding

    var assetId:String? =""
    var assetCategoryType:String? =""
    var assetCategory:String? =""
    var isEdit:Boolean? =false

    /**
     * The collapse fraction runs from 0 (expanded) to 1 (fully collapsed); between 0.1 and 1.0
     * neither branch fires, so the titles keep their current state.
     */
    private val collapseThreshold = 0.1f
    private val expandThreshold = 1.0f
    private val animationDuration = 100
    /**
     * True while the expanded titles are shown and the header title is hidden.
     */
    private var titleVisible = true

    /**
     * OK leaves for the dashboard with the back stack cleared; Cancel only dismisses. The dialog
     * cannot be cancelled, so the user must pick one, and any exception while building or showing
     * it is logged instead of thrown.
     */
    private fun showExitConfirmDialog() {
        try {
            val alertDialog = AlertDialogFragment()
            alertDialog.setMessage(getString(R.string.text_confirm_exit))
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(
                getString(R.string.label_ok), { dialog, _ ->
                    dialog.dismiss()
                    AppUtils.openDashboardClearingStack(this@AddEditTaskManagementActivity, null)
                }
            )
            alertDialog.setNegativeButton(
                getString(R.string.label_cancel), { dialog, _ ->
                    dialog.dismiss()
                }
            )
            // The dialog is not shown while the activity is finishing.
            if (!isFinishing) {
                alertDialog.show(fragmentManager, null)
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    // Swaps the expanded titles for the header title as the app bar collapses
    private fun handleAlphaOnTitle(percentage: Float) {
        // Example: with a scroll range of 200 and an offset of -200 the fraction is 1.0, so both
        // expanded titles fade out and the header title fades in.
        if (percentage >= expandThreshold) {
            if (titleVisible) {
                startAlphaAnimation(root.headerAppLayout.tvSubCategoryType, animationDuration.toLong(), View.GONE)
                startAlphaAnimation(root.headerAppLayout.tvCategoryType,  animationDuration.toLong(), View.GONE)
                startAlphaAnimation(root.header.tvSubCategoryTypeHeader,  animationDuration.toLong(), View.VISIBLE)
                titleVisible = false
            }
        } else if (percentage <= collapseThreshold) {
            if (!titleVisible) {
                startAlphaAnimation(root.headerAppLayout.tvCategoryType,  animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(root.headerAppLayout.tvSubCategoryType,  animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(root.header.tvSubCategoryTypeHeader, animationDuration.toLong(), View.GONE)
                titleVisible = true
            }
        }
    }

    private fun setupCoordinatorLayout() {
        root.appBarLayout.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    val maxScroll = appBarLayout?.totalScrollRange ?: 0
                    // Example: an offset of -20 over a range of 200 gives 0.1, which restores the
                    // expanded titles. A zero range yields NaN at offset 0 (no branch matches) or
                    // Infinity otherwise (treated as collapsed).
                    val percentage = abs(verticalOffset).toFloat() / maxScroll
                    handleAlphaOnTitle(percentage)
                }
            }
        )
    }

    private fun setupHeader() {
        root.header.ivBack.setOnClickListener { view->
            showBackDialog()
        }
        setHeaderMenuBinding(root.header)
        // Both branches set the same create-a-task text, so isEdit does not change the title
        // shown.
        if (isEdit!!) {
            root.headerAppLayout.tvSubCategoryType.text = (getString(R.string.text_create_a_task))
            root.header.tvSubCategoryTypeHeader.text =(getString(R.string.text_create_a_task))
        } else {
            root.headerAppLayout.tvSubCategoryType.text = (getString(R.string.text_create_a_task))
            root.header.tvSubCategoryTypeHeader.text =(getString(R.string.text_create_a_task))
        }
        // The category icon uses the dashboard dialog, while the back arrow uses the back dialog.
        root.header.ivCategoryIcon.setOnClickListener {
            showExitConfirmDialog()
        }
    }

    /**
     * Same dialog as showExitConfirmDialog, but OK performs the normal back navigation instead of
     * opening the dashboard.
     */
    private fun showBackDialog() {
        try {
            val alertDialog = AlertDialogFragment()
            alertDialog.setMessage(getString(R.string.text_confirm_exit))
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(
                getString(R.string.label_ok), { dialog, _ ->
                    dialog.dismiss()
                   // super is called so that this activity's own onBackPressed, which would only
                   // reopen this dialog, is skipped.
                   super.onBackPressed()
                }
            )
            alertDialog.setNegativeButton(
                getString(R.string.label_cancel), { dialog, _ ->
                    dialog.dismiss()
                }
            )
            if (!isFinishing) {
                alertDialog.show(fragmentManager, null)
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Looked up again on every access, so it reflects whatever fragment currently sits in
     * fragment_container.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * An empty label falls back to the task label; either text is upper-cased using the default
     * locale.
     */
    fun setCategoryLabel(label: String) {
        if (label.isEmpty()) {
            root.headerAppLayout.tvCategoryType.text = getString(R.string.label_task).uppercase(Locale.getDefault())
        } else {
            root.headerAppLayout.tvCategoryType.text = label.uppercase(Locale.getDefault())
        }
    }

    /**
     * System back is routed through the confirmation dialog; leaving happens only from its OK
     * button.
     */
    override fun onBackPressed() {
        showBackDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 103 is handled; anything else reaches only the
        // superclass.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val notes = data?.getStringExtra("note")
            val mapMetaObject = data?.getSerializableExtra("mapMetaObject") as MapMetaObject?
            val what3Words = data?.getStringExtra("elneVia")
            val latLong = data?.getStringExtra("latLong")
            // Defaults to 0 when the extra is missing and is null only when data itself is null.
            val latLongSize = data?.getIntExtra("latLongSize", 0)
            val locationType = data?.getStringExtra("locationType")
            var files = data?.getSerializableExtra("documents") as ArrayList<Document>

            // Values are passed only when the container holds an AddEditTaskManagementFragment.
            // The location type is set before updateLocationText, which receives both the point
            // count and the type.
            if (currentFragment is AddEditTaskManagementFragment) {
                (currentFragment as AddEditTaskManagementFragment)!!.setNotes(notes)
                (currentFragment as AddEditTaskManagementFragment)!!.setMapMetaObject(mapMetaObject)
                (currentFragment as AddEditTaskManagementFragment)!!.setLatLong(latLong)
                (currentFragment as AddEditTaskManagementFragment)!!.setWhat3Words(what3Words)
                (currentFragment as AddEditTaskManagementFragment)!!.setDocuments(files)
                // setLocationType is called only when the extra is present.
                if (locationType != null) {
                    (currentFragment as AddEditTaskManagementFragment)!!.setLocationType(locationType)
                }
                if (latLongSize != null) {
                    (currentFragment as AddEditTaskManagementFragment)!!.updateLocationText(
                        latLongSize, locationType
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before setupHeader, because it branches on isEdit.
        root = AssetInfo2Binding.inflate(layoutInflater)
        assetId = intent?.extras?.getString("assetId")
        assetCategoryType = intent?.extras?.getString("currentAssetCategoryType")
        assetCategory = intent?.extras?.getString("currentAssetCategory")
        // getBoolean returns false when the key is absent.
        isEdit = intent?.extras?.getBoolean("isEdit",false)
        AppUtils.logDebug("currentAssetCategory>>>>>>>>>>>>>>>>assetId>>>>>>>>>>>>>>>$assetId")
        AppUtils.logDebug("currentAssetCategory>>>>>>>>>>>>>>>>>>Type>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$assetCategoryType")
        setContentView(root.root)
        setupHeader()
        setupCoordinatorLayout()
    }

    /**
     * Showing fades alpha from 0 to 1 and hiding fades it from 1 to 0. fillAfter keeps the final
     * alpha after 100 ms. startAnimation only schedules the animation, so the listener attached
     * afterwards still gets the start and end callbacks.
     */
    fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE)
            AlphaAnimation(0f, 1f)
        else
            AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)
        alphaAnimation.setAnimationListener(TitleAnimationListener(visibility, v))
    }

    /**
     * Applies the requested visibility around the fade: VISIBLE is set at the start so the fade-in
     * can be seen, and a GONE request ends as INVISIBLE so the view keeps its layout space.
     */
    class TitleAnimationListener(
        private val visibility: Int,
        private val view: View
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            if (visibility == View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            if (visibility == View.GONE) {
                view.visibility = View.INVISIBLE
            }
        }
        /**
         * No repeat count is set, so this callback has nothing to do.
         */
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
