/*
 * Binds the team_member_form layout under a LinearLayout root: a DropDownView job title, four edit
 * fields each with a TextInputLayout, a signature image inside a container, a remove text view and
 * a signature label. The inflate methods build the layout and pass the root to bind. bind looks up
 * thirteen children by id in a fixed order. It returns a binding with every field set, or throws a
 * NullPointerException naming the first id it could not find.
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

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;

public final class TeamMemberFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DropDownView jobTitle;

  @NonNull
  public final CustEditText actualManHour;

  @NonNull
  public final CustEditText certification;

  @NonNull
  public final CustEditText company;

  /**
   * Found by id name2, not name.
   */
  @NonNull
  public final CustEditText name;

  @NonNull
  public final TextInputLayout actualManHourLayout;

  @NonNull
  public final TextInputLayout certificationLayout;

  @NonNull
  public final TextInputLayout companyLayout;

  /**
   * Found by id il_name, unlike the other three layouts, whose ids end in _layout.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final RelativeLayout signatureContainer;

  @NonNull
  public final CustTextView removeTeamMember;

  /**
   * Found by id signature_text.
   */
  @NonNull
  public final CustTextView signatureLabel;

  /**
   * Stores each argument as given and checks nothing; bind calls this only after every lookup has
   * returned a view.
   */
  public TeamMemberFormBinding(@NonNull LinearLayout rootView, @NonNull DropDownView jobTitle,
      @NonNull CustEditText actualManHour, @NonNull CustEditText certification,
      @NonNull CustEditText company, @NonNull CustEditText name,
      @NonNull TextInputLayout actualManHourLayout, @NonNull TextInputLayout certificationLayout,
      @NonNull TextInputLayout companyLayout, @NonNull TextInputLayout nameLayout,
      @NonNull ImageView signatureImage, @NonNull RelativeLayout signatureContainer,
      @NonNull CustTextView removeTeamMember, @NonNull CustTextView signatureLabel) {
    this.rootView = rootView;
    this.jobTitle = jobTitle;
    this.actualManHour = actualManHour;
    this.certification = certification;
    this.company = company;
    this.name = name;
    this.actualManHourLayout = actualManHourLayout;
    this.certificationLayout = certificationLayout;
    this.companyLayout = companyLayout;
    this.nameLayout = nameLayout;
    this.signatureImage = signatureImage;
    this.signatureContainer = signatureContainer;
    this.removeTeamMember = removeTeamMember;
    this.signatureLabel = signatureLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only builds layout params for parent; the view is
    // attached by the explicit addView below, if at all.
    View root = inflater.inflate(R.layout.team_member_form, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The edit fields are looked up before their layouts, so when a field and its layout are both
    // missing the field's id is reported; with company and company_layout both absent, the message
    // names company.
    missingId: {
      id = R.id.job_title;
      DropDownView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.actual_man_hour;
      CustEditText actualManHour = ViewBindings.findChildViewById(rootView, id);
      if (actualManHour == null) {
        break missingId;
      }

      id = R.id.certification;
      CustEditText certification = ViewBindings.findChildViewById(rootView, id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.company;
      CustEditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      // The id name2 differs from the field name, so a search for the id will not find this field
      // by name.
      id = R.id.name2;
      CustEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.actual_man_hour_layout;
      TextInputLayout actualManHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualManHourLayout == null) {
        break missingId;
      }

      id = R.id.certification_layout;
      TextInputLayout certificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationLayout == null) {
        break missingId;
      }

      id = R.id.company_layout;
      TextInputLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      // The id il_name is the one the layout must use for nameLayout; renaming it in the layout
      // makes bind throw here.
      id = R.id.il_name;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.signature_image2;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signature_container;
      RelativeLayout signatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.remove_team_member;
      CustTextView removeTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (removeTeamMember == null) {
        break missingId;
      }

      // The last lookup, so a missing signature_text is reported only when every earlier view was
      // found.
      id = R.id.signature_text;
      CustTextView signatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all thirteen lookups pass.
      return new TeamMemberFormBinding((LinearLayout) rootView, jobTitle, actualManHour,
          certification, company, name, actualManHourLayout, certificationLayout, companyLayout,
          nameLayout, signatureImage, signatureContainer, removeTeamMember, signatureLabel);
    }
    // id holds the value assigned just before the failed lookup, and getResourceName turns it into
    // the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
