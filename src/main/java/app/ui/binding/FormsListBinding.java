/*
 * Exposes the views of the forms_list layout as public final fields: a RelativeLayout root with a
 * RecyclerView and three CustTextView labels. Either inflate overload inflates the layout and
 * forwards the root to bind, which finds the four children by id and builds the holder. bind can
 * also wrap a tree inflated elsewhere, as long as its root is a RelativeLayout; otherwise the cast
 * at the end throws a ClassCastException.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class FormsListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView formsRecycler;

    @NonNull
    public final CustTextView formsInitialsText;

    @NonNull
    public final CustTextView formsNameText;

    @NonNull
    public final CustTextView noCurrentFormsText;

    /**
     * Parameters are stored as given, and bind supplies them in the same order. The compiler would
     * not catch a swap between the three CustTextView arguments.
     */
    public FormsListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvFormsReports,
                                @NonNull CustTextView tvFormsInitials, @NonNull CustTextView tvFormsName,
                                @NonNull CustTextView tvNoCurrentForms) {
        this.rootView = rootView;
        this.formsRecycler = rvFormsReports;
        this.formsInitialsText = tvFormsInitials;
        this.formsNameText = tvFormsName;
        this.noCurrentFormsText = tvNoCurrentForms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Only inflation happens here; attaching is a separate step and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.forms_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormsListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one error path. id holds the id of
        // the view just searched, so the message after the block names the missing view.
        missingId: {
            id = R.id.rv_forms_reports;
            RecyclerView rvFormsReports = ViewBindings.findChildViewById(rootView, id);
            if (rvFormsReports == null) {
                break missingId;
            }

            id = R.id.tv_forms_initials;
            CustTextView tvFormsInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvFormsInitials == null) {
                break missingId;
            }

            id = R.id.tv_forms_name;
            CustTextView tvFormsName = ViewBindings.findChildViewById(rootView, id);
            if (tvFormsName == null) {
                break missingId;
            }

            id = R.id.tv_no_current_forms;
            CustTextView tvNoCurrentForms = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCurrentForms == null) {
                break missingId;
            }

            return new FormsListBinding((RelativeLayout) rootView, rvFormsReports, tvFormsInitials,
                    tvFormsName, tvNoCurrentForms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
