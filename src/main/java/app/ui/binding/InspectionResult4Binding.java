/*
 * Binds the inspection_result4 layout, whose root is a RelativeLayout, to a card, a linear
 * container and four text views. inflate creates the tree, attaches it by hand if asked, and
 * passes the root to bind. bind resolves each child id in order and returns a fully populated
 * binding. If a child is absent, it throws a NullPointerException naming the first missing id.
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

public final class InspectionResult4Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvInspectionResultBL;

  @NonNull
  public final LinearLayout llInspectionResults;

  @NonNull
  public final CustTextView tvAssetTag;

  @NonNull
  public final CustTextView tvLocation;

  @NonNull
  public final CustTextView tvSetup;

  @NonNull
  public final CustTextView tvSite;

  /**
   * Constructor argument order must match the order bind passes. The four CustTextView parameters
   * can be swapped without a compile error.
   */
  public InspectionResult4Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInspectionResultBL, @NonNull LinearLayout llInspectionResults,
      @NonNull CustTextView tvAssetTag, @NonNull CustTextView tvLocation,
      @NonNull CustTextView tvSetup, @NonNull CustTextView tvSite) {
    this.rootView = rootView;
    this.cvInspectionResultBL = cvInspectionResultBL;
    this.llInspectionResults = llInspectionResults;
    this.tvAssetTag = tvAssetTag;
    this.tvLocation = tvLocation;
    this.tvSetup = tvSetup;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionResult4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionResult4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, and the parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.inspection_result4, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionResult4Binding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error below.
    int id;
    // The order of lookups decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.cvInspectionResultBL;
      CardView cvInspectionResultBL = ViewBindings.findChildViewById(rootView, id);
      if (cvInspectionResultBL == null) {
        break missingId;
      }

      // R.id.llInspectionResults is one integer shared with every layout that uses that id name,
      // so the lookup only has to be unique within this tree.
      id = R.id.llInspectionResults;
      LinearLayout llInspectionResults = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionResults == null) {
        break missingId;
      }

      id = R.id.tvAssetTag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSetup;
      CustTextView tvSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup == null) {
        break missingId;
      }

      id = R.id.tvSite;
      CustTextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root has another type.
      return new InspectionResult4Binding((RelativeLayout) rootView, cvInspectionResultBL,
          llInspectionResults, tvAssetTag, tvLocation, tvSetup, tvSite);
    }
    // The message carries the resource name in package:type/entry form rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
