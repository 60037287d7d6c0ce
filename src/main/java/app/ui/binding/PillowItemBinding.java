/*
 * Binds the pillow_item layout: a linear layout root holding a remove icon and a name text view.
 * inflate creates the view tree and passes its root to bind, which looks up the icon, takes the
 * root itself as the layout, then looks up the name view before constructing the binding.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class PillowItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView removeIcon;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root it receives.
   */
  @NonNull
  public final LinearLayout pillowLayout;

  @NonNull
  public final CustTextView pillowName;

  public PillowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemovePillow,
      @NonNull LinearLayout llPillow, @NonNull CustTextView tvPillowName) {
    this.rootView = rootView;
    this.removeIcon = ivRemovePillow;
    this.pillowLayout = llPillow;
    this.pillowName = tvPillowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static PillowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pillow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillowItemBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // The icon is searched before the root is cast, so a missing icon is reported even when the
      // root has the wrong type.
      id = R.id.iv_remove_pillow;
      ImageView ivRemovePillow = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePillow == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout fails here with a
      // ClassCastException and is never named as missing.
      LinearLayout llPillow = (LinearLayout) rootView;

      id = R.id.tv_pillow_name;
      CustTextView tvPillowName = ViewBindings.findChildViewById(rootView, id);
      if (tvPillowName == null) {
        break missingId;
      }

      return new PillowItemBinding((LinearLayout) rootView, ivRemovePillow, llPillow,
          tvPillowName);
    }
    // id holds whichever lookup failed: with the icon present and tv_pillow_name absent, it equals
    // R.id.tv_pillow_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
