/*
 * Wraps the coupon_table layout, whose root is a TableLayout, and exposes the root and six
 * CustTextView cells as typed fields. inflate loads the layout and hands its root to bind. bind
 * casts the root, looks up the six cells in a fixed order, and then either builds the binding or
 * throws a NullPointerException naming the first absent id. rootView and couponTable always end up
 * as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class CouponTableBinding implements ViewBinding {
  @NonNull
  public final TableLayout rootView;

  /**
   * Same object as rootView: bind fills both from casts of the one root view.
   */
  @NonNull
  public final TableLayout couponTable;

  @NonNull
  public final CustTextView assetPlant;

  @NonNull
  public final CustTextView assetTag;

  @NonNull
  public final CustTextView lineNo;

  @NonNull
  public final CustTextView pid;

  @NonNull
  public final CustTextView probeDataLogger;

  @NonNull
  public final CustTextView system;

  public CouponTableBinding(@NonNull TableLayout rootView, @NonNull TableLayout tlCoupon,
      @NonNull CustTextView tvCouponAssetPlant, @NonNull CustTextView tvCouponAssetTag,
      @NonNull CustTextView tvCouponLineNo, @NonNull CustTextView tvCouponPID,
      @NonNull CustTextView tvCouponProbeDataLogger, @NonNull CustTextView tvCouponSystem) {
    this.rootView = rootView;
    this.couponTable = tlCoupon;
    this.assetPlant = tvCouponAssetPlant;
    this.assetTag = tvCouponAssetTag;
    this.lineNo = tvCouponLineNo;
    this.pid = tvCouponPID;
    this.probeDataLogger = tvCouponProbeDataLogger;
    this.system = tvCouponSystem;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root instead of the parent, so bind
    // receives the table itself. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.coupon_table, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // instead of the missing-view message.
      TableLayout tlCoupon = (TableLayout) rootView;

      // id is overwritten before each search, so when a break leaves the block it holds the id
      // that was not found.
      id = R.id.tv_coupon_asset_plant;
      CustTextView tvCouponAssetPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAssetPlant == null) {
        break missingId;
      }

      id = R.id.tv_coupon_asset_tag;
      CustTextView tvCouponAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAssetTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_line_no;
      CustTextView tvCouponLineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLineNo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_pid;
      CustTextView tvCouponPID = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPID == null) {
        break missingId;
      }

      id = R.id.tv_coupon_probe_data_logger;
      CustTextView tvCouponProbeDataLogger = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponProbeDataLogger == null) {
        break missingId;
      }

      id = R.id.tv_coupon_system;
      CustTextView tvCouponSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSystem == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object.
      return new CouponTableBinding((TableLayout) rootView, tlCoupon, tvCouponAssetPlant,
          tvCouponAssetTag, tvCouponLineNo, tvCouponPID, tvCouponProbeDataLogger, tvCouponSystem);
    }
    // Example: if the first five cells exist but tv_coupon_system does not, id equals
    // R.id.tv_coupon_system here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
