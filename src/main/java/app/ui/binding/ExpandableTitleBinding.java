/*
 * Wraps the expandable_title layout. inflate builds the tree and bind checks two required
 * children, the arrow image and the title text, and uses the root RelativeLayout itself as
 * expandableTitle. If either child is missing, bind throws a NullPointerException that names that
 * child's resource. A root that isn't a RelativeLayout fails its cast with ClassCastException.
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

public final class ExpandableTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  /**
   * This is the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout expandableTitle;

  @NonNull
  public final CustTextView title;

  public ExpandableTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull RelativeLayout expandableTitle, @NonNull CustTextView title) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.expandableTitle = expandableTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.expandable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a missing arrow_down is reported before a wrong
      // root type, while a wrong root type is reported before a missing title.
      RelativeLayout expandableTitle = (RelativeLayout) rootView;

      id = R.id.tv_title2;
      CustTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ExpandableTitleBinding((RelativeLayout) rootView, arrowDown, expandableTitle,
          title);
    }
    // id holds whichever of the two IDs was null, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
