/*
 * Satisfies DocumentAdapter.MediaListener for screens that need none of its events: item moves and
 * media-open clicks are ignored.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter

class NoOpMediaListener : DocumentAdapter.MediaListener {
    override fun onItemMoved(fromPosition: Int, toPosition: Int) { /* no-op */
    }

    override fun openMediaClicked(position: Int) { /* no-op */
    }
}
