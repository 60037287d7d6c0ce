/*
 * Binds the inspection_form layout: a ConstraintLayout root and seventeen typed child references,
 * namely three DropDownViews, a CustEditText, a TextInputLayout, a GeoCoordinateView, a
 * RecyclerView, four layout containers, an ImageView and five CustTextViews. The inflate overloads
 * build the tree and pass it to bind, which looks each child up by id in a fixed order. bind
 * constructs the binding only when every lookup succeeds. Otherwise it throws with the name of the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.GeoCoordinateView;

public final class InspectionFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, looked up by cl_commentwith_media. It is distinct
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clCommentwithMedia;

  @NonNull
  public final DropDownView ddvCode;

  @NonNull
  public final DropDownView ddvLevel;

  @NonNull
  public final DropDownView ddvTYpe;

  @NonNull
  public final CustEditText etInspectionComments;

  @NonNull
  public final GeoCoordinateView gcvGeoCoordinatesPipLine;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  /**
   * Filled from the view with id imageView, so searching the layout for an id matching this field
   * name finds nothing.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout linDescription;

  @NonNull
  public final LinearLayout linVIAddNewCode;

  /**
   * Only the RecyclerView reference is held here. Its adapter and layout manager must be set by
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvSubsubRow;

  @NonNull
  public final CustTextView tvAddNewCode;

  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvGradess;

  @NonNull
  public final CustTextView tvRemoveFeature;

  @NonNull
  public final CustTextView tvRemoveFeatureNew;

  /**
   * Arguments must follow this order, which matches the lookup order in bind rather than the field
   * order. The tenth argument, imageView, is stored as ivAdd.
   */
  public InspectionFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentwithMedia, @NonNull DropDownView ddvCode,
      @NonNull DropDownView ddvLevel, @NonNull DropDownView ddvTYpe,
      @NonNull CustEditText etInspectionComments, @NonNull GeoCoordinateView gcvGeoCoordinatesPipLine,
      @NonNull LinearLayout ilAddMedia, @NonNull TextInputLayout ilInspectionComments,
      @NonNull ImageView imageView, @NonNull LinearLayout linDescription,
      @NonNull LinearLayout linVIAddNewCode, @NonNull RecyclerView rvSubsubRow,
      @NonNull CustTextView tvAddNewCode, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvGradess, @NonNull CustTextView tvRemoveFeature,
      @NonNull CustTextView tvRemoveFeatureNew) {
    this.rootView = rootView;
    this.clCommentwithMedia = clCommentwithMedia;
    this.ddvCode = ddvCode;
    this.ddvLevel = ddvLevel;
    this.ddvTYpe = ddvTYpe;
    this.etInspectionComments = etInspectionComments;
    this.gcvGeoCoordinatesPipLine = gcvGeoCoordinatesPipLine;
    this.ilAddMedia = ilAddMedia;
    this.ilInspectionComments = ilInspectionComments;
    this.ivAdd = imageView;
    this.linDescription = linDescription;
    this.linVIAddNewCode = linVIAddNewCode;
    this.rvSubsubRow = rvSubsubRow;
    this.tvAddNewCode = tvAddNewCode;
    this.tvDescription = tvDescription;
    this.tvGradess = tvGradess;
    this.tvRemoveFeature = tvRemoveFeature;
    this.tvRemoveFeatureNew = tvRemoveFeatureNew;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inspection_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing and creates a new binding on each call. The tree must have a ConstraintLayout
   * root whose descendants carry all seventeen ids.
   */
  @NonNull
  public static InspectionFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. If both ddv_code
      // and tv_gradess are absent, only ddv_code is reported, because it is checked first.
      id = R.id.cl_commentwith_media;
      ConstraintLayout clCommentwithMedia = ViewBindings.findChildViewById(rootView, id);
      if (clCommentwithMedia == null) {
        break missingId;
      }

      id = R.id.ddv_code;
      DropDownView ddvCode = ViewBindings.findChildViewById(rootView, id);
      if (ddvCode == null) {
        break missingId;
      }

      id = R.id.ddv_level;
      DropDownView ddvLevel = ViewBindings.findChildViewById(rootView, id);
      if (ddvLevel == null) {
        break missingId;
      }

      id = R.id.ddv_tYpe;
      DropDownView ddvTYpe = ViewBindings.findChildViewById(rootView, id);
      if (ddvTYpe == null) {
        break missingId;
      }

      id = R.id.et_inspection_comments;
      CustEditText etInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionComments == null) {
        break missingId;
      }

      id = R.id.gcv_geo_coordinates_pip_line;
      GeoCoordinateView gcvGeoCoordinatesPipLine = ViewBindings.findChildViewById(rootView, id);
      if (gcvGeoCoordinatesPipLine == null) {
        break missingId;
      }

      id = R.id.il_add_media;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      // The id here is imageView, although the local and the field are named ivAdd.
      id = R.id.imageView;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.lin_description;
      LinearLayout linDescription = ViewBindings.findChildViewById(rootView, id);
      if (linDescription == null) {
        break missingId;
      }

      id = R.id.lin_VI_AddNewCode;
      LinearLayout linVIAddNewCode = ViewBindings.findChildViewById(rootView, id);
      if (linVIAddNewCode == null) {
        break missingId;
      }

      id = R.id.rv_subsub_row;
      RecyclerView rvSubsubRow = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsubRow == null) {
        break missingId;
      }

      id = R.id.tvAddNewCode;
      CustTextView tvAddNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCode == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gradess;
      CustTextView tvGradess = ViewBindings.findChildViewById(rootView, id);
      if (tvGradess == null) {
        break missingId;
      }

      id = R.id.tv_remove_feature;
      CustTextView tvRemoveFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeature == null) {
        break missingId;
      }

      id = R.id.tv_remove_feature_new;
      CustTextView tvRemoveFeatureNew = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeatureNew == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new InspectionFormBinding((ConstraintLayout) rootView, clCommentwithMedia, ddvCode,
          ddvLevel, ddvTYpe, etInspectionComments, gcvGeoCoordinatesPipLine, ilAddMedia,
          ilInspectionComments, ivAdd, linDescription, linVIAddNewCode, rvSubsubRow, tvAddNewCode,
          tvDescription, tvGradess, tvRemoveFeature, tvRemoveFeatureNew);
    }
    // getResourceName converts the id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
