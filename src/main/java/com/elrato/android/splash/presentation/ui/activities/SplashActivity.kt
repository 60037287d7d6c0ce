/*
 * Shows the splash screen by inflating the overlay frame binding and setting its root view as the
 * activity's content.
 */
package com.elrato.android.splash.presentation.ui.activities

import android.os.Bundle
import app.base.SyncBarActivity
import app.ui.binding.OverlayFrameBinding

class SplashActivity : SyncBarActivity() {
    lateinit var root: OverlayFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = OverlayFrameBinding.inflate(layoutInflater)
        setContentView(root.root)
    }

}
