/*
 * Binds the search_list3 layout: a search bar with an input and an icon, an options layout, a
 * list, cancel and set text views, a title and a separator. The inflate overloads inflate the
 * layout and pass its root to bind, which finds all nine children by id in a fixed order and
 * constructs the binding only when every one is present. This class only stores the views; setting
 * up the list or reacting to the buttons is left to whoever holds the binding.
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

public final class SearchList3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * Stored as found; nothing in this class gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CustTextView cancelButton;

  @NonNull
  public final CustTextView setButton;

  @NonNull
  public final CustTextView titleText;

  /**
   * Typed as a plain View, so any view type carrying the separator2 id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  public SearchList3Binding(@NonNull RelativeLayout rootView, @NonNull CustEditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llOptions,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvItems,
      @NonNull CustTextView tvCancel, @NonNull CustTextView tvSet, @NonNull CustTextView tvTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.searchInput = etSearch;
    this.searchIcon = ivSearch;
    this.optionsLayout = llOptions;
    this.searchBar = rlSearch;
    this.itemList = rvItems;
    this.cancelButton = tvCancel;
    this.setButton = tvSet;
    this.titleText = tvTitle;
    this.separator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only; if attachToParent is true it must be non-null, because
   * the root is added to it after inflation.
   */
  @NonNull
  public static SearchList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchList3Binding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order the constructor takes its arguments, and the first failure
      // stops the rest; a view with a matching id but a different type throws a ClassCastException
      // at its assignment instead.
      id = R.id.et_search2;
      CustEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search2;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.options2;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.search_layout2;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.cancel2;
      CustTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.set;
      CustTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a root that is not a RelativeLayout would fail.
      return new SearchList3Binding((RelativeLayout) rootView, etSearch, ivSearch, llOptions,
          rlSearch, rvItems, tvCancel, tvSet, tvTitle, separator);
    }
    // For example, with the first six views present and tv_title2 absent, id equals R.id.tv_title2
    // and separator2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
