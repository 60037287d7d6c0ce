/*
 * Binds the search_list layout under a RelativeLayout root. It holds a search row (a CustEditText
 * with search and close icons inside a RelativeLayout), a title and an add label, a separator, and
 * a RecyclerView of items. inflate and inflateWithParent both create the tree and pass it to bind.
 * bind resolves all eight children in order and builds the holder only after the last one is
 * found; the first missing id aborts with a NullPointerException naming it.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText searchEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final CustTextView addText;

  @NonNull
  public final CustTextView titleText;

  @NonNull
  public final View separator;

  /**
   * closeIcon and searchIcon share the ImageView type, and addText and titleText share
   * CustTextView. Swapped arguments therefore compile but bind the wrong views.
   */
  public SearchListBinding(@NonNull RelativeLayout rootView, @NonNull CustEditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvItems, @NonNull CustTextView tvAdd, @NonNull CustTextView tvTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.searchEdit = etSearch;
    this.closeIcon = ivClose;
    this.searchIcon = ivSearch;
    this.searchLayout = rlSearch;
    this.itemsList = rvItems;
    this.addText = tvAdd;
    this.titleText = tvTitle;
    this.separator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped; use the three-argument form
    // when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the root rather than the parent is returned and bound. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as inflate(inflater, parent, attachToParent), under the name its caller uses. */
  @NonNull
  public static SearchListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_search2;
      CustEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      // Order matters only for reporting: with both icons absent, the close icon's id is the one
      // named.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_search2;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout2;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.add_text;
      CustTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget carrying separator2 passes.
      id = R.id.separator2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise a ClassCastException
      // replaces the missing-view message.
      return new SearchListBinding((RelativeLayout) rootView, searchEdit, closeIcon, searchIcon,
          searchLayout, itemsList, addText, titleText, separator);
    }
    // id holds the lookup that broke out, e.g. R.id.tv_title2 when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
