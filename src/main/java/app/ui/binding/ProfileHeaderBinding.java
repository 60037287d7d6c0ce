/*
 * Binds the profile_header layout: a LinearLayout with a close icon, a round profile image and
 * text views for email, initials and name. It can be inflated alone or bound from a view already
 * inside a larger layout, as ProfileEditBinding does with its header_profile child. bind checks
 * the five children in order and throws, naming the first one missing.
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

import com.ralridor.customviews.CircleImageView;
import com.elrato.android.customviews.CustTextView;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final CircleImageView ivProfile;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final CustTextView tvEmail;
  @NonNull
  public final CustTextView tvInitials;
  @NonNull
  public final CustTextView tvName;

  public ProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull CircleImageView ivProfile, @NonNull CustTextView tvEmail, @NonNull CustTextView tvInitials, @NonNull CustTextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProfile = ivProfile;
    this.tvEmail = tvEmail;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since the view is added to it
    // afterwards rather than during inflation.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.iv_close;
    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose != null) {
      id = R.id.iv_profile;
      // The view found under iv_profile must be a CircleImageView. Any other type fails this cast
      // with ClassCastException rather than the missing-view exception.
      CircleImageView ivProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile);
      if (ivProfile != null) {
        id = R.id.tv_email;
        CustTextView tvEmail = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_email);
        if (tvEmail != null) {
          id = R.id.tv_initials;
          CustTextView tvInitials = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_initials);
          if (tvInitials != null) {
            id = R.id.tv_name;
            CustTextView tvName = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName != null) {
              // The root must itself be a LinearLayout. When called from ProfileEditBinding, that
              // root is the view found under header_profile.
              return new ProfileHeaderBinding((LinearLayout) rootView, ivClose, ivProfile, tvEmail, tvInitials, tvName);
            }
          }
        }
      }
    }
    // Here id names the lookup that returned null. For instance, it is tv_initials when iv_close,
    // iv_profile and tv_email were found but tv_initials was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
