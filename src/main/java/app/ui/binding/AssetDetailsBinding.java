/*
 * Gives typed access to the views of the asset_details layout, whose root is a SwipeRefreshLayout.
 * inflate builds the layout and hands its root to bind. bind finds each child by id, wraps the
 * header, menu and tab children in their own binding classes, and passes everything to the
 * constructor. If any lookup comes back null, bind stops at that id and throws with its resource
 * name. Two pairs of fields hold one view each under two names.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AssetDetailsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AssetDetails2Binding assetDetailsHeader;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout collAssetDetails;

  @NonNull
  public final CategoryMenuBinding header;

  @NonNull
  public final AppBarLayout layAsset;

  // Same view as layAsset, under the name other callers read.
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout rlAssetDetails;

  @NonNull
  public final SwipeRefreshLayout srlAssetDetails;

  // Same view as srlAssetDetails, under the name other callers read.
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TabLayoutBinding tabLayout;

  /**
   * mAppBarLayout fills both layAsset and appBarLayout, and srlAssetDetails fills both
   * srlAssetDetails and refreshView, so the two fields of each pair always read the same object.
   */
  public AssetDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AssetDetails2Binding assetDetailsHeader, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collAssetDetails, @NonNull CategoryMenuBinding header,
      @NonNull AppBarLayout mAppBarLayout, @NonNull RelativeLayout rlAssetDetails,
      @NonNull SwipeRefreshLayout srlAssetDetails, @NonNull TabLayoutBinding tabLayout) {
    this.rootView = rootView;
    this.assetDetailsHeader = assetDetailsHeader;
    this.clLayout = clLayout;
    this.collAssetDetails = collAssetDetails;
    this.header = header;
    this.layAsset = mAppBarLayout;
    this.appBarLayout = mAppBarLayout;
    this.rlAssetDetails = rlAssetDetails;
    this.srlAssetDetails = srlAssetDetails;
    this.refreshView = srlAssetDetails;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false because with true LayoutInflater.inflate returns the parent rather
    // than the layout's root, and bind needs the root. The parent still supplies layout params.
    // The view is then added by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.asset_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, with id still
    // holding the failing id. If several views are missing, only the first in lookup order is
    // reported.
    missingId: {
      id = R.id.asset_details_header;
      View assetDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (assetDetailsHeader == null) {
        break missingId;
      }
      // The found view is handed to AssetDetails2Binding.bind, so the assetDetailsHeader field
      // exposes that layout's binding rather than a raw View.
      AssetDetails2Binding binding_assetDetailsHeader = AssetDetails2Binding.bind(assetDetailsHeader);

      id = R.id.cl_layout2;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.coll_asset_details;
      CollapsingToolbarLayout collAssetDetails = ViewBindings.findChildViewById(rootView, id);
      if (collAssetDetails == null) {
        break missingId;
      }

      id = R.id.header2;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CategoryMenuBinding binding_header = CategoryMenuBinding.bind(header);

      id = R.id.lay_asset;
      AppBarLayout layAsset = ViewBindings.findChildViewById(rootView, id);
      if (layAsset == null) {
        break missingId;
      }

      id = R.id.rl_asset_details;
      RelativeLayout rlAssetDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlAssetDetails == null) {
        break missingId;
      }

      // There is no lookup here because the refresh layout is the root itself. The cast needs the
      // inflated root to be a SwipeRefreshLayout, otherwise it throws ClassCastException. As a
      // result, rootView, srlAssetDetails and refreshView are one object.
      SwipeRefreshLayout srlAssetDetails = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout2;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      TabLayoutBinding binding_tabLayout = TabLayoutBinding.bind(tabLayout);

      return new AssetDetailsBinding((SwipeRefreshLayout) rootView, binding_assetDetailsHeader,
          clLayout, collAssetDetails, binding_header, layAsset, rlAssetDetails, srlAssetDetails,
          binding_tabLayout);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
