/*
 * Binds the header_search layout: inflate builds it, and bind finds the two included sub-layouts
 * by id and wraps each in its own binding type. searchBar is kept as a second name for
 * searchLayout.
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

public final class HeaderSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeHeaderBinding header;

  @NonNull
  public final SearchFilter2Binding searchLayout;

  // Same view as searchLayout, under the name other callers read.
  @NonNull
  public final SearchFilter2Binding searchBar;

  public HeaderSearchBinding(@NonNull LinearLayout rootView, @NonNull HomeHeaderBinding header,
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
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind receives the inflated root rather than the parent. A
    // non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The header is
    // checked first, so if both children are missing only header is reported in the
    // NullPointerException message.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HomeHeaderBinding binding_header = HomeHeaderBinding.bind(header);

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchFilter2Binding binding_searchLayout = SearchFilter2Binding.bind(searchLayout);

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // after both lookups have already succeeded.
      return new HeaderSearchBinding((LinearLayout) rootView, binding_header, binding_searchLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
