/*
 * Sets a view's visibility around an animation: shown at its start for VISIBLE, hidden at its end
 * for GONE.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.activities

import android.view.View
import android.view.animation.Animation

class AlphaAnimationListener(private val visibility: Int, private val view:
View) : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // GONE leaves the view INVISIBLE, so it keeps its layout space.
        if(visibility == View.GONE) view.visibility = View.INVISIBLE}
    override fun onAnimationStart(animation: Animation?) {
        if(visibility == View.VISIBLE) view.visibility = View.VISIBLE}
}
