/*
 * Binds the search_filter2 layout to typed fields. The layout holds a search CustEditText, two
 * ImageViews, a filter LinearLayout and RelativeLayout, and CustTextView clear and filter labels.
 * bind finds seven children by id, and the constructor fans three of them out into several final
 * fields. As a result, the edit text is reachable under five names and the clear and filter labels
 * under two each. Text or listeners set through any one name are seen through all of them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class SearchFilter2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText searchInput;

  // Same view as searchInput, under the name other callers read.
  @NonNull
  public final CustEditText search;

  // Same view as searchInput, under the name other callers read.
  @NonNull
  public final CustEditText searchEditText;

  // Same view as searchInput, under the name other callers read.
  @NonNull
  public final CustEditText etSearch;

  // Same object as searchInput, under the name other callers read.
  @NonNull
  public final CustEditText searchText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final CustTextView clearButton;

  // Same object as clearButton, under the name other callers read.
  @NonNull
  public final CustTextView ivClear;

  @NonNull
  public final CustTextView filterText;

  // Same object as filterText, under the name other callers read.
  @NonNull
  public final CustTextView tvFilterLabel;

  /**
   * Takes eight views and sets fourteen fields: etSearch fills five, tvClear two and tvFilter two.
   * Adding an alias needs only one more assignment here and no change to bind.
   */
  public SearchFilter2Binding(@NonNull RelativeLayout rootView, @NonNull CustEditText etSearch,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSearch, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout rlFilter, @NonNull CustTextView tvClear,
      @NonNull CustTextView tvFilter) {
    this.rootView = rootView;
    this.searchInput = etSearch;
    this.search = etSearch;
    this.searchEditText = etSearch;
    this.etSearch = etSearch;
    this.searchText = etSearch;
    this.ivArrow = ivArrow;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.rlFilter = rlFilter;
    this.clearButton = tvClear;
    this.ivClear = tvClear;
    this.filterText = tvFilter;
    this.tvFilterLabel = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind. The parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.search_filter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilter2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw below, and the first failing id in this order is the one
    // named.
    missingId: {
      id = R.id.et_search2;
      CustEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The ids arrow and tv_clear carry no 2 suffix, unlike the other ids here. Each must match
      // the layout exactly or bind throws.
      id = R.id.arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_search2;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_filter2;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rl_filter2;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      CustTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_filter2;
      CustTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout.
      return new SearchFilter2Binding((RelativeLayout) rootView, etSearch, ivArrow, ivSearch,
          llFilter, rlFilter, tvClear, tvFilter);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
