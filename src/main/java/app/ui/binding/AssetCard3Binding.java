/*
 * Gives typed access to the asset_card3 layout: its root, a card, a linear container and two text
 * views. The inflate overloads inflate the layout and delegate to bind. bind looks up the four
 * children in a fixed order and either builds the binding or throws, naming the first child it
 * could not find.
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

public final class AssetCard3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final CustTextView description;

  @NonNull
  public final CustTextView system;

  public AssetCard3Binding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvSystem) {
    this.rootView = rootView;
    this.card = cvAsset;
    this.assetLayout = llAsset;
    this.description = tvDescription;
    this.system = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the root; adding happens below only when attachToParent is set.
    View root = inflater.inflate(R.layout.asset_card3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetCard3Binding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // id is set before each search, so a break leaves it holding the failed ID. For example, if
    // cv_asset and ll_asset are found but tv_description is not, the message names tv_description
    // and tv_system is never searched.
    missingId: {
      id = R.id.cv_asset;
      CardView cvAsset = ViewBindings.findChildViewById(rootView, id);
      if (cvAsset == null) {
        break missingId;
      }

      id = R.id.ll_asset;
      LinearLayout llAsset = ViewBindings.findChildViewById(rootView, id);
      if (llAsset == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with any other root type fails here with
      // ClassCastException even though every child was found.
      return new AssetCard3Binding((RelativeLayout) rootView, cvAsset, llAsset, tvDescription,
          tvSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
