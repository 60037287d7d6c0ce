/*
 * Binds the severity layout: a DropDownView, a description layout and two text views inside a
 * LinearLayout root. bind looks up four children by id and returns a binding, or throws a
 * NullPointerException naming the first missing id. steelCivilLayout is not looked up; it is taken
 * from the root itself.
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

import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;

public final class SeverityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DropDownView severity;

  /**
   * Same object as rootView, so changing this layout, such as its visibility, changes the whole
   * root.
   */
  @NonNull
  public final LinearLayout steelCivilLayout;

  @NonNull
  public final LinearLayout steelCivilDescriptionLayout;

  @NonNull
  public final CustTextView labelDescription;

  @NonNull
  public final CustTextView steelCivilDescription;

  /**
   * Stores each argument as given; rootView and steelCivilLayout are expected to be the same view
   * when built by bind.
   */
  public SeverityBinding(@NonNull LinearLayout rootView, @NonNull DropDownView severity,
      @NonNull LinearLayout steelCivilLayout,
      @NonNull LinearLayout steelCivilDescriptionLayout,
      @NonNull CustTextView labelDescription, @NonNull CustTextView steelCivilDescription) {
    this.rootView = rootView;
    this.severity = severity;
    this.steelCivilLayout = steelCivilLayout;
    this.steelCivilDescriptionLayout = steelCivilDescriptionLayout;
    this.labelDescription = labelDescription;
    this.steelCivilDescription = steelCivilDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeverityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeverityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.severity, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeverityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.severity;
      DropDownView severity = ViewBindings.findChildViewById(rootView, id);
      if (severity == null) {
        break missingId;
      }

      // This cast cannot report a missing id; a root that is not a LinearLayout throws
      // ClassCastException here. It runs after the severity lookup, so a missing severity view is
      // reported before a wrong root type.
      LinearLayout steelCivilLayout = (LinearLayout) rootView;

      id = R.id.steel_civil_description_layout;
      LinearLayout steelCivilDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (steelCivilDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.label_description;
      CustTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.steel_civil_description;
      CustTextView steelCivilDescription = ViewBindings.findChildViewById(rootView, id);
      if (steelCivilDescription == null) {
        break missingId;
      }

      // The second cast of the same root always succeeds once the one above has.
      return new SeverityBinding((LinearLayout) rootView, severity, steelCivilLayout,
          steelCivilDescriptionLayout, labelDescription, steelCivilDescription);
    }
    // id is the last one assigned before the failed lookup: severity,
    // steel_civil_description_layout, label_description or steel_civil_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
