/*
 * Binds the inspection_result layout, which has a button, two images, a RecyclerView and two text
 * views under a RelativeLayout root. inflate builds the tree and calls bind, which finds each of
 * the six children by id in field order. bind stops at the first missing child and throws with its
 * resource name; otherwise it casts the root and builds the instance.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class InspectionResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addSiteBtnCont;

  @NonNull
  public final ImageView arrowLftImg;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final RecyclerView inspectionResultRecyclerView;

  @NonNull
  public final CustTextView noRecordFoundTV;

  @NonNull
  public final CustTextView titleTV;

  /**
   * Parameters are positional and named differently from the fields they fill; for example,
   * ivArrow goes to arrowLftImg and ivTitleCheck goes to checkImg. The two ImageViews and the two
   * CustTextViews can be swapped at a call site without a compile error.
   */
  public InspectionResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddSiteCont,
      @NonNull ImageView ivArrow, @NonNull ImageView ivTitleCheck,
      @NonNull RecyclerView rvInspectionResult, @NonNull CustTextView tvNoData,
      @NonNull CustTextView tvTitle) {
    this.rootView = rootView;
    this.addSiteBtnCont = btnAddSiteCont;
    this.arrowLftImg = ivArrow;
    this.checkImg = ivTitleCheck;
    this.inspectionResultRecyclerView = rvInspectionResult;
    this.noRecordFoundTV = tvNoData;
    this.titleTV = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only supplies layout params; adding is done by hand and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inspection_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.add_site_btn_cont;
      Button addSiteBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (addSiteBtnCont == null) {
        break missingId;
      }

      // The arrowLftImg field is bound to the id arrow, so searching the layout for a name
      // matching the field will not find it.
      id = R.id.arrow;
      ImageView arrowLftImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowLftImg == null) {
        break missingId;
      }

      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.inspection_result_recycler_view;
      RecyclerView inspectionResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_record_found_tv;
      CustTextView noRecordFoundTV = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFoundTV == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than a missing-view message.
      return new InspectionResultBinding((RelativeLayout) rootView, addSiteBtnCont, arrowLftImg,
          checkImg, inspectionResultRecyclerView, noRecordFoundTV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
