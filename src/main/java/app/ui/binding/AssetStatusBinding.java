/*
 * Binds the asset status layout: a card with field, operational status and service text views.
 * Callers use either inflate overload, which inflates the layout without attaching it, adds it to
 * the parent only when asked, and then runs bind. bind resolves five children by id in order and
 * throws NullPointerException naming the first absent id. The card and list ids are the same ones
 * the asset detail binding checks.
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

public final class AssetStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView assetCard;

  /**
   * Looked up through the asset_layout id, which does not follow the field's name.
   */
  @NonNull
  public final LinearLayout assetList;

  @NonNull
  public final CustTextView field;

  /**
   * Read from the tv_operational_status id. The prefixed id differs from this field's name, so
   * search for the id, not the field name, when editing the layout.
   */
  @NonNull
  public final CustTextView operationalStatus;

  @NonNull
  public final CustTextView service;

  public AssetStatusBinding(@NonNull RelativeLayout rootView, @NonNull CardView assetCard,
      @NonNull LinearLayout assetList, @NonNull CustTextView field,
      @NonNull CustTextView operationalStatus, @NonNull CustTextView service) {
    this.rootView = rootView;
    this.assetCard = assetCard;
    this.assetList = assetList;
    this.field = field;
    this.operationalStatus = operationalStatus;
    this.service = service;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to the next
    // line, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.asset_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The checks run asset_card, asset_layout, field, tv_operational_status, service. The first
    // null ends the block with id still set to that entry, so the error always names exactly one
    // view, the earliest one missing.
    missingId: {
      id = R.id.asset_card;
      CardView assetCard = ViewBindings.findChildViewById(rootView, id);
      if (assetCard == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      LinearLayout assetList = ViewBindings.findChildViewById(rootView, id);
      if (assetList == null) {
        break missingId;
      }

      id = R.id.field;
      CustTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.tv_operational_status;
      CustTextView operationalStatus = ViewBindings.findChildViewById(rootView, id);
      if (operationalStatus == null) {
        break missingId;
      }

      id = R.id.service;
      CustTextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last. A root of another type passes every child check and
      // then throws ClassCastException here.
      return new AssetStatusBinding((RelativeLayout) rootView, assetCard, assetList, field,
          operationalStatus, service);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
