/*
 * Holds typed references to the views of the pump_asset layout, a card with a linear layout and
 * four text views. The inflate overloads inflate that layout and pass its root to bind, which
 * looks up all six children by id in order and constructs the binding only when every one is
 * found. It uses the asset_card, asset_layout, location_description and system ids also used by
 * CpAssetBinding, but reads two different ids for the chemical type and the pump tag.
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

public final class PumpAssetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardAsset;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final CustTextView chemicalTypeName;

  @NonNull
  public final CustTextView locationDescription;

  @NonNull
  public final CustTextView pumpTag;

  @NonNull
  public final CustTextView system;

  public PumpAssetBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvChemicalTypeName,
      @NonNull CustTextView tvLocationDescription, @NonNull CustTextView tvPumpTag,
      @NonNull CustTextView tvSystem) {
    this.rootView = rootView;
    this.cardAsset = cvAsset;
    this.llAsset = llAsset;
    this.chemicalTypeName = tvChemicalTypeName;
    this.locationDescription = tvLocationDescription;
    this.pumpTag = tvPumpTag;
    this.system = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PumpAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; with attachToParent true it must
   * be non-null, because the root is added to it explicitly.
   */
  @NonNull
  public static PumpAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pump_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PumpAssetBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each child is a descendant found by id; a view with the right id but another type fails
      // the assignment with a ClassCastException instead of being reported as missing.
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

      id = R.id.tv_chemical_type_name2;
      CustTextView tvChemicalTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalTypeName == null) {
        break missingId;
      }

      id = R.id.location_description;
      CustTextView tvLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDescription == null) {
        break missingId;
      }

      id = R.id.tv_pump_tag2;
      CustTextView tvPumpTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpTag == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so any missing
      // child is reported before a wrong root type.
      return new PumpAssetBinding((RelativeLayout) rootView, cardAsset, llAsset, tvChemicalTypeName,
          tvLocationDescription, tvPumpTag, tvSystem);
    }
    // Only the first missing id is reported: if the card, layout and tv_chemical_type_name2 are
    // found but location_description is not, id equals R.id.location_description and the last two
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
