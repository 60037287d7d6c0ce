/*
 * Holds the views of one inspection result grid item, so callers can set the texts through fields
 * instead of repeated lookups. The static bind finds the card, its inner linear layout and five
 * text views under the given root. It throws at the first one that is absent, then casts the root
 * to RelativeLayout. The inflate overloads inflate the item layout, optionally add it to a parent,
 * and hand its root to bind.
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

public final class InspectionResultGridViewItemBinding implements ViewBinding {
  /**
   * The item's outermost view, returned by getRoot. It is separate from cvInspectionResult, which
   * bind looks up as a child of this root.
   */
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
  public final CustTextView tvCouponTagProbe;

  @NonNull
  public final CustTextView tvLineNo;

  @NonNull
  public final CustTextView tvLocationDescription;

  /**
   * Five CustTextView parameters sit in a row, so their order must match the call in bind; a swap
   * still compiles and puts each text in the wrong view.
   */
  public InspectionResultGridViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvInspectionResult, @NonNull LinearLayout llInspectionResults,
      @NonNull CustTextView tvActivity, @NonNull CustTextView tvAssetTag,
      @NonNull CustTextView tvCouponTagProbe, @NonNull CustTextView tvLineNo,
      @NonNull CustTextView tvLocationDescription) {
    this.rootView = rootView;
    this.cvInspectionResult = cvInspectionResult;
    this.llInspectionResults = llInspectionResults;
    this.tvActivity = tvActivity;
    this.tvAssetTag = tvAssetTag;
    this.tvCouponTagProbe = tvCouponTagProbe;
    this.tvLineNo = tvLineNo;
    this.tvLocationDescription = tvLocationDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionResultGridViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvInspectionResult;
      CardView cvInspectionResult = ViewBindings.findChildViewById(rootView, id);
      if (cvInspectionResult == null) {
        break missingId;
      }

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

      id = R.id.tvCouponTagProbe;
      CustTextView tvCouponTagProbe = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTagProbe == null) {
        break missingId;
      }

      id = R.id.tvLineNo;
      CustTextView tvLineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNo == null) {
        break missingId;
      }

      id = R.id.tvLocationDescription;
      CustTextView tvLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDescription == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new InspectionResultGridViewItemBinding((RelativeLayout) rootView, cvInspectionResult,
          llInspectionResults, tvActivity, tvAssetTag, tvCouponTagProbe, tvLineNo,
          tvLocationDescription);
    }
    // Reached only through a break, so id is the child that failed; its resource name makes up the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InspectionResultGridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the item root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionResultGridViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item's own root to cast; the parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.inspection_result_grid_view_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
