package com.garrinia.sequencelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for the sequence-layout library's step view: one step of a SequenceLayout, a title with
 * a subtitle below it.
 */
class SequenceStep @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        setPadding(16.toPx(), 4.toPx(), 16.toPx(), 4.toPx())
        addView(titleView)
        addView(subtitleView)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
    }
}
