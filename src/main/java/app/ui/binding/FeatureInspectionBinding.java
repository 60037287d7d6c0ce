/*
 * Holds typed references to the feature_inspection layout's root and 10 of its child views. The
 * inflate overloads inflate that layout and pass the root to bind; bind can also be called on a
 * root inflated elsewhere. bind resolves the children in a fixed order and either constructs the
 * instance or throws, naming the first absent ID.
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
import com.elrato.android.customviews.DropDownView;

public final class FeatureInspectionBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as RelativeLayout, because bind casts the root to that
   * class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DropDownView ddvCode;

  @NonNull
  public final DropDownView ddvFeatureFrom;

  @NonNull
  public final DropDownView ddvFeatureTo;

  @NonNull
  public final DropDownView ddvLevel;

  @NonNull
  public final CustEditText etFeatureInspectionComments;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final LinearLayout linDescription;

  @NonNull
  public final CustTextView tvAddNewCode;

  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvRemoveFeature;

  /**
   * Stores the references without checking them. Only bind guarantees that each one was actually
   * found in the layout.
   */
  public FeatureInspectionBinding(@NonNull RelativeLayout rootView, @NonNull DropDownView ddvCode,
      @NonNull DropDownView ddvFeatureFrom, @NonNull DropDownView ddvFeatureTo,
      @NonNull DropDownView ddvLevel, @NonNull CustEditText etFeatureInspectionComments,
      @NonNull TextInputLayout ilInspectionComments, @NonNull LinearLayout linDescription,
      @NonNull CustTextView tvAddNewCode, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvRemoveFeature) {
    this.rootView = rootView;
    this.ddvCode = ddvCode;
    this.ddvFeatureFrom = ddvFeatureFrom;
    this.ddvFeatureTo = ddvFeatureTo;
    this.ddvLevel = ddvLevel;
    this.etFeatureInspectionComments = etFeatureInspectionComments;
    this.ilInspectionComments = ilInspectionComments;
    this.linDescription = linDescription;
    this.tvAddNewCode = tvAddNewCode;
    this.tvDescription = tvDescription;
    this.tvRemoveFeature = tvRemoveFeature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so root stays the inflated layout. Attaching here would make inflate
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.feature_inspection, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureInspectionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves the block with id naming the failed lookup and reaches the throw. Falling off
    // the end of the block is impossible because the block ends in a return.
    missingId: {
      id = R.id.ddvCode;
      DropDownView ddvCode = ViewBindings.findChildViewById(rootView, id);
      if (ddvCode == null) {
        break missingId;
      }

      id = R.id.ddvFeatureFrom;
      DropDownView ddvFeatureFrom = ViewBindings.findChildViewById(rootView, id);
      if (ddvFeatureFrom == null) {
        break missingId;
      }

      id = R.id.ddvFeatureTo;
      DropDownView ddvFeatureTo = ViewBindings.findChildViewById(rootView, id);
      if (ddvFeatureTo == null) {
        break missingId;
      }

      id = R.id.ddvLevel;
      DropDownView ddvLevel = ViewBindings.findChildViewById(rootView, id);
      if (ddvLevel == null) {
        break missingId;
      }

      // Each lookup also assigns to the declared class, so a view with this ID but of another
      // class throws ClassCastException rather than the missing-view error.
      id = R.id.etFeatureInspectionComments;
      CustEditText etFeatureInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etFeatureInspectionComments == null) {
        break missingId;
      }

      id = R.id.ilInspectionComments;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.linDescription;
      LinearLayout linDescription = ViewBindings.findChildViewById(rootView, id);
      if (linDescription == null) {
        break missingId;
      }

      id = R.id.tvAddNewCode;
      CustTextView tvAddNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRemoveFeature;
      CustTextView tvRemoveFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeature == null) {
        break missingId;
      }

      // Runs only when all 10 lookups found a view. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FeatureInspectionBinding((RelativeLayout) rootView, ddvCode, ddvFeatureFrom,
          ddvFeatureTo, ddvLevel, etFeatureInspectionComments, ilInspectionComments,
          linDescription, tvAddNewCode, tvDescription, tvRemoveFeature);
    }
    // The resource name, ending in id/ and the view's ID name, becomes the message's suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
