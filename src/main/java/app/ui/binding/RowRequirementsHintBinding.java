/*
 * Binds the row_requirements_hint layout, exposing its LinearLayout root and the single required
 * child c. Both inflate paths end in bind, which finds c under the root by id or throws, reporting
 * the missing id by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

/**
 * Binds row_requirements_hint.xml: a LinearLayout root holding c.
 */
public final class RowRequirementsHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout c;

  private RowRequirementsHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout c) {
    this.rootView = rootView;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRequirementsHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_requirements_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRequirementsHintBinding bind(@NonNull View rootView) {
    int id = R.id.c;
    // The lookup searches below the root, so c must be a descendant view with this id.
    LinearLayout c = ViewBindings.findChildViewById(rootView, id);
    if (c == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs a LinearLayout root. Any other root type throws ClassCastException even
    // though c was found.
    return new RowRequirementsHintBinding((LinearLayout) rootView, c);
  }
}
