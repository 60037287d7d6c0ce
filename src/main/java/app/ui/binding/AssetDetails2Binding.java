/*
 * Gives typed access to the asset details layout: inflate builds the view tree and hands its root
 * to bind, which looks up each required child by resource id in a fixed order and stops at the
 * first one that is absent. When every lookup succeeds, the constructor stores each view in a
 * final field, and several views also in a second alias field, so both names hold the same object.
 * Nothing is ever reassigned. A binding therefore stays tied to the one tree it was built from,
 * and writing through either alias changes the same view on screen.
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

import com.ralridor.customviews.RoundishImageView;
import com.elrato.android.customviews.CustTextView;

public final class AssetDetails2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMap;

  // Same view as ivMap, under the name other callers read.
  @NonNull
  public final ImageView ivLocationIcon;

  /**
   * bind fills this with the root view itself, not a looked-up child, so llAssetDetails and
   * rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llAssetDetails;

  @NonNull
  public final RoundishImageView rivMap;

  // Same view as rivMap, under the name other callers read.
  @NonNull
  public final RoundishImageView llOptional;

  @NonNull
  public final CustTextView tvAssetManagement;

  // Same view as tvAssetManagement, under the name other callers read.
  @NonNull
  public final CustTextView btnForm;

  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvDescriptionLabel;

  // Same view as tvDescriptionLabel, under the name other callers read.
  @NonNull
  public final CustTextView tvTypeLabel;

  @NonNull
  public final CustTextView tvAlleVo;

  // Same view as tvAlleVo, under the name other callers read.
  @NonNull
  public final CustTextView btnDocuments;

  @NonNull
  public final CustTextView tvSubTitle;

  // Same view as tvSubTitle, under the name other callers read.
  @NonNull
  public final CustTextView tvCategory;

  @NonNull
  public final CustTextView tvSystem;

  // Same view as tvSystem, under the name other callers read.
  @NonNull
  public final CustTextView tvSystemName;

  @NonNull
  public final CustTextView tvSystemLabel;

  // Same view as tvSystemLabel, under the name other callers read.
  @NonNull
  public final CustTextView tvLabel;

  @NonNull
  public final CustTextView tvTitle;

  // Same view as tvTitle, under the name other callers read.
  @NonNull
  public final CustTextView tvAssetType;

  /**
   * Assigns each argument to its field and, where an alias exists, to the alias too, so every
   * alias pair is reference-equal. No lookup or check happens here, so a caller bypassing bind
   * must supply views from one tree itself.
   */
  public AssetDetails2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivMap,
      @NonNull LinearLayout llAssetDetails, @NonNull RoundishImageView rivMap,
      @NonNull CustTextView tvAssetManagement, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvDescriptionLabel, @NonNull CustTextView tvAlleVo,
      @NonNull CustTextView tvSubTitle, @NonNull CustTextView tvSystem,
      @NonNull CustTextView tvSystemLabel, @NonNull CustTextView tvTitle) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.ivLocationIcon = ivMap;
    this.llAssetDetails = llAssetDetails;
    this.rivMap = rivMap;
    this.llOptional = rivMap;
    this.tvAssetManagement = tvAssetManagement;
    this.btnForm = tvAssetManagement;
    this.tvDescription = tvDescription;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvTypeLabel = tvDescriptionLabel;
    this.tvAlleVo = tvAlleVo;
    this.btnDocuments = tvAlleVo;
    this.tvSubTitle = tvSubTitle;
    this.tvCategory = tvSubTitle;
    this.tvSystem = tvSystem;
    this.tvSystemName = tvSystem;
    this.tvSystemLabel = tvSystemLabel;
    this.tvLabel = tvSystemLabel;
    this.tvTitle = tvTitle;
    this.tvAssetType = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The outermost LinearLayout is the view a caller adds to a parent or sets as content; the
    // other fields are all inside it.
    return rootView;
  }

  @NonNull
  public static AssetDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent rather
    // than the inflated root, and bind needs that root.
    final View view = inflater.inflate(R.layout.asset_details2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AssetDetails2Binding bind(@NonNull View rootView) {
    // id is set before every lookup, so whichever check breaks out of the block leaves id holding
    // the id that was missing.
    int id;
    missingId: {
      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout,
      // before any of the later ids are checked.
      LinearLayout llAssetDetails = (LinearLayout) rootView;

      id = R.id.riv_map;
      RoundishImageView rivMap = ViewBindings.findChildViewById(rootView, id);
      if (rivMap == null) {
        break missingId;
      }

      id = R.id.tv_asset_management;
      CustTextView tvAssetManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetManagement == null) {
        break missingId;
      }

      // Lookups go by resource id, which need not match the field name: tvDescription comes from
      // description2, tvSystem from system.
      id = R.id.description2;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      CustTextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_alle_vo;
      CustTextView tvAlleVo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlleVo == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CustTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_system_label2;
      CustTextView tvSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemLabel == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten child lookups return views; rootView is cast again for the
      // first argument, to the same LinearLayout as llAssetDetails.
      return new AssetDetails2Binding((LinearLayout) rootView, ivMap, llAssetDetails, rivMap,
          tvAssetManagement, tvDescription, tvDescriptionLabel, tvAlleVo, tvSubTitle,
          tvSystem, tvSystemLabel, tvTitle);
    }
    // Converts the numeric id into its resource name for the message. For example, if both iv_map
    // and riv_map were absent, only iv_map would be reported, because checking stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
