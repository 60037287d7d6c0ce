/*
 * Binds the asset_fields layout, a RelativeLayout holding a card, a linear layout and six
 * CustTextView fields, to final typed fields. inflate creates the layout and calls bind. bind
 * looks up each child by id in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class AssetFieldsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvAsset;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvMaterial;

  @NonNull
  public final CustTextView tvOperationalStatus;

  @NonNull
  public final CustTextView tvPAndId;

  @NonNull
  public final CustTextView tvPipingTagLineNumber;

  @NonNull
  public final CustTextView tvSystem;

  public AssetFieldsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvMaterial, @NonNull CustTextView tvOperationalStatus,
      @NonNull CustTextView tvPAndId, @NonNull CustTextView tvPipingTagLineNumber,
      @NonNull CustTextView tvSystem) {
    this.rootView = rootView;
    this.cvAsset = cvAsset;
    this.llAsset = llAsset;
    this.tvDescription = tvDescription;
    this.tvMaterial = tvMaterial;
    this.tvOperationalStatus = tvOperationalStatus;
    this.tvPAndId = tvPAndId;
    this.tvPipingTagLineNumber = tvPipingTagLineNumber;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates with false so the returned view is the layout's own root, not the parent,
    // while the parent still supplies layout params. When attachToParent is true the view is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.asset_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetFieldsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below. id keeps the value that
    // failed, so the message names the first missing view in lookup order.
    missingId: {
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

      // The field names do not follow the ids: the description field reads description2, and the
      // piping tag field reads piping_tag_line_number_text. Edit by id when renaming views in the
      // layout.
      id = R.id.description2;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_material;
      CustTextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_operational_status;
      CustTextView tvOperationalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationalStatus == null) {
        break missingId;
      }

      id = R.id.tv_p_and_id;
      CustTextView tvPAndId = ViewBindings.findChildViewById(rootView, id);
      if (tvPAndId == null) {
        break missingId;
      }

      id = R.id.piping_tag_line_number_text;
      CustTextView tvPipingTagLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPipingTagLineNumber == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. If the layout's root element is some other type, this
      // throws ClassCastException even after every lookup has passed.
      return new AssetFieldsBinding((RelativeLayout) rootView, cvAsset, llAsset, tvDescription,
          tvMaterial, tvOperationalStatus, tvPAndId, tvPipingTagLineNumber, tvSystem);
    }
    // getResourceName gives the id's full resource name for the message. A missing view surfaces
    // as a NullPointerException, so that is the type a caller must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
