/*
 * Holds typed references to the views of the current_readings layout: four editable current fields
 * with their input layouts, four previous-value text views, a shadow layout, a separator and the
 * root. The inflate methods build the layout and hand its root to bind. bind looks up each
 * required child by id and either returns a binding with every field set or throws, naming the
 * first id it could not find. The root must be a RelativeLayout, since bind casts it to one.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

/**
 * Fields are final and public, so a binding never changes after bind builds it; callers reach the
 * widgets directly and the layout root through getRoot.
 */
public final class CurrentReadingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText currentT1;

  @NonNull
  public final CustEditText currentT2;

  @NonNull
  public final CustEditText currentT3;

  @NonNull
  public final CustEditText currentT4;

  @NonNull
  public final TextInputLayout currentT1Layout;

  @NonNull
  public final TextInputLayout currentT2Layout;

  @NonNull
  public final TextInputLayout currentT3Layout;

  @NonNull
  public final TextInputLayout currentT4Layout;

  @NonNull
  public final LinearLayout shadow;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind fills it by casting the
   * root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout readingsContainer;

  @NonNull
  public final CustTextView previousT1;

  @NonNull
  public final CustTextView previousT2;

  @NonNull
  public final CustTextView previousT3;

  @NonNull
  public final CustTextView previousT4;

  @NonNull
  public final View minMaxSeparator;

  /**
   * Stores each argument as given and checks nothing; the non-null fields are guaranteed only
   * because bind calls this after every lookup has succeeded.
   */
  public CurrentReadingsBinding(@NonNull RelativeLayout rootView, @NonNull CustEditText currentT1,
      @NonNull CustEditText currentT2, @NonNull CustEditText currentT3,
      @NonNull CustEditText currentT4, @NonNull TextInputLayout currentT1Layout,
      @NonNull TextInputLayout currentT2Layout, @NonNull TextInputLayout currentT3Layout,
      @NonNull TextInputLayout currentT4Layout, @NonNull LinearLayout shadow,
      @NonNull RelativeLayout readingsContainer, @NonNull CustTextView previousT1,
      @NonNull CustTextView previousT2, @NonNull CustTextView previousT3,
      @NonNull CustTextView previousT4, @NonNull View minMaxSeparator) {
    this.rootView = rootView;
    this.currentT1 = currentT1;
    this.currentT2 = currentT2;
    this.currentT3 = currentT3;
    this.currentT4 = currentT4;
    this.currentT1Layout = currentT1Layout;
    this.currentT2Layout = currentT2Layout;
    this.currentT3Layout = currentT3Layout;
    this.currentT4Layout = currentT4Layout;
    this.shadow = shadow;
    this.readingsContainer = readingsContainer;
    this.previousT1 = previousT1;
    this.previousT2 = previousT2;
    this.previousT3 = previousT3;
    this.previousT4 = previousT4;
    this.minMaxSeparator = minMaxSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, so the root keeps those params when it is added below.
    View root = inflater.inflate(R.layout.current_readings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself; if rootView is not a ViewGroup, every lookup returns null and the first id is
   * reported.
   */
  @NonNull
  public static CurrentReadingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The ids are checked in a fixed order, so only the first missing one appears in the error; if
    // both current_t3 and previous_t1 are absent, the message names current_t3.
    missingId: {
      id = R.id.current_t1;
      CustEditText currentT1 = ViewBindings.findChildViewById(rootView, id);
      if (currentT1 == null) {
        break missingId;
      }

      id = R.id.current_t2;
      CustEditText currentT2 = ViewBindings.findChildViewById(rootView, id);
      if (currentT2 == null) {
        break missingId;
      }

      id = R.id.current_t3;
      CustEditText currentT3 = ViewBindings.findChildViewById(rootView, id);
      if (currentT3 == null) {
        break missingId;
      }

      id = R.id.current_t4;
      CustEditText currentT4 = ViewBindings.findChildViewById(rootView, id);
      if (currentT4 == null) {
        break missingId;
      }

      id = R.id.current_t1_layout;
      TextInputLayout currentT1Layout = ViewBindings.findChildViewById(rootView, id);
      if (currentT1Layout == null) {
        break missingId;
      }

      id = R.id.current_t2_layout;
      TextInputLayout currentT2Layout = ViewBindings.findChildViewById(rootView, id);
      if (currentT2Layout == null) {
        break missingId;
      }

      id = R.id.current_t3_layout;
      TextInputLayout currentT3Layout = ViewBindings.findChildViewById(rootView, id);
      if (currentT3Layout == null) {
        break missingId;
      }

      id = R.id.current_t4_layout;
      TextInputLayout currentT4Layout = ViewBindings.findChildViewById(rootView, id);
      if (currentT4Layout == null) {
        break missingId;
      }

      id = R.id.shadow;
      LinearLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // This step looks nothing up, so it cannot report a missing id; if rootView is not a
      // RelativeLayout, it throws ClassCastException instead, after the nine lookups above have
      // passed.
      RelativeLayout readingsContainer = (RelativeLayout) rootView;

      id = R.id.previous_t1;
      CustTextView previousT1 = ViewBindings.findChildViewById(rootView, id);
      if (previousT1 == null) {
        break missingId;
      }

      id = R.id.previous_t2;
      CustTextView previousT2 = ViewBindings.findChildViewById(rootView, id);
      if (previousT2 == null) {
        break missingId;
      }

      id = R.id.previous_t3;
      CustTextView previousT3 = ViewBindings.findChildViewById(rootView, id);
      if (previousT3 == null) {
        break missingId;
      }

      id = R.id.previous_t4;
      CustTextView previousT4 = ViewBindings.findChildViewById(rootView, id);
      if (previousT4 == null) {
        break missingId;
      }

      id = R.id.min_max_separator;
      View minMaxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (minMaxSeparator == null) {
        break missingId;
      }

      return new CurrentReadingsBinding((RelativeLayout) rootView, currentT1, currentT2, currentT3,
          currentT4, currentT1Layout, currentT2Layout, currentT3Layout, currentT4Layout, shadow,
          readingsContainer, previousT1, previousT2, previousT3, previousT4, minMaxSeparator);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a package:type/entry string, such as one ending in id/current_t4_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
