/*
 * Binds the inspection_result_2 layout: a RelativeLayout root holding a CardView, a LinearLayout
 * and four CustTextViews, all exposed as final fields. The inflate overloads build the view tree
 * and hand it to bind, which finds each child by id in a fixed order. bind constructs the binding
 * only when all six lookups succeed and otherwise throws with the name of the first id it could
 * not find.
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

public final class InspectionResult2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Card view inside the root. The text fields are separate references found anywhere under the
   * root, not through this card.
   */
  @NonNull
  public final CardView cvInspectionResult;

  @NonNull
  public final LinearLayout llInspectionResults;

  @NonNull
  public final CustTextView tvAssetTag;

  @NonNull
  public final CustTextView tvChemicalTypeName;

  @NonNull
  public final CustTextView tvLocationDescription;

  @NonNull
  public final CustTextView tvPumpTag;

  /**
   * Arguments must follow the lookup order used in bind. Each is stored in the field of the same
   * name.
   */
  public InspectionResult2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInspectionResult, @NonNull LinearLayout llInspectionResults,
      @NonNull CustTextView tvAssetTag, @NonNull CustTextView tvChemicalTypeName,
      @NonNull CustTextView tvLocationDescription, @NonNull CustTextView tvPumpTag) {
    this.rootView = rootView;
    this.cvInspectionResult = cvInspectionResult;
    this.llInspectionResults = llInspectionResults;
    this.tvAssetTag = tvAssetTag;
    this.tvChemicalTypeName = tvChemicalTypeName;
    this.tvLocationDescription = tvLocationDescription;
    this.tvPumpTag = tvPumpTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionResult2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only by the check below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inspection_result_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionResult2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. With both
      // tv_asset_tag and tv_pump_tag absent, only tv_asset_tag is reported.
      id = R.id.cv_inspection_result;
      CardView cvInspectionResult = ViewBindings.findChildViewById(rootView, id);
      if (cvInspectionResult == null) {
        break missingId;
      }

      id = R.id.ll_inspection_results;
      LinearLayout llInspectionResults = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionResults == null) {
        break missingId;
      }

      id = R.id.tv_asset_tag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tv_chemical_type_name;
      CustTextView tvChemicalTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalTypeName == null) {
        break missingId;
      }

      id = R.id.tv_location_description;
      CustTextView tvLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDescription == null) {
        break missingId;
      }

      id = R.id.tv_pump_tag;
      CustTextView tvPumpTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpTag == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new InspectionResult2Binding((RelativeLayout) rootView, cvInspectionResult,
          llInspectionResults, tvAssetTag, tvChemicalTypeName, tvLocationDescription, tvPumpTag);
    }
    // Converts the numeric id into its package:type/entry name so the NullPointerException below
    // identifies the view. An id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
