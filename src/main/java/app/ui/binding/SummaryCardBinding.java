/*
 * Binds the inflated summary_card layout to an object holding its RelativeLayout root, a CardView,
 * two ImageViews and two CustTextViews. inflate passes the root to bind, which resolves five ids
 * in order and throws a NullPointerException naming the first one that is absent. The root is cast
 * to RelativeLayout only after all five resolve.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class SummaryCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvSummary;

  /**
   * Bound to R.id.arrow.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSummary;

  /**
   * Bound to R.id.desc.
   */
  @NonNull
  public final CustTextView tvDesc;

  @NonNull
  public final CustTextView tvNbr;

  public SummaryCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvSummary,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSummary, @NonNull CustTextView tvDesc,
      @NonNull CustTextView tvNbr) {
    this.rootView = rootView;
    this.cvSummary = cvSummary;
    this.ivArrow = ivArrow;
    this.ivSummary = ivSummary;
    this.tvDesc = tvDesc;
    this.tvNbr = tvNbr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the card's root rather than the parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with cv_summary present and arrow absent, id is R.id.arrow at the throw and the
    // message names it.
    missingId: {
      id = R.id.cv_summary;
      // Assigning the generic lookup casts it to CardView, so a view of another class at this id
      // throws ClassCastException instead of breaking out.
      CardView cvSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvSummary == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      ImageView ivSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivSummary == null) {
        break missingId;
      }

      id = R.id.desc;
      CustTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nbr;
      CustTextView tvNbr = ViewBindings.findChildViewById(rootView, id);
      if (tvNbr == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all five
      // lookups have succeeded.
      return new SummaryCardBinding((RelativeLayout) rootView, cvSummary, ivArrow, ivSummary,
          tvDesc, tvNbr);
    }
    // getResourceName gives the failed id's full resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
