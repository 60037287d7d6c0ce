/*
 * Shows the PlaceholderFrame2Binding layout and passes returning activity results to the
 * GeoLocationSettingsFragment held in the R.id.root_location container. The base class sees every
 * result first. Only a RESULT_OK result with request code 199 makes the fragment run
 * checkLocationSettings, and every other result is dropped here.
 */
package com.elrato.android.settings.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.PlaceholderFrame2Binding
import com.elrato.android.R
import com.elrato.android.settings.presentation.ui.fragments.GeoLocationSettingsFragment

class GeoLocationSettingsActivity : SyncBarActivity() {

    //region :::::: Data Binding
    lateinit var root: PlaceholderFrame2Binding
    //endregion

    //region :::::: onCreated
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = PlaceholderFrame2Binding.inflate(layoutInflater)
        setContentView(root.root)
    }
    //endregion

    //region :::::: Default Location Settings Fragment
    val locationFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.root_location)
    //endregion

    //region :::::: Location Settings Result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 199) {
                // A GeoLocationSettingsFragment must sit in R.id.root_location at this point; if
                // it is missing or of another type, this cast throws.
                val fragment = locationFragment as GeoLocationSettingsFragment
                fragment.checkLocationSettings()

            }
        }
    }
    //endregion
}
