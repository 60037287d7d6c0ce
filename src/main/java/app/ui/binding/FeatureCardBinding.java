/*
 * Gives typed access to the feature_card layout: its card, its linear container and three text
 * views for drawing number, feature ID and feature type. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the five children in order and then wraps the RelativeLayout
 * root. If any child is missing, bind throws instead, naming the first ID that failed.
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

/**
 * Binds a card with a RelativeLayout root and five required child views. It shares the cv_asset
 * and ll_asset IDs with AssetCard3Binding and exposes them under the same field names.
 */
public final class FeatureCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout assetLayout;

  /**
   * This field and the two after it are the only ones that differ from AssetCard3Binding, which
   * shows two text views where this card shows three.
   */
  @NonNull
  public final CustTextView drawingNumber;

  @NonNull
  public final CustTextView featureId;

  @NonNull
  public final CustTextView featureType;

  public FeatureCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvDrawingNumber,
      @NonNull CustTextView tvFeatureId, @NonNull CustTextView tvFeatureType) {
    this.rootView = rootView;
    this.card = cvAsset;
    this.assetLayout = llAsset;
    this.drawingNumber = tvDrawingNumber;
    this.featureId = tvFeatureId;
    this.featureType = tvFeatureType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so its root still gets that
    // parent's layout params; attaching is left to the flag.
    View root = inflater.inflate(R.layout.feature_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureCardBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // Each step assigns id before its search, so on a break id names the view that was not found.
    // For example, a missing tv_feature_id yields that name, and tv_feature_type is never looked
    // up.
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

      id = R.id.tv_drawing_number;
      CustTextView tvDrawingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingNumber == null) {
        break missingId;
      }

      id = R.id.tv_feature_id;
      CustTextView tvFeatureId = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureId == null) {
        break missingId;
      }

      id = R.id.tv_feature_type;
      CustTextView tvFeatureType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException rather than a missing-view message.
      return new FeatureCardBinding((RelativeLayout) rootView, cvAsset, llAsset, tvDrawingNumber,
          tvFeatureId, tvFeatureType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
