/*
 * Holds typed references to the views of the cp_asset layout, a card with a linear layout and four
 * text views. The inflate overloads inflate that layout and pass its root to bind, which looks up
 * each of the six children by id in a fixed order and builds the binding only when all of them are
 * found. Callers then read the public final fields; nothing in the class changes them after
 * construction.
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

public final class CpAssetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardAsset;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final CustTextView tvCpType;

  @NonNull
  public final CustTextView tvLocationDescription;

  @NonNull
  public final CustTextView tvReferenceElectrode;

  @NonNull
  public final CustTextView tvSystem;

  public CpAssetBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvCpType,
      @NonNull CustTextView tvLocationDescription, @NonNull CustTextView tvReferenceElectrode,
      @NonNull CustTextView tvSystem) {
    this.rootView = rootView;
    this.cardAsset = cvAsset;
    this.llAsset = llAsset;
    this.tvCpType = tvCpType;
    this.tvLocationDescription = tvLocationDescription;
    this.tvReferenceElectrode = tvReferenceElectrode;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; when attachToParent is true it
   * must be non-null, because the root is added to it explicitly.
   */
  @NonNull
  public static CpAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpAssetBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // Every field here except the root is a descendant found by id; a view that carries the
      // right id but has a different type fails the assignment with a ClassCastException rather
      // than being reported as missing.
      id = R.id.asset_card;
      CardView cardAsset = ViewBindings.findChildViewById(rootView, id);
      if (cardAsset == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      LinearLayout llAsset = ViewBindings.findChildViewById(rootView, id);
      if (llAsset == null) {
        break missingId;
      }

      id = R.id.tv_cp_type;
      CustTextView tvCpType = ViewBindings.findChildViewById(rootView, id);
      if (tvCpType == null) {
        break missingId;
      }

      id = R.id.location_description;
      CustTextView tvLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDescription == null) {
        break missingId;
      }

      id = R.id.tv_reference_electrode;
      CustTextView tvReferenceElectrode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceElectrode == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a missing child
      // is reported before a wrong root type would be.
      return new CpAssetBinding((RelativeLayout) rootView, cardAsset, llAsset, tvCpType,
          tvLocationDescription, tvReferenceElectrode, tvSystem);
    }
    // Only the first missing id is named: if asset_card and asset_layout are found but tv_cp_type
    // is not, id equals R.id.tv_cp_type and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
