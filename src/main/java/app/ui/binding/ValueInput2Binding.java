/*
 * Binds the value_input2 layout: inflate creates it without attaching, adds it to the parent when
 * asked and calls bind. bind looks up the edit text under id value and its TextInputLayout under
 * id value_layout. The binding stores them as problemTypeEditText and problemTypeInputLayout next
 * to the RelativeLayout root; if either id is not found, bind throws a NullPointerException naming
 * it instead of returning a partial binding.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;

public final class ValueInput2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText problemTypeEditText;

  @NonNull
  public final TextInputLayout problemTypeInputLayout;

  public ValueInput2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustEditText etValue,
      @NonNull TextInputLayout ilValue) {
    this.rootView = rootView;
    this.problemTypeEditText = etValue;
    this.problemTypeInputLayout = ilValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.value_input2, parent, false);
    // parent must be non-null here; the manual addView keeps bind working on the inflated root
    // rather than on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueInput2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.value;
      CustEditText problemTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeEditText == null) {
        break missingId;
      }

      id = R.id.value_layout;
      TextInputLayout problemTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeInputLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a RelativeLayout, or this cast throws.
      return new ValueInput2Binding((RelativeLayout) rootView, problemTypeEditText,
          problemTypeInputLayout);
    }
    // id is whichever lookup broke out of the block, so when both views are absent the message
    // names value, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
