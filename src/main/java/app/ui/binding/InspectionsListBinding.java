/*
 * Binds the inspections_list layout to a holder with one final field per view: a LinearLayout root
 * holding a NoScrollExListView and one CustTextView. inflate creates the layout and sends the root
 * to bind, which finds the two children by id and calls the constructor. When a lookup fails, bind
 * throws a NullPointerException that names the first missing id.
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

import com.ralridor.customviews.NoScrollExListView;
import com.elrato.android.customviews.CustTextView;

public final class InspectionsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NoScrollExListView inspectionsList;

    @NonNull
    public final CustTextView highlightedByText;

    public InspectionsListBinding(@NonNull LinearLayout rootView,
                                   @NonNull NoScrollExListView rvInspections,
                                   @NonNull CustTextView tvHilghltedByBox) {
        this.rootView = rootView;
        this.inspectionsList = rvInspections;
        this.highlightedByText = tvHilghltedByBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InspectionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspectionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent is only used for layout parameters here. When attachToParent is true the root is
        // added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.inspections_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InspectionsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rv_inspections is searched first, so a layout missing both children reports
            // rv_inspections.
            id = R.id.rv_inspections;
            NoScrollExListView rvInspections = ViewBindings.findChildViewById(rootView, id);
            if (rvInspections == null) {
                break missingId;
            }

            id = R.id.tv_hilghlted_by_box;
            CustTextView tvHilghltedByBox = ViewBindings.findChildViewById(rootView, id);
            if (tvHilghltedByBox == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree with another root type throws a
            // ClassCastException here, after both lookups succeed.
            return new InspectionsListBinding((LinearLayout) rootView, rvInspections,
                    tvHilghltedByBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
