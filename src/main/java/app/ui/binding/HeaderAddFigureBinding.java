/*
 * Wraps the header_add_figure layout, whose only bound child is the view with id
 * header_add_figure, turned into a CategoryMenuBinding. inflate builds the tree and calls bind.
 * bind needs a LinearLayout root and throws a NullPointerException naming the id when that child
 * is missing.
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

public final class HeaderAddFigureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CategoryMenuBinding headerAddFigure;

  public HeaderAddFigureBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryMenuBinding headerAddFigure) {
    this.rootView = rootView;
    this.headerAddFigure = headerAddFigure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddFigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddFigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the add is done here rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.header_add_figure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddFigureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header_add_figure;
      View headerAddFigure = ViewBindings.findChildViewById(rootView, id);
      if (headerAddFigure == null) {
        break missingId;
      }
      // The nested binding is built from the found view and stored in its place, so callers reach
      // the menu's views through headerAddFigure's own fields.
      CategoryMenuBinding binding_headerAddFigure = CategoryMenuBinding.bind(headerAddFigure);

      return new HeaderAddFigureBinding((LinearLayout) rootView, binding_headerAddFigure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
