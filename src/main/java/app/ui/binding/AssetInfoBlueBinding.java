/*
 * Binds the asset_info_blue layout: a coordinator layout, a collapsing toolbar, an app bar, an
 * inner relative layout and two included headers kept as nested bindings. It looks up the same ids
 * as AssetInfo2Binding, except that the second header is found under layout_header_blue. inflate
 * creates the layout and forwards its root to bind. bind checks the children in a fixed order and
 * binds each header as soon as it is found. It either returns a binding with every field set or
 * throws naming the first missing id.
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

/**
 * Binds an asset info layout whose two header areas are held as nested CategoryMenuBinding and
 * BlueHeaderBinding objects, not plain views.
 */
public final class AssetInfoBlueBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the given view to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CategoryMenuBinding header;

  @NonNull
  public final BlueHeaderBinding headerBlueLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout assetInfoLayout;

  public AssetInfoBlueBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CategoryMenuBinding header,
      @NonNull BlueHeaderBinding headerBlueLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout assetInfoLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerBlueLayout = headerBlueLayout;
    this.appBarLayout = appBarLayout;
    this.assetInfoLayout = assetInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetInfoBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetInfoBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the inflater returns this layout's root rather
    // than the parent; attachment happens in the next step.
    View root = inflater.inflate(R.layout.asset_info_blue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetInfoBlueBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Because id is assigned before each search, breaking out leaves it holding the id of the
    // first view not found, and nothing after it is checked.
    missingId: {
      id = R.id.cl_layout2;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.coll_asset_info;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header2;
      // The included header is found as a plain View and checked here, so its absence is reported
      // by this layout's id. Anything inside it is left to CategoryMenuBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called before layout_header_blue is looked up, so a failure inside the category header is
      // thrown ahead of any later missing view.
      CategoryMenuBinding headerBinding = CategoryMenuBinding.bind(header);

      id = R.id.layout_header_blue;
      View headerBlueLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerBlueLayout == null) {
        break missingId;
      }
      // Only this nested binding is stored in headerBlueLayout, not the raw view found above.
      BlueHeaderBinding headerBlueLayoutBinding = BlueHeaderBinding.bind(headerBlueLayout);

      id = R.id.lay_asset;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_asset_info;
      RelativeLayout assetInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetInfoLayout == null) {
        break missingId;
      }

      // Reached only when every required view was found and both nested binds returned; a root
      // that is not a RelativeLayout throws ClassCastException here.
      return new AssetInfoBlueBinding((RelativeLayout) rootView, coordinatorLayout,
          collapsingToolbar, headerBinding, headerBlueLayoutBinding, appBarLayout, assetInfoLayout);
    }
    // The id left by the break is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
