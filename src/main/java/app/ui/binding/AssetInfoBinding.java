/*
 * Holds typed references to the views of the asset_info layout. The inflate overloads build the
 * view tree and hand its root to bind. bind finds each required child by id, wraps the three
 * included sub-layouts in their own binding types, and throws a NullPointerException naming the
 * first id it cannot find. Three fields are second names for objects already held in other fields.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AssetInfoBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to RelativeLayout, so the layout's root must
   * be one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final CollapsingToolbarLayout assetInfoToolbar;

  @NonNull
  public final CategoryMenuBinding header;

  @NonNull
  public final BlueHeaderBinding headerBlue;

  // Same view as headerBlue, under the name other callers read.
  @NonNull
  public final BlueHeaderBinding layoutCategory;

  @NonNull
  public final AppBarLayout appBar;

  // Same view as appBar, under the name other callers read.
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout assetInfo;

  @NonNull
  public final TabLayoutBinding tabLayout;

  // Same view as tabLayout, under the name other callers read.
  @NonNull
  public final TabLayoutBinding layoutTabs;

  /**
   * Each aliased pair is filled from one argument, so headerBlue and layoutCategory, appBar and
   * appBarLayout, and tabLayout and layoutTabs always hold the same objects.
   */
  public AssetInfoBinding(@NonNull RelativeLayout rootView, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collAssetInfo, @NonNull CategoryMenuBinding header,
      @NonNull BlueHeaderBinding layoutHeaderBlue, @NonNull AppBarLayout mAppBarLayout,
      @NonNull RelativeLayout rlAssetInfo, @NonNull TabLayoutBinding tabLayout) {
    this.root = rootView;
    this.layout = clLayout;
    this.assetInfoToolbar = collAssetInfo;
    this.header = header;
    this.headerBlue = layoutHeaderBlue;
    this.layoutCategory = layoutHeaderBlue;
    this.appBar = mAppBarLayout;
    this.appBarLayout = mAppBarLayout;
    this.assetInfo = rlAssetInfo;
    this.tabLayout = tabLayout;
    this.layoutTabs = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, because the parent still supplies
    // layout parameters for the root. Attaching separately below means bind receives the inflated
    // root, not the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.asset_info, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the view that was missing.
    // Lookups run in a fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.cl_layout2;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.coll_asset_info;
      CollapsingToolbarLayout collAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (collAssetInfo == null) {
        break missingId;
      }

      id = R.id.header2;
      // The child is found as a plain View because it is handed straight to CategoryMenuBinding.bind.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      CategoryMenuBinding header = CategoryMenuBinding.bind(layoutHeader);

      id = R.id.layout_header_blue;
      View layoutHeaderBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBlue == null) {
        break missingId;
      }
      BlueHeaderBinding headerBlue = BlueHeaderBinding.bind(layoutHeaderBlue);

      id = R.id.lay_asset;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_asset_info;
      RelativeLayout rlAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAssetInfo == null) {
        break missingId;
      }

      id = R.id.tab_layout2;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      TabLayoutBinding binding_tabLayout = TabLayoutBinding.bind(tabLayout);

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new AssetInfoBinding((RelativeLayout) rootView, clLayout, collAssetInfo, header,
          headerBlue, mAppBarLayout, rlAssetInfo, binding_tabLayout);
    }
    // getResourceName turns the numeric id into its readable package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
