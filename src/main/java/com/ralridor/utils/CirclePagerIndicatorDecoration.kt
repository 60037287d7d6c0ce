/*
 * Draws a centered row of short round-capped marks along the bottom of a RecyclerView, one per
 * adapter item. Items that are fully visible get the active color and the rest get the inactive
 * one. getItemOffsets reserves a strip of mIndicatorHeight below every item, and onDrawOver places
 * the row in the middle of that strip. onDrawOver works out the position and the visible range,
 * then drawIndicators paints each mark with the single shared mPaint, changing its color for each
 * item.
 */
package com.ralridor.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CirclePagerIndicatorDecoration : RecyclerView.ItemDecoration() {
    companion object {
        private val DP = Resources.getSystem().displayMetrics.density
    }

    private val colorActive = Color.parseColor("#ffa500")
    private val colorInactive = Color.parseColor("#FFFFFF")

    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private val mIndicatorHeight: Int = (32 * DP).toInt()

    /**
     * Indicator stroke width.
     */
    private val mIndicatorStrokeWidth: Float = 8 * DP

    /**
     * Length of each indicator line.
     */
    private val mIndicatorItemLength: Float = 1 * DP

    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding: Float = 12 * mIndicatorItemLength

    private val mInterpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

    /**
     * Round caps extend each segment by half the stroke width at both ends, so a 1 dp line drawn 8
     * dp wide appears as a rounded mark about 9 dp long.
     */
    private val mPaint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mIndicatorStrokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Requires an attached adapter; the !! throws if there is none.
        val itemCount = parent.adapter!!.itemCount

        // center horizontally in the available width
        val totalLength: Float = mIndicatorItemLength * itemCount
        val paddingBetweenItems: Float = Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth: Float = (totalLength + paddingBetweenItems)
        // At density 2 with 3 items, the marks are 2 px each with two gaps of 24 px, for a total
        // of 54 px, so on a 1080 px parent the row starts at 513.
        val indicatorStartX: Float = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY: Float = parent.height - mIndicatorHeight / 2f

        val layoutManager = parent.layoutManager as LinearLayoutManager
        // Both calls return -1 when no item is completely visible, so no index falls in the range
        // and every mark uses the inactive color.
        val firstVisibleItemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()

        drawIndicators(
            c,
            indicatorStartX,
            indicatorPosY,
            itemCount,
            firstVisibleItemPosition,
            lastVisibleItemPosition
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = mIndicatorHeight
    }

    private fun drawIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int,
        firstVisible: Int,
        lastVisible: Int,
    ) {
        var startX: Float = indicatorStartX
        val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding

        for (i in 0 until itemCount) {
            if (firstVisible <= i && i <= lastVisible) {
                mPaint.color = colorActive
                c.drawLine(
                    startX,
                    indicatorPosY,
                    startX + mIndicatorItemLength,
                    indicatorPosY,
                    mPaint
                )
            } else {
                mPaint.color = colorInactive
                c.drawLine(
                    startX,
                    indicatorPosY,
                    startX + mIndicatorItemLength,
                    indicatorPosY,
                    mPaint
                )
            }
            // Steps by length plus padding, matching the widths summed in onDrawOver so the row
            // ends where the centering assumed.
            startX += itemWidth
        }
    }
}
