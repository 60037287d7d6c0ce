/*
 * Wraps the profile_scroll layout, whose root is a ScrollView holding a nested profile header, a
 * back image, a notifications row and a label. bind first finds the header's root and passes it to
 * ProfileHeaderBinding.bind, then looks up the other three children. A missing child throws a
 * NullPointerException that names its resource, and exceptions from the nested bind propagate
 * unchanged.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class ProfileScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView back;

  /**
   * This holds a whole nested binding, so headerProfile.getRoot() is the view found under
   * header_profile2.
   */
  @NonNull
  public final ProfileHeaderBinding headerProfile;

  @NonNull
  public final CustTextView label;

  @NonNull
  public final LinearLayout notifications;

  /**
   * The parameter order puts headerProfile before back, matching the lookup order in bind rather
   * than the field order.
   */
  public ProfileScrollBinding(@NonNull ScrollView rootView,
      @NonNull ProfileHeaderBinding headerProfile, @NonNull ImageView back,
      @NonNull LinearLayout notifications, @NonNull CustTextView label) {
    this.rootView = rootView;
    this.headerProfile = headerProfile;
    this.back = back;
    this.notifications = notifications;
    this.label = label;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.profile_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.header_profile2;
      // The header is bound first, so any failure inside ProfileHeaderBinding.bind is raised
      // before back2, notifications2 and label are checked.
      View headerProfile = ViewBindings.findChildViewById(rootView, id);
      if (headerProfile == null) {
        break missingId;
      }
      ProfileHeaderBinding binding_headerProfile = ProfileHeaderBinding.bind(headerProfile);

      id = R.id.back2;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.notifications2;
      // Despite the field name, this is cast to LinearLayout; a different view type under
      // notifications2 throws ClassCastException at this assignment.
      LinearLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.label;
      CustTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast to ScrollView comes after every lookup, so missing children are reported before a
      // wrong root type.
      return new ProfileScrollBinding((ScrollView) rootView, binding_headerProfile, back,
          notifications, label);
    }
    // Only IDs looked up in this method reach this message; failures in the nested header carry
    // their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
