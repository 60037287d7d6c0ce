/*
 * Binds the signature_form layout: a LinearLayout root with name and job-title CustEditText
 * fields, each in its own TextInputLayout, plus a signature area made of a RelativeLayout, an
 * ImageView and a CustTextView label. inflate builds the tree and calls bind, which looks up the
 * seven children in a fixed order and passes them with the root to the constructor. The first
 * missing child stops the lookups and is named in a NullPointerException, so no binding with an
 * absent view is created.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class SignatureFormBinding implements ViewBinding {

    /**
     * The edit fields and their TextInputLayout wrappers are separate lookups; a layout that keeps
     * one without the other fails in bind.
     */
    @NonNull public final CustEditText jobTitleEdit;
    @NonNull public final CustEditText nameEdit;
    @NonNull public final TextInputLayout jobTitleLayout;
    @NonNull public final TextInputLayout nameLayout;
    @NonNull public final ImageView signatureImage;
    @NonNull public final RelativeLayout signatureLayout;
    /**
     * Found under the ID signature_pad_description.
     */
    @NonNull public final CustTextView signatureLabel;
    @NonNull public final LinearLayout root;

    /**
     * The two CustEditText and the two TextInputLayout parameters each share a type, so swapping
     * name and job title here would compile yet cross the fields.
     */
    public SignatureFormBinding(@NonNull LinearLayout rootView, @NonNull CustEditText etJobTitle,
            @NonNull CustEditText etName, @NonNull TextInputLayout ilJobTitle,
            @NonNull TextInputLayout ilName, @NonNull ImageView ivSignature,
            @NonNull RelativeLayout rlSignature, @NonNull CustTextView tvSignature) {
        this.root = rootView;
        this.jobTitleEdit = etJobTitle;
        this.nameEdit = etName;
        this.jobTitleLayout = ilJobTitle;
        this.nameLayout = ilName;
        this.signatureImage = ivSignature;
        this.signatureLayout = rlSignature;
        this.signatureLabel = tvSignature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.signature_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureFormBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // Edits are looked up before their layouts: if both job_title_edit and
            // job_title_layout are absent, the error names job_title_edit.
            id = R.id.job_title_edit;
            CustEditText jobTitleEdit = ViewBindings.findChildViewById(rootView, id);
            if (jobTitleEdit == null) {
                break missingId;
            }

            id = R.id.name_edit;
            CustEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.job_title_layout;
            TextInputLayout jobTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobTitleLayout == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.signature_image;
            ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
            if (signatureImage == null) {
                break missingId;
            }

            id = R.id.signature_layout;
            RelativeLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
            if (signatureLayout == null) {
                break missingId;
            }

            id = R.id.signature_pad_description;
            CustTextView signatureLabel = ViewBindings.findChildViewById(rootView, id);
            if (signatureLabel == null) {
                break missingId;
            }

            // The root cast runs last, after every lookup has succeeded.
            return new SignatureFormBinding((LinearLayout) rootView, jobTitleEdit, nameEdit,
                    jobTitleLayout, nameLayout, signatureImage, signatureLayout, signatureLabel);
        }
        // getResourceName turns the int ID back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
