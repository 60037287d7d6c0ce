/*
 * Gives typed access to the views of the asset_card2 layout: a card, a linear layout inside it and
 * four custom text views. Callers either inflate the layout through one of the inflate overloads,
 * which hand the new root to bind, or pass an already-inflated root straight to bind. bind looks
 * up each required child in a fixed order. It then either builds the binding from all of them or
 * throws naming the first one absent, so every constructed instance has all its fields set.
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

public final class AssetCard2Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView assetCardView;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final CustTextView drawingNumberText;

  @NonNull
  public final CustTextView featureIdText;

  @NonNull
  public final CustTextView featureTypeText;

  @NonNull
  public final CustTextView pipingTagLineNumberText;

  public AssetCard2Binding(@NonNull RelativeLayout rootView, @NonNull CardView assetCardView,
      @NonNull LinearLayout assetLayout, @NonNull CustTextView drawingNumberText,
      @NonNull CustTextView featureIdText, @NonNull CustTextView featureTypeText,
      @NonNull CustTextView pipingTagLineNumberText) {
    this.rootView = rootView;
    this.assetCardView = assetCardView;
    this.assetLayout = assetLayout;
    this.drawingNumberText = drawingNumberText;
    this.featureIdText = featureIdText;
    this.featureTypeText = featureTypeText;
    this.pipingTagLineNumberText = pipingTagLineNumberText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.asset_card2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetCard2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each id is stored just before its lookup, so a break leaves id naming the view that was not
    // found, and all later lookups are skipped. For example, if asset_card is found but
    // asset_layout is not, the message names asset_layout.
    missingId: {
      id = R.id.asset_card;
      CardView assetCardView = ViewBindings.findChildViewById(rootView, id);
      if (assetCardView == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      LinearLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      id = R.id.drawing_number_text;
      CustTextView drawingNumberText = ViewBindings.findChildViewById(rootView, id);
      if (drawingNumberText == null) {
        break missingId;
      }

      id = R.id.feature_id_text;
      CustTextView featureIdText = ViewBindings.findChildViewById(rootView, id);
      if (featureIdText == null) {
        break missingId;
      }

      id = R.id.feature_type_text;
      CustTextView featureTypeText = ViewBindings.findChildViewById(rootView, id);
      if (featureTypeText == null) {
        break missingId;
      }

      id = R.id.piping_tag_line_number_text;
      CustTextView pipingTagLineNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pipingTagLineNumberText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AssetCard2Binding((RelativeLayout) rootView, assetCardView, assetLayout,
          drawingNumberText, featureIdText, featureTypeText, pipingTagLineNumberText);
    }
    // getResourceName turns the remembered id into its full package:type/entry name, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
