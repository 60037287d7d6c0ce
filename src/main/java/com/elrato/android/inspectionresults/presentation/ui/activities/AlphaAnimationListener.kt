package com.elrato.android.inspectionresults.presentation.ui.activities

import android.view.View
import android.view.animation.Animation

/**
 * This class is an animation listener that makes the view visible when a fade-in starts
 * and sets it to View.INVISIBLE when an animation towards View.GONE ends.
 */
internal class AlphaAnimationListener(private val visibility: Int, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(pAnim: Animation?) {
        // The view is shown before a fade-in runs so the animation is visible.
        if (visibility == View.VISIBLE) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(pAnim: Animation?) {
        // INVISIBLE rather than GONE keeps the view's layout space.
        if (visibility == View.GONE) view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(pAnim: Animation?) {}

}
