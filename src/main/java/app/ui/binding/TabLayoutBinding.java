/*
 * Gives typed access to the tab_layout layout, whose root is a CustomTabLayout. rootView, tabs and
 * tabLayout all hold that one root object. bind checks for null, casts the root and builds the
 * binding without any child lookup. The inflate overloads inflate the layout and delegate to bind.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralridor.customviews.CustomTabLayout;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final CustomTabLayout rootView;

  @NonNull
  public final CustomTabLayout tabs;

  // Same object as tabs, under the name other callers read.
  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * The tabs and tabLayout fields both come from tabLayout, while bind passes the root for both
   * parameters, so all three fields end up as one object.
   */
  public TabLayoutBinding(@NonNull CustomTabLayout rootView, @NonNull CustomTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabs = tabLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CustomTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null root is the only case rejected by name here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tab layout is the root itself, not a child, so a wrong root type fails here with
    // ClassCastException.
    CustomTabLayout tabLayout = (CustomTabLayout) rootView;

    return new TabLayoutBinding((CustomTabLayout) rootView, tabLayout);
  }
}
