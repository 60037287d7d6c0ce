/*
 * Answers the document adapter's media callbacks with no-ops, so taps on or moves of listed
 * documents have no effect here.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter

class CouponRetrievalReadingMediaListener : DocumentAdapter.MediaListener {
    override fun openMediaClicked(position: Int) {
        // do nothing
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // do nothing
    }
}
