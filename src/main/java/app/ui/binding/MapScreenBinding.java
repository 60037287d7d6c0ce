/*
 * Holds typed references to the map screen's views: a MapView, a ViewPager2, two marker switches,
 * three image views, two LinearLayouts, two RelativeLayouts and two text views. inflate builds the
 * tree and passes its RelativeLayout root to bind, which finds the thirteen children by id in a
 * fixed order. If one is absent, bind throws naming the first missing id. The constructor stores
 * each view in its field and, for eight of them, again in an alias field, so every alias pair
 * refers to a single object and a change made through either name shows on the same view.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.elrato.android.customviews.CustTextView;

public final class MapScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  // Same view as ivBack, under the name other callers read.
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView ivMapType;

  // Same view as ivMapType, under the name other callers read.
  @NonNull
  public final ImageView mapTypeImage;

  @NonNull
  public final ImageView ivNearMe;

  // Same view as ivNearMe, under the name other callers read.
  @NonNull
  public final ImageView nearMeImage;

  /**
   * Unlike the other LinearLayout bindings in this document, llMap is a looked-up child (ll_map2),
   * not the root, and it has no alias.
   */
  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llSwitches;

  // Same view as llSwitches, under the name other callers read.
  @NonNull
  public final LinearLayout panelLayout;

  /**
   * Only the reference is kept. The lifecycle forwarding that the Maps SDK requires for a MapView
   * (onCreate, onResume and so on) is not done by this class.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlFilters;

  // Same view as rlFilters, under the name other callers read.
  @NonNull
  public final RelativeLayout filtersLayout;

  @NonNull
  public final RelativeLayout rlShow;

  // Same view as rlShow, under the name other callers read.
  @NonNull
  public final RelativeLayout showLayout;

  /**
   * The two marker switches have no alias fields, so callers reach them only under these names.
   */
  @NonNull
  public final SwitchCompat switchAssetMarkers;

  @NonNull
  public final SwitchCompat switchTasksMarkers;

  @NonNull
  public final CustTextView tvFilterBy;

  // Same view as tvFilterBy, under the name other callers read.
  @NonNull
  public final CustTextView filterByText;

  @NonNull
  public final CustTextView tvShow;

  // Same view as tvShow, under the name other callers read.
  @NonNull
  public final CustTextView showText;

  /**
   * Found like the other views. No adapter is set here, so the pager shows nothing until a caller
   * provides one.
   */
  @NonNull
  public final ViewPager2 vpActivities;

  /**
   * Stores each argument once and copies the eight aliased ones a second time. No lookup happens
   * here, so views passed in directly are not checked against the layout.
   */
  public MapScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMapType, @NonNull ImageView ivNearMe, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llSwitches, @NonNull MapView mapView, @NonNull RelativeLayout rlFilters,
      @NonNull RelativeLayout rlShow, @NonNull SwitchCompat switchAssetMarkers,
      @NonNull SwitchCompat switchTasksMarkers, @NonNull CustTextView tvFilterBy,
      @NonNull CustTextView tvShow, @NonNull ViewPager2 vpActivities) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.backImage = ivBack;
    this.ivMapType = ivMapType;
    this.mapTypeImage = ivMapType;
    this.ivNearMe = ivNearMe;
    this.nearMeImage = ivNearMe;
    this.llMap = llMap;
    this.llSwitches = llSwitches;
    this.panelLayout = llSwitches;
    this.mapView = mapView;
    this.rlFilters = rlFilters;
    this.filtersLayout = rlFilters;
    this.rlShow = rlShow;
    this.showLayout = rlShow;
    this.switchAssetMarkers = switchAssetMarkers;
    this.switchTasksMarkers = switchTasksMarkers;
    this.tvFilterBy = tvFilterBy;
    this.filterByText = tvFilterBy;
    this.tvShow = tvShow;
    this.showText = tvShow;
    this.vpActivities = vpActivities;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout root contains every other field's view, so adding it to a container
    // brings the whole screen with it.
    return rootView;
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller is responsible for placing
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params. An attaching inflate would return parent rather than
    // the RelativeLayout that bind casts, so attaching is done by hand.
    final View view = inflater.inflate(R.layout.map_screen, parent, false);
    // This path needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the code after the labelled block can
    // report which view was missing.
    int id;
    missingId: {
      // Ids and field names differ: back2 fills ivBack, and iv_map_type2 and iv_near_me2 fill
      // ivMapType and ivNearMe. Edits to the layout must keep these ids.
      id = R.id.back2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map_type2;
      ImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.iv_near_me2;
      ImageView ivNearMe = ViewBindings.findChildViewById(rootView, id);
      if (ivNearMe == null) {
        break missingId;
      }

      id = R.id.ll_map2;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_switches;
      LinearLayout llSwitches = ViewBindings.findChildViewById(rootView, id);
      if (llSwitches == null) {
        break missingId;
      }

      // A missing map_view fails here like any other view, even though the MapView is the screen's
      // main content.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_filters;
      RelativeLayout rlFilters = ViewBindings.findChildViewById(rootView, id);
      if (rlFilters == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RelativeLayout rlShow = ViewBindings.findChildViewById(rootView, id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.switch_asset_markers;
      SwitchCompat switchAssetMarkers = ViewBindings.findChildViewById(rootView, id);
      if (switchAssetMarkers == null) {
        break missingId;
      }

      id = R.id.switch_tasks_markers;
      SwitchCompat switchTasksMarkers = ViewBindings.findChildViewById(rootView, id);
      if (switchTasksMarkers == null) {
        break missingId;
      }

      id = R.id.tv_filter_by;
      CustTextView tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      id = R.id.tv_show;
      CustTextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The last lookup: if vp_activities is absent, every earlier view has already been found,
      // but no binding is returned.
      id = R.id.vp_activities;
      ViewPager2 vpActivities = ViewBindings.findChildViewById(rootView, id);
      if (vpActivities == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new MapScreenBinding((RelativeLayout) rootView, ivBack, ivMapType, ivNearMe, llMap,
          llSwitches, mapView, rlFilters, rlShow, switchAssetMarkers, switchTasksMarkers, tvFilterBy,
          tvShow, vpActivities);
    }
    // Resolves the id of the failed lookup to its resource name for the message. For example, if
    // back2 were absent, only back2 would be named, whatever else was also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
