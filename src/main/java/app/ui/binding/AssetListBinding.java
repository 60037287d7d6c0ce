/*
 * Binds the asset_list layout: a swipe-refresh container, a nested scroll view with a recycler
 * view, an empty-state layout and an included search filter. Three entry points inflate the
 * layout, and inflateAndAttach delegates to the three-argument inflate, which forwards the root to
 * bind. bind looks up each required child in a fixed order and binds the included search filter
 * through SearchFilterBinding.bind. It then either builds the binding or throws naming the first
 * id not found.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyAssetsLayout;

  @NonNull
  public final NestedScrollView assetsScrollView;

  @NonNull
  public final RecyclerView assetsRecyclerView;

  /**
   * Nested binding for the included search filter; its inner views are resolved by
   * SearchFilterBinding.bind, not here.
   */
  @NonNull
  public final SearchFilterBinding searchFilter;

  // Same view as searchFilter, under the name other callers read.
  @NonNull
  public final SearchFilterBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout assetsRefreshLayout;

  public AssetListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyAssetsLayout, @NonNull NestedScrollView assetsScrollView,
      @NonNull RecyclerView assetsRecyclerView, @NonNull SearchFilterBinding searchFilter,
      @NonNull SwipeRefreshLayout assetsRefreshLayout) {
    this.rootView = rootView;
    this.emptyAssetsLayout = emptyAssetsLayout;
    this.assetsScrollView = assetsScrollView;
    this.assetsRecyclerView = assetsRecyclerView;
    this.searchFilter = searchFilter;
    this.searchBar = searchFilter;
    this.assetsRefreshLayout = assetsRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // while returning the root itself for bind.
    View root = inflater.inflate(R.layout.asset_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as inflate(inflater, parent, attachToParent), under the name its caller uses. */
  @NonNull
  public static AssetListBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static AssetListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each lookup first records its id, so a break leaves id naming the first missing view. For
    // example, a missing assets_recycler_view is reported even if search_filter is also absent,
    // because the search filter is never checked.
    missingId: {
      id = R.id.empty_assets_layout;
      LinearLayout emptyAssetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAssetsLayout == null) {
        break missingId;
      }

      id = R.id.assets_scroll_view;
      NestedScrollView assetsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (assetsScrollView == null) {
        break missingId;
      }

      id = R.id.assets_recycler_view;
      RecyclerView assetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (assetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_filter;
      View searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }
      // Runs before assets_refresh_layout is looked up, so an exception from the nested bind comes
      // before a later missing view would be reported.
      SearchFilterBinding searchFilterBinding = SearchFilterBinding.bind(searchFilter);

      id = R.id.assets_refresh_layout;
      SwipeRefreshLayout assetsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all lookups and the nested bind succeeded; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new AssetListBinding((RelativeLayout) rootView, emptyAssetsLayout, assetsScrollView,
          assetsRecyclerView, searchFilterBinding, assetsRefreshLayout);
    }
    // Resolves the remembered id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
