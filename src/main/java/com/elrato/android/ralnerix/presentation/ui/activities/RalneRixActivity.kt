/*
 * Hosts a screen whose header is set up from the AssetCategory passed in the launching intent
 * under "currentAssetCategory". onCreate inflates the layout, reads the category and then
 * configures the header. The menu button becomes a back arrow, and the notifications button
 * becomes a home button that opens the dashboard with the stack cleared. When a category is
 * present, the title and subtitle are replaced. When an OK result with request code 301 comes
 * back, the fragment in the nav host container reloads its recent forms, but only if it is a
 * RalneRixFragment.
 */
package com.elrato.android.ralnerix.presentation.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.SectionHeaderBinding
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.ralnerix.presentation.ui.fragments.RalneRixFragment
import com.elrato.android.utils.AppUtils

class RalneRixActivity : SyncBarActivity(){

    lateinit var root: SectionHeaderBinding
    var assetCategory: AssetCategory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = SectionHeaderBinding.inflate(layoutInflater)
        setContentView(root.root)

        // This is null when the extra is absent; setupHeader then leaves the title, subtitle and
        // welcome text as laid out.
        assetCategory = intent.getSerializableExtra("currentAssetCategory") as AssetCategory?

        setupHeader();
    }

    private fun setupHeader() {
        root.header.menu.setImageResource(R.drawable.back_arrow)
        root.header.menu.setOnClickListener { onBackClicked(it) }

        setHeaderBinding(root.header)

        root.header.notifications.setImageResource(R.drawable.home)
        root.header.notifications.setOnClickListener { onHeaderActionClicked(it) }

        if (assetCategory != null) {
            root.header.subTitle.text = assetCategory?.name
            root.header.title.text = getString(R.string.my_forms_library);
            root.header.welcome.visibility = View.INVISIBLE
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onHeaderActionClicked(view: View) {
        AppUtils.openDashboardClearingStack(this@RalneRixActivity, null);
    }

    fun getCurrentFragment(): Fragment? {
        // Returns whatever fragment currently fills the nav host container, or null when it holds
        // none.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_forms_library)
    }

    fun refreshFormsFragment() {
        if (getCurrentFragment() is RalneRixFragment){
            (getCurrentFragment() as RalneRixFragment).loadRecentForms()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 301){
            refreshFormsFragment()
        }
    }
}
