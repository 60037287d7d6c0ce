/*
 * Shows the view inflated from FrameRoot2Binding as this SyncBarActivity's whole content, and has
 * no other logic.
 */
package com.elrato.android.settings.presentation.ui.activities

import android.os.Bundle
import app.base.SyncBarActivity
import app.ui.binding.FrameRoot2Binding

class FeedbackActivity : SyncBarActivity() {

    //region :::::: Data Binding
    lateinit var root: FrameRoot2Binding
    //endregion

    //region :::::: onCreated
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = FrameRoot2Binding.inflate(layoutInflater)
        // root.root is the top-level view of the binding that is kept in root.
        setContentView(root.root)
    }
    //endregion
}
