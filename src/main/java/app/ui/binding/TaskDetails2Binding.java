/*
 * Gives typed access to the views of the task_details2 layout: a ConstraintLayout, scroll and
 * refresh containers, a map container, three LinearLayouts, a GridLayout, a RecyclerView, three
 * image views and seventeen CustTextViews. The inflate overloads create the tree and hand its root
 * to bind. bind looks up all twenty-nine children by id in a fixed order and passes them, with the
 * root, to the constructor. A missing child stops the lookups and raises a NullPointerException
 * naming its id, so bind never builds a binding with a null field.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class TaskDetails2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout taskDetails;

  /**
   * Looked up under resources_grid, not under a name matching the field.
   */
  @NonNull
  public final GridLayout resources;

  @NonNull
  public final ImageView location;

  /**
   * Looked up under location_icon2; the location field above is a separate ImageView found under
   * location.
   */
  @NonNull
  public final ImageView locationIcon;

  /**
   * Looked up under iv_more2.
   */
  @NonNull
  public final ImageView more;

  /**
   * The schedule start and end each have a LinearLayout container here and a separate text view,
   * scheduleStartText and scheduleEndText, found under schedule_start and schedule_end.
   */
  @NonNull
  public final LinearLayout scheduleEndLayout;

  @NonNull
  public final LinearLayout scheduleStartLayout;

  /**
   * Looked up under workscope_layout.
   */
  @NonNull
  public final LinearLayout workscope;

  @NonNull
  public final NestedScrollView taskDetailsScroll;

  /**
   * Container looked up under map2.
   */
  @NonNull
  public final RelativeLayout map;

  /**
   * The only RecyclerView in this layout, looked up under ralne_rix_list.
   */
  @NonNull
  public final RecyclerView ralneRix;

  /**
   * Looked up under srl_task_details; taskDetailsScroll is found under nsv_task_details.
   */
  @NonNull
  public final SwipeRefreshLayout taskDetailsRefresh;

  /**
   * Value and label text views come in pairs found under separate ids, here asset_category and
   * asset_category_label. The same holds for asset tag, description, group, sub-project and
   * system.
   */
  @NonNull
  public final CustTextView assetCategory;

  @NonNull
  public final CustTextView assetCategoryLabel;

  @NonNull
  public final CustTextView assetTag;

  @NonNull
  public final CustTextView assetTagLabel;

  /**
   * Looked up under category_forms_label, and unlike the paired fields it has no separate label
   * field.
   */
  @NonNull
  public final CustTextView categoryForms;

  @NonNull
  public final CustTextView description;

  @NonNull
  public final CustTextView descriptionLabel;

  /**
   * Looked up under tv_estimation_man_hours, with no label partner among the fields.
   */
  @NonNull
  public final CustTextView estimationManHours;

  @NonNull
  public final CustTextView group;

  @NonNull
  public final CustTextView groupLabel;

  @NonNull
  public final CustTextView scheduleEndText;

  @NonNull
  public final CustTextView scheduleStartText;

  @NonNull
  public final CustTextView subProject;

  @NonNull
  public final CustTextView subProjectLabel;

  @NonNull
  public final CustTextView system;

  @NonNull
  public final CustTextView systemLabel;

  @NonNull
  public final CustTextView taskTitle;

  public TaskDetails2Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTaskDetails, @NonNull GridLayout glResources,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocationIcon,
      @NonNull ImageView ivMore, @NonNull LinearLayout llScheduleEnd,
      @NonNull LinearLayout llScheduleStart, @NonNull LinearLayout llWorkscope,
      @NonNull NestedScrollView nsvTaskDetails, @NonNull RelativeLayout relMap,
      @NonNull RecyclerView rvRalneRix, @NonNull SwipeRefreshLayout srlTaskDetails,
      @NonNull CustTextView tvAssetCategory, @NonNull CustTextView tvAssetCategoryLabel,
      @NonNull CustTextView tvAssetTag, @NonNull CustTextView tvAssetTagLabel,
      @NonNull CustTextView tvCategoryForms, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvDescriptionLabel, @NonNull CustTextView tvEstimationManHours,
      @NonNull CustTextView tvGroup, @NonNull CustTextView tvGroupLabel,
      @NonNull CustTextView tvScheduleEnd, @NonNull CustTextView tvScheduleStart,
      @NonNull CustTextView tvSubProject, @NonNull CustTextView tvSubProjectLabel,
      @NonNull CustTextView tvSystem, @NonNull CustTextView tvSystemLabel,
      @NonNull CustTextView tvTaskTitle) {
    this.root = rootView;
    this.taskDetails = clTaskDetails;
    this.resources = glResources;
    this.location = ivLocation;
    this.locationIcon = ivLocationIcon;
    this.more = ivMore;
    this.scheduleEndLayout = llScheduleEnd;
    this.scheduleStartLayout = llScheduleStart;
    this.workscope = llWorkscope;
    this.taskDetailsScroll = nsvTaskDetails;
    this.map = relMap;
    this.ralneRix = rvRalneRix;
    this.taskDetailsRefresh = srlTaskDetails;
    this.assetCategory = tvAssetCategory;
    this.assetCategoryLabel = tvAssetCategoryLabel;
    this.assetTag = tvAssetTag;
    this.assetTagLabel = tvAssetTagLabel;
    this.categoryForms = tvCategoryForms;
    this.description = tvDescription;
    this.descriptionLabel = tvDescriptionLabel;
    this.estimationManHours = tvEstimationManHours;
    this.group = tvGroup;
    this.groupLabel = tvGroupLabel;
    this.scheduleEndText = tvScheduleEnd;
    this.scheduleStartText = tvScheduleStart;
    this.subProject = tvSubProject;
    this.subProjectLabel = tvSubProjectLabel;
    this.system = tvSystem;
    this.systemLabel = tvSystemLabel;
    this.taskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout parameters and bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.task_details2, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetails2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the first
    // view not found. Reordering these blocks changes which id is reported for a layout missing
    // several views.
    missingId: {
      id = R.id.cl_task_details;
      ConstraintLayout clTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTaskDetails == null) {
        break missingId;
      }

      id = R.id.resources_grid;
      GridLayout glResources = ViewBindings.findChildViewById(rootView, id);
      if (glResources == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.location_icon2;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_more2;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.schedule_end_layout;
      LinearLayout llScheduleEnd = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleEnd == null) {
        break missingId;
      }

      id = R.id.schedule_start_layout;
      LinearLayout llScheduleStart = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleStart == null) {
        break missingId;
      }

      id = R.id.workscope_layout;
      LinearLayout llWorkscope = ViewBindings.findChildViewById(rootView, id);
      if (llWorkscope == null) {
        break missingId;
      }

      id = R.id.nsv_task_details;
      NestedScrollView nsvTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvTaskDetails == null) {
        break missingId;
      }

      id = R.id.map2;
      RelativeLayout relMap = ViewBindings.findChildViewById(rootView, id);
      if (relMap == null) {
        break missingId;
      }

      id = R.id.ralne_rix_list;
      RecyclerView rvRalneRix = ViewBindings.findChildViewById(rootView, id);
      if (rvRalneRix == null) {
        break missingId;
      }

      id = R.id.srl_task_details;
      SwipeRefreshLayout srlTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlTaskDetails == null) {
        break missingId;
      }

      id = R.id.asset_category;
      CustTextView tvAssetCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCategory == null) {
        break missingId;
      }

      id = R.id.asset_category_label;
      CustTextView tvAssetCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCategoryLabel == null) {
        break missingId;
      }

      id = R.id.asset_tag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tv_asset_tag_label2;
      CustTextView tvAssetTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTagLabel == null) {
        break missingId;
      }

      id = R.id.category_forms_label;
      CustTextView tvCategoryForms = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryForms == null) {
        break missingId;
      }

      id = R.id.description2;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      CustTextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_estimation_man_hours;
      CustTextView tvEstimationManHours = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimationManHours == null) {
        break missingId;
      }

      id = R.id.tv_group2;
      CustTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_label2;
      CustTextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      id = R.id.schedule_end;
      CustTextView tvScheduleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleEnd == null) {
        break missingId;
      }

      id = R.id.schedule_start;
      CustTextView tvScheduleStart = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStart == null) {
        break missingId;
      }

      id = R.id.tv_sub_project2;
      CustTextView tvSubProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProject == null) {
        break missingId;
      }

      id = R.id.tv_sub_project_label;
      CustTextView tvSubProjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProjectLabel == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_system_label2;
      CustTextView tvSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemLabel == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      CustTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. Arguments must stay in constructor
      // order: seventeen share the CustTextView type, so a swap would still compile yet put views
      // in the wrong fields. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new TaskDetails2Binding((RelativeLayout) rootView, clTaskDetails, glResources,
          ivLocation, ivLocationIcon, ivMore, llScheduleEnd, llScheduleStart, llWorkscope,
          nsvTaskDetails, relMap, rvRalneRix, srlTaskDetails, tvAssetCategory,
          tvAssetCategoryLabel, tvAssetTag, tvAssetTagLabel, tvCategoryForms, tvDescription,
          tvDescriptionLabel, tvEstimationManHours, tvGroup, tvGroupLabel, tvScheduleEnd,
          tvScheduleStart, tvSubProject, tvSubProjectLabel, tvSystem, tvSystemLabel, tvTaskTitle);
    }
    // Builds the message from the resource name of the failing id and throws NullPointerException,
    // an unchecked exception that callers need not declare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
