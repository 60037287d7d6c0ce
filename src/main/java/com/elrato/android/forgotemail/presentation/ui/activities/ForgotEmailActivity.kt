/*
 * Shows a placeholder frame layout: after the base SyncBarActivity setup, it inflates the layout
 * through view binding and sets its root as the whole content view.
 */
package com.elrato.android.forgotemail.presentation.ui.activities

import android.os.Bundle
import app.base.SyncBarActivity
import app.ui.binding.PlaceholderFrameBinding

class ForgotEmailActivity : SyncBarActivity() {

    lateinit var root: PlaceholderFrameBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = PlaceholderFrameBinding.inflate(layoutInflater)
        setContentView(root.root)
    }
}
