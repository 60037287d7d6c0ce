/*
 * Shows a message center screen with a header and two fixed tabs, where each selected tab swaps a
 * fresh fragment into the frame holder. onCreate inflates the binding, sets up the header and
 * tabs, then calls changeTab(0) itself. That call is needed because the tab listener is registered
 * only after both tabs are added, so the automatic selection of the first tab never reaches
 * changeTab. After that, every tab selection goes through the listener to changeTab.
 */
package com.elrato.android.messagecenter.presentation.ui.activities

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import app.base.SyncBarActivity
import app.fragments.DateSearchFragment
import app.fragments.NotificationListFragment
import app.ui.binding.MainScreenBinding
import com.elrato.android.R
import com.elrato.android.utils.AppUtils

class MessageCenterActivity : SyncBarActivity() {

    lateinit var root: MainScreenBinding

    // -------------------------
    // LIFECYCLE
    // -------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = MainScreenBinding.inflate(layoutInflater)
        setContentView(root.root)

        setupHeader()
        initTabs()
        changeTab(0)
    }

    // -------------------------
    // HEADER
    // -------------------------
    private fun setupHeader() {
        root.header.backButton.setImageResource(R.drawable.ic_header_back)
        root.header.backButton.setOnClickListener(::handleBackClick)

        // The action button leaves this screen through AppUtils.openDashboard rather than acting
        // on the current tab.
        root.header.actionButton.setImageResource(R.drawable.ic_header_action)
        root.header.actionButton.setOnClickListener(::handleActionClick)

        root.header.extraView.visibility = View.GONE
        root.header.titleText.text = getString(R.string.message_center_title)
        root.header.subtitleText.text = getString(R.string.message_center_subtitle)
    }

    // -------------------------
    // TABS
    // -------------------------
    fun initTabs() {
        addDivider()
        addTabs()

        // Fixed mode with fill gravity splits the width evenly between the two tabs.
        root.tabLayout.tabs.tabMode = TabLayout.MODE_FIXED
        root.tabLayout.tabs.tabGravity = TabLayout.GRAVITY_FILL

        root.tabLayout.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position is ignored, and reselecting the current tab does nothing,
                // so its fragment is not rebuilt.
                tab?.position?.let {
                    changeTab(it)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun addTabs() {
        root.tabLayout.tabs.addTab(
            root.tabLayout.tabs.newTab().setText(getString(R.string.tab_notifications))
        )
        root.tabLayout.tabs.addTab(
            root.tabLayout.tabs.newTab().setText(getString(R.string.tab_messages))
        )
    }

    private fun addDivider() {
        try {
            // The first child of the TabLayout is taken to be the strip that holds the tab views;
            // if that cast or any later step throws, the tabs still work, just without dividers,
            // and the exception is logged.
            val ll = root.tabLayout.tabs.getChildAt(0) as LinearLayout

            ll.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            // setSize gives the drawable an intrinsic size of 1×1 px, so each divider is one pixel
            // wide.
            val gd = GradientDrawable().apply {
                setColor(resources.getColor(R.color.tab_divider))
                setSize(1, 1)
            }

            ll.dividerPadding = 10
            ll.dividerDrawable = gd
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    // -------------------------
    // TAB SELECTION
    // -------------------------
    private fun changeTab(tab: Int) {
        // Every call builds a new fragment instance, so switching tabs discards the previous tab's
        // state. Any position other than 0 or 1 commits an empty transaction and leaves the
        // current fragment in place.
        val ft = supportFragmentManager.beginTransaction()

        when (tab) {
            0 -> ft.replace(R.id.frameHolder, NotificationListFragment())
            1 -> ft.replace(R.id.frameHolder, DateSearchFragment())
        }

        ft.commit()
    }

    // -------------------------
    // HEADER CLICK METHODS
    // -------------------------

    /**
     * Back button click handler
     */
    private fun handleBackClick(view: View) {
        // Goes through onBackPressed so the header button behaves the same as the system back key.
        onBackPressed()
    }

    /**
     * Action button click handler
     */
    private fun handleActionClick(view: View) {
        AppUtils.openDashboard(this, null)
    }
}
