/*
 * Gives typed access to the twelve DropDownView children of the add_edit_task_details layout, held
 * under a LinearLayout root. inflate inflates the layout and hands the root to bind. bind is also
 * called directly by AddEditTaskBinding for its included section. It looks each child up by ID in
 * a fixed order and builds the holder only when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrato.android.R;
import com.elrato.android.customviews.DropDownView;

/**
 * Holds the views of the add_edit_task_details layout, found once by bind. Every field is required: bind
 * throws if one of them is absent.
 */
public final class AddEditTaskDetailsBinding implements ViewBinding {
  /**
   * Public, so an enclosing binding can reach the section's root as details.rootView as well as
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DropDownView categoryName;

  @NonNull
  public final DropDownView assetCategoryName;

  @NonNull
  public final DropDownView selectedAssetCategoryIds;

  @NonNull
  public final DropDownView disciplineId;

  @NonNull
  public final DropDownView assetName;

  @NonNull
  public final DropDownView selectedUserIds;

  @NonNull
  public final DropDownView selectedPipingId;

  @NonNull
  public final DropDownView resourceId;

  @NonNull
  public final DropDownView statusText;

  @NonNull
  public final DropDownView searchQuery;

  @NonNull
  public final DropDownView locationInput;

  @NonNull
  public final DropDownView description;

  /**
   * Private: instances come only from bind, after all twelve views have been found.
   */
  private AddEditTaskDetailsBinding(@NonNull LinearLayout rootView, @NonNull DropDownView categoryName, @NonNull DropDownView assetCategoryName, @NonNull DropDownView selectedAssetCategoryIds, @NonNull DropDownView disciplineId, @NonNull DropDownView assetName, @NonNull DropDownView selectedUserIds, @NonNull DropDownView selectedPipingId, @NonNull DropDownView resourceId, @NonNull DropDownView statusText, @NonNull DropDownView searchQuery, @NonNull DropDownView locationInput, @NonNull DropDownView description) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.assetCategoryName = assetCategoryName;
    this.selectedAssetCategoryIds = selectedAssetCategoryIds;
    this.disciplineId = disciplineId;
    this.assetName = assetName;
    this.selectedUserIds = selectedUserIds;
    this.selectedPipingId = selectedPipingId;
    this.resourceId = resourceId;
    this.statusText = statusText;
    this.searchQuery = searchQuery;
    this.locationInput = locationInput;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams and stays detached.
   */
  @NonNull
  public static AddEditTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.add_edit_task_details, parent, false);
    // When true, parent must be non-null. The root is attached before bind runs, so it stays in
    // parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditTaskDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; after a failed lookup it still holds that ID for the
    // error message.
    int id;
    // Each break missingId exits this block to the throw below. The return inside the block is the
    // only exit on success.
    missingId: {
      id = R.id.category_name;
      // Null when no view under rootView has this ID. A view of another class throws
      // ClassCastException at this assignment.
      DropDownView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.asset_category_name;
      DropDownView assetCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (assetCategoryName == null) {
        break missingId;
      }

      id = R.id.selected_asset_category_ids;
      DropDownView selectedAssetCategoryIds = ViewBindings.findChildViewById(rootView, id);
      if (selectedAssetCategoryIds == null) {
        break missingId;
      }

      id = R.id.discipline_id;
      DropDownView disciplineId = ViewBindings.findChildViewById(rootView, id);
      if (disciplineId == null) {
        break missingId;
      }

      id = R.id.asset_name;
      DropDownView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.selected_user_ids;
      DropDownView selectedUserIds = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserIds == null) {
        break missingId;
      }

      id = R.id.selected_piping_id;
      DropDownView selectedPipingId = ViewBindings.findChildViewById(rootView, id);
      if (selectedPipingId == null) {
        break missingId;
      }

      id = R.id.resource_id;
      DropDownView resourceId = ViewBindings.findChildViewById(rootView, id);
      if (resourceId == null) {
        break missingId;
      }

      id = R.id.status_text;
      DropDownView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.search_query;
      DropDownView searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.location_input;
      DropDownView locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.description;
      DropDownView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new AddEditTaskDetailsBinding((LinearLayout) rootView, categoryName, assetCategoryName, selectedAssetCategoryIds, disciplineId, assetName, selectedUserIds, selectedPipingId, resourceId, statusText, searchQuery, locationInput, description);
    }
    // Lookups stop at the first missing ID. If several views are absent, only the earliest one in
    // the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
