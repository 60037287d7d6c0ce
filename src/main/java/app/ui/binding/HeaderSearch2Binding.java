/*
 * Binds the header_search2 layout, whose two required children are included layouts: each is found
 * by id and handed to its own binding class, HomeHeaderBinding for header2 and
 * SearchFilter2Binding for layout_search. inflate inflates without attaching, adds the view to the
 * parent when asked, then calls bind. bind either returns a binding holding the root and both
 * nested bindings, or throws a NullPointerException naming the first missing id.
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

public final class HeaderSearch2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HomeHeaderBinding header;

  @NonNull
  public final SearchFilter2Binding search;

  public HeaderSearch2Binding(@NonNull LinearLayout rootView, @NonNull HomeHeaderBinding header,
      @NonNull SearchFilter2Binding layoutSearch) {
    this.root = rootView;
    this.header = header;
    this.search = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately, so bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.header_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearch2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header2;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The found child, not rootView, is handed to the nested bind, so the nested binding's root
      // is the included layout.
      HomeHeaderBinding header = HomeHeaderBinding.bind(layoutHeader);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchFilter2Binding search = SearchFilter2Binding.bind(layoutSearch);

      // rootView must be a LinearLayout, or this cast throws.
      return new HeaderSearch2Binding((LinearLayout) rootView, header, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
