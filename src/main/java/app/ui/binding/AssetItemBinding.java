/*
 * Holds typed references to the views of the asset_item layout, so callers need no findViewById
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind finds
 * each required child by id and throws a NullPointerException naming the first one that is absent.
 * The root must be a RelativeLayout, and the object only keeps references: it neither owns nor
 * changes the views.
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

public final class AssetItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvAsset;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvGroup;

  public AssetItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvGroup) {
    this.rootView = rootView;
    this.cvAsset = cvAsset;
    this.llAsset = llAsset;
    this.tvDescription = tvDescription;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // parent without adding it; the add is done by hand below. When attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.asset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in this order, and the first one missing ends the lookup. For
      // example, if ll_asset is absent, tv_description and tv_group are never searched.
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

      id = R.id.tv_group;
      CustTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new AssetItemBinding((RelativeLayout) rootView, cvAsset, llAsset, tvDescription,
          tvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
