/*
 * Gives typed access to the views of one inspection_item layout: two image views, a title text
 * view, and the root, which is exposed both as root and as parent. bind looks the children up by
 * id and throws a NullPointerException naming the id when one is missing.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class InspectionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView inspectionStatus;

  /**
   * bind passes the same object here as for root, so the two fields are interchangeable for
   * bindings built through bind.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final CustTextView inspectionTitle;

  public InspectionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivInspectionStatus, @NonNull RelativeLayout relParent,
      @NonNull CustTextView tvInspectionTitle) {
    this.root = rootView;
    this.arrowRight = ivArrowRight;
    this.inspectionStatus = ivInspectionStatus;
    this.parent = relParent;
    this.inspectionTitle = tvInspectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the item's own root. When attachToParent is
    // true, a non-null parent must be given.
    View root = inflater.inflate(R.layout.inspection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_inspection_status;
      ImageView ivInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInspectionStatus == null) {
        break missingId;
      }

      // The parent view is the root itself, so it is taken by cast instead of by an id lookup and
      // needs no missing check. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout relParent = (RelativeLayout) rootView;

      id = R.id.tv_inspection_title;
      CustTextView tvInspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionTitle == null) {
        break missingId;
      }

      // relParent is passed twice, filling both the root and parent fields.
      return new InspectionItemBinding(relParent, ivArrowRight, ivInspectionStatus,
          relParent, tvInspectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
