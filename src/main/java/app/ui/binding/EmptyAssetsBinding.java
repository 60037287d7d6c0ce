/*
 * Builds a holder for the empty_assets layout: an image and two text views under a LinearLayout
 * root. The inflate overloads always inflate detached, optionally add the root to the parent, then
 * pass it to bind. bind resolves the three ids in the order empty_asset, no_assets,
 * no_assets_description and returns a holder only when all of them exist.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class EmptyAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustTextView noAssets;

  @NonNull
  public final CustTextView noAssetsDescription;

  @NonNull
  public final ImageView emptyAsset;

  /**
   * The image comes before the two text views here, unlike the field order; noAssets and
   * noAssetsDescription share a type, so mixing them up would still compile.
   */
  public EmptyAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyAsset,
      @NonNull CustTextView noAssets, @NonNull CustTextView noAssetsDescription) {
    this.rootView = rootView;
    this.noAssets = noAssets;
    this.noAssetsDescription = noAssetsDescription;
    this.emptyAsset = emptyAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as this layout's own root for bind. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.empty_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAssetsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only the first missing view is reported. For example, if no_assets is absent, the block
    // breaks with id set to no_assets, and no_assets_description is never checked.
    missingId: {
      id = R.id.empty_asset;
      ImageView emptyAsset = ViewBindings.findChildViewById(rootView, id);
      if (emptyAsset == null) {
        break missingId;
      }

      id = R.id.no_assets;
      CustTextView noAssets = ViewBindings.findChildViewById(rootView, id);
      if (noAssets == null) {
        break missingId;
      }

      id = R.id.no_assets_description;
      CustTextView noAssetsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noAssetsDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EmptyAssetsBinding((LinearLayout) rootView, emptyAsset, noAssets,
          noAssetsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
