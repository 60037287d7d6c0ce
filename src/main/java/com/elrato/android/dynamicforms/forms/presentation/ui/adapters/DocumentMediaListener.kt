/*
 * Implements DocumentAdapter's media callbacks for one adapter, which it keeps so it can check
 * that adapter's document list when an item moves.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.adapters

import app.cyvatra.adapter.DocumentAdapter

class DocumentMediaListener(private val documentAdapter: DocumentAdapter) : DocumentAdapter.MediaListener {
    override fun openMediaClicked(position: Int) {

    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {

        val isArrayList = documentAdapter.documents is ArrayList<*>


    }

}
