/*
 * Gives typed access to the views of the asset_info3 layout. Both inflate overloads create the
 * tree and pass it to bind. bind finds each required child by id, wraps the three included
 * sub-layouts in their own binding objects, and stores everything in final fields. A child that is
 * not found ends in a NullPointerException naming its id, and a root that is not a RelativeLayout
 * ends in a ClassCastException.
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

public final class AssetInfo3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout collAssetInfo;

  @NonNull
  public final CategoryMenuBinding header;

  @NonNull
  public final BlueHeaderBinding layoutHeaderBlue;

  // Same view as layoutHeaderBlue, under the name other callers read.
  @NonNull
  public final BlueHeaderBinding blueHeader;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  // Same view as mAppBarLayout, under the name other callers read.
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout rlAssetInfo;

  @NonNull
  public final TabLayoutBinding tabLayout;

  /**
   * Does no checks of its own; bind is the path that ensures each argument was found, so a direct
   * caller must pass non-null views itself.
   */
  public AssetInfo3Binding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collAssetInfo, @NonNull CategoryMenuBinding header,
      @NonNull BlueHeaderBinding layoutHeaderBlue, @NonNull AppBarLayout mAppBarLayout,
      @NonNull RelativeLayout rlAssetInfo, @NonNull TabLayoutBinding tabLayout) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.collAssetInfo = collAssetInfo;
    this.header = header;
    this.layoutHeaderBlue = layoutHeaderBlue;
    this.blueHeader = layoutHeaderBlue;
    this.mAppBarLayout = mAppBarLayout;
    this.appBarLayout = mAppBarLayout;
    this.rlAssetInfo = rlAssetInfo;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated view itself is returned; with true,
    // LayoutInflater would return the parent instead. A non-null parent still supplies layout
    // params, and attaching is done by hand below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.asset_info3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetInfo3Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id naming the child that was
      // not found. For example, if coll_asset_info is absent, the block exits there with id equal
      // to R.id.coll_asset_info.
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
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included layout is bound at once. Any failure inside CategoryMenuBinding.bind surfaces here,
      // before the later views in this method are checked.
      CategoryMenuBinding bindingHeader = CategoryMenuBinding.bind(header);

      id = R.id.layout_header_blue;
      View layoutHeaderBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBlue == null) {
        break missingId;
      }
      // As with header, this is bound at once, so a failure inside BlueHeaderBinding.bind is
      // thrown before lay_asset and the later ids are checked.
      BlueHeaderBinding bindingLayoutHeaderBlue = BlueHeaderBinding.bind(layoutHeaderBlue);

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
      TabLayoutBinding bindingTabLayout = TabLayoutBinding.bind(tabLayout);

      // Reached only when all seven lookups succeed; the root cast is checked last, after every
      // child was found.
      return new AssetInfo3Binding((RelativeLayout) rootView, clLayout, collAssetInfo,
          bindingHeader, bindingLayoutHeaderBlue, mAppBarLayout, rlAssetInfo, bindingTabLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
