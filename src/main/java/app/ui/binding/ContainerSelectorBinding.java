/*
 * Builds a holder for the container_selector layout, keeping its title text and two image views
 * next to the RelativeLayout root. The inflate overloads create the layout and pass its root to
 * bind, and bind looks up the three required ids in a fixed order. bind throws on the first
 * missing view, and when all are found it returns a holder whose fields never change.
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

public final class ContainerSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CustTextView containerTitle;

  @NonNull
  public final ImageView check;

  /**
   * arrow and check are both ImageView, so swapping these two arguments would compile but bind
   * each field to the wrong view.
   */
  public ContainerSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView check, @NonNull CustTextView containerTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.containerTitle = containerTitle;
    this.check = check;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always this layout's root and bind
    // can cast it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.container_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out with id still set to that view. If arrow is present
    // but check is missing, the error names check and container_title is not looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.container_title;
      CustTextView containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ContainerSelectorBinding((RelativeLayout) rootView, arrow, check, containerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
