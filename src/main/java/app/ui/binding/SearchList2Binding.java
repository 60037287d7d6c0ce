/*
 * Binds the search_list2 layout under a RelativeLayout root: a search field with its icon and
 * container, an options row, a RecyclerView of items, cancel and set text views, a title and a
 * separator. The inflate methods build the layout and pass the root to bind. bind looks up nine
 * children by id in a fixed order. It returns a binding with every field set, or throws a
 * NullPointerException naming the first id not found.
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

public final class SearchList2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout options;

  /**
   * Found by id search_layout2; it is a descendant of the root, not the root itself, because the
   * lookup never matches rootView.
   */
  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final CustTextView cancel;

  @NonNull
  public final CustTextView set;

  @NonNull
  public final CustTextView title;

  @NonNull
  public final View separator;

  /**
   * Stores each argument as given; the non-null fields rely on bind calling this only after all
   * nine lookups succeed.
   */
  public SearchList2Binding(@NonNull RelativeLayout rootView, @NonNull CustEditText search,
      @NonNull ImageView searchIcon, @NonNull LinearLayout options,
      @NonNull RelativeLayout searchContainer, @NonNull RecyclerView items,
      @NonNull CustTextView cancel, @NonNull CustTextView set, @NonNull CustTextView title,
      @NonNull View separator) {
    this.rootView = rootView;
    this.search = search;
    this.searchIcon = searchIcon;
    this.options = options;
    this.searchContainer = searchContainer;
    this.items = items;
    this.cancel = cancel;
    this.set = set;
    this.title = title;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only builds layout params for parent; the explicit
    // addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.search_list2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchList2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The order of lookups decides which id is reported: if neither iv_search2 nor set exists, the
    // message names iv_search2, since that lookup fails first.
    missingId: {
      id = R.id.et_search2;
      CustEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.iv_search2;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.options2;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.search_layout2;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.cancel2;
      CustTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.set;
      CustTextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of another type with all
      // children present fails with ClassCastException, not the missing-view error.
      return new SearchList2Binding((RelativeLayout) rootView, search, searchIcon, options,
          searchContainer, items, cancel, set, title, separator);
    }
    // id was last set to the id whose lookup returned null, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
