/*
 * Hosts the LanneRio screen. onCreate inflates the header-and-container layout and reads the
 * AssetCategory passed in the intent under "currentAssetCategory", then sets up the header's back
 * and home buttons and, when a category is present, its titles. When a result comes back for
 * request code 301, the activity asks the LanneRioFragment in main_container to reload its data.
 */
package com.elrato.android.lannerio.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.utils.AppUtils
import com.elrato.android.lannerio.presentation.ui.fragments.LanneRioFragment
import app.ui.binding.HeaderContainerBinding

class LanneRioActivity : SyncBarActivity() {

    var assetCategory:AssetCategory?=null

    /*bindings*/
    lateinit var root: HeaderContainerBinding

    private fun setupHeader() {
        root.headeraa.menu.setImageResource(R.drawable.ic_previous)
        root.headeraa.menu.setOnClickListener { onBackClicked(this, it) }
        root.headeraa.notifications.setImageResource(R.drawable.ic_home)
        root.headeraa.notifications.setOnClickListener { onHomeClicked(this, it) }
        // The title and subtitle are set only when a category arrived; without one the header
        // keeps its layout defaults and the welcome view stays as laid out.
        if (assetCategory != null) {
            root.headeraa.subTitle.text = assetCategory?.name
            root.headeraa.title.text = getString(R.string.labelLanneRio)
            root.headeraa.welcome.visibility = View.INVISIBLE
        }
    }

    fun getCurrentFragment():Fragment?{
        return supportFragmentManager.findFragmentById(R.id.main_container)
    }

    /**
     * Does nothing when main_container holds no fragment or holds a fragment of another type.
     */
    fun reloadFragment() {
        if (getCurrentFragment() is LanneRioFragment){
            (getCurrentFragment() as LanneRioFragment).loadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 301 reloads the fragment; every other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 301) {
            reloadFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = HeaderContainerBinding.inflate(layoutInflater)
        setContentView(root.root)
        assetCategory =
            intent.getSerializableExtra("currentAssetCategory") as AssetCategory?
        setHeaderBinding(root.headeraa)
        // Runs after assetCategory has been read, because it decides from that field whether to
        // fill in the titles.
        setupHeader()
    }
    companion object {
        private fun onBackClicked(activity: LanneRioActivity, view:View?) {
            activity.onBackPressed()
        }

        private fun onHomeClicked(activity: LanneRioActivity, view:View?) {
            AppUtils.openDashboard(activity,null)
        }
    }
}
