/*
 * Wraps the views of the location_entry layout in one object, so callers reach the root
 * RelativeLayout, its text input, input layout, icon and click area through typed fields. Both
 * inflate overloads end in bind, which looks up each child by ID below the root. The object is
 * built only when all four children are found; otherwise bind throws with the first absent ID. The
 * root itself is exposed twice, as rootView and parentLayout.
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

public final class LocationEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickArea;

  @NonNull
  public final CustEditText locationInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Holds the same object as rootView, since bind fills both from one cast of the root view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  public LocationEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustEditText locationInput, @NonNull TextInputLayout inputLayout,
      @NonNull ImageView locationIcon, @NonNull RelativeLayout clickArea,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.locationInput = locationInput;
    this.inputLayout = inputLayout;
    this.locationIcon = locationIcon;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the explicit addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.location_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.location_input;
      CustEditText locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.rel_click;
      RelativeLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new LocationEntryBinding((RelativeLayout) rootView, locationInput, inputLayout,
          locationIcon, clickArea, parentLayout);
    }
    // id still holds the ID whose lookup failed: if location_input is found but input_layout is
    // not, the break leaves id at R.id.input_layout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
