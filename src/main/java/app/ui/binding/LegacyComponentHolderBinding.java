/*
 * Wraps an inflated legacy_component_holder view tree in typed references to its LinearLayout root
 * and one required child LinearLayout. inflate builds the tree without attaching it, adds it to
 * parent when asked, and then hands the root to bind. bind looks up the child by id and either
 * builds the binding or throws, so a returned binding never holds a null field.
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
 * Binds legacy_component_holder.xml: a LinearLayout root holding legacyComponentField.
 */
public final class LegacyComponentHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout legacyComponentField;

  private LegacyComponentHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout legacyComponentField) {
    this.rootView = rootView;
    this.legacyComponentField = legacyComponentField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyComponentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.legacy_component_holder, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet passing attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyComponentHolderBinding bind(@NonNull View rootView) {
    int id = R.id.legacy_component_field;
    LinearLayout legacyComponentField = ViewBindings.findChildViewById(rootView, id);
    if (legacyComponentField == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here, and only after the child
    // lookup has succeeded.
    return new LegacyComponentHolderBinding((LinearLayout) rootView, legacyComponentField);
  }
}
