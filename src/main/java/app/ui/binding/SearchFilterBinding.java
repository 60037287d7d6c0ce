/*
 * Exposes typed references to the bound views of the search_filter layout: a CustEditText, seven
 * ImageViews, LinearLayouts, seven RelativeLayouts, a RecyclerView and seven CustTextViews, one of
 * them also offered under a second name. inflate builds the tree and passes the root to bind. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first one absent. The root must be a LinearLayout and doubles as llSearchAndFilter. The object
 * holds only these references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustEditText etSearch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCancelSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRemoveSortPillow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSorting;

  @NonNull
  public final LinearLayout llCloseAndFilter;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout llSearchAndFilter;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterAndSort;

  @NonNull
  public final RelativeLayout rlPillows;

  @NonNull
  public final RelativeLayout rlSearchFilter;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout rlSortPillow;

  @NonNull
  public final RelativeLayout rlSorting;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final CustTextView tvAddAsset;

  // Same view as tvAddAsset, under the name other callers read.
  @NonNull
  public final CustTextView ivAddAsset;

  @NonNull
  public final CustTextView tvFilter;

  @NonNull
  public final CustTextView tvSearchFilter;

  @NonNull
  public final CustTextView tvSearchResults;

  @NonNull
  public final CustTextView tvSort;

  @NonNull
  public final CustTextView tvSortPillowName;

  @NonNull
  public final CustTextView tvTotal;

  /**
   * Takes one argument fewer than there are view fields, since ivAddAsset is filled from
   * tvAddAsset. The argument order must match the call in bind; many parameters share a type, so a
   * swap would still compile.
   */
  public SearchFilterBinding(@NonNull LinearLayout rootView, @NonNull CustEditText etSearch,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCancelSearch, @NonNull ImageView ivFilter,
      @NonNull ImageView ivRemoveSortPillow, @NonNull ImageView ivSearch, @NonNull ImageView ivSort,
      @NonNull ImageView ivSorting, @NonNull LinearLayout llCloseAndFilter,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSearchAndFilter,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlFilterAndSort,
      @NonNull RelativeLayout rlPillows, @NonNull RelativeLayout rlSearchFilter,
      @NonNull RelativeLayout rlSort, @NonNull RelativeLayout rlSortPillow,
      @NonNull RelativeLayout rlSorting, @NonNull RecyclerView rvFilters,
      @NonNull CustTextView tvAddAsset, @NonNull CustTextView tvFilter,
      @NonNull CustTextView tvSearchFilter, @NonNull CustTextView tvSearchResults,
      @NonNull CustTextView tvSort, @NonNull CustTextView tvSortPillowName,
      @NonNull CustTextView tvTotal) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivArrow = ivArrow;
    this.ivCancelSearch = ivCancelSearch;
    this.ivFilter = ivFilter;
    this.ivRemoveSortPillow = ivRemoveSortPillow;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.ivSorting = ivSorting;
    this.llCloseAndFilter = llCloseAndFilter;
    this.llFilter = llFilter;
    this.llSearchAndFilter = llSearchAndFilter;
    this.rlFilter = rlFilter;
    this.rlFilterAndSort = rlFilterAndSort;
    this.rlPillows = rlPillows;
    this.rlSearchFilter = rlSearchFilter;
    this.rlSort = rlSort;
    this.rlSortPillow = rlSortPillow;
    this.rlSorting = rlSorting;
    this.rvFilters = rvFilters;
    this.tvAddAsset = tvAddAsset;
    // ivAddAsset has no parameter of its own and gets the tvAddAsset argument. Both final fields
    // point to one view, so a change made through either name shows through the other.
    this.ivAddAsset = tvAddAsset;
    this.tvFilter = tvFilter;
    this.tvSearchFilter = tvSearchFilter;
    this.tvSearchResults = tvSearchResults;
    this.tvSort = tvSort;
    this.tvSortPillowName = tvSortPillowName;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the LinearLayout that bind also stored as llSearchAndFilter.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no container to turn them
   * into layout params, and nothing is attached.
   */
  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params, and the root is added by hand
    // afterwards. That add needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, so it can wrap a view built elsewhere as long as it has
   * these ids and a LinearLayout root. It does not inflate or attach anything.
   */
  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Twenty-five children are required and are looked up in this order. The first that is null
      // ends the block, so each call reports only one missing id; a layout lacking both iv_sort
      // and tv_total names iv_sort.
      id = R.id.et_search;
      CustEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cancel_search;
      ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_remove_sort_pillow;
      ImageView ivRemoveSortPillow = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveSortPillow == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_sorting;
      ImageView ivSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivSorting == null) {
        break missingId;
      }

      id = R.id.ll_close_and_filter;
      LinearLayout llCloseAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCloseAndFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // No lookup and no id change here: the root itself fills llSearchAndFilter. If the root is
      // not a LinearLayout, this cast throws ClassCastException before any later child is
      // searched.
      LinearLayout llSearchAndFilter = (LinearLayout) rootView;

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_filter_and_sort;
      RelativeLayout rlFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterAndSort == null) {
        break missingId;
      }

      id = R.id.rl_pillows;
      RelativeLayout rlPillows = ViewBindings.findChildViewById(rootView, id);
      if (rlPillows == null) {
        break missingId;
      }

      id = R.id.rl_search_filter;
      RelativeLayout rlSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchFilter == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rl_sort_pillow;
      RelativeLayout rlSortPillow = ViewBindings.findChildViewById(rootView, id);
      if (rlSortPillow == null) {
        break missingId;
      }

      id = R.id.rl_sorting;
      RelativeLayout rlSorting = ViewBindings.findChildViewById(rootView, id);
      if (rlSorting == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // tv_add_asset is found and passed once; the constructor copies it into both tvAddAsset and
      // ivAddAsset.
      id = R.id.tv_add_asset;
      CustTextView tvAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAsset == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      CustTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search_filter;
      CustTextView tvSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFilter == null) {
        break missingId;
      }

      id = R.id.tv_search_results;
      CustTextView tvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      CustTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_pillow_name;
      CustTextView tvSortPillowName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPillowName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      CustTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. This cast of rootView repeats
      // one that already succeeded for llSearchAndFilter, so it cannot fail here.
      return new SearchFilterBinding((LinearLayout) rootView, etSearch, ivArrow, ivCancelSearch,
          ivFilter, ivRemoveSortPillow, ivSearch, ivSort, ivSorting, llCloseAndFilter, llFilter,
          llSearchAndFilter, rlFilter, rlFilterAndSort, rlPillows, rlSearchFilter, rlSort,
          rlSortPillow, rlSorting, rvFilters, tvAddAsset, tvFilter, tvSearchFilter, tvSearchResults,
          tvSort, tvSortPillowName, tvTotal);
    }
    // getResourceName yields the full name of the last id assigned, such as package:id/rv_filters
    // when the RecyclerView is absent, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
