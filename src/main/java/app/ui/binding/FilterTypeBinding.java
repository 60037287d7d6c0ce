/*
 * Binds a small layout whose RelativeLayout root also serves as rlFilterType and contains one
 * required text view. bind takes the root as given and looks up only tv_filter_type, so that id is
 * the only one the missing-view error can name.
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

public final class FilterTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlFilterType;

  @NonNull
  public final CustTextView tvFilterType;

  public FilterTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFilterType, @NonNull CustTextView tvFilterType) {
    this.rootView = rootView;
    this.rlFilterType = rlFilterType;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params; attaching is done by hand so that bind receives the
    // inflated root and not parent.
    final View view = inflater.inflate(R.layout.filter_type, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FilterTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than the missing-id error. id is still unassigned at this point, which is allowed
      // because no break can happen before the lookup sets it.
      RelativeLayout rlFilterType = (RelativeLayout) rootView;

      id = R.id.tv_filter_type;
      CustTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      return new FilterTypeBinding((RelativeLayout) rootView, rlFilterType, tvFilterType);
    }
    // Only tv_filter_type can be named here, since it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
