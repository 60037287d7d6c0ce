/*
 * Binds the feedback layout, a ScrollView root with a feedback input, its TextInputLayout, a back
 * image, two text views and a header, into one holder. The header is bound through a nested
 * Header2Binding, built from the view found under the header id, so this binding holds a second
 * binding rather than a plain view. inflate inflates the layout unattached, adds it to the parent
 * when asked and passes it to bind. bind either returns the holder or throws naming the first id
 * it could not find.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

/**
 * Holds the views of the feedback layout under a ScrollView root, including a nested
 * Header2Binding for the header.
 */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CustEditText etFeedback;

    /**
     * A nested binding that bind builds from the header child, set before the remaining children
     * are looked up.
     */
    @NonNull
    public final Header2Binding header;

    @NonNull
    public final TextInputLayout ilFeedback;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CustTextView tvLabel;

    @NonNull
    public final CustTextView tvSubmit;

    public FeedbackBinding(@NonNull ScrollView rootView, @NonNull CustEditText etFeedback,
                            @NonNull Header2Binding header, @NonNull TextInputLayout ilFeedback, @NonNull ImageView ivBack,
                            @NonNull CustTextView tvLabel, @NonNull CustTextView tvSubmit) {
        // Stores references only; no lookup or check happens here, so a caller building an
        // instance directly must pass real views.
        this.rootView = rootView;
        this.etFeedback = etFeedback;
        this.header = header;
        this.ilFeedback = ilFeedback;
        this.ivBack = ivBack;
        this.tvLabel = tvLabel;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView root.
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent, nothing added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the explicit addView below is the only attach step.
        View root = inflater.inflate(R.layout.feedback, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view is reported by name.
        int id;
        // A failed lookup breaks out with id set to that lookup, and success at every step returns
        // from inside the block; with ivBack and tvSubmit both absent, the message names ivBack.
        missingId: {
            id = R.id.etFeedback;
            CustEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            // A missing header stops binding before Header2Binding is ever created.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Header2Binding.bind runs before the remaining lookups, so whatever it throws
            // surfaces ahead of a missing ilFeedback, ivBack, tvLabel or tvSubmit.
            Header2Binding binding_header = Header2Binding.bind(header);

            id = R.id.ilFeedback;
            TextInputLayout ilFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ilFeedback == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            CustTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            CustTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast to ScrollView throws ClassCastException for another root type, and only
            // after the header binding and all lookups succeeded.
            return new FeedbackBinding((ScrollView) rootView, etFeedback, binding_header, ilFeedback,
                    ivBack, tvLabel, tvSubmit);
        }
        // Reached only by a break; getResourceName gives the id's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
