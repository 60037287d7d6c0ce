/*
 * Binds the header_container2 layout, a LinearLayout whose one required child, with id header, is
 * wrapped in a CategoryMenuBinding. inflate creates the view and calls bind. bind finds the header
 * view, passes it to CategoryMenuBinding.bind and stores the result, or throws a
 * NullPointerException naming the id when the header view is missing.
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

public final class HeaderContainer2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Exposes the header as a nested binding rather than a view, so its children are reached through
   * this field.
   */
  @NonNull
  public final CategoryMenuBinding header;

  public HeaderContainer2Binding(@NonNull LinearLayout rootView, @NonNull CategoryMenuBinding header) {
    this.root = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderContainer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContainer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the addView call below controls whether the root joins
    // the parent.
    View root = inflater.inflate(R.layout.header_container2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContainer2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      // Found as a plain View because CategoryMenuBinding does the typed lookups for its own children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CategoryMenuBinding header_ = CategoryMenuBinding.bind(header);

      // The cast requires the layout's top view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new HeaderContainer2Binding((LinearLayout) rootView, header_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
