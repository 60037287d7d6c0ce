/*
 * Applies a target visibility around an animation: VISIBLE is set as it starts, GONE is applied at
 * its end as INVISIBLE, and other values change nothing.
 */
package com.elrato.android.assetmanagement.presentation.ui.activities

import android.view.View
import android.view.animation.Animation

internal class VisibilityAnimationListener(
    private val visibility: Int,
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        if (visibility == View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (visibility == View.GONE) {
            view.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
