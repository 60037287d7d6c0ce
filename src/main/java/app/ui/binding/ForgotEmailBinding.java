/*
 * Holds the views of the forgot_email layout: a ConstraintLayout root with an email CustEditText,
 * a logo ImageView, a container LinearLayout and three CustTextView labels. inflate creates the
 * layout and passes its root to bind. bind resolves all six children by id in declaration order
 * and builds the holder, or throws a NullPointerException naming the first missing id. Callers
 * read and write the views through the public final fields, and the binding keeps no other state.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class ForgotEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustEditText emailInput;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final CustTextView cantRememberEmailText;

    @NonNull
    public final CustTextView infoText;

    @NonNull
    public final CustTextView sendInstructionsText;

    /**
     * The three CustTextView parameters share a type, so their order here must match the order
     * bind passes them in. A mismatch still compiles but puts the wrong view in a field.
     */
    public ForgotEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CustEditText etEmail,
                               @NonNull ImageView ivLogo, @NonNull LinearLayout llContainer,
                               @NonNull CustTextView tvCantRememberYourEmail,
                               @NonNull CustTextView tvInfo, @NonNull CustTextView tvSendInstructions) {
        this.rootView = rootView;
        this.emailInput = etEmail;
        this.logoImage = ivLogo;
        this.containerLayout = llContainer;
        this.cantRememberEmailText = tvCantRememberYourEmail;
        this.infoText = tvInfo;
        this.sendInstructionsText = tvSendInstructions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater gets parent only for layout parameters and always false for attaching. The
        // root is therefore added at most once, by the addView below, and only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.forgot_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotEmailBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so when a lookup returns null and the block is
        // left, id holds that view's id for the error message. For example, a layout that has the
        // first three views but lacks tv_cant_remember_your_email reports that id.
        missingId: {
            id = R.id.et_email;
            CustEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_cant_remember_your_email;
            CustTextView tvCantRememberYourEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvCantRememberYourEmail == null) {
                break missingId;
            }

            id = R.id.tv_info;
            CustTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_send_instructions;
            CustTextView tvSendInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvSendInstructions == null) {
                break missingId;
            }

            return new ForgotEmailBinding((ConstraintLayout) rootView, etEmail, ivLogo, llContainer,
                    tvCantRememberYourEmail, tvInfo, tvSendInstructions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
