/*
 * Each show builds a new AlertDialogFragment with the message and buttons, and shows it on the
 * activity's fragment manager. Nothing happens when there is no activity or it is finishing, and
 * an exception during showing is only logged. getInstance creates a new helper on every call, so
 * no state is shared between dialogs.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.app.Activity
import android.content.DialogInterface
import com.ralridor.dialogs.AlertDialogFragment
import android.util.Log

/**
 * Shows the inspection results screen's confirm and error dialogs on the given activity. A
 * confirm hands the pressed button's id to the listener; cancel only closes the dialog.
 */
class DialogHelper private constructor(private val activity: Activity?) {

    interface IOnDialogConfirmClick {
        fun onDialogConfirmClick(id: Int)
    }

    fun showAlertDialog(message: String?, positiveText: String?, negativeText: String?, listener: IOnDialogConfirmClick?) {
        show(message, positiveText, negativeText, listener, true)
    }

    fun showErrorDialog(message: String?, okText: String?, listener: IOnDialogConfirmClick?) {
        show(message, okText, null, listener, false)
    }

    private fun show(message: String?, positiveText: String?, negativeText: String?, listener: IOnDialogConfirmClick?, cancelable: Boolean) {
        // Showing a fragment on a finishing activity can fail, so the dialog is skipped instead.
        if (activity == null || activity.isFinishing) return
        try {
            val dialog = AlertDialogFragment()
            dialog.setMessage(message)
            // Confirm dialogs can be dismissed with back or an outside tap; error dialogs close
            // only through their button.
            dialog.isCancelable = cancelable
            // which is the DialogInterface button constant of the positive button, and that value
            // is what the listener receives as its id.
            dialog.setPositiveButton(positiveText, DialogInterface.OnClickListener { _, which ->
                listener?.onDialogConfirmClick(which)
            })
            // The negative button gets no listener, so it only closes the dialog and never reaches
            // the confirm listener.
            if (negativeText != null) dialog.setNegativeButton(negativeText, null)
            dialog.show(activity.fragmentManager, null)
        } catch (e: Exception) {
            Log.e("DialogHelper", "dialog not shown", e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity?): DialogHelper = DialogHelper(activity)
    }
}
