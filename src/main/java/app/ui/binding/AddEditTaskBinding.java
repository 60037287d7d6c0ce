/*
 * Gives typed access to the views of the add_edit_task layout. A binding is made either by
 * inflate, which inflates the layout and passes its root to bind, or by calling bind on a root
 * view that already exists. bind looks up each required child by ID, binds the nested details
 * section through AddEditTaskDetailsBinding, and only then builds the holder. Every field is final
 * and set only by the private constructor, so once built, a binding always points at the same
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrato.android.R;
import com.elrato.android.customviews.CustButton;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;

/**
 * Holds the views of the add_edit_task layout, found once by bind. Every field is required: bind
 * throws if one of them is absent.
 */
public final class AddEditTaskBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts from the view it is given.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustEditText activityName;

  @NonNull
  public final CustEditText workOrderNo;

  @NonNull
  public final DropDownView assetCategoryId;

  @NonNull
  public final DropDownView assetDescription;

  @NonNull
  public final DropDownView locationTypeName;

  @NonNull
  public final DropDownView endType;

  @NonNull
  public final DropDownView resourceType;

  @NonNull
  public final DropDownView dueDate;

  @NonNull
  public final DropDownView remarks;

  @NonNull
  public final DropDownView remarksText;

  @NonNull
  public final DropDownView documentId;

  @NonNull
  public final DropDownView siteId;

  @NonNull
  public final DropDownView technicalDueDate;

  @NonNull
  public final DropDownView scheduledStart;

  @NonNull
  public final DropDownView scheduledEnd;

  @NonNull
  public final CustTextView emptyState;

  @NonNull
  public final LinearLayout resourcesContainer;

  @NonNull
  public final CustButton addResource;

  @NonNull
  public final CustButton save;

  /**
   * Nested binding for the included section, built by AddEditTaskDetailsBinding.bind from the view
   * with ID details.
   */
  @NonNull
  public final AddEditTaskDetailsBinding details;

  /**
   * Private so that only bind can create a binding, and only after every view has been found
   * non-null.
   */
  private AddEditTaskBinding(@NonNull ScrollView rootView, @NonNull CustEditText activityName, @NonNull CustEditText workOrderNo, @NonNull DropDownView assetCategoryId, @NonNull DropDownView assetDescription, @NonNull DropDownView locationTypeName, @NonNull DropDownView endType, @NonNull DropDownView resourceType, @NonNull DropDownView dueDate, @NonNull DropDownView remarks, @NonNull DropDownView remarksText, @NonNull DropDownView documentId, @NonNull DropDownView siteId, @NonNull DropDownView technicalDueDate, @NonNull DropDownView scheduledStart, @NonNull DropDownView scheduledEnd, @NonNull CustTextView emptyState, @NonNull LinearLayout resourcesContainer, @NonNull CustButton addResource, @NonNull CustButton save, @NonNull AddEditTaskDetailsBinding details) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.workOrderNo = workOrderNo;
    this.assetCategoryId = assetCategoryId;
    this.assetDescription = assetDescription;
    this.locationTypeName = locationTypeName;
    this.endType = endType;
    this.resourceType = resourceType;
    this.dueDate = dueDate;
    this.remarks = remarks;
    this.remarksText = remarksText;
    this.documentId = documentId;
    this.siteId = siteId;
    this.technicalDueDate = technicalDueDate;
    this.scheduledStart = scheduledStart;
    this.scheduledEnd = scheduledEnd;
    this.emptyState = emptyState;
    this.resourcesContainer = resourcesContainer;
    this.addResource = addResource;
    this.save = save;
    this.details = details;
  }

  /**
   * Returns the ScrollView root, for passing to setContentView or adding to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * to anything.
   */
  @NonNull
  public static AddEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent only supplies LayoutParams here;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.add_edit_task, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. If bind then throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static AddEditTaskBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a failed lookup it names the missing
    // view.
    int id;
    // Labeled block: each break missingId skips the return and falls through to the throw below
    // it. Finishing every lookup returns from inside the block.
    missingId: {
      // details is looked up first, so a layout missing several views reports details before any
      // other.
      id = R.id.details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      // The nested bind throws on its own if any child inside details is missing, and its message
      // gives that child's ID.
      AddEditTaskDetailsBinding details = AddEditTaskDetailsBinding.bind(detailsView);

      id = R.id.activity_name;
      // findChildViewById returns null when no view under rootView has this ID. The assignment
      // also casts to CustEditText, so a view of another class throws ClassCastException.
      CustEditText activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.work_order_no;
      CustEditText workOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (workOrderNo == null) {
        break missingId;
      }

      id = R.id.asset_category_id;
      DropDownView assetCategoryId = ViewBindings.findChildViewById(rootView, id);
      if (assetCategoryId == null) {
        break missingId;
      }

      id = R.id.asset_description;
      DropDownView assetDescription = ViewBindings.findChildViewById(rootView, id);
      if (assetDescription == null) {
        break missingId;
      }

      id = R.id.location_type_name;
      DropDownView locationTypeName = ViewBindings.findChildViewById(rootView, id);
      if (locationTypeName == null) {
        break missingId;
      }

      id = R.id.end_type;
      DropDownView endType = ViewBindings.findChildViewById(rootView, id);
      if (endType == null) {
        break missingId;
      }

      id = R.id.resource_type;
      DropDownView resourceType = ViewBindings.findChildViewById(rootView, id);
      if (resourceType == null) {
        break missingId;
      }

      id = R.id.due_date;
      DropDownView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.remarks;
      DropDownView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_text;
      DropDownView remarksText = ViewBindings.findChildViewById(rootView, id);
      if (remarksText == null) {
        break missingId;
      }

      id = R.id.document_id;
      DropDownView documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.site_id;
      DropDownView siteId = ViewBindings.findChildViewById(rootView, id);
      if (siteId == null) {
        break missingId;
      }

      id = R.id.technical_due_date;
      DropDownView technicalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (technicalDueDate == null) {
        break missingId;
      }

      id = R.id.scheduled_start;
      DropDownView scheduledStart = ViewBindings.findChildViewById(rootView, id);
      if (scheduledStart == null) {
        break missingId;
      }

      id = R.id.scheduled_end;
      DropDownView scheduledEnd = ViewBindings.findChildViewById(rootView, id);
      if (scheduledEnd == null) {
        break missingId;
      }

      id = R.id.empty_state;
      CustTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.resources_container;
      LinearLayout resourcesContainer = ViewBindings.findChildViewById(rootView, id);
      if (resourcesContainer == null) {
        break missingId;
      }

      id = R.id.add_resource;
      CustButton addResource = ViewBindings.findChildViewById(rootView, id);
      if (addResource == null) {
        break missingId;
      }

      id = R.id.save;
      CustButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to ScrollView here, so any
      // other root type throws ClassCastException.
      return new AddEditTaskBinding((ScrollView) rootView, activityName, workOrderNo, assetCategoryId, assetDescription, locationTypeName, endType, resourceType, dueDate, remarks, remarksText, documentId, siteId, technicalDueDate, scheduledStart, scheduledEnd, emptyState, resourcesContainer, addResource, save, details);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, a missing
    // save button gives a message ending in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
