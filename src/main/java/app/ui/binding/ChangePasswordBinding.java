/*
 * Gives typed access to the views of the change_password layout: three CustEditText fields with
 * their TextInputLayouts, the ImageView ivBack, three CustTextViews, the RelativeLayout
 * rlConfirmPassword and a profile header. inflate creates the tree and passes its root to bind.
 * bind looks up twelve children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The header child is wrapped by ProfileHeaderBinding.bind, so its
 * own views are reached through that binding rather than directly. The root must be a ScrollView.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustEditText etConfirmPassword;

  @NonNull
  public final CustEditText etCurrentPassword;

  @NonNull
  public final CustEditText etNewPassword;

  @NonNull
  public final TextInputLayout ilConfirmPassword;

  @NonNull
  public final TextInputLayout ilCurrentPassword;

  @NonNull
  public final TextInputLayout ilNewPassword;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not a View but a binding whose root is the view found under profile_header; that view's
   * children are reached through this binding's own fields.
   */
  @NonNull
  public final ProfileHeaderBinding profileHeader;

  @NonNull
  public final RelativeLayout rlConfirmPassword;

  @NonNull
  public final CustTextView tvError;

  @NonNull
  public final CustTextView tvLabel;

  @NonNull
  public final CustTextView tvUpdate;

  public ChangePasswordBinding(@NonNull ScrollView rootView, @NonNull CustEditText etConfirmPassword,
      @NonNull CustEditText etCurrentPassword, @NonNull CustEditText etNewPassword,
      @NonNull TextInputLayout ilConfirmPassword, @NonNull TextInputLayout ilCurrentPassword,
      @NonNull TextInputLayout ilNewPassword, @NonNull ImageView ivBack,
      @NonNull ProfileHeaderBinding profileHeader, @NonNull RelativeLayout rlConfirmPassword,
      @NonNull CustTextView tvError, @NonNull CustTextView tvLabel,
      @NonNull CustTextView tvUpdate) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.ilConfirmPassword = ilConfirmPassword;
    this.ilCurrentPassword = ilCurrentPassword;
    this.ilNewPassword = ilNewPassword;
    this.ivBack = ivBack;
    this.profileHeader = profileHeader;
    this.rlConfirmPassword = rlConfirmPassword;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attachment happens below, so bind
    // always receives the layout's own root and never the parent. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as inflate(inflater, parent, attachToParent), under the name its caller uses. */
  @NonNull
  public static ChangePasswordBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order. If et_current_password is missing, the exception names it and
      // no later id is tried, even when several are absent.
      id = R.id.et_confirm_password;
      CustEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      CustEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      CustEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.il_confirm_password;
      TextInputLayout ilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.il_current_password;
      TextInputLayout ilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (ilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.il_new_password;
      TextInputLayout ilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ilNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.profile_header;
      // Found as a plain View and then handed whole to ProfileHeaderBinding.bind; the resulting
      // binding, not this view, is what the new object stores.
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      ProfileHeaderBinding binding_profileHeader = ProfileHeaderBinding.bind(profileHeader);

      id = R.id.rl_confirm_password;
      RelativeLayout rlConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_error;
      CustTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label;
      CustTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_update;
      CustTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast makes ScrollView a precondition on the root. Any other root type throws
      // ClassCastException here, and only after every child was found.
      return new ChangePasswordBinding((ScrollView) rootView, etConfirmPassword, etCurrentPassword,
          etNewPassword, ilConfirmPassword, ilCurrentPassword, ilNewPassword, ivBack,
          binding_profileHeader, rlConfirmPassword, tvError, tvLabel, tvUpdate);
    }
    // getResourceName turns the kept id into a name in package:type/entry form, such as
    // package:id/tv_update, so the message shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
