/*
 * Binds the pending_changes layout, whose root layout and one status text view are exposed as
 * fields. inflate inflates the layout and passes the root to bind, which casts the root and looks
 * up the single tv_status2 child before constructing the binding.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class PendingChangesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; both come from the root passed to bind.
   */
  @NonNull
  public final RelativeLayout pendingChanges;

  @NonNull
  public final CustTextView status;

  public PendingChangesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relPendingChanges, @NonNull CustTextView tvStatus) {
    this.rootView = rootView;
    this.pendingChanges = relPendingChanges;
    this.status = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static PendingChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingChangesBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast rather than looked up, so a root that is not a RelativeLayout fails with a
      // ClassCastException before the status view is searched.
      RelativeLayout relPendingChanges = (RelativeLayout) rootView;

      id = R.id.tv_status2;
      CustTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new PendingChangesBinding((RelativeLayout) rootView, relPendingChanges, tvStatus);
    }
    // tv_status2 is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
