/*
 * Implements DocumentAdapter.MediaListener with empty bodies, so opening media and moving items
 * trigger no action.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter

class CPReadingMediaListener: DocumentAdapter.MediaListener {

    override fun openMediaClicked(index: Int) {

    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
    }
}
