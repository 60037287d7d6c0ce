/*
 * Binds the error_view layout, a ConstraintLayout root with a main action button, two images, a
 * content container and three text views, into one holder with final fields. inflate inflates the
 * layout without attaching it, adds it to the parent only when asked, and then passes it to bind.
 * bind finds each of the seven children by id, in the order of the fields. It either constructs
 * the holder or throws a NullPointerException naming the first id it did not find.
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

import com.elrato.android.customviews.CustButton;
import com.elrato.android.customviews.CustTextView;

public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustButton btnMainAction;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout linContent;

    @NonNull
    public final CustTextView tvDescription;

    @NonNull
    public final CustTextView tvSecondAction;

    @NonNull
    public final CustTextView tvTitle;

    public ErrorViewBinding(@NonNull ConstraintLayout rootView,
                             @NonNull CustButton btnMainAction, @NonNull ImageView ivError,
                             @NonNull ImageView ivLogo, @NonNull LinearLayout linContent,
                             @NonNull CustTextView tvDescription, @NonNull CustTextView tvSecondAction,
                             @NonNull CustTextView tvTitle) {
        // Assigns each parameter unchecked; bind is the path that guarantees none of them is null.
        this.rootView = rootView;
        this.btnMainAction = btnMainAction;
        this.ivError = ivError;
        this.ivLogo = ivLogo;
        this.linContent = linContent;
        this.tvDescription = tvDescription;
        this.tvSecondAction = tvSecondAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives back the ConstraintLayout root for adding to a window or parent.
        return rootView;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back unattached and without layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent only supplies layout
        // params, and attaching is the separate step below.
        View root = inflater.inflate(R.layout.error_view, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view is reported by name.
        int id;
        // The first null breaks out with id set to that lookup, so if tv_description and tv_title
        // are both missing, the exception names tv_description.
        missingId: {
            id = R.id.btn_main_action;
            CustButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
            if (btnMainAction == null) {
                break missingId;
            }

            id = R.id.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lin_content;
            LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
            if (linContent == null) {
                break missingId;
            }

            id = R.id.tv_description;
            CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_second_action;
            CustTextView tvSecondAction = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondAction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child was found.
            return new ErrorViewBinding((ConstraintLayout) rootView, btnMainAction, ivError, ivLogo,
                    linContent, tvDescription, tvSecondAction, tvTitle);
        }
        // Resolves the numeric id to its resource name so the message shows a layout id rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
