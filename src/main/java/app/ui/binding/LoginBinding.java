/*
 * Holds references to the login screen's views: a sign-in button, username and password inputs, a
 * logo, two LinearLayout groups and four text views, all inside a ScrollView root. inflate, or
 * inflateAndAttach, which forwards to it, builds the tree. bind then finds the ten children by id
 * in a fixed order and throws naming the first one missing. The fields are final and set only by
 * the constructor, so a binding keeps pointing at the tree it was created for.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final CustEditText passwordField;

  @NonNull
  public final CustEditText usernameField;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInputs;

  @NonNull
  public final CustTextView forgotPasswordText;

  @NonNull
  public final CustTextView getConnectedText;

  @NonNull
  public final CustTextView learnAboutText;

  @NonNull
  public final CustTextView registerDetailsText;

  /**
   * Parameter names follow the ids, but the fields use other names: etPassword is stored as
   * passwordField, etUsername as usernameField, and tvRegisterLoginDetails as registerDetailsText.
   * Callers must read the field names.
   */
  public LoginBinding(@NonNull ScrollView rootView, @NonNull Button btnSignIn,
      @NonNull CustEditText etPassword, @NonNull CustEditText etUsername, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInputs,
      @NonNull CustTextView tvForgotPassword, @NonNull CustTextView tvGetConnected,
      @NonNull CustTextView tvLearnAbout, @NonNull CustTextView tvRegisterLoginDetails) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.passwordField = etPassword;
    this.usernameField = etUsername;
    this.ivLogo = ivLogo;
    this.llInfo = llInfo;
    this.llInputs = llInputs;
    this.forgotPasswordText = tvForgotPassword;
    this.getConnectedText = tvGetConnected;
    this.learnAboutText = tvLearnAbout;
    this.registerDetailsText = tvRegisterLoginDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the ScrollView root gets no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params. Attaching by hand keeps the returned view as the
    // ScrollView root, which bind casts; an attaching inflate would return parent instead.
    final View view = inflater.inflate(R.layout.login, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Same as inflate(inflater, parent, attachToParent), under the name its caller uses. */
  @NonNull
  public static LoginBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Adds no behaviour of its own, so the same rule applies: a non-null parent is needed when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      CustEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // Several ids carry suffixes that the fields lack (iv_logo2 for ivLogo, ll_info2 for
      // llInfo). Renaming a field does not change which view is found.
      id = R.id.iv_logo2;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_info2;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_inputs;
      LinearLayout llInputs = ViewBindings.findChildViewById(rootView, id);
      if (llInputs == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      CustTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_connected;
      CustTextView tvGetConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvGetConnected == null) {
        break missingId;
      }

      id = R.id.tv_learn_about;
      CustTextView tvLearnAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnAbout == null) {
        break missingId;
      }

      id = R.id.tv_register_login_details;
      CustTextView tvRegisterLoginDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLoginDetails == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The root must be a ScrollView, or the cast throws
      // ClassCastException.
      return new LoginBinding((ScrollView) rootView, btnSignIn, etPassword, etUsername, ivLogo,
          llInfo, llInputs, tvForgotPassword, tvGetConnected, tvLearnAbout, tvRegisterLoginDetails);
    }
    // Resolves the last id tried to its resource name; with several views missing, only the first
    // in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
