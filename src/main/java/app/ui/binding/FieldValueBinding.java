/*
 * Gives typed access to the field-value layout: a text input with its input-layout wrapper, a
 * down-arrow image and a clickable RelativeLayout, all under a RelativeLayout root that is also
 * stored as relParent. inflate creates the tree and bind finds the four children by id, in order.
 * If one is absent, bind throws with that id's name; otherwise it passes the found views to the
 * constructor, which only stores them.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;

public final class FieldValueBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText etValue;

  @NonNull
  public final TextInputLayout ilValue;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final RelativeLayout relClick;

  /**
   * Never looked up by id: bind passes the root here, so relParent and rootView are one object.
   */
  @NonNull
  public final RelativeLayout relParent;

  public FieldValueBinding(@NonNull RelativeLayout rootView, @NonNull CustEditText etValue,
      @NonNull TextInputLayout ilValue, @NonNull ImageView ivArrowDown,
      @NonNull RelativeLayout relClick, @NonNull RelativeLayout relParent) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ilValue = ilValue;
    this.ivArrowDown = ivArrowDown;
    this.relClick = relClick;
    this.relParent = relParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. Attaching by hand keeps bind working on the inflated
    // root instead of on the parent that an attaching inflate would return.
    final View view = inflater.inflate(R.layout.field_value, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FieldValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run value, value_layout, arrow_down, rel_click2; the first absent one ends the
      // block with id still set to it.
      id = R.id.value;
      CustEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.value_layout;
      TextInputLayout ilValue = ViewBindings.findChildViewById(rootView, id);
      if (ilValue == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // The id rel_click2 differs from the field name relClick; only the id decides which view is
      // found.
      id = R.id.rel_click2;
      RelativeLayout relClick = ViewBindings.findChildViewById(rootView, id);
      if (relClick == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the four lookups
      // have already passed.
      RelativeLayout relParent = (RelativeLayout) rootView;

      return new FieldValueBinding((RelativeLayout) rootView, etValue, ilValue, ivArrowDown,
          relClick, relParent);
    }
    // Resolves the id of the failed lookup to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
