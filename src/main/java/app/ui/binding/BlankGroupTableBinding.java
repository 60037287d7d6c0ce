/*
 * Builds a typed holder for the views of the blank_group_table layout, whose root is a
 * TableLayout. Either inflate overload inflates the layout and hands the new root to bind. bind
 * looks up the header LinearLayout and three CustTextView children by id and passes them, with the
 * root, to the constructor. bind also works on its own for a view tree that already exists, and it
 * throws if any required child is absent, so a returned binding has no null field.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class BlankGroupTableBinding implements ViewBinding {
    @NonNull
    public final TableLayout rootView;

    @NonNull
    public final LinearLayout blankHeaderLayout;

    @NonNull
    public final TableLayout blankTable;

    @NonNull
    public final CustTextView blankDescriptionText;

    @NonNull
    public final CustTextView blankGroupText;

    @NonNull
    public final CustTextView blankSubProjectText;

    /**
     * Stores the views as given, with no checks; bind passes the same object as rootView and
     * tlBlank, so blankTable and getRoot refer to one view.
     */
    public BlankGroupTableBinding(@NonNull TableLayout rootView,
                                   @NonNull LinearLayout llGroupBlankHeader,
                                   @NonNull TableLayout tlBlank,
                                   @NonNull CustTextView tvBlankDescription,
                                   @NonNull CustTextView tvBlankGroup,
                                   @NonNull CustTextView tvBlankSubProject) {
        this.rootView = rootView;
        this.blankHeaderLayout = llGroupBlankHeader;
        this.blankTable = tlBlank;
        this.blankDescriptionText = tvBlankDescription;
        this.blankGroupText = tvBlankGroup;
        this.blankSubProjectText = tvBlankSubProject;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlankGroupTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlankGroupTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root, while false keeps
        // it detached; attaching is left to the next step. If attachToParent is true, parent must
        // be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.blank_group_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlankGroupTableBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so leaving the labeled block leaves id
        // naming the first missing view, and the later lookups are skipped.
        missingId: {
            id = R.id.ll_group_blank_header;
            LinearLayout llGroupBlankHeader = ViewBindings.findChildViewById(rootView, id);
            if (llGroupBlankHeader == null) {
                break missingId;
            }

            // The table is the root view itself
            TableLayout tlBlank = (TableLayout) rootView;

            id = R.id.tv_blank_description;
            CustTextView tvBlankDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBlankDescription == null) {
                break missingId;
            }

            id = R.id.tv_blank_group;
            CustTextView tvBlankGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvBlankGroup == null) {
                break missingId;
            }

            id = R.id.tv_blank_sub_project;
            CustTextView tvBlankSubProject = ViewBindings.findChildViewById(rootView, id);
            if (tvBlankSubProject == null) {
                break missingId;
            }

            return new BlankGroupTableBinding((TableLayout) rootView, llGroupBlankHeader, tlBlank,
                    tvBlankDescription, tvBlankGroup, tvBlankSubProject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
