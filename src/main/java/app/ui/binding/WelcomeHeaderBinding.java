/*
 * Binds the welcome_header layout, which has a logo image, a CircleImageView, a LinearLayout and
 * two text views under a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which finds the five children by id in order. bind throws with the name of the first missing
 * child; otherwise it casts the root and builds the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralridor.customviews.CircleImageView;
import com.elrato.android.customviews.CustTextView;

public final class WelcomeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final CustTextView initialsText;

  @NonNull
  public final CustTextView welcomeBackText;

  /**
   * Parameter names differ from the fields: ivProfile becomes profileImage, llProfile becomes
   * profileLayout and tvInitials becomes initialsText. Both CustTextViews share a type, so
   * swapping them at a call site still compiles.
   */
  public WelcomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout llProfile, @NonNull CustTextView tvInitials,
      @NonNull CustTextView tvWelcomeBack) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.profileImage = ivProfile;
    this.profileLayout = llProfile;
    this.initialsText = tvInitials;
    this.welcomeBackText = tvWelcomeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only lends layout params; the manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo2;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile2;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_profile_name;
      LinearLayout llProfileName = ViewBindings.findChildViewById(rootView, id);
      if (llProfileName == null) {
        break missingId;
      }

      // The initials id fills a local named profileShortNameTextView, which ends up in
      // initialsText; the id, not the local name, decides which view is bound.
      id = R.id.initials;
      CustTextView profileShortNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileShortNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_welcome_back;
      CustTextView tvWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBack == null) {
        break missingId;
      }

      return new WelcomeHeaderBinding((ConstraintLayout) rootView, ivLogo,
          ivProfile, llProfileName, profileShortNameTextView, tvWelcomeBack);
    }
    // id holds whichever of the five lookups returned null; for example, a missing tv_welcome_back
    // yields a message ending in id/tv_welcome_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
