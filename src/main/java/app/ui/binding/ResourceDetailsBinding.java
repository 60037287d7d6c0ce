/*
 * Binds the resource_details layout, a RelativeLayout root holding three custom text views. The
 * inflate overloads forward the new root to bind. bind looks up the three text views in order and
 * throws naming the first missing one. The root itself also fills resourceLayout, so that field
 * and rootView refer to the same view.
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

public final class ResourceDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout resourceLayout;

  @NonNull
  public final CustTextView resourceGroupText;

  @NonNull
  public final CustTextView resourceHoursText;

  @NonNull
  public final CustTextView resourceJobText;

  public ResourceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout resourceLayout, @NonNull CustTextView resourceGroupText,
      @NonNull CustTextView resourceHoursText, @NonNull CustTextView resourceJobText) {
    this.rootView = rootView;
    this.resourceLayout = resourceLayout;
    this.resourceGroupText = resourceGroupText;
    this.resourceHoursText = resourceHoursText;
    this.resourceJobText = resourceJobText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the inflater returns the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.resource_details, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // No lookup is made for this layout: the root is cast and used directly, so a root that is
      // not a RelativeLayout throws ClassCastException here, before any id is checked.
      RelativeLayout resourceLayout = (RelativeLayout) rootView;

      id = R.id.resource_group_text;
      CustTextView resourceGroupText = ViewBindings.findChildViewById(rootView, id);
      if (resourceGroupText == null) {
        break missingId;
      }

      id = R.id.resource_hours_text;
      CustTextView resourceHoursText = ViewBindings.findChildViewById(rootView, id);
      if (resourceHoursText == null) {
        break missingId;
      }

      id = R.id.resource_job_text;
      CustTextView resourceJobText = ViewBindings.findChildViewById(rootView, id);
      if (resourceJobText == null) {
        break missingId;
      }

      // Reached only when all three text views were found.
      return new ResourceDetailsBinding((RelativeLayout) rootView, resourceLayout,
          resourceGroupText, resourceHoursText, resourceJobText);
    }
    // Names the first missing text view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
