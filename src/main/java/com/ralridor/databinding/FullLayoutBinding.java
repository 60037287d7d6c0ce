/*
 * Holds typed references to the views of the full_layout layout: an activity content frame, a tab
 * parent, a horizontal scroll view and a separator. Inflating goes through bind, which must find
 * all four children under the root or it throws, naming the first id not found.
 */
package com.ralridor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

public final class FullLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityContent;

  @NonNull
  public final LinearLayout mTabParent;

  @NonNull
  public final HorizontalScrollView scrollTab;

  @NonNull
  public final View separator;

  private FullLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityContent, @NonNull LinearLayout mTabParent,
      @NonNull HorizontalScrollView scrollTab, @NonNull View separator) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.mTabParent = mTabParent;
    this.scrollTab = scrollTab;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added afterwards
    // with addView, and bind then works on that same root.
    View root = inflater.inflate(R.layout.full_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run activity_content, mTabParent, scrollTab, separator in that order; id always
      // holds the id being sought, so the first gap decides the message.
      id = R.id.activity_content;
      FrameLayout activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.mTabParent;
      LinearLayout mTabParent = ViewBindings.findChildViewById(rootView, id);
      if (mTabParent == null) {
        break missingId;
      }

      id = R.id.scrollTab;
      HorizontalScrollView scrollTab = ViewBindings.findChildViewById(rootView, id);
      if (scrollTab == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any view class with this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new FullLayoutBinding((RelativeLayout) rootView, activityContent, mTabParent,
          scrollTab, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
