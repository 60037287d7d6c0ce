/*
 * Wraps one inflated instance of the feature_details layout and exposes its LinearLayout root and
 * twenty named child views, two TableLayouts and eighteen CustTextViews, as final fields. Callers
 * get an instance either from an inflate overload, which builds the view tree and hands it to
 * bind, or by calling bind on a tree they already hold. bind looks up every child by id in a fixed
 * order and constructs the object only when all of them are found. Otherwise it throws, so a
 * binding returned by bind has no null view fields.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class FeatureDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and it is the view a caller adds to a screen or
   * container.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names do not all follow the layout ids: the ...Text fields come from tv_ ids (concText
   * from tv_conc) and the tables from tl_expand and tl_feature. The constructor holds the full
   * mapping.
   */
  @NonNull
  public final CustTextView concLabel;

  @NonNull
  public final CustTextView concText;

  @NonNull
  public final CustTextView designCodeText;

  @NonNull
  public final CustTextView designYearText;

  @NonNull
  public final TableLayout expandTable;

  @NonNull
  public final CustTextView expandText;

  @NonNull
  public final TableLayout featureTable;

  @NonNull
  public final CustTextView featureIdText;

  @NonNull
  public final CustTextView featureSizeText;

  @NonNull
  public final CustTextView featureTypeText;

  @NonNull
  public final CustTextView insideDiameterText;

  @NonNull
  public final CustTextView materialConstructionText;

  @NonNull
  public final CustTextView materialGradeText;

  @NonNull
  public final CustTextView materialSpecificationText;

  @NonNull
  public final CustTextView mawtLabel;

  @NonNull
  public final CustTextView mawtText;

  @NonNull
  public final CustTextView nwtLabel;

  @NonNull
  public final CustTextView nwtText;

  @NonNull
  public final CustTextView outerDiameterText;

  @NonNull
  public final CustTextView tvCA;

  /**
   * Parameters follow the order in which bind looks the views up, not the order of the fields, so
   * a positional caller must follow this list. For example, the fifth argument, tlExpand, becomes
   * expandTable, and the eighth, tvConc, becomes concText.
   */
  public FeatureDetailsBinding(@NonNull LinearLayout rootView, @NonNull CustTextView concLabel,
      @NonNull CustTextView mawtLabel, @NonNull CustTextView nwtLabel,
      @NonNull TableLayout tlExpand, @NonNull TableLayout tlFeature,
      @NonNull CustTextView tvCA, @NonNull CustTextView tvConc,
      @NonNull CustTextView tvDesignCode, @NonNull CustTextView tvDesignYear,
      @NonNull CustTextView tvExpand, @NonNull CustTextView tvFeatureId,
      @NonNull CustTextView tvFeatureSize, @NonNull CustTextView tvFeatureType,
      @NonNull CustTextView tvInsideDiameter, @NonNull CustTextView tvMaterialConstruction,
      @NonNull CustTextView tvMaterialGrade, @NonNull CustTextView tvMaterialSpecification,
      @NonNull CustTextView tvMawt, @NonNull CustTextView tvNwt,
      @NonNull CustTextView tvOuterDiameter) {
    this.rootView = rootView;
    this.concLabel = concLabel;
    this.concText = tvConc;
    this.designCodeText = tvDesignCode;
    this.designYearText = tvDesignYear;
    this.expandTable = tlExpand;
    this.expandText = tvExpand;
    this.featureTable = tlFeature;
    this.featureIdText = tvFeatureId;
    this.featureSizeText = tvFeatureSize;
    this.featureTypeText = tvFeatureType;
    this.insideDiameterText = tvInsideDiameter;
    this.materialConstructionText = tvMaterialConstruction;
    this.materialGradeText = tvMaterialGrade;
    this.materialSpecificationText = tvMaterialSpecification;
    this.mawtLabel = mawtLabel;
    this.mawtText = tvMawt;
    this.nwtLabel = nwtLabel;
    this.nwtText = tvNwt;
    this.outerDiameterText = tvOuterDiameter;
    this.tvCA = tvCA;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static FeatureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build layout params from
    // the parent but leaves attaching to the check below.
    View root = inflater.inflate(R.layout.feature_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated trees and trees supplied by a caller pass the same id
    // checks.
    return bind(root);
  }

  /**
   * Inflates nothing and creates a new binding on each call. The given tree must have a
   * LinearLayout root whose descendants carry all twenty ids.
   */
  @NonNull
  public static FeatureDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that failed.
      // When several views are absent, only the first in this order is reported: a tree lacking
      // both tv_mawt and tv_nwt reports tv_mawt.
      id = R.id.conc_label;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when the id is absent or rootView is not a ViewGroup.
      CustTextView concLabel = ViewBindings.findChildViewById(rootView, id);
      if (concLabel == null) {
        break missingId;
      }

      id = R.id.mawt_label;
      CustTextView mawtLabel = ViewBindings.findChildViewById(rootView, id);
      if (mawtLabel == null) {
        break missingId;
      }

      id = R.id.nwt_label;
      CustTextView nwtLabel = ViewBindings.findChildViewById(rootView, id);
      if (nwtLabel == null) {
        break missingId;
      }

      id = R.id.tl_expand;
      TableLayout tlExpand = ViewBindings.findChildViewById(rootView, id);
      if (tlExpand == null) {
        break missingId;
      }

      id = R.id.tl_feature;
      TableLayout tlFeature = ViewBindings.findChildViewById(rootView, id);
      if (tlFeature == null) {
        break missingId;
      }

      id = R.id.tvCA;
      CustTextView tvCA = ViewBindings.findChildViewById(rootView, id);
      if (tvCA == null) {
        break missingId;
      }

      id = R.id.tv_conc;
      CustTextView tvConc = ViewBindings.findChildViewById(rootView, id);
      if (tvConc == null) {
        break missingId;
      }

      id = R.id.tv_design_code;
      CustTextView tvDesignCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignCode == null) {
        break missingId;
      }

      id = R.id.tv_design_year;
      CustTextView tvDesignYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignYear == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      CustTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_feature_id;
      CustTextView tvFeatureId = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureId == null) {
        break missingId;
      }

      id = R.id.tv_feature_size;
      CustTextView tvFeatureSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureSize == null) {
        break missingId;
      }

      id = R.id.tv_feature_type;
      CustTextView tvFeatureType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureType == null) {
        break missingId;
      }

      id = R.id.tv_inside_diameter;
      CustTextView tvInsideDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideDiameter == null) {
        break missingId;
      }

      id = R.id.tv_material_construction;
      CustTextView tvMaterialConstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialConstruction == null) {
        break missingId;
      }

      id = R.id.tv_material_grade;
      CustTextView tvMaterialGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialGrade == null) {
        break missingId;
      }

      id = R.id.tv_material_specification;
      CustTextView tvMaterialSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialSpecification == null) {
        break missingId;
      }

      id = R.id.tv_mawt;
      CustTextView tvMawt = ViewBindings.findChildViewById(rootView, id);
      if (tvMawt == null) {
        break missingId;
      }

      id = R.id.tv_nwt;
      CustTextView tvNwt = ViewBindings.findChildViewById(rootView, id);
      if (tvNwt == null) {
        break missingId;
      }

      id = R.id.tv_outer_diameter;
      CustTextView tvOuterDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvOuterDiameter == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast then throws ClassCastException if
      // the root is not a LinearLayout.
      return new FeatureDetailsBinding((LinearLayout) rootView, concLabel, mawtLabel, nwtLabel,
          tlExpand, tlFeature, tvCA, tvConc, tvDesignCode, tvDesignYear, tvExpand, tvFeatureId,
          tvFeatureSize, tvFeatureType, tvInsideDiameter, tvMaterialConstruction, tvMaterialGrade,
          tvMaterialSpecification, tvMawt, tvNwt, tvOuterDiameter);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails here with a NullPointerException carrying
    // that name, instead of producing a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
