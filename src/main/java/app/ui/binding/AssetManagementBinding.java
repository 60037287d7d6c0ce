/*
 * Holds typed references to the views of the asset_management layout so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which builds the layout and
 * passes its root to bind, or from calling bind directly on a root that already exists. bind
 * checks five required descendant views in a fixed order and stops at the first one that is
 * absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class AssetManagementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formsLayout;

  @NonNull
  public final NestedScrollView assetScrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustTextView addEditButton;

  @NonNull
  public final CustTextView deleteEntryButton;

  public AssetManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formsLayout, @NonNull NestedScrollView assetScrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustTextView addEditButton,
      @NonNull CustTextView deleteEntryButton) {
    this.rootView = rootView;
    this.formsLayout = formsLayout;
    this.assetScrollView = assetScrollView;
    this.refreshLayout = refreshLayout;
    this.addEditButton = addEditButton;
    this.deleteEntryButton = deleteEntryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root's layout parameters are
   * resolved against that parent but the root is not added. It is added afterwards only when
   * attachToParent is true, and in that case the parent must not be null.
   */
  @NonNull
  public static AssetManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asset_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break skips the return and lands after this block while id still holds the failed lookup.
    // For example, if forms_layout is found but asset_scroll_view is not, the message names
    // asset_scroll_view and the last three views are never looked up.
    missingId: {
      id = R.id.forms_layout;
      LinearLayout formsLayout = ViewBindings.findChildViewById(rootView, id);
      if (formsLayout == null) {
        break missingId;
      }

      id = R.id.asset_scroll_view;
      NestedScrollView assetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (assetScrollView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.add_edit_button;
      CustTextView addEditButton = ViewBindings.findChildViewById(rootView, id);
      if (addEditButton == null) {
        break missingId;
      }

      id = R.id.delete_entry_button;
      CustTextView deleteEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteEntryButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout, and any other root ends in a
      // ClassCastException instead of the missing-view error.
      return new AssetManagementBinding((RelativeLayout) rootView, formsLayout, assetScrollView,
          refreshLayout, addEditButton, deleteEntryButton);
    }
    // Turns the integer id into its package-qualified resource name, such as one ending in
    // id/refresh_layout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
