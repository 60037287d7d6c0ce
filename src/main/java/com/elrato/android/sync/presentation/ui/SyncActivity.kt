/*
 * Hosts the sync screen by inflating a frame layout as its content. It forwards each progress
 * event to whatever SyncFragment sits in fragment_container.
 */
package com.elrato.android.sync.presentation.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.FrameLayoutBinding
import com.elrato.android.R
import com.elrato.android.sync.events.ProgressEvent
import com.elrato.android.sync.presentation.ui.fragments.SyncFragment

@Suppress("DEPRECATION")
class SyncActivity : SyncBarActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var root: FrameLayoutBinding

    /**
     * Only the progress value is forwarded and syncStep is not used; the event is dropped when the
     * container holds no SyncFragment or nothing at all.
     */
    fun handleProgressEvent(event: ProgressEvent) {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is SyncFragment) {
            fragment.updateProgress(event.progress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = FrameLayoutBinding.inflate(layoutInflater)
        setContentView(root.root)
    }
}
