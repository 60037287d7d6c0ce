package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

/**
 * Скроллить до вновь добавленной ячейки кода
 */
class OnNewCodeAddedScrollToItListener(
    // список, в котором находится ячейка
    private val recyclerView : RecyclerView,

    // контейнер, его y добавляется к смещению
    private val v : View,

    // индекс ячейки в списке
    private val codePostion : Int,

    private val fragment: InspectionResultPiplineFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * This runs only once, because the listener is removed before anything can throw.
     */
    override fun onGlobalLayout() {
        // удаляем подписку, чтобы больше не вызывался
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        try {
            // getChildAt counts only laid-out children, so codePostion must index one of them. A
            // null child or a v that is not a ViewGroup throws, and the scroll is skipped.
            val to =
                // складываем y контейнера, списка и ячейки
                (v as ViewGroup).y +
                        recyclerView.y +
                        recyclerView.getChildAt(codePostion).y
            fragment.root.nsvInspection.post {
                fragment.root.nsvInspection.smoothScrollTo(0,
                    to.toInt())
            }
        } catch (ignored : Exception) {
        }
    }


}
