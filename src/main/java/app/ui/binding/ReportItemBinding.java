/*
 * Binds the report_item layout, a RelativeLayout that shows one report as an icon, a name and a
 * description. bind resolves iv_report, tv_report_description and tv_report_name in that order and
 * throws on the first absent one.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  public final ImageView ivReport;
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final CustTextView tvReportDescription;
  @NonNull
  public final CustTextView tvReportName;

  public ReportItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReport, @NonNull CustTextView tvReportDescription, @NonNull CustTextView tvReportName) {
    this.rootView = rootView;
    this.ivReport = ivReport;
    this.tvReportDescription = tvReportDescription;
    this.tvReportName = tvReportName;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view, and parent is consulted only for layout params. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on failure it names the view just searched for. For
    // example, a missing tv_report_name after the other two are found leaves id at tv_report_name.
    int id = R.id.iv_report;
    ImageView ivReport = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_report);
    if (ivReport != null) {
      id = R.id.tv_report_description;
      CustTextView tvReportDescription = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_report_description);
      if (tvReportDescription != null) {
        id = R.id.tv_report_name;
        CustTextView tvReportName = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_report_name);
        if (tvReportName != null) {
          // The constructor takes the description before the name. Both are CustTextView, so
          // swapping them would compile but leave each field holding the other view.
          return new ReportItemBinding((RelativeLayout) rootView, ivReport, tvReportDescription, tvReportName);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
