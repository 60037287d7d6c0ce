/*
 * Shows a task's details in a screen with a collapsing app bar. onCreate inflates the binding,
 * reads the task and asset ids from the intent, sets a fixed task-details title, and hooks the app
 * bar's offset into the same fade-based swap between expanded and header titles used on the
 * create-task screen. Both the back arrow and system back leave without confirmation, and the
 * category icon opens the dashboard with the back stack cleared. prefilledForm, isEditable,
 * isLocked and screenTitle are only declared here with their defaults.
 */
package com.elrato.android.taskmanagement.presentation.ui.activities

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import com.google.android.material.appbar.AppBarLayout
import com.elrato.android.R
import com.elrato.android.dynamicforms.forms.models.DynamicFormPrefilled
import com.elrato.android.utils.AppUtils
import app.ui.binding.TaskDetailsBinding
import kotlin.math.abs

class TaskDetailsActivity : SyncBarActivity() {

    /**
     * Resolved again on every access from fragmentContainer.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    lateinit var root: TaskDetailsBinding

    var taskId: String? = ""
    var assetId: String? = ""
    var prefilledForm: DynamicFormPrefilled? = null

    /**
     * With a collapse fraction from 0 to 1, values at or above 1.0 hide the expanded titles and
     * values at or below 0.1 restore them; values in between change nothing.
     */
    private val collapseThreshold = 0.1f
    private val expandThreshold = 1.0f
    private val animationDuration = 100
    /**
     * True while the expanded titles are shown and the header title is hidden.
     */
    private var titleVisible = true
    var isEditable: Boolean? = false
    var isLocked: Boolean? = false
    var screenTitle: String = ""

    // Swaps the expanded titles for the header title as the app bar collapses
    private fun handleAlphaOnTitle(percentage: Float) {
        // Example: a range of 150 with an offset of -150 gives 1.0, so the header title fades in
        // once and titleVisible blocks any repeat until the fraction drops to 0.1.
        if (percentage >= expandThreshold) {
            if (titleVisible) {
                startAlphaAnimation(root.appHeaderBlue.tvSubCategoryType,  animationDuration.toLong(), View.GONE)
                startAlphaAnimation(root.appHeaderBlue.tvCategoryType,  animationDuration.toLong(), View.GONE)
                startAlphaAnimation(root.header.tvSubCategoryTypeHeader,animationDuration.toLong(), View.VISIBLE)
                titleVisible = false
            }
        } else if (percentage <= collapseThreshold) {
            if (!titleVisible) {
                startAlphaAnimation(root.appHeaderBlue.tvCategoryType,  animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(root.appHeaderBlue.tvSubCategoryType,  animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(
                    root.header.tvSubCategoryTypeHeader,
                    animationDuration.toLong(),
                    View.GONE
                )
                titleVisible = true
            }
        }
    }

    private fun setupCoordinatorLayout() {
        root.appBar.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    val maxScroll = appBarLayout?.totalScrollRange ?: 0
                    // Example: an offset of -15 over a range of 150 gives 0.1. A zero range gives
                    // NaN at offset 0, which matches neither branch.
                    val percentage = abs(verticalOffset).toFloat() / maxScroll
                    handleAlphaOnTitle(percentage)
                }
            }
        )
    }

    /**
     * Requires root, so it runs only after the binding is inflated in onCreate.
     */
    private fun setupHeader() {
        setHeaderMenuBinding(root.header)
        root.header.ivBack.setOnClickListener {
            // The back arrow runs the same path as system back.
            onBackPressed()
        }
        root.header.ivCategoryIcon.setOnClickListener {
            AppUtils.openDashboardClearingStack(this@TaskDetailsActivity, null)
        }
        root.appHeaderBlue.tvSubCategoryType.text = (getString(R.string.label_task_details))
        root.header.tvSubCategoryTypeHeader.text =(getString(R.string.label_task_details))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = TaskDetailsBinding.inflate(layoutInflater)
        // Null when the intent has no extras or no taskId key.
        taskId = intent?.extras?.getString("taskId")
        setContentView(root.root)
        assetId = intent?.extras?.getString("assetId")
        setupHeader()
        setupCoordinatorLayout()
    }

    /**
     * Fades from 0 to 1 when showing and from 1 to 0 otherwise, keeping the final alpha through
     * fillAfter. The listener is attached after startAnimation and still receives the start and
     * end callbacks, since the animation only starts on a later frame.
     */
    fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE)
            AlphaAnimation(0f, 1f)
        else
            AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)
        alphaAnimation.setAnimationListener(TaskDetailsTitleAnimationListener(visibility, v))
    }

    /**
     * Sets VISIBLE when a fade-in starts and INVISIBLE when a fade-out ends, so hidden titles keep
     * their layout space.
     */
    class TaskDetailsTitleAnimationListener(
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
         * Never fires, since no repeat is configured.
         */
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
