/*
 * Holds typed references to the image and text of one tab_item layout. Each inflate call inflates
 * the layout and passes its root to bind, which returns a binding only if both children are found
 * and otherwise throws naming the missing id.
 */
package com.ralridor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabImg;

  @NonNull
  public final TextView tabTxt;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabImg,
      @NonNull TextView tabTxt) {
    this.rootView = rootView;
    this.tabImg = tabImg;
    this.tabTxt = tabTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the new root; it is added to parent afterwards
    // only if asked.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked before the text, so when both are absent the message names tabImg.
      id = R.id.tabImg;
      ImageView tabImg = ViewBindings.findChildViewById(rootView, id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.tabTxt;
      TextView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout and throws ClassCastException otherwise.
      return new TabItemBinding((LinearLayout) rootView, tabImg, tabTxt);
    }
    // id still holds the failing lookup's id, turned here into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
