/*
 * Binds a layout made of two included sub-layouts, a header and a search filter, and wraps each in
 * its own binding. bind finds each include's root by id and passes it to that binding's bind, so a
 * failure can come from two levels. An absent include is reported here, while an absent view
 * inside an include is reported by the nested bind. The search filter binding fills both
 * searchLayout and searchBar.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderSearch22Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view with id header2. The field name differs from that id.
   */
  @NonNull
  public final HomeHeaderBinding header;

  @NonNull
  public final SearchFilter2Binding searchLayout;

  // Same view as searchLayout, under the name other callers read.
  @NonNull
  public final SearchFilter2Binding searchBar;

  public HeaderSearch22Binding(@NonNull LinearLayout rootView, @NonNull HomeHeaderBinding header,
      @NonNull SearchFilter2Binding searchLayout) {
    this.rootView = rootView;
    this.header = header;
    this.searchLayout = searchLayout;
    this.searchBar = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearch22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearch22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_search22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearch22Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each nested bind runs right after its include is found. With both includes present but the
    // header broken, the header's own exception surfaces before the search layout is even looked
    // up.
    missingId: {
      id = R.id.header2;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any NullPointerException that HomeHeaderBinding.bind throws passes straight through,
      // carrying its own message rather than this method's.
      HomeHeaderBinding binding_header = HomeHeaderBinding.bind(header);

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchFilter2Binding binding_searchLayout = SearchFilter2Binding.bind(searchLayout);

      // The LinearLayout cast on the root runs only after both nested bindings have succeeded.
      return new HeaderSearch22Binding((LinearLayout) rootView, binding_header, binding_searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
