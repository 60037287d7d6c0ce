/*
 * Binds the resource_entry layout, a LinearLayout row with five DropDownView pickers, an estimated
 * man-hours CustEditText with its TextInputLayout, and a CustTextView for removing the row.
 * inflate builds the tree and delegates to bind, which fetches the eight children by ID in a fixed
 * order and passes them to the constructor. A missing child stops the search at once and raises a
 * NullPointerException carrying that ID's resource name, so callers get every field filled or no
 * binding at all.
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

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;

public final class ResourceEntryBinding implements ViewBinding {

    /**
     * Found under the ID insp_tech.
     */
    @NonNull public final DropDownView inspectionTechnique;
    @NonNull public final DropDownView name;
    @NonNull public final DropDownView role;
    @NonNull public final DropDownView scheduleEndResource;
    @NonNull public final DropDownView scheduleStartResource;
    @NonNull public final CustEditText estManHours;
    /**
     * Looked up separately from estManHours; both must exist in the layout for bind to succeed.
     */
    @NonNull public final TextInputLayout estManHoursLayout;
    /**
     * Bound from the ID remove_resources.
     */
    @NonNull public final CustTextView removeResource;
    @NonNull public final LinearLayout root;

    /**
     * Schedule end precedes schedule start both here and in the lookup order; since all five
     * pickers share the DropDownView type, a swapped argument would compile and silently cross
     * fields.
     */
    public ResourceEntryBinding(@NonNull LinearLayout rootView, @NonNull DropDownView ddvInspectionTechnique, @NonNull DropDownView ddvName, @NonNull DropDownView ddvRole, @NonNull DropDownView ddvScheduleEndRes, @NonNull DropDownView ddvScheduleStartRes, @NonNull CustEditText etEstManHours, @NonNull TextInputLayout ilEstManHours, @NonNull CustTextView tvRemoveResource) {
        this.root = rootView;
        this.inspectionTechnique = ddvInspectionTechnique;
        this.name = ddvName;
        this.role = ddvRole;
        this.scheduleEndResource = ddvScheduleEndRes;
        this.scheduleStartResource = ddvScheduleStartRes;
        this.estManHours = etEstManHours;
        this.estManHoursLayout = ilEstManHours;
        this.removeResource = tvRemoveResource;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ResourceEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResourceEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachToParent true with a null parent fails with a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.resource_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResourceEntryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.insp_tech;
            DropDownView inspectionTechnique = ViewBindings.findChildViewById(rootView, id);
            if (inspectionTechnique == null) {
                break missingId;
            }

            // R.id.name and R.id.role are searched under rootView only, so identical IDs in other
            // layouts do not interfere.
            id = R.id.name;
            DropDownView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.role;
            DropDownView role = ViewBindings.findChildViewById(rootView, id);
            if (role == null) {
                break missingId;
            }

            id = R.id.schedule_end_resource;
            DropDownView scheduleEndResource = ViewBindings.findChildViewById(rootView, id);
            if (scheduleEndResource == null) {
                break missingId;
            }

            id = R.id.schedule_start_resource;
            DropDownView scheduleStartResource = ViewBindings.findChildViewById(rootView, id);
            if (scheduleStartResource == null) {
                break missingId;
            }

            id = R.id.est_man_hours;
            CustEditText estManHours = ViewBindings.findChildViewById(rootView, id);
            if (estManHours == null) {
                break missingId;
            }

            id = R.id.est_man_hours_layout;
            TextInputLayout estManHoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (estManHoursLayout == null) {
                break missingId;
            }

            id = R.id.remove_resources;
            CustTextView removeResource = ViewBindings.findChildViewById(rootView, id);
            if (removeResource == null) {
                break missingId;
            }

            // The root cast comes last, after all eight lookups, so missing-view errors take
            // precedence over a wrong root type.
            return new ResourceEntryBinding((LinearLayout) rootView, inspectionTechnique, name,
                    role, scheduleEndResource, scheduleStartResource, estManHours,
                    estManHoursLayout, removeResource);
        }
        // Example: if only schedule_start_resource and est_man_hours_layout are absent, the search
        // stops at schedule_start_resource and the message names only that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
