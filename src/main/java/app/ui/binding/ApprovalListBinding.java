/*
 * Gives typed access to a layout whose root is a RelativeLayout holding one RecyclerView. Both
 * inflate methods end in bind, and bind can also wrap a view tree built elsewhere. bind throws
 * before building the object if the child is absent, so every instance it returns has non-null
 * fields.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApprovalListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView approvalList;

  public ApprovalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvapproval) {
    this.root = rootView;
    this.approvalList = rvapproval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Adding to it
    // happens below, so passing true also requires a non-null parent.
    View root = inflater.inflate(R.layout.approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalListBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing ID is reported.
    int id;
    missingId: {
      id = R.id.rvapproval;
      RecyclerView rvapproval = ViewBindings.findChildViewById(rootView, id);
      if (rvapproval == null) {
        break missingId;
      }

      return new ApprovalListBinding((RelativeLayout) rootView, rvapproval);
    }
    // After the break, id still holds the ID that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
