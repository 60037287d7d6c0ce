package com.elrato.android.maps.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import com.elrato.android.R
import com.elrato.android.maps.presentation.ui.fragments.MapsFragment
import app.ui.binding.FrameHolderBinding

/**
 * Hosts a single fragment in R.id.framelayout; currentFragment looks it up on every read, so it
 * always reflects the latest transaction.
 */
class MapsActivity : SyncBarActivity() {

    // View Binding
    lateinit var root: FrameHolderBinding

    // Fragment shown in the frame layout
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.framelayout)

    // --------------------------------------------------
    // ACTIVITY RESULT HANDLING
    // --------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 199 makes the fragment re-check location
        // settings; every result still reaches super first.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 199) {
            // Get current fragment and check location settings
            val fragment = currentFragment as MapsFragment
            fragment.checkLocationSettings()
        }
    }

    // --------------------------------------------------
    // BACK BUTTON HANDLING
    // --------------------------------------------------

    override fun onBackPressed() {
        // Check if maps fragment has special back handling
        if (currentFragment is MapsFragment) {
            val fragment = currentFragment as MapsFragment

            // Hide the fragment's panel if it is showing
            if (fragment.binding.vpActivities.visibility == View.VISIBLE) {
                // While the panel is visible, back only hides it, so a second press is needed to
                // reach the default handling.
                fragment.binding.vpActivities.visibility = View.GONE
            } else {
                // Default back behavior
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    // --------------------------------------------------
    // LIFECYCLE
    // --------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize view binding
        root = FrameHolderBinding.inflate(layoutInflater)
        // root is lateinit, so it must be set here before anything reads it.
        setContentView(root.root)
    }
}
