/*
 * Gives typed access to the list layout's single RecyclerView: inflate builds the view tree and
 * hands it to bind, which looks the RecyclerView up and wraps it together with the RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvfield) {
    this.rootView = rootView;
    this.recyclerView = rvfield;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the return value the inflated root rather than the parent; attaching happens
    // below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, a failed lookup breaks straight to the error path with id set
    // to R.id.rvfield.
    missingId: {
      id = R.id.rvfield;
      RecyclerView rvfield = ViewBindings.findChildViewById(rootView, id);
      if (rvfield == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new ListBinding((RelativeLayout) rootView, rvfield);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
