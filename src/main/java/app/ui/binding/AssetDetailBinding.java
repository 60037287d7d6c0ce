/*
 * Binds the asset detail layout, a card holding equipment and feature text views, to typed final
 * fields so callers can reach each view without searching for it themselves. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, then call bind. bind
 * checks six child ids in order and fails fast on the first one that is absent, reporting its
 * resource name. The root is cast to RelativeLayout only after every child has been found.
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

public final class AssetDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView assetCard;

  /**
   * This view is found through the asset_layout id, not an id named after the field, so renaming
   * the id in the layout means editing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout assetList;

  @NonNull
  public final CustTextView equipmentDescription;

  @NonNull
  public final CustTextView equipmentTag;

  @NonNull
  public final CustTextView featuresTag;

  @NonNull
  public final CustTextView featureDescription;

  public AssetDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView assetCard,
      @NonNull LinearLayout assetList, @NonNull CustTextView equipmentDescription,
      @NonNull CustTextView equipmentTag, @NonNull CustTextView featuresTag,
      @NonNull CustTextView featureDescription) {
    this.rootView = rootView;
    this.assetCard = assetCard;
    this.assetList = assetList;
    this.equipmentDescription = equipmentDescription;
    this.equipmentTag = equipmentTag;
    this.featuresTag = featuresTag;
    this.featureDescription = featureDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs for its casts. Attaching is then done by hand, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.asset_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The lookups run card, asset_layout, equipment_description, equipment_tag, features_tag,
    // feature_description. For example, if equipment_tag and feature_description are both absent,
    // the exception names equipment_tag, because the block is left at the first failure and later
    // ids are never checked.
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

      id = R.id.equipment_description;
      CustTextView equipmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDescription == null) {
        break missingId;
      }

      id = R.id.equipment_tag;
      CustTextView equipmentTag = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTag == null) {
        break missingId;
      }

      id = R.id.features_tag;
      CustTextView featuresTag = ViewBindings.findChildViewById(rootView, id);
      if (featuresTag == null) {
        break missingId;
      }

      id = R.id.feature_description;
      CustTextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found. A root of the wrong type with
      // a missing child therefore reports the missing child first.
      return new AssetDetailBinding((RelativeLayout) rootView, assetCard, assetList,
          equipmentDescription, equipmentTag, featuresTag, featureDescription);
    }
    // id still holds the last id tried, which is the one that failed, so the name resolved here
    // matches the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
