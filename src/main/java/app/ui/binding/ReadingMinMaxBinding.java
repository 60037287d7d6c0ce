/*
 * Binds the reading_min_max layout under a RelativeLayout root. It holds three CustEditText inputs
 * for the current average, maximum and minimum, each with a TextInputLayout wrapper, plus three
 * CustTextViews for previous values, a shadow LinearLayout and a separator view. inflate creates
 * the tree and hands it to bind, which checks the eleven children in a fixed order and builds the
 * holder only when all are present. minMaxLayout is not looked up: it is the root itself, so
 * rootView and minMaxLayout always refer to one object.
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

public final class ReadingMinMaxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText currentAverage;

  @NonNull
  public final CustEditText currentMax;

  @NonNull
  public final CustEditText currentMin;

  @NonNull
  public final TextInputLayout currentAverageLayout;

  @NonNull
  public final TextInputLayout currentMaxLayout;

  @NonNull
  public final TextInputLayout currentMinLayout;

  @NonNull
  public final LinearLayout shadowLayout;

  /**
   * This is the same object as rootView when built by bind, so resizing or hiding one affects the
   * other.
   */
  @NonNull
  public final RelativeLayout minMaxLayout;

  @NonNull
  public final CustTextView previousAverage;

  @NonNull
  public final CustTextView previousMaximum;

  @NonNull
  public final CustTextView previousMinimum;

  @NonNull
  public final View separatorView;

  /**
   * The CustEditText, TextInputLayout and CustTextView parameters come in same-typed runs of
   * three. Reordering them compiles but swaps average, max and min.
   */
  public ReadingMinMaxBinding(@NonNull RelativeLayout rootView,
      @NonNull CustEditText etCurrentAverage, @NonNull CustEditText etCurrentMax,
      @NonNull CustEditText etCurrentMin, @NonNull TextInputLayout ilCurrentAverage,
      @NonNull TextInputLayout ilCurrentMax, @NonNull TextInputLayout ilCurrentMin,
      @NonNull LinearLayout llShadow, @NonNull RelativeLayout tlReadingMinMax,
      @NonNull CustTextView tvPreviousAverage, @NonNull CustTextView tvPreviousMaximum,
      @NonNull CustTextView tvPreviousMinimum, @NonNull View viSepMinMax) {
    this.rootView = rootView;
    this.currentAverage = etCurrentAverage;
    this.currentMax = etCurrentMax;
    this.currentMin = etCurrentMin;
    this.currentAverageLayout = ilCurrentAverage;
    this.currentMaxLayout = ilCurrentMax;
    this.currentMinLayout = ilCurrentMin;
    this.shadowLayout = llShadow;
    // bind passes tlReadingMinMax both here and as rootView.
    this.minMaxLayout = tlReadingMinMax;
    this.previousAverage = tvPreviousAverage;
    this.previousMaximum = tvPreviousMaximum;
    this.previousMinimum = tvPreviousMinimum;
    this.separatorView = viSepMinMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingMinMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingMinMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; parent, if given, only
    // supplies layout parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reading_min_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingMinMaxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.current_average;
      // findChildViewById looks only below rootView, which is why the root is taken by a cast
      // further down rather than by id.
      CustEditText currentAverage = ViewBindings.findChildViewById(rootView, id);
      if (currentAverage == null) {
        break missingId;
      }

      id = R.id.current_max;
      CustEditText currentMax = ViewBindings.findChildViewById(rootView, id);
      if (currentMax == null) {
        break missingId;
      }

      id = R.id.current_min;
      CustEditText currentMin = ViewBindings.findChildViewById(rootView, id);
      if (currentMin == null) {
        break missingId;
      }

      id = R.id.current_average_layout;
      TextInputLayout currentAverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentAverageLayout == null) {
        break missingId;
      }

      id = R.id.current_max_layout;
      TextInputLayout currentMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentMaxLayout == null) {
        break missingId;
      }

      id = R.id.current_min_layout;
      TextInputLayout currentMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentMinLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      LinearLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The root view itself is the min/max layout.
      RelativeLayout tlReadingMinMax = (RelativeLayout) rootView;

      // The root cast has already run by this point. A root that is not a RelativeLayout therefore
      // fails with ClassCastException after seven successful lookups, not with the missing-view
      // message.
      id = R.id.previous_average;
      CustTextView previousAverage = ViewBindings.findChildViewById(rootView, id);
      if (previousAverage == null) {
        break missingId;
      }

      id = R.id.previous_maximum;
      CustTextView previousMaximum = ViewBindings.findChildViewById(rootView, id);
      if (previousMaximum == null) {
        break missingId;
      }

      id = R.id.previous_minimum;
      CustTextView previousMinimum = ViewBindings.findChildViewById(rootView, id);
      if (previousMinimum == null) {
        break missingId;
      }

      id = R.id.min_max_separator;
      // Typed as a plain View, so any widget carrying min_max_separator satisfies the check.
      View viSepMinMax = ViewBindings.findChildViewById(rootView, id);
      if (viSepMinMax == null) {
        break missingId;
      }

      return new ReadingMinMaxBinding(tlReadingMinMax, currentAverage, currentMax, currentMin,
          currentAverageLayout, currentMaxLayout, currentMinLayout, shadowLayout, tlReadingMinMax,
          previousAverage, previousMaximum, previousMinimum, viSepMinMax);
    }
    // Example: with previous_maximum absent, previous_average passes, the next lookup breaks and
    // the message names previous_maximum; the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
