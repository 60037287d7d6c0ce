/*
 * Binds the sc_items layout: a RelativeLayout root holding a close icon, a RecyclerView and a
 * title. inflate inflates without attaching, adds the root to the parent only when asked, and
 * calls bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first one absent. Unlike some bindings, the root is not also exposed under a second field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class ScItemsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Found by bind but left without an adapter; callers supply whatever it lists.
   */
  @NonNull
  public final RecyclerView scItemList;

  @NonNull
  public final CustTextView title;

  public ScItemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvScitems, @NonNull CustTextView tvTitle) {
    this.rootView = rootView;
    this.closeIcon = ivClose;
    this.scItemList = rvScitems;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the return value the inflated root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.sc_items, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id on the id that was not found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_scitems;
      RecyclerView rvScitems = ViewBindings.findChildViewById(rootView, id);
      if (rvScitems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a wrong root type, which
      // throws ClassCastException.
      return new ScItemsBinding((RelativeLayout) rootView, ivClose, rvScitems, tvTitle);
    }
    // For example, a missing tv_title leaves id equal to R.id.tv_title, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
