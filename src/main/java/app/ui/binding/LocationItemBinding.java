/*
 * Binds the views of a location list item: three images, a relative layout and two text views
 * under a LinearLayout root. bind resolves each child by id in declaration order and throws at the
 * first one absent, naming it in the message. Either inflate overload inflates the item layout and
 * passes its root to bind, adding it to a parent only when asked.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class LocationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root it was given, so it is never a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivActions;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final RelativeLayout relMap;

  @NonNull
  public final CustTextView tvAssetTag;

  @NonNull
  public final CustTextView tvSubProject;

  /**
   * The three ImageView parameters come first and share a type, so their order must match the call
   * in bind exactly or the images bind to the wrong fields.
   */
  public LocationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActions,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocationIcon,
      @NonNull RelativeLayout relMap, @NonNull CustTextView tvAssetTag,
      @NonNull CustTextView tvSubProject) {
    this.rootView = rootView;
    this.ivActions = ivActions;
    this.ivLocation = ivLocation;
    this.ivLocationIcon = ivLocationIcon;
    this.relMap = relMap;
    this.tvAssetTag = tvAssetTag;
    this.tvSubProject = tvSubProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivActions;
      ImageView ivActions = ViewBindings.findChildViewById(rootView, id);
      if (ivActions == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.relMap;
      RelativeLayout relMap = ViewBindings.findChildViewById(rootView, id);
      if (relMap == null) {
        break missingId;
      }

      id = R.id.tvAssetTag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tvSubProject;
      CustTextView tvSubProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProject == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, or this cast throws ClassCastException after every
      // child was already found.
      return new LocationItemBinding((LinearLayout) rootView, ivActions, ivLocation, ivLocationIcon,
          relMap, tvAssetTag, tvSubProject);
    }
    // Converts the failed id to its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root that bind casts; attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.location_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
