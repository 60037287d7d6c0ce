/*
 * Binds the inspection_form3 layout, whose root is a LinearLayout holding a comments edit field, a
 * text input layout, a geo-coordinate view, a questions container and a text view. Both inflate
 * overloads inflate the layout and pass its root to bind. bind checks the five required children
 * in a fixed order and either builds the binding or throws naming the first one absent.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.GeoCoordinateView;

public final class InspectionForm3Binding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the asset bindings, bind requires a LinearLayout here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustEditText inspectionCommentsEdit;

  @NonNull
  public final GeoCoordinateView geoCoordinatesView;

  @NonNull
  public final TextInputLayout inspectionCommentsLayout;

  @NonNull
  public final LinearLayout newReadingQuestionsLayout;

  @NonNull
  public final CustTextView removeResourceText;

  public InspectionForm3Binding(@NonNull LinearLayout rootView,
      @NonNull CustEditText inspectionCommentsEdit,
      @NonNull GeoCoordinateView geoCoordinatesView,
      @NonNull TextInputLayout inspectionCommentsLayout,
      @NonNull LinearLayout newReadingQuestionsLayout,
      @NonNull CustTextView removeResourceText) {
    this.rootView = rootView;
    this.inspectionCommentsEdit = inspectionCommentsEdit;
    this.geoCoordinatesView = geoCoordinatesView;
    this.inspectionCommentsLayout = inspectionCommentsLayout;
    this.newReadingQuestionsLayout = newReadingQuestionsLayout;
    this.removeResourceText = removeResourceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionForm3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionForm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the returned view is
    // this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.inspection_form3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionForm3Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // id is updated before every lookup, so after a break it names the first view not found; the
    // lookups after it never run.
    missingId: {
      id = R.id.et_inspection_comments2;
      CustEditText inspectionCommentsEdit = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentsEdit == null) {
        break missingId;
      }

      id = R.id.gcv_geo_coordinates2;
      GeoCoordinateView geoCoordinatesView = ViewBindings.findChildViewById(rootView, id);
      if (geoCoordinatesView == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments2;
      TextInputLayout inspectionCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentsLayout == null) {
        break missingId;
      }

      id = R.id.new_reading_questions_layout;
      LinearLayout newReadingQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newReadingQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.remove_resource_text;
      CustTextView removeResourceText = ViewBindings.findChildViewById(rootView, id);
      if (removeResourceText == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InspectionForm3Binding((LinearLayout) rootView, inspectionCommentsEdit,
          geoCoordinatesView, inspectionCommentsLayout, newReadingQuestionsLayout,
          removeResourceText);
    }
    // The unresolved id becomes its package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
