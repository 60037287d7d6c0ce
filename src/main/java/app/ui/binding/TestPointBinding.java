/*
 * Binds the test_point layout: a card holding a pipeline linear layout and three text views for a
 * code, its title and an inspection comment. The inflate overloads inflate the layout and pass its
 * root to bind, which looks up all five children by id in order and constructs the binding only
 * when each one is found. The fields are final, so the binding stays tied to the view tree it was
 * built from.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class TestPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView testPointCard;

  @NonNull
  public final LinearLayout pipeline;

  @NonNull
  public final CustTextView code;

  @NonNull
  public final CustTextView codeTitle;

  @NonNull
  public final CustTextView inspectionComment;

  public TestPointBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTestPoint,
      @NonNull LinearLayout llPipeline, @NonNull CustTextView tvCode,
      @NonNull CustTextView tvCodeTitle, @NonNull CustTextView tvInspectionComment) {
    this.rootView = rootView;
    this.testPointCard = cvTestPoint;
    this.pipeline = llPipeline;
    this.code = tvCode;
    this.codeTitle = tvCodeTitle;
    this.inspectionComment = tvInspectionComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that parent contributes only layout parameters;
   * parent must be non-null when attachToParent is true, since the root is then added to it
   * explicitly.
   */
  @NonNull
  public static TestPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPointBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each child is a descendant found by id; a view that has the id but another type fails the
      // assignment with a ClassCastException.
      id = R.id.cv_test_point;
      CardView cvTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvTestPoint == null) {
        break missingId;
      }

      id = R.id.ll_pipeline;
      LinearLayout llPipeline = ViewBindings.findChildViewById(rootView, id);
      if (llPipeline == null) {
        break missingId;
      }

      id = R.id.tv_code;
      CustTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      CustTextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspection_comment;
      CustTextView tvInspectionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionComment == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes after all five lookups, so a missing child is
      // reported before a wrong root type.
      return new TestPointBinding((RelativeLayout) rootView, cvTestPoint, llPipeline, tvCode,
          tvCodeTitle, tvInspectionComment);
    }
    // The failed lookup's id is named: with cv_test_point and ll_pipeline found but tv_code
    // absent, id equals R.id.tv_code and the remaining two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
