/*
 * Hosts a task list screen with two tabs, Open and Close, and a collapsing app bar above a
 * TaskManagementFragment. onCreate reads the history flag and the asset category from the intent,
 * wires the header, tabs and app bar listener, and then asks the fragment for the tasks of the
 * chosen tab. Tab switches, reloads and OK results for request codes 300 and 108 all pass the
 * fragment's current search text and the stored tabType into fetchTasks. A category other than
 * "all" has its name looked up in the database on a background thread and posted back to the UI
 * thread. App bar scrolling turns swipe-to-refresh on or off and fades between the category titles
 * and a header title.
 */
package com.elrato.android.taskmanagement.presentation.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.taskmanagement.presentation.ui.fragments.TaskManagementFragment
import com.elrato.android.utils.AppUtils
import app.database.DatabaseModule
import app.ui.binding.AssetInfoBinding
import java.util.concurrent.Executors
import kotlin.math.abs

class TaskManagementActivity : SyncBarActivity() {

    lateinit var binding: AssetInfoBinding
    /**
     * Taken from the "isForHistory" extra; when true, the second tab is selected at start.
     */
    var historyMode: Boolean = false
    /**
     * Scroll fraction at or below which hidden category titles are faded back in.
     */
    private val collapseThreshold = 0.1f
    /**
     * Scroll fraction, where 1.0 means the app bar is fully collapsed, at or above which the
     * category titles are faded out.
     */
    private val expandThreshold = 1.0f
    /**
     * Fade length in milliseconds, passed to every title animation.
     */
    private val animationDuration = 100
    /**
     * Tracks which title set is on screen, so each crossing of a threshold animates only once
     * rather than on every offset callback.
     */
    private var titleShown = true
    /**
     * Either "task" or "taskHistory"; it is set by tab selection and reused by reloadFragment.
     */
    var tabType: String? = "task"
    /**
     * An asset category id, or "all" when no category filter applies.
     */
    var assetCategoryType: String? ="all"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AssetInfoBinding.inflate(layoutInflater)
        setHeaderMenuBinding(binding.header)
        historyMode = intent.getBooleanExtra("isForHistory", false)

        assetCategoryType = intent?.getStringExtra("currentAssetCategoryType")
        // A null or empty extra fails this check, so either case falls back to "all".
        if (assetCategoryType?.isNotEmpty()== true) {
            assetCategoryType = intent?.getStringExtra("currentAssetCategoryType")
        }else{
            assetCategoryType="all"
        }

        // Tabs and the offset listener must exist before refreshTabContent selects a tab and
        // fetches.
        setupHeader()
        setupCoordinatorLayout()
        refreshTabContent()
        setContentView(binding.root)
    }

    private fun addDivider() {
        try {
            // The TabLayout's first child is taken to be the strip holding the tab views. If it is
            // not a LinearLayout, the cast throws and the exception is only logged.
            val linearlayout = binding.layoutTabs.tabLayout.getChildAt(0) as LinearLayout
            linearlayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = android.graphics.drawable.GradientDrawable()
            drawable.setColor(resources.getColor(R.color.divider_color))
            drawable.setSize(1, 1)
            // A 1x1 drawable with middle dividers draws a thin line between the tabs, inset by
            // this padding.
            linearlayout.dividerPadding = 10
            linearlayout.dividerDrawable = drawable
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun addTabs() {
        // Tab order fixes the mapping in setupTabs: position 0 is the open list and position 1 is
        // the closed list.
        binding.layoutTabs.tabLayout.addTab(binding.layoutTabs.tabLayout.newTab().setText(getString(R.string.str_open_caps)))
        binding.layoutTabs.tabLayout.addTab(binding.layoutTabs.tabLayout.newTab().setText(getString(R.string.str_close_caps)))
    }

    fun setupTabs() {
        addDivider()
        addTabs()

        binding.layoutTabs.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding.layoutTabs.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        binding.layoutTabs.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> applyTab("task")
                    1 -> applyTab("taskHistory")
                }
            }

            // Reselecting the current tab does not fetch again.
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    private fun setupHeader() {
        binding.header.ivBack.setOnClickListener { handleBackClick(it) }
        binding.header.rlMenu.setOnClickListener { handleMenuClick(it) }
        // Only a real category id needs a database lookup. "all" uses a fixed string.
        if(assetCategoryType=="all") {
            binding.layoutCategory.tvCategoryType.text= getString(R.string.str_filter_all)
        }
        else{
            loadAssetCategoryAsync()
        }
        binding.layoutCategory.tvSubCategoryType.text = getString(R.string.str_task)
        binding.header.tvSubCategoryTypeHeader.text = getString(R.string.str_task)
        setupTabs()
    }

    fun loadAssetCategoryAsync() {
        // Each call creates its own single-thread executor. Calling shutdown right after execute
        // still lets the queued lookup run, and then the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            loadAssetCategory()
        }
        executor.shutdown()
    }

    private fun loadAssetCategory() {
        // The lookup runs only when activity is non-null.
        activity?.let {
            val dao = AppUtils.getAppDatabase(it, DatabaseModule.DATABASE_NAME).assetCategoryDao()
            val categories = dao.getAssetCategories()
            val assettype= categories.find { assetCategories -> assetCategories.id == assetCategoryType }
            // With no category matching assetCategoryType, the category title keeps its layout
            // text.
            if (assettype != null) {
                // The lookup runs on the executor thread, so the view update is posted to the UI
                // thread.
                runOnUiThread {
                    updateCategoryTitle(assettype)
                }
            }
        }
    }

    private fun updateCategoryTitle(category: AssetCategory) {
        binding.layoutCategory.tvCategoryType.text = category.name
    }

    private fun setupCoordinatorLayout() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (currentFragment is TaskManagementFragment) {
                try {
                    // While a refresh is running, its enabled state is left unchanged. Otherwise
                    // pulling to refresh is allowed only when the app bar is fully expanded, which
                    // is offset 0.
                    if (!(currentFragment as TaskManagementFragment).binding.tasksRefresh.isRefreshing) {
                        (currentFragment as TaskManagementFragment).binding.tasksRefresh.isEnabled = (verticalOffset == 0)
                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
            // Turns the offset into a collapse fraction. For example, offset -150 with a scroll
            // range of 300 gives 0.5, which lies between both thresholds, so the titles stay as
            // they are.
            handleAlphaOnTitle(abs(verticalOffset).toFloat() / (appBarLayout?.totalScrollRange ?: 0))
        })
    }

    /**
     * Looked up on each access, so it always reflects the fragment currently in the container.
     */
    val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)

   private fun handleBackClick(view: View) = onBackPressed()

    private fun handleMenuClick(view: View) {
        AppUtils.openDashboard(this, null)
    }

    fun refreshTabContent() {
        if (historyMode) {
            // The tab is selected before tabType is set and before the fragment is asked to fetch
            // tasks.
            selectTab(1)
            tabType = "taskHistory"
        } else {
            selectTab(0)
            tabType = "task"
        }
        val searchVal=(currentFragment as? TaskManagementFragment)?.binding?.filter?.etSearch?.text.toString().trim()
        tabType?.let { (currentFragment as TaskManagementFragment).fetchTasks(false, searchVal, it) }
    }

    /**
     * Keeps the current search text when switching tabs, so the new list stays filtered.
     */
    private fun applyTab(type: String) {
        val searchVal=(currentFragment as? TaskManagementFragment)?.binding?.filter?.etSearch?.text.toString().trim()
        tabType = type
        (currentFragment as? TaskManagementFragment)?.fetchTasks(false,searchVal,type)
    }

    /**
     * Fetches again with the stored tab and the current search text. It does nothing when tabType
     * is null or the fragment is not a TaskManagementFragment.
     */
    fun reloadFragment(){
        val searchVal=(currentFragment as? TaskManagementFragment)?.binding?.filter?.etSearch?.text.toString().trim()
        tabType?.let {
            (currentFragment as? TaskManagementFragment)?.fetchTasks(false, searchVal, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request codes 300 and 108 trigger a reload. All other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            reloadFragment()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 108) {
            reloadFragment()
        }
    }

    fun selectTab(position: Int) {
        // A position outside the tab range gives null, and then nothing is selected.
        val tab: TabLayout.Tab? = binding.layoutTabs.tabLayout.getTabAt(position)
        tab?.select()
    }

    // Fades the category titles out and the header title in once the app bar is fully collapsed, and back when it expands again.
    private fun handleAlphaOnTitle(percentage: Float) {
        when {
            // The two thresholds leave a band between 0.1 and 1.0 where nothing changes, so the
            // titles do not flicker during partial scrolls.
            percentage >= expandThreshold -> {
                if (titleShown) {
                    startAlphaAnimation(binding.layoutCategory.tvSubCategoryType, animationDuration.toLong(), View.GONE)
                    startAlphaAnimation(binding.layoutCategory.tvCategoryType, animationDuration.toLong(), View.GONE)
                    startAlphaAnimation(binding.header.tvSubCategoryTypeHeader, animationDuration.toLong(), View.VISIBLE)
                    titleShown = false
                }
            }
            percentage <= collapseThreshold && !titleShown -> {
                startAlphaAnimation(binding.layoutCategory.tvCategoryType, animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(binding.layoutCategory.tvSubCategoryType, animationDuration.toLong(), View.VISIBLE)
                startAlphaAnimation(binding.header.tvSubCategoryTypeHeader, animationDuration.toLong(), View.GONE)

                titleShown = true
            }
            else -> return
        }
    }

    fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        // VISIBLE fades from transparent to opaque. Any other value fades out.
        val alphaAnimation = if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        // fillAfter keeps the final alpha after the animation ends, so a faded-out view stays
        // transparent.
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)
        alphaAnimation.setAnimationListener(AnimationVisibilityListener(visibility, v))
    }

    /**
     * Applies the requested visibility at the right moment: before a fade-in starts, or after a
     * fade-out ends.
     */
    class AnimationVisibilityListener(private val visibility: Int, private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            if (visibility == View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            if (visibility == View.GONE) {
                // A GONE request ends as INVISIBLE, so the faded view keeps its space in the
                // layout.
                view.visibility = View.INVISIBLE
            }
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit
    }


}
