/*
 * Hosts recording screens in an empty frame layout, adding nothing to SyncBarActivity beyond
 * inflating that binding.
 */
package com.elrato.android.recorder.presentation.ui.activities

import android.os.Bundle
import app.base.SyncBarActivity
import app.ui.binding.EmptyFrameBinding

class RecorderActivity : SyncBarActivity() {

    lateinit var root: EmptyFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = EmptyFrameBinding.inflate(layoutInflater)
        setContentView(root.root)
    }
}
