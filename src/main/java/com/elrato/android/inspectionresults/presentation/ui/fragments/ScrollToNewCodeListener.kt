/*
 * Scrolls the screen's nested scroll view so the RecyclerView row at codePosition comes into view,
 * once, after the next layout pass.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

class ScrollToNewCodeListener(
    private val recyclerView: RecyclerView,
    private val parentView: View,
    private val codePosition: Int,
    private val results: WKMontringResults
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes the scroll happen on this one layout pass only, not again on
        // every later layout.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val yPosition =
            (parentView as ViewGroup).y + recyclerView.y + recyclerView.getChildAt(codePosition).bottom
        results.root.nestedScrollViewWK.post { results.root.nestedScrollViewWK.smoothScrollTo(0, yPosition.toInt()) }
    }
}
