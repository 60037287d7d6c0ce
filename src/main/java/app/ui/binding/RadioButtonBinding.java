/*
 * Binds a layout whose root is a single RadioButton. That one view fills both rootView and
 * radioButton, and bind performs no child lookups.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  /**
   * The same object as rootView, because bind casts the root and passes it twice.
   */
  @NonNull
  public final RadioButton radioButton;

  public RadioButtonBinding(@NonNull RadioButton rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below runs only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime. This explicit null test stops a null from reaching
    // both fields through the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a RadioButton, this throws ClassCastException before any binding is
    // built.
    RadioButton radioButton = (RadioButton) rootView;

    return new RadioButtonBinding((RadioButton) rootView, radioButton);
  }
}
