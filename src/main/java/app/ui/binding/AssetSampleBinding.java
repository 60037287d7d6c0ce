/*
 * Wraps an inflated asset_sample layout so callers reach its card, inner linear layout and four
 * custom text views through typed fields instead of repeated lookups. Both inflate overloads lead
 * into bind, which finds each child by resource ID and builds the instance, so bind is the one
 * place that checks the layout's shape.
 */
package app.ui.binding;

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

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class AssetSampleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView assetCard;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final CustTextView lineNumber;

  @NonNull
  public final CustTextView locationDescription;

  @NonNull
  public final CustTextView sampleType;

  @NonNull
  public final CustTextView system;

  /**
   * Parameter names follow the layout IDs while the fields use other names; the mapping is by
   * position, so arguments must come in this order.
   */
  public AssetSampleBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAsset,
      @NonNull LinearLayout llAsset, @NonNull CustTextView tvLineNumber,
      @NonNull CustTextView tvLocationDescription, @NonNull CustTextView tvSampleType,
      @NonNull CustTextView tvSystem) {
    this.rootView = rootView;
    this.assetCard = cvAsset;
    this.assetLayout = llAsset;
    this.lineNumber = tvLineNumber;
    this.locationDescription = tvLocationDescription;
    this.sampleType = tvSampleType;
    this.system = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view, not the parent, as the return value so bind receives
    // the layout root; the parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.asset_sample, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetSampleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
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

      id = R.id.tv_line_number;
      CustTextView tvLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNumber == null) {
        break missingId;
      }

      id = R.id.tv_location_description;
      CustTextView tvLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDescription == null) {
        break missingId;
      }

      id = R.id.tv_sample_type;
      CustTextView tvSampleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleType == null) {
        break missingId;
      }

      id = R.id.tv_system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException for a root that is not a
      // RelativeLayout.
      return new AssetSampleBinding((RelativeLayout) rootView, cvAsset, llAsset, tvLineNumber,
          tvLocationDescription, tvSampleType, tvSystem);
    }
    // Reached only through a break, when id still holds the ID whose lookup failed; for example, a
    // missing ll_asset makes the message name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
