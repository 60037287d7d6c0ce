/*
 * Binds the value_input layout, exposing its CustMinMaxEditText as valueInput and its CustTextView
 * as label under a RelativeLayout root; inflate builds the tree and bind finds the two children by
 * id before constructing the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustMinMaxEditText;
import com.elrato.android.customviews.CustTextView;

public final class ValueInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustMinMaxEditText valueInput;

  @NonNull
  public final CustTextView label;

  public ValueInputBinding(@NonNull RelativeLayout rootView,
      @NonNull CustMinMaxEditText etValue, @NonNull CustTextView tvLabel) {
    this.rootView = rootView;
    this.valueInput = etValue;
    this.label = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.value_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueInputBinding bind(@NonNull View rootView) {
    int id;
    // et_value is checked before tv_label, so if both are missing the exception names et_value.
    // The labeled block lets either failed lookup fall through to the single throw below with id
    // still set.
    missingId: {
      id = R.id.et_value;
      CustMinMaxEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_label;
      CustTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // A root other than RelativeLayout raises ClassCastException here, after both children were
      // found.
      return new ValueInputBinding((RelativeLayout) rootView, etValue, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
