/*
 * Holds typed references to the child views of a feature result card layout whose root is a
 * RelativeLayout. inflate builds the layout and hands its root to bind. bind finds each child by
 * ID in a fixed order, then either constructs the binding or throws a NullPointerException naming
 * the first ID that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class FeatureResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvInspectionResult;

  @NonNull
  public final LinearLayout llInspectionResults;

  /**
   * Found through the ID feature_id_text rather than a tv_ ID. tvFeatureType likewise uses
   * feature_type_text, so the field names are no guide to the IDs.
   */
  @NonNull
  public final CustTextView tvFeatureId;

  @NonNull
  public final CustTextView tvFeatureSize;

  @NonNull
  public final CustTextView tvFeatureType;

  public FeatureResultBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvInspectionResult,
      @NonNull LinearLayout llInspectionResults, @NonNull CustTextView tvFeatureId,
      @NonNull CustTextView tvFeatureSize, @NonNull CustTextView tvFeatureType) {
    this.rootView = rootView;
    this.cvInspectionResult = cvInspectionResult;
    this.llInspectionResults = llInspectionResults;
    this.tvFeatureId = tvFeatureId;
    this.tvFeatureSize = tvFeatureSize;
    this.tvFeatureType = tvFeatureType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params are generated for it. Attaching is done by hand
    // below so that bind receives the inflated root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.feature_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: a layout lacking both cv_inspection_result2 and
      // feature_id_text names cv_inspection_result2.
      id = R.id.cv_inspection_result2;
      CardView cvInspectionResult = ViewBindings.findChildViewById(rootView, id);
      if (cvInspectionResult == null) {
        break missingId;
      }

      id = R.id.ll_inspection_results2;
      LinearLayout llInspectionResults = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionResults == null) {
        break missingId;
      }

      id = R.id.feature_id_text;
      CustTextView tvFeatureId = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureId == null) {
        break missingId;
      }

      id = R.id.tv_feature_size2;
      CustTextView tvFeatureSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureSize == null) {
        break missingId;
      }

      id = R.id.feature_type_text;
      CustTextView tvFeatureType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureType == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new FeatureResultBinding((RelativeLayout) rootView, cvInspectionResult,
          llInspectionResults, tvFeatureId, tvFeatureSize, tvFeatureType);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
