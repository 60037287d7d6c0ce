/*
 * Binds the inspection_result5 layout: a CardView, a LinearLayout and five CustTextViews for asset
 * tag, line number, location description, parameters and sample type, all under a RelativeLayout
 * root. inflate creates the tree and passes it to bind. bind looks up each child in order and
 * builds the holder only once all seven are found. The first absent id ends the process with a
 * NullPointerException naming it.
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

public final class InspectionResult5Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView resultCard;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final CustTextView assetTag;

  @NonNull
  public final CustTextView lineNo;

  @NonNull
  public final CustTextView locationDescription;

  @NonNull
  public final CustTextView parameters;

  @NonNull
  public final CustTextView sampleType;

  /**
   * The five CustTextView parameters sit side by side with the same type, so their order must be
   * tvAssetTag, tvLineNo, tvLocationDescription, tvParameters, tvSampleType. A swap compiles but
   * binds the wrong text view.
   */
  public InspectionResult5Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInspectionResult, @NonNull LinearLayout llInspectionResults,
      @NonNull CustTextView tvAssetTag, @NonNull CustTextView tvLineNo,
      @NonNull CustTextView tvLocationDescription, @NonNull CustTextView tvParameters,
      @NonNull CustTextView tvSampleType) {
    this.rootView = rootView;
    this.resultCard = cvInspectionResult;
    this.resultLayout = llInspectionResults;
    this.assetTag = tvAssetTag;
    this.lineNo = tvLineNo;
    this.locationDescription = tvLocationDescription;
    this.parameters = tvParameters;
    this.sampleType = tvSampleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionResult5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ width, height and margins are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionResult5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the returned view is the layout root. It is added to parent below
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inspection_result5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionResult5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cv_inspection_result2;
      // Lookups stop at the first null, so later ids are never queried once an earlier one fails.
      CardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.ll_inspection_results2;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.asset_tag;
      CustTextView assetTag = ViewBindings.findChildViewById(rootView, id);
      if (assetTag == null) {
        break missingId;
      }

      id = R.id.line_no;
      CustTextView lineNo = ViewBindings.findChildViewById(rootView, id);
      if (lineNo == null) {
        break missingId;
      }

      id = R.id.location_description;
      CustTextView locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.parameters;
      CustTextView parameters = ViewBindings.findChildViewById(rootView, id);
      if (parameters == null) {
        break missingId;
      }

      id = R.id.sample_type;
      CustTextView sampleType = ViewBindings.findChildViewById(rootView, id);
      if (sampleType == null) {
        break missingId;
      }

      // The arguments follow the constructor order exactly, and the cast needs a RelativeLayout
      // root.
      return new InspectionResult5Binding((RelativeLayout) rootView, resultCard, resultLayout,
          assetTag, lineNo, locationDescription, parameters, sampleType);
    }
    // Example: a tree with the card but no ll_inspection_results2 breaks at the second lookup, so
    // id is that entry and its full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
