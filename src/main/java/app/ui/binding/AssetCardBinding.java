/*
 * Gives typed access to a card layout: a RelativeLayout root holding a CardView, a LinearLayout
 * and two CustTextViews. Callers obtain it through inflate, which inflates the layout and then
 * calls bind, or through bind alone on an existing view tree. bind resolves the four children in a
 * fixed order and throws on the first one it cannot find, so an object returned by bind never
 * holds a null view.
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

public final class AssetCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView assetCard;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final CustTextView description;

  @NonNull
  public final CustTextView system;

  public AssetCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvSystem) {
    this.root = rootView;
    this.assetCard = cvAsset;
    this.assetLayout = llAsset;
    this.description = tvDescription;
    this.system = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // parent. The attach step is done by hand afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.asset_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a later step breaks out, the exception
      // names that view. For example, a missing system view reports R.id.system even though the
      // first three were found.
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

      id = R.id.description2;
      CustTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      return new AssetCardBinding((RelativeLayout) rootView, assetCard, assetLayout, description,
          system);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
