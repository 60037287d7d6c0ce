/*
 * Shows a non-cancelable progress dialog over an Activity, built from an inflated layout inside a
 * TransparentDialog. showProgress writes the percent text, moves the bar when the text is a
 * number, and schedules the show one second later on the main looper. dismissDialog cancels that
 * scheduled show and then dismisses the dialog. Both calls share showHandler and showRunnable, so
 * a dismiss that arrives before the second ends means the dialog never appears.
 */
package ui.selection

import com.elrato.android.R

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.elrato.android.utils.UtilsFun

class LoadingProgressDialog(context: Activity?){
    private var titleText: TextView
    private var percentText: TextView
    private var cardView: CardView
    private var progressBar: RoundCornerProgressBar
    lateinit var activity: Activity
    private var dialog: TransparentDialog
    private val showHandler = Handler(Looper.getMainLooper())
    private val showRunnable = Runnable { showDialogSafely(this) }
    init {
        // The constructor needs an Activity: a null context, or a context of any other type, fails
        // this cast.
        val inflater = (context as Activity).layoutInflater
        val viewLayout = inflater.inflate(R.layout.progress_dialog_mnsg, null)
        this.titleText = viewLayout.findViewById(R.id.title)
        this.percentText = viewLayout.findViewById(R.id.progressPercentage)
        this.cardView = viewLayout.findViewById(R.id.square)
        this.progressBar = viewLayout.findViewById(R.id.progressBar1)
        this.activity = context
        // The card is semi-transparent black, while TransparentDialog makes the dialog window
        // itself transparent.
        cardView.setCardBackgroundColor(Color.parseColor("#70000000"));
        titleText.setTextColor(Color.WHITE)
        dialog =  TransparentDialog(context)
        dialog.setContentView(viewLayout)
        dialog.setCancelable(false)
    }

    fun isNotShowing():Boolean{
        return !dialog.isShowing
    }
    fun isShowing():Boolean{
        return dialog.isShowing
    }
    @SuppressLint("Recycle", "SetTextI18n")
    fun showProgress(title: String = ""){
        // For example, 42 shows "42 %" and the animator runs from 42 to 42, which sets the bar to
        // 42. Text that is not a number, such as an empty title, still shows " %" but leaves the
        // bar as it was.
        percentText.text = "$title %"
        title.toIntOrNull()?.let { progress ->
            ObjectAnimator.ofInt(progressBar,"progress", progress,progress).setDuration(300).start()
        }
        // The show is deferred by 1000 ms, and the activity state is checked only when it runs. A
        // dismiss within that second cancels the pending show.
        showHandler.postDelayed(showRunnable,1000)
    }
    private fun showDialogSafely(loadingDialog: LoadingProgressDialog) {
        // Repeated showProgress calls queue the same runnable more than once; the isShowing check
        // keeps later runs from showing the dialog again.
        if (!activity.isFinishing && !activity.isDestroyed && !dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                UtilsFun.logDebug("dialogSync","${e.message} Dialog error")
            }

        }
    }
    fun dismissDialog() {
        // removeCallbacks drops every queued run of showRunnable, however many times showProgress
        // posted it.
        showHandler.removeCallbacks(showRunnable)
        if(!activity.isFinishing) {
            try {
                dialog.dismiss()
            }catch (e:Exception){}
        }
    }
    class TransparentDialog(context:Context):Dialog(context, R.style.transparent_dialog){
        init {
            window?.decorView?.apply {
                rootView.setBackgroundResource(R.color.transparent)
                // Consume the system window insets
                setOnApplyWindowInsetsListener { _, insets ->
                    @Suppress("DEPRECATION")
                    insets.consumeSystemWindowInsets()
                }
            }
        }
    }
}
