/*
 * Binds the asset_summary layout, a RelativeLayout with a card, a linear layout and three
 * CustTextView fields for field, operational status and service. inflate builds the layout and
 * hands its root to bind. bind looks each child up by id in order and either constructs the
 * binding or throws a NullPointerException naming the first missing id.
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

public final class AssetSummaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvAsset;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final CustTextView tvField;

  @NonNull
  public final CustTextView tvOperationalStatus;

  @NonNull
  public final CustTextView tvService;

  public AssetSummaryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvField,
      @NonNull CustTextView tvOperationalStatus, @NonNull CustTextView tvService) {
    this.rootView = rootView;
    this.cvAsset = cvAsset;
    this.llAsset = llAsset;
    this.tvField = tvField;
    this.tvOperationalStatus = tvOperationalStatus;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root rather than the parent. The
    // later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.asset_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks here to the throw, with id naming the first view not found.
    missingId: {
      // asset_card, asset_layout and tv_operational_status are the same R.id constants that
      // AssetFieldsBinding reads, so both layouts must declare each of them.
      id = R.id.asset_card;
      CardView cvAsset = ViewBindings.findChildViewById(rootView, id);
      if (cvAsset == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      LinearLayout llAsset = ViewBindings.findChildViewById(rootView, id);
      if (llAsset == null) {
        break missingId;
      }

      id = R.id.field;
      CustTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_operational_status;
      CustTextView tvOperationalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationalStatus == null) {
        break missingId;
      }

      id = R.id.service;
      CustTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new AssetSummaryBinding((RelativeLayout) rootView, cvAsset, llAsset, tvField,
          tvOperationalStatus, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
