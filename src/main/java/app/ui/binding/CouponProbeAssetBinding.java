/*
 * Wraps the coupon_probe_asset layout in final fields, one for the root and one for each of six
 * required descendants. inflate creates the layout and passes the root to bind, and bind can also
 * attach to a root that was inflated elsewhere. Every field is filled only after all six lookups
 * succeed; otherwise bind throws and no binding is produced.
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

public final class CouponProbeAssetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView assetCard;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final CustTextView couponProbeDataLogger;

  @NonNull
  public final CustTextView lineNumber;

  @NonNull
  public final CustTextView locationDescription;

  @NonNull
  public final CustTextView system;

  /**
   * Stores the references exactly as given, with no checks of its own. The presence of each view
   * is verified in bind, not here.
   */
  public CouponProbeAssetBinding(@NonNull RelativeLayout rootView, @NonNull CardView assetCard,
      @NonNull LinearLayout assetLayout, @NonNull CustTextView couponProbeDataLogger,
      @NonNull CustTextView lineNumber, @NonNull CustTextView locationDescription,
      @NonNull CustTextView system) {
    this.rootView = rootView;
    this.assetCard = assetCard;
    this.assetLayout = assetLayout;
    this.couponProbeDataLogger = couponProbeDataLogger;
    this.lineNumber = lineNumber;
    this.locationDescription = locationDescription;
    this.system = system;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponProbeAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponProbeAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here because attach is false. The
    // explicit addView below performs the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_probe_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponProbeAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and a null result breaks out with id still set to that lookup.
    // For example, if asset_card and asset_layout are found but coupon_probe_data_logger is
    // missing, the error names coupon_probe_data_logger and line_number, location_description and
    // system are not searched.
    missingId: {
      id = R.id.asset_card;
      CardView assetCard = ViewBindings.findChildViewById(rootView, id);
      if (assetCard == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      LinearLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      id = R.id.coupon_probe_data_logger;
      CustTextView couponProbeDataLogger = ViewBindings.findChildViewById(rootView, id);
      if (couponProbeDataLogger == null) {
        break missingId;
      }

      id = R.id.line_number;
      CustTextView lineNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineNumber == null) {
        break missingId;
      }

      id = R.id.location_description;
      CustTextView locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout root must be a RelativeLayout
      // or this line throws ClassCastException.
      return new CouponProbeAssetBinding((RelativeLayout) rootView, assetCard, assetLayout,
          couponProbeDataLogger, lineNumber, locationDescription, system);
    }
    // The message gives the resource name of the first missing id rather than its integer, which
    // makes the failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
