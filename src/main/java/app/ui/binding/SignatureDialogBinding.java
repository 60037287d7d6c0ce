/*
 * Binds the signature_dialog layout: a RelativeLayout root containing an options LinearLayout, a
 * CaptureSignatureView drawing surface, four CustTextView labels and a separator view. inflate
 * builds the tree and calls bind, which looks up the seven children in a fixed order and passes
 * them, with the root, to the constructor. The first child not found ends the lookups, and its
 * resource name goes into a NullPointerException instead of a binding being returned.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralridor.customviews.CaptureSignatureView;
import com.elrato.android.customviews.CustTextView;

public final class SignatureDialogBinding implements ViewBinding {

    @NonNull public final LinearLayout optionsLayout;
    /**
     * Found under signature_view; if the view there is not a CaptureSignatureView, the assignment
     * in bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull public final CaptureSignatureView signatureView;
    @NonNull public final CustTextView cancel;
    @NonNull public final CustTextView drawSignature;
    @NonNull public final CustTextView sign;
    @NonNull public final CustTextView title;
    /**
     * Plain View type, so any view class carrying the separator ID is accepted.
     */
    @NonNull public final View separator;
    @NonNull public final RelativeLayout root;

    /**
     * Four parameters share the CustTextView type, so their order of cancel, draw signature, sign
     * and title must match the call in bind, or labels would land in the wrong fields without a
     * compile error.
     */
    public SignatureDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llOptions, @NonNull CaptureSignatureView signView, @NonNull CustTextView tvCancel, @NonNull CustTextView tvDrawSignature, @NonNull CustTextView tvSign, @NonNull CustTextView tvTitle, @NonNull View viewSeparator) {
        this.root = rootView;
        this.optionsLayout = llOptions;
        this.signatureView = signView;
        this.cancel = tvCancel;
        this.drawSignature = tvDrawSignature;
        this.sign = tvSign;
        this.title = tvTitle;
        this.separator = viewSeparator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params; attaching is done below and throws on a null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.signature_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.signature_view;
            CaptureSignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.cancel;
            CustTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.draw_signature;
            CustTextView drawSignature = ViewBindings.findChildViewById(rootView, id);
            if (drawSignature == null) {
                break missingId;
            }

            id = R.id.sign;
            CustTextView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            // The title lookup is scoped to rootView, so reuse of R.id.title in other layouts has
            // no effect here.
            id = R.id.title;
            CustTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups succeed.
            return new SignatureDialogBinding((RelativeLayout) rootView, optionsLayout,
                    signatureView, cancel, drawSignature, sign, title, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
