/*
 * Shows a progress dialog built from a layout on a transparent window and passes cancel and
 * dismiss events to optional listeners. The setters only store values, and the cancel flag is read
 * when the dialog is built, so setCancel must come before show. show adds the fragment with an
 * immediate commit that tolerates saved state. An instance recreated from saved state dismisses
 * itself instead of showing again.
 */
package com.ralridor.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.elrato.android.R;

public class ProgressDialogFragment extends DialogFragment {
    String msg = "";
    boolean withMessage = false;
    OnDialogDismiss onDialogDismiss;
    boolean cancel = false;

    OnCancelListener onCancelListener;

    public interface OnDialogDismiss {
        void onDismiss();
    }

    /** Told when the user cancels the dialog (back or outside tap, if setCancel(true)). */
    public interface OnCancelListener {
        void onCancel();
    }

    public ProgressDialogFragment() {
    }

    /**
     * The listener lives only in this instance; a fragment the system recreates uses the empty
     * constructor, so it has none.
     */
    public ProgressDialogFragment(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A canceled dialog is also dismissed, so onDialogDismiss fires after this as well.
        if (onCancelListener != null) onCancelListener.onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored instance gets a non-null bundle here, and it is closed at once, since
        // the listeners and flags it would need were not kept in the bundle.
        if (savedInstanceState != null)
            dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // If the layout or window setup throws, the error is dropped and a bare dialog is still
        // returned.
        try {
            dialog.setContentView(R.layout.layout_progress_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Keeps the dialog laid out left to right under a right-to-left locale too.
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } catch (Exception e) {
        }

        // The flag is read only here, so a later setCancel call does not change a dialog already
        // built.
        setCancelable(cancel);
        return dialog;
    }


    public void setWithMessage(boolean withMessage) {
        this.withMessage = withMessage;
    }

    public void setMessage(String message) {
        msg = message;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            // Allows show after the host has saved its state; a transaction committed then is not
            // part of the saved state. It runs at once, so isAdded holds before a second show is
            // asked for (AppUtils.showProgressDialog). An IllegalStateException is only logged.
            ft.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDialogDismiss != null) onDialogDismiss.onDismiss();
    }

    public void setOnDialogDismiss(OnDialogDismiss onDialogDismiss) {
        this.onDialogDismiss = onDialogDismiss;
    }
}
