/*
 * Binds the inspection_result_detail layout to its RelativeLayout root and seven required
 * children: a card, a linear container and five text views. The inflate overloads differ only in
 * whether a parent is given. Both end in bind, which looks up each child id in a fixed order and
 * fails fast on the first one that is missing. A returned binding therefore always has all eight
 * fields set, and getRoot yields the view passed to bind.
 */
package app.ui.binding;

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

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class InspectionResultDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvInspectionResult;

  @NonNull
  public final LinearLayout llInspectionResults;

  @NonNull
  public final CustTextView tvActivity;

  @NonNull
  public final CustTextView tvAssetTag;

  @NonNull
  public final CustTextView tvCpType;

  @NonNull
  public final CustTextView tvLocationDescription;

  @NonNull
  public final CustTextView tvRefElectrode;

  /**
   * Values are stored as given. The five CustTextView parameters share a type, so the argument
   * order in bind's call must match this signature.
   */
  public InspectionResultDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInspectionResult, @NonNull LinearLayout llInspectionResults,
      @NonNull CustTextView tvActivity, @NonNull CustTextView tvAssetTag,
      @NonNull CustTextView tvCpType, @NonNull CustTextView tvLocationDescription,
      @NonNull CustTextView tvRefElectrode) {
    this.rootView = rootView;
    this.cvInspectionResult = cvInspectionResult;
    this.llInspectionResults = llInspectionResults;
    this.tvActivity = tvActivity;
    this.tvAssetTag = tvAssetTag;
    this.tvCpType = tvCpType;
    this.tvLocationDescription = tvLocationDescription;
    this.tvRefElectrode = tvRefElectrode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root rather than the parent, while the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.inspection_result_detail, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionResultDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error below.
    int id;
    // Each lookup assigns id before searching, so a break always leaves id on the view that was
    // not found. Lookups stop at the first miss, and later ids are never checked.
    missingId: {
      id = R.id.cvInspectionResult;
      CardView cvInspectionResult = ViewBindings.findChildViewById(rootView, id);
      if (cvInspectionResult == null) {
        break missingId;
      }

      // The same id name also appears in the inspection_result4 binding and resolves to the same
      // integer. A search only has to be unique within this tree.
      id = R.id.llInspectionResults;
      LinearLayout llInspectionResults = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionResults == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      CustTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvAssetTag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tvCpType;
      CustTextView tvCpType = ViewBindings.findChildViewById(rootView, id);
      if (tvCpType == null) {
        break missingId;
      }

      id = R.id.tvLocationDescription;
      CustTextView tvLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDescription == null) {
        break missingId;
      }

      id = R.id.tvRefElectrode;
      CustTextView tvRefElectrode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefElectrode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new InspectionResultDetailBinding((RelativeLayout) rootView, cvInspectionResult,
          llInspectionResults, tvActivity, tvAssetTag, tvCpType, tvLocationDescription,
          tvRefElectrode);
    }
    // Turns the integer id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
