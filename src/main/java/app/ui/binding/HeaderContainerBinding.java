/*
 * Binds the header_container layout: a LinearLayout root holding one child with id headeraa, which
 * is itself bound as a HomeHeaderBinding and stored in the field of the same name. The inflate
 * overloads pass the tree to bind, which finds that child, hands it to HomeHeaderBinding.bind and
 * wraps both results. A missing child ends in a NullPointerException naming the id.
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

public final class HeaderContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding built from the headeraa child, not a view. Its own fields reach the
   * views inside that child.
   */
  @NonNull
  public final HomeHeaderBinding headeraa;

  public HeaderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull HomeHeaderBinding headeraa) {
    this.rootView = rootView;
    this.headeraa = headeraa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.headeraa;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by HomeHeaderBinding.bind is not caught here and passes straight to
      // the caller.
      HomeHeaderBinding binding_header = HomeHeaderBinding.bind(header);

      return new HeaderContainerBinding((LinearLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
