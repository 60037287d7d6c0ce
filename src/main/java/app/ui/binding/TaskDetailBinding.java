/*
 * Binds the task_detail layout, rooted at a RelativeLayout, to 28 named child views. inflate
 * builds the tree and optionally adds it to a parent; bind looks up each child by id in a fixed
 * order and then calls the constructor. Besides image and text views, the children include a
 * CardView, a GridLayout, a SequenceLayout and a ZigzagView. Field names often differ from their
 * ids, and some ids carry suffixes, so the mapping has to be read from bind. The first absent
 * child ends bind with a NullPointerException that names its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.sequencelayout.SequenceLayout;
import com.elrato.android.customviews.CustTextView;

import ir.beigirad.zigzagview.ZigzagView;

public final class TaskDetailBinding implements ViewBinding {
   /**
    * The inflated root itself, not a child found by id; bind only casts it.
    */
   @NonNull
    public final RelativeLayout root;
   @NonNull
   public final CardView taskManagementCard;
   @NonNull
   public final GridLayout resourcesGrid;
   /**
    * Bound from id location, a different view from locationIcon, which comes from location_icon2.
    */
   @NonNull
   public final ImageView location;
   @NonNull
   public final ImageView locationIcon;
   /**
    * Bound from id iv_more2.
    */
   @NonNull
   public final ImageView more;
   @NonNull
   public final LinearLayout scheduleEndLayout;
   @NonNull
   public final LinearLayout scheduleStartLayout;
   @NonNull
   public final LinearLayout workscopeLayout;
   /**
    * A RelativeLayout from id map2, separate from the root RelativeLayout.
    */
   @NonNull
   public final RelativeLayout map;
   /**
    * SequenceLayout from id sl_history, found and cast like the platform views.
    */
   @NonNull
   public final SequenceLayout history;
   @NonNull
   public final CustTextView assetCategory;
   @NonNull
   public final CustTextView assetCategoryLabel;
   @NonNull
   public final CustTextView assetTag;
   @NonNull
   public final CustTextView assetTagLabel;
   @NonNull
   public final CustTextView closeHistory;
   /**
    * Bound from id description2, while descriptionLabel uses tv_description_label.
    */
   @NonNull
   public final CustTextView description;
   @NonNull
   public final CustTextView descriptionLabel;
   @NonNull
   public final CustTextView estimationManHours;
   @NonNull
   public final CustTextView group;
   @NonNull
   public final CustTextView groupLabel;
   /**
    * Text view from id schedule_end; its container is scheduleEndLayout, from schedule_end_layout.
    */
   @NonNull
   public final CustTextView scheduleEnd;
   @NonNull
   public final CustTextView scheduleStart;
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
   @NonNull
   public final ZigzagView zigzagHistory;

   /**
    * Stores the 29 references as given, with no checks; bind supplies them only after it has found
    * each one. Most parameters share the CustTextView type, so arguments placed out of order still
    * compile and land in the wrong field.
    */
   public TaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTaskManagement,
         @NonNull GridLayout glResources, @NonNull ImageView ivLocation,
         @NonNull ImageView ivLocationIcon, @NonNull ImageView ivMore,
         @NonNull LinearLayout llScheduleEnd, @NonNull LinearLayout llScheduleStart,
         @NonNull LinearLayout llWorkscope, @NonNull RelativeLayout relMap,
         @NonNull SequenceLayout slHistory, @NonNull CustTextView tvAssetCategory,
         @NonNull CustTextView tvAssetCategoryLabel, @NonNull CustTextView tvAssetTag,
         @NonNull CustTextView tvAssetTagLabel, @NonNull CustTextView tvCloseHistory,
         @NonNull CustTextView tvDescription, @NonNull CustTextView tvDescriptionLabel,
         @NonNull CustTextView tvEstimationManHours, @NonNull CustTextView tvGroup,
         @NonNull CustTextView tvGroupLabel, @NonNull CustTextView tvScheduleEnd,
         @NonNull CustTextView tvScheduleStart, @NonNull CustTextView tvSubProject,
         @NonNull CustTextView tvSubProjectLabel, @NonNull CustTextView tvSystem,
         @NonNull CustTextView tvSystemLabel, @NonNull CustTextView tvTaskTitle,
         @NonNull ZigzagView zvHistory) {
      this.root = rootView;
      this.taskManagementCard = cvTaskManagement;
      this.resourcesGrid = glResources;
      this.location = ivLocation;
      this.locationIcon = ivLocationIcon;
      this.more = ivMore;
      this.scheduleEndLayout = llScheduleEnd;
      this.scheduleStartLayout = llScheduleStart;
      this.workscopeLayout = llWorkscope;
      this.map = relMap;
      this.history = slHistory;
      this.assetCategory = tvAssetCategory;
      this.assetCategoryLabel = tvAssetCategoryLabel;
      this.assetTag = tvAssetTag;
      this.assetTagLabel = tvAssetTagLabel;
      this.closeHistory = tvCloseHistory;
      this.description = tvDescription;
      this.descriptionLabel = tvDescriptionLabel;
      this.estimationManHours = tvEstimationManHours;
      this.group = tvGroup;
      this.groupLabel = tvGroupLabel;
      this.scheduleEnd = tvScheduleEnd;
      this.scheduleStart = tvScheduleStart;
      this.subProject = tvSubProject;
      this.subProjectLabel = tvSubProjectLabel;
      this.system = tvSystem;
      this.systemLabel = tvSystemLabel;
      this.taskTitle = tvTaskTitle;
      this.zigzagHistory = zvHistory;
   }

   @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

   @NonNull
   public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root gets no layout params from a parent and stays detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false so the call returns the layout root rather than the parent; the root is
      // added by hand afterwards, so bind still receives it.
      View root = inflater.inflate(R.layout.task_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
   }

   @NonNull
   public static TaskDetailBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
         // id is updated before every lookup so that a break carries the failing id out of the
         // block. This order decides which view is named when several are missing.
         id = R.id.task_management_card;
         // Explicit cast: a view of another type under this id throws ClassCastException, not the
         // missing-view NullPointerException.
         CardView taskManagementCard = (CardView) ViewBindings.findChildViewById(rootView, id);
         if (taskManagementCard == null) {
            break missingId;
         }

         id = R.id.resources_grid;
         GridLayout resourcesGrid = (GridLayout) ViewBindings.findChildViewById(rootView, id);
         if (resourcesGrid == null) {
            break missingId;
         }

         id = R.id.location;
         ImageView location = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (location == null) {
            break missingId;
         }

         // Id location_icon2 feeds the locationIcon field; the suffix is part of the id only.
         id = R.id.location_icon2;
         ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (locationIcon == null) {
            break missingId;
         }

         id = R.id.iv_more2;
         ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (more == null) {
            break missingId;
         }

         id = R.id.schedule_end_layout;
         LinearLayout scheduleEndLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (scheduleEndLayout == null) {
            break missingId;
         }

         id = R.id.schedule_start_layout;
         LinearLayout scheduleStartLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (scheduleStartLayout == null) {
            break missingId;
         }

         id = R.id.workscope_layout;
         LinearLayout workscopeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (workscopeLayout == null) {
            break missingId;
         }

         // The id map2 feeds the field map.
         id = R.id.map2;
         RelativeLayout map = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (map == null) {
            break missingId;
         }

         id = R.id.sl_history;
         SequenceLayout history = (SequenceLayout) ViewBindings.findChildViewById(rootView, id);
         if (history == null) {
            break missingId;
         }

         id = R.id.asset_category;
         CustTextView assetCategory = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (assetCategory == null) {
            break missingId;
         }

         id = R.id.asset_category_label;
         CustTextView assetCategoryLabel = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (assetCategoryLabel == null) {
            break missingId;
         }

         id = R.id.tv_asset_tag;
         CustTextView assetTag = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (assetTag == null) {
            break missingId;
         }

         id = R.id.tv_asset_tag_label;
         CustTextView assetTagLabel = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (assetTagLabel == null) {
            break missingId;
         }

         id = R.id.tvCloseHistory;
         CustTextView closeHistory = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (closeHistory == null) {
            break missingId;
         }

         // The id description2 feeds the field description.
         id = R.id.description2;
         CustTextView description = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (description == null) {
            break missingId;
         }

         id = R.id.tv_description_label;
         CustTextView descriptionLabel = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (descriptionLabel == null) {
            break missingId;
         }

         id = R.id.tv_estimationManHours;
         CustTextView estimationManHours = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (estimationManHours == null) {
            break missingId;
         }

         id = R.id.tv_group;
         CustTextView group = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (group == null) {
            break missingId;
         }

         id = R.id.tv_group_label;
         CustTextView groupLabel = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (groupLabel == null) {
            break missingId;
         }

         id = R.id.schedule_end;
         CustTextView scheduleEnd = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (scheduleEnd == null) {
            break missingId;
         }

         id = R.id.schedule_start;
         CustTextView scheduleStart = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (scheduleStart == null) {
            break missingId;
         }

         id = R.id.tv_subProject;
         CustTextView subProject = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (subProject == null) {
            break missingId;
         }

         id = R.id.tv_subProject_label;
         CustTextView subProjectLabel = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (subProjectLabel == null) {
            break missingId;
         }

         id = R.id.tv_system;
         CustTextView system = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (system == null) {
            break missingId;
         }

         id = R.id.tv_system_label;
         CustTextView systemLabel = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (systemLabel == null) {
            break missingId;
         }

         id = R.id.tv_taskTitle;
         CustTextView taskTitle = (CustTextView) ViewBindings.findChildViewById(rootView, id);
         if (taskTitle == null) {
            break missingId;
         }

         id = R.id.zv_history;
         // Last lookup: getting past it means all 28 children were found.
         ZigzagView zigzagHistory = (ZigzagView) ViewBindings.findChildViewById(rootView, id);
         if (zigzagHistory == null) {
            break missingId;
         }

         // The root is cast only after every child has been found, so a wrong root type shows up
         // here as ClassCastException. The arguments mirror the constructor's parameter order.
         return new TaskDetailBinding((RelativeLayout) rootView, taskManagementCard, resourcesGrid,
               location, locationIcon, more, scheduleEndLayout, scheduleStartLayout, workscopeLayout,
               map, history, assetCategory, assetCategoryLabel, assetTag, assetTagLabel, closeHistory,
               description, descriptionLabel, estimationManHours, group, groupLabel, scheduleEnd,
               scheduleStart, subProject, subProjectLabel, system, systemLabel, taskTitle,
               zigzagHistory);
      }
      // Reached only by a break. For example, if tv_group is absent, id holds R.id.tv_group, and
      // the message ends with its full resource name, of the form package:id/tv_group.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
