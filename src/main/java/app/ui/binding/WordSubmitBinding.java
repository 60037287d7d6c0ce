/*
 * Binds the word_submit layout: a LinearLayout root with three CustEditText word fields and a
 * CustTextView submit control. inflate builds the tree and calls bind, which looks up word1_edit,
 * word2_edit, word3_edit and submit in that order, passes them to the constructor, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class WordSubmitBinding implements ViewBinding {

    @NonNull public final CustEditText word1Edit;
    @NonNull public final CustEditText word2Edit;
    @NonNull public final CustEditText word3Edit;
    @NonNull public final CustTextView submit;
    @NonNull public final LinearLayout root;

    /**
     * All three word parameters share one type; their order must match word1, word2, word3 in
     * bind, or the fields would silently cross.
     */
    public WordSubmitBinding(@NonNull LinearLayout rootView, @NonNull CustEditText etWord1, @NonNull CustEditText etWord2, @NonNull CustEditText etWord3, @NonNull CustTextView tvSubmitWords) {
        this.root = rootView;
        this.word1Edit = etWord1;
        this.word2Edit = etWord2;
        this.word3Edit = etWord3;
        this.submit = tvSubmitWords;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WordSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params; attaching is manual, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.word_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordSubmitBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.word1_edit;
            CustEditText word1Edit = ViewBindings.findChildViewById(rootView, id);
            if (word1Edit == null) {
                break missingId;
            }

            id = R.id.word2_edit;
            CustEditText word2Edit = ViewBindings.findChildViewById(rootView, id);
            if (word2Edit == null) {
                break missingId;
            }

            id = R.id.word3_edit;
            CustEditText word3Edit = ViewBindings.findChildViewById(rootView, id);
            if (word3Edit == null) {
                break missingId;
            }

            id = R.id.submit;
            CustTextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // The root cast happens only once all four lookups pass, so a missing view is reported
            // before a wrong root type.
            return new WordSubmitBinding((LinearLayout) rootView, word1Edit, word2Edit, word3Edit,
                    submit);
        }
        // Example: with word1_edit found but word2_edit and submit both absent, the search stops
        // at word2_edit and only that name appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
