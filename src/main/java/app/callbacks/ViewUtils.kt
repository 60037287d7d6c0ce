/*
 * Extension helpers for views, the soft keyboard, intents, files and toasts. The visibility
 * helpers and the expand and collapse animations all work through View visibility. expand and
 * collapse only build an Animation, which the caller must start on the same view; each then drives
 * layoutParams.height frame by frame and requests a new layout.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import java.io.File

fun Boolean.toInt(): Int = if (this) 1 else 0

fun EditText.getTrimmedText(): String {
    return text.toString().trim()
}

/**
 * Null or non-numeric text gives the default; "12" gives 12, but " 12" gives the default because
 * toIntOrNull does not trim.
 */
fun String?.parseIntOrDefault(default: Int = 0): Int {
    return this?.toIntOrNull() ?: default
}

/**
 * Returns null when the extension is empty or the platform's MIME map does not know it.
 */
fun File.getMimeType(): String? {
    val extension = extension
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

fun Intent.applyNewClearTaskFlags() {
    // Assignment replaces every existing flag rather than adding to them.
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
}

fun View.show(){
    visibility = View.VISIBLE
}

/**
 * GONE frees the layout space, unlike makeInvisible, which keeps it.
 */
fun View.hide(){
    visibility = View.GONE
}

fun View.makeInvisible(){
    visibility = View.INVISIBLE
}

fun View.hideKeyboard() {
    // A detached view has no window token, so nothing is hidden.
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideKeyboard() {
    val activity = this.activity
    // Does nothing when the fragment is detached or its host is not an AppCompatActivity.
    if(activity is AppCompatActivity) {
        activity.hideKeyboardFromActivity()
    }
}

fun AppCompatActivity.hideKeyboardFromActivity() {
    val view = currentFocus
    view?.let {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(it.windowToken, 0)
    }

    // Set even when no view has focus, so the keyboard also stays hidden when the window next
    // gains focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
}

fun View.expand(): Animation {
    val view = this
    // Width is measured exactly and height is capped at the current width, giving the target
    // height to grow toward.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(
            view.width, View.MeasureSpec.EXACTLY
        ), View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.AT_MOST
        )
    )
    val targetHeight = view.measuredHeight
    // The view starts at 1 pixel high and is made visible before it grows.
    view.layoutParams.height = 1
    view.visibility = View.VISIBLE

    val a: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Example: targetHeight 300 at interpolatedTime 0.5 gives 150. The last frame switches
            // to WRAP_CONTENT, so later content changes still resize the view.
            view.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

        // A cancelled expansion leaves the view at its full wrapped height
        override fun cancel() {
            super.cancel()
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Both animations last 200 ms.
    a.duration = 200L
    return a
}

fun View.collapse(): Animation {
    val view = this
    // Uses the last measured height, so the view must already have been laid out; if that height
    // is zero, the animation only hides the view on its last frame.
    val initialHeight = view.measuredHeight
    val a: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                // Example: initialHeight 300 at interpolatedTime 0.25 gives 300 - 75 = 225; the
                // last frame only sets GONE.
                view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        // A cancelled collapse hides the view right away
        override fun cancel() {
            super.cancel()
            view.visibility = View.GONE
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    a.duration = 200L
    return a
}

fun Context.showLargeToast(message: String) {
    val spannable = SpannableStringBuilder(message)
    // The span covers the whole message, so all of the text shows at 1.35 times its normal size.
    spannable.setSpan(RelativeSizeSpan(1.35f), 0, message.length, 0)

    Toast.makeText(this, spannable, Toast.LENGTH_LONG).show()
}
