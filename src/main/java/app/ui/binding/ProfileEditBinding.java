/*
 * Binds the profile_edit form: a ScrollView holding name, surname and job-title inputs with their
 * TextInputLayout wrappers, a back icon, two labels and an embedded profile header. bind resolves
 * ten children in a fixed order, storing each id in id before its lookup, and throws on the first
 * absent one, naming it. The header is not kept as a bare view. It is passed to
 * ProfileHeaderBinding.bind, so this binding also requires every view that binding checks.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final CustEditText etJobTitle;
  @NonNull
  public final CustEditText etName;
  @NonNull
  public final CustEditText etSurname;
  @NonNull
  public final ProfileHeaderBinding headerProfile;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextInputLayout ilFirstName;
  @NonNull
  public final TextInputLayout ilJobTitle;
  @NonNull
  public final TextInputLayout ilSurname;
  @NonNull
  public final ScrollView rootView;
  @NonNull
  public final CustTextView tvLabel;
  @NonNull
  public final CustTextView tvUpdate;

  public ProfileEditBinding(@NonNull ScrollView rootView, @NonNull CustEditText etJobTitle, @NonNull CustEditText etName, @NonNull CustEditText etSurname, @NonNull ProfileHeaderBinding headerProfile, @NonNull TextInputLayout ilFirstName, @NonNull TextInputLayout ilJobTitle, @NonNull TextInputLayout ilSurname, @NonNull ImageView ivBack, @NonNull CustTextView tvLabel, @NonNull CustTextView tvUpdate) {
    this.rootView = rootView;
    this.etJobTitle = etJobTitle;
    this.etName = etName;
    this.etSurname = etSurname;
    this.headerProfile = headerProfile;
    this.ilFirstName = ilFirstName;
    this.ilJobTitle = ilJobTitle;
    this.ilSurname = ilSurname;
    this.ivBack = ivBack;
    this.tvLabel = tvLabel;
    this.tvUpdate = tvUpdate;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ScrollView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    View findChildViewById;
    int id = R.id.et_job_title;
    CustEditText etJobTitle = (CustEditText) ViewBindings.findChildViewById(rootView, R.id.et_job_title);
    if (etJobTitle != null) {
      id = R.id.et_name;
      CustEditText etName = (CustEditText) ViewBindings.findChildViewById(rootView, R.id.et_name);
      if (etName != null) {
        id = R.id.et_surname;
        CustEditText etSurname = (CustEditText) ViewBindings.findChildViewById(rootView, R.id.et_surname);
        // id becomes header_profile only after et_surname is found, so a missing et_surname is
        // still reported under its own id.
        if (etSurname != null && (findChildViewById = ViewBindings.findChildViewById(rootView, (id = R.id.header_profile))) != null) {
          // If the header view lacks one of its own children, ProfileHeaderBinding.bind throws
          // with that child's id. The exception then leaves this method before the later lookups
          // run.
          ProfileHeaderBinding headerProfile = ProfileHeaderBinding.bind(findChildViewById);
          id = R.id.il_first_name;
          TextInputLayout ilFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.il_first_name);
          if (ilFirstName != null) {
            id = R.id.il_job_title;
            TextInputLayout ilJobTitle = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.il_job_title);
            if (ilJobTitle != null) {
              id = R.id.il_surname;
              TextInputLayout ilSurname = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.il_surname);
              if (ilSurname != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (ivBack != null) {
                  id = R.id.tv_label;
                  CustTextView tvLabel = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
                  if (tvLabel != null) {
                    id = R.id.tv_update;
                    CustTextView tvUpdate = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_update);
                    if (tvUpdate != null) {
                      // The arguments follow the constructor's parameter order, which differs from
                      // the field declaration order. Swapping same-typed arguments, such as the
                      // three CustEditText or the three TextInputLayout views, would compile but
                      // put views in the wrong fields.
                      return new ProfileEditBinding((ScrollView) rootView, etJobTitle, etName, etSurname, headerProfile, ilFirstName, ilJobTitle, ilSurname, ivBack, tvLabel, tvUpdate);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if every view up to il_job_title is found but il_surname is missing, id holds
    // il_surname. getResourceName turns it into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
