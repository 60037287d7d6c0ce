/*
 * Implements DocumentAdapter.MediaListener as a no-op: open-media clicks and item moves from the
 * adapter are ignored.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import app.cyvatra.adapter.DocumentAdapter

/**
 * Пустой слушатель медиа для рут-адаптера
 */
class InlizeRootMediaAdapter4Listener :
    DocumentAdapter.MediaListener {
    override fun openMediaClicked(
        position: Int,
    ) {
    }

    /**
     * Both positions go unused.
     */
    override fun onItemMoved(
        fromPosition: Int,
        toPosition: Int,
    ) {
    }
}
