/*
 * Binds the asset_info2 layout: a coordinator layout, a collapsing toolbar, an app bar, an inner
 * relative layout and two included headers. Both inflate overloads inflate the layout and pass the
 * root to bind. bind checks the required children in a fixed order and throws on the first one
 * absent. The included headers are found as plain views and handed to the nested bindings' own
 * bind methods midway through the sequence, so a failure inside a header stops binding before the
 * later views are looked up.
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
 * Binds an asset info layout with header areas held as nested CategoryMenuBinding and BlueHeaderBinding
 * objects; headerAppLayout is bound as a BlueHeaderBinding.
 */
public final class AssetInfo2Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever view it is given to RelativeLayout.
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
  public final BlueHeaderBinding headerAppLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout assetInfoLayout;

  public AssetInfo2Binding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CategoryMenuBinding header,
      @NonNull BlueHeaderBinding headerAppLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout assetInfoLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerAppLayout = headerAppLayout;
    this.appBarLayout = appBarLayout;
    this.assetInfoLayout = assetInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only so the root gets its layout params; the call still returns the
    // layout's own root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.asset_info2, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetInfo2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // id is set just before each lookup, so a break leaves it naming the first missing view and
    // skips every lookup after it.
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
      // Only the included root is checked here, so a missing header is reported under this
      // layout's id; its inner views are left to CategoryMenuBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before header_app_layout and the remaining views are looked up, so an exception
      // thrown by this nested bind surfaces ahead of any later missing view.
      CategoryMenuBinding headerBinding = CategoryMenuBinding.bind(header);

      id = R.id.header_app_layout;
      View headerAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerAppLayout == null) {
        break missingId;
      }
      // Like header, the field keeps only this nested binding, not the view found just above.
      BlueHeaderBinding headerAppLayoutBinding = BlueHeaderBinding.bind(headerAppLayout);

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

      // Reached only when every lookup and both nested binds succeeded; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new AssetInfo2Binding((RelativeLayout) rootView, coordinatorLayout, collapsingToolbar,
          headerBinding, headerAppLayoutBinding, appBarLayout, assetInfoLayout);
    }
    // Converts the remembered id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
