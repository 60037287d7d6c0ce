/*
 * Gives typed access to a layout with a LinearLayout root and fifteen required descendants: two
 * CustTextViews, five CustEditTexts, five TextInputLayouts, an ImageView, a RelativeLayout and a
 * RecyclerView. Each inflate overload inflates the layout and delegates to bind, which also works
 * on an already inflated view. bind fetches the fifteen views in a fixed order and throws a
 * NullPointerException naming the first absent ID. An instance therefore comes back from bind only
 * when every view was found with the expected type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class ReportApprovalBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout for this field, so the layout's root must be of that
   * class or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustTextView aieApproval;

  @NonNull
  public final CustEditText companyTitle;

  @NonNull
  public final CustEditText preparedBy;

  @NonNull
  public final CustEditText reason;

  @NonNull
  public final CustEditText revDate;

  @NonNull
  public final CustEditText revisionNo;

  /**
   * Filled from R.id.il_compnay_title, so a search for this field's name will not turn up the ID
   * in the layout.
   */
  @NonNull
  public final TextInputLayout companyTitleLayout;

  @NonNull
  public final TextInputLayout preparedByLayout;

  @NonNull
  public final TextInputLayout reasonLayout;

  @NonNull
  public final TextInputLayout revDateLayout;

  /**
   * Filled from R.id.il_revsion_no; as with companyTitleLayout, the ID text differs from the field
   * name.
   */
  @NonNull
  public final TextInputLayout revisionNoLayout;

  @NonNull
  public final ImageView preparedBySignature;

  @NonNull
  public final RelativeLayout preparedBySignatureLayout;

  @NonNull
  public final RecyclerView reportDetailsApproval;

  @NonNull
  public final CustTextView preparedBySignatureLabel;

  /**
   * Parameters are assigned one to one with no checks. Only bind guarantees each is non-null, and
   * positional order alone decides which same-typed view lands in which field.
   */
  public ReportApprovalBinding(@NonNull LinearLayout rootView, @NonNull CustTextView aieApproval,
      @NonNull CustEditText etCompanyTitle, @NonNull CustEditText etPreparedBy,
      @NonNull CustEditText etReason, @NonNull CustEditText etRevDate,
      @NonNull CustEditText etRevisionNo, @NonNull TextInputLayout ilCompnayTitle,
      @NonNull TextInputLayout ilPreparedBy, @NonNull TextInputLayout ilReason,
      @NonNull TextInputLayout ilRevDate, @NonNull TextInputLayout ilRevsionNo,
      @NonNull ImageView ivPreparedBySignature, @NonNull RelativeLayout rlPreparedBySignature,
      @NonNull RecyclerView rvReportDetailsApproval, @NonNull CustTextView tvPreparedBySignature) {
    this.root = rootView;
    this.aieApproval = aieApproval;
    this.companyTitle = etCompanyTitle;
    this.preparedBy = etPreparedBy;
    this.reason = etReason;
    this.revDate = etRevDate;
    this.revisionNo = etRevisionNo;
    this.companyTitleLayout = ilCompnayTitle;
    this.preparedByLayout = ilPreparedBy;
    this.reasonLayout = ilReason;
    this.revDateLayout = ilRevDate;
    this.revisionNoLayout = ilRevsionNo;
    this.preparedBySignature = ivPreparedBySignature;
    this.preparedBySignatureLayout = rlPreparedBySignature;
    this.reportDetailsApproval = rvReportDetailsApproval;
    this.preparedBySignatureLabel = tvPreparedBySignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved and the root unattached, for
    // callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params.
    // The manual addView below then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.report_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportApprovalBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      // The order of lookups decides which ID the exception names when several are missing. With
      // both aie_approval and reason absent, the message names aie_approval, because the block is
      // left at the first failure.
      id = R.id.aie_approval;
      CustTextView aieApproval = ViewBindings.findChildViewById(rootView, id);
      if (aieApproval == null) {
        break missingId;
      }

      id = R.id.company_title;
      CustEditText companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.prepared_by;
      CustEditText preparedBy = ViewBindings.findChildViewById(rootView, id);
      if (preparedBy == null) {
        break missingId;
      }

      id = R.id.reason;
      CustEditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.rev_date;
      CustEditText revDate = ViewBindings.findChildViewById(rootView, id);
      if (revDate == null) {
        break missingId;
      }

      id = R.id.revision_no;
      CustEditText revisionNo = ViewBindings.findChildViewById(rootView, id);
      if (revisionNo == null) {
        break missingId;
      }

      // The edit-text views and their TextInputLayouts are located by separate IDs, so each of the
      // ten must be present in the layout for bind to succeed.
      id = R.id.il_compnay_title;
      TextInputLayout ilCompnayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilCompnayTitle == null) {
        break missingId;
      }

      id = R.id.il_prepared_by;
      TextInputLayout ilPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (ilPreparedBy == null) {
        break missingId;
      }

      id = R.id.il_reason;
      TextInputLayout ilReason = ViewBindings.findChildViewById(rootView, id);
      if (ilReason == null) {
        break missingId;
      }

      id = R.id.il_rev_date;
      TextInputLayout ilRevDate = ViewBindings.findChildViewById(rootView, id);
      if (ilRevDate == null) {
        break missingId;
      }

      id = R.id.il_revsion_no;
      TextInputLayout ilRevsionNo = ViewBindings.findChildViewById(rootView, id);
      if (ilRevsionNo == null) {
        break missingId;
      }

      id = R.id.prepared_by_signature;
      ImageView preparedBySignature = ViewBindings.findChildViewById(rootView, id);
      if (preparedBySignature == null) {
        break missingId;
      }

      id = R.id.prepared_by_signature_layout;
      RelativeLayout preparedBySignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (preparedBySignatureLayout == null) {
        break missingId;
      }

      // Like the other lookups, this only checks presence and type. The RecyclerView and the
      // signature views are located here, not configured.
      id = R.id.report_details_approval;
      RecyclerView reportDetailsApproval = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailsApproval == null) {
        break missingId;
      }

      id = R.id.prepared_by_signature_label;
      CustTextView preparedBySignatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (preparedBySignatureLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five CustEditTexts and five
      // TextInputLayouts share types, so a swap would compile but bind the wrong view.
      return new ReportApprovalBinding((LinearLayout) rootView, aieApproval, companyTitle,
          preparedBy, reason, revDate, revisionNo, ilCompnayTitle, ilPreparedBy, ilReason, ilRevDate,
          ilRevsionNo, preparedBySignature, preparedBySignatureLayout, reportDetailsApproval,
          preparedBySignatureLabel);
    }
    // The message is the fixed prefix followed by the resource name. For example, a missing
    // report_details_approval view yields a name ending in id/report_details_approval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
