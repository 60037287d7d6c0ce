/*
 * Binds a form layout's view tree to typed, final fields so callers can reach each widget without
 * repeated lookups. The static inflate overloads create the tree from
 * R.layout.cathodic_protection_form and pass it to bind. bind looks up each required child by
 * resource id, stops at the first one that is absent, and either builds the binding or throws a
 * NullPointerException naming that id. After construction the object only holds references: it
 * never changes the text, visibility or listeners of any view, so all behaviour belongs to the
 * code that uses the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.R;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.GeoCoordinateView;
import com.elrato.android.customviews.MediaNewView;

/**
 * Implements ViewBinding, so getRoot hands back the top view. All fields are final and set once in
 * the constructor; an instance stays tied to one inflated tree for its whole life.
 */
public final class CathodicProtectionFormBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. bind fills it with the same object it
   * stores in tlFeature, so the two fields refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A container kept as found; this class does not show or hide it, so callers must manage its
   * visibility alongside nonBaseCp and the nonCp containers.
   */
  @NonNull
  public final LinearLayout baseCp;

  /**
   * Typed as CustTextView despite its prefix; no click handler is attached here, so any action on
   * it must be wired by the caller.
   */
  @NonNull
  public final CustTextView btnAddAnodeVoltage;

  /**
   * Four DropDownView fields start here; the binding only stores them and sets no choices or
   * selection.
   */
  @NonNull
  public final DropDownView ddAssetShorted;

  @NonNull
  public final DropDownView ddRemedial;

  @NonNull
  public final DropDownView ddvDateAndTime;

  @NonNull
  public final DropDownView ddvSiteActivity;

  /**
   * The CustEditText fields from here through etkp are plain references; reading or writing their
   * text is entirely up to the caller, and their values are not copied anywhere by this class.
   */
  @NonNull
  public final CustEditText etAnodeCurrent;

  @NonNull
  public final CustEditText etAnodeCurrentDensity;

  @NonNull
  public final CustEditText etAnodeVoltage;

  /**
   * The second to fourth anode voltage fields are required by bind just like the first, so the
   * layout must always contain all four even if callers hide some of them.
   */
  @NonNull
  public final CustEditText etAnodeVoltage2;

  @NonNull
  public final CustEditText etAnodeVoltage3;

  @NonNull
  public final CustEditText etAnodeVoltage4;

  @NonNull
  public final CustEditText etBaselinePotential;

  @NonNull
  public final CustEditText etCPTestFacility;

  @NonNull
  public final CustEditText etChainage;

  @NonNull
  public final CustEditText etInspectionComments;

  @NonNull
  public final CustEditText etOffPotentialProtected;

  @NonNull
  public final CustEditText etOffPotentialUnprotected;

  @NonNull
  public final CustEditText etOffPotentials;

  @NonNull
  public final CustEditText etOnPotentialProtected;

  @NonNull
  public final CustEditText etOnPotentialUnprotected;

  @NonNull
  public final CustEditText etOnPotentials;

  @NonNull
  public final CustEditText etResistance;

  @NonNull
  public final CustEditText etShiftPotential;

  @NonNull
  public final CustEditText etValue1;

  @NonNull
  public final CustEditText etValue2;

  @NonNull
  public final CustEditText etValue3;

  @NonNull
  public final CustEditText etValue4;

  @NonNull
  public final CustEditText etkp;

  /**
   * A custom coordinate view, stored only; any location work it does happens inside its own class.
   */
  @NonNull
  public final GeoCoordinateView gcvGeoCoordinates;

  /**
   * A LinearLayout, not a TextInputLayout like most fields sharing this prefix, so code that
   * treats every il field as a TextInputLayout would not compile against it.
   */
  @NonNull
  public final LinearLayout ilAddMedia;

  /**
   * The TextInputLayout fields from here on are stored as found; hints, errors and helper text are
   * set by callers, not by this binding.
   */
  @NonNull
  public final TextInputLayout ilAnodeCurrent;

  @NonNull
  public final TextInputLayout ilAnodeCurrentDensity;

  @NonNull
  public final TextInputLayout ilAnodeVoltage;

  @NonNull
  public final TextInputLayout ilAnodeVoltage2;

  @NonNull
  public final TextInputLayout ilAnodeVoltage3;

  @NonNull
  public final TextInputLayout ilAnodeVoltage4;

  /**
   * Another LinearLayout among the TextInputLayout fields with the same prefix; its type comes
   * from the layout, not from the name.
   */
  @NonNull
  public final LinearLayout ilAssetShorted;

  @NonNull
  public final TextInputLayout ilBaselinePotential;

  @NonNull
  public final TextInputLayout ilCPTestFacility;

  @NonNull
  public final TextInputLayout ilChainage;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final TextInputLayout ilOffPotentialProtected;

  @NonNull
  public final TextInputLayout ilOffPotentialUnprotected;

  @NonNull
  public final TextInputLayout ilOffPotentials;

  @NonNull
  public final TextInputLayout ilOnPotentialProtected;

  @NonNull
  public final TextInputLayout ilOnPotentialUnprotected;

  @NonNull
  public final TextInputLayout ilOnPotentials;

  @NonNull
  public final TextInputLayout ilResistance;

  @NonNull
  public final TextInputLayout ilShiftPotential;

  @NonNull
  public final TextInputLayout ilValue1;

  @NonNull
  public final TextInputLayout ilValue2;

  @NonNull
  public final TextInputLayout ilValue3;

  @NonNull
  public final TextInputLayout ilValue4;

  @NonNull
  public final TextInputLayout ilkp;

  /**
   * Bound from the snake_case ids ll_anode2 and ll_anode4; the field names are the camelCase form
   * of those ids.
   */
  @NonNull
  public final LinearLayout llAnode2;

  @NonNull
  public final LinearLayout llAnode4;

  /**
   * Bound from ll_anodes_container; the binding adds no children to it, so any dynamic rows must
   * be added by the caller.
   */
  @NonNull
  public final LinearLayout llAnodesContainer;

  /**
   * A custom media view, stored only; the binding does not load or clear any media in it.
   */
  @NonNull
  public final MediaNewView newMediaView;

  /**
   * Stored together with baseCp and the two nonCp containers; nothing here keeps their visibility
   * in step.
   */
  @NonNull
  public final LinearLayout nonBaseCp;

  @NonNull
  public final LinearLayout nonCp1;

  @NonNull
  public final LinearLayout nonCp2;

  /**
   * A RelativeLayout found by id, distinct from the root, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relAddMedia;

  /**
   * The binding sets no adapter or layout manager, so the list stays empty until a caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * Not looked up by id in bind: it is the root view itself cast to RelativeLayout, so it always
   * equals rootView.
   */
  @NonNull
  public final RelativeLayout tlFeature;

  /**
   * Both remove views are plain CustTextView references with no handlers attached here.
   */
  @NonNull
  public final CustTextView tvRemoveFeature;

  @NonNull
  public final CustTextView tvRemoveFeatureCPB;

  public CathodicProtectionFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baseCp, @NonNull CustTextView btnAddAnodeVoltage,
      @NonNull DropDownView ddAssetShorted, @NonNull DropDownView ddRemedial,
      @NonNull DropDownView ddvDateAndTime, @NonNull DropDownView ddvSiteActivity,
      @NonNull CustEditText etAnodeCurrent, @NonNull CustEditText etAnodeCurrentDensity,
      @NonNull CustEditText etAnodeVoltage, @NonNull CustEditText etAnodeVoltage2,
      @NonNull CustEditText etAnodeVoltage3, @NonNull CustEditText etAnodeVoltage4,
      @NonNull CustEditText etBaselinePotential, @NonNull CustEditText etCPTestFacility,
      @NonNull CustEditText etChainage, @NonNull CustEditText etInspectionComments,
      @NonNull CustEditText etOffPotentialProtected,
      @NonNull CustEditText etOffPotentialUnprotected, @NonNull CustEditText etOffPotentials,
      @NonNull CustEditText etOnPotentialProtected,
      @NonNull CustEditText etOnPotentialUnprotected, @NonNull CustEditText etOnPotentials,
      @NonNull CustEditText etResistance, @NonNull CustEditText etShiftPotential,
      @NonNull CustEditText etValue1, @NonNull CustEditText etValue2,
      @NonNull CustEditText etValue3, @NonNull CustEditText etValue4, @NonNull CustEditText etkp,
      @NonNull GeoCoordinateView gcvGeoCoordinates, @NonNull LinearLayout ilAddMedia,
      @NonNull TextInputLayout ilAnodeCurrent, @NonNull TextInputLayout ilAnodeCurrentDensity,
      @NonNull TextInputLayout ilAnodeVoltage, @NonNull TextInputLayout ilAnodeVoltage2,
      @NonNull TextInputLayout ilAnodeVoltage3, @NonNull TextInputLayout ilAnodeVoltage4,
      @NonNull LinearLayout ilAssetShorted, @NonNull TextInputLayout ilBaselinePotential,
      @NonNull TextInputLayout ilCPTestFacility, @NonNull TextInputLayout ilChainage,
      @NonNull TextInputLayout ilInspectionComments,
      @NonNull TextInputLayout ilOffPotentialProtected,
      @NonNull TextInputLayout ilOffPotentialUnprotected, @NonNull TextInputLayout ilOffPotentials,
      @NonNull TextInputLayout ilOnPotentialProtected,
      @NonNull TextInputLayout ilOnPotentialUnprotected, @NonNull TextInputLayout ilOnPotentials,
      @NonNull TextInputLayout ilResistance, @NonNull TextInputLayout ilShiftPotential,
      @NonNull TextInputLayout ilValue1, @NonNull TextInputLayout ilValue2,
      @NonNull TextInputLayout ilValue3, @NonNull TextInputLayout ilValue4,
      @NonNull TextInputLayout ilkp, @NonNull LinearLayout llAnode2, @NonNull LinearLayout llAnode4,
      @NonNull LinearLayout llAnodesContainer, @NonNull MediaNewView newMediaView,
      @NonNull LinearLayout nonBaseCp, @NonNull LinearLayout nonCp1, @NonNull LinearLayout nonCp2,
      @NonNull RelativeLayout relAddMedia, @NonNull RecyclerView rvDocuments,
      @NonNull RelativeLayout tlFeature, @NonNull CustTextView tvRemoveFeature,
      @NonNull CustTextView tvRemoveFeatureCPB) {
    // Assignments simply copy each parameter to its field. Many parameters share a type, so
    // swapping two CustEditText or TextInputLayout arguments in a call compiles cleanly yet
    // silently binds the wrong widget to a field.
    this.rootView = rootView;
    this.baseCp = baseCp;
    this.btnAddAnodeVoltage = btnAddAnodeVoltage;
    this.ddAssetShorted = ddAssetShorted;
    this.ddRemedial = ddRemedial;
    this.ddvDateAndTime = ddvDateAndTime;
    this.ddvSiteActivity = ddvSiteActivity;
    this.etAnodeCurrent = etAnodeCurrent;
    this.etAnodeCurrentDensity = etAnodeCurrentDensity;
    this.etAnodeVoltage = etAnodeVoltage;
    this.etAnodeVoltage2 = etAnodeVoltage2;
    this.etAnodeVoltage3 = etAnodeVoltage3;
    this.etAnodeVoltage4 = etAnodeVoltage4;
    this.etBaselinePotential = etBaselinePotential;
    this.etCPTestFacility = etCPTestFacility;
    this.etChainage = etChainage;
    this.etInspectionComments = etInspectionComments;
    this.etOffPotentialProtected = etOffPotentialProtected;
    this.etOffPotentialUnprotected = etOffPotentialUnprotected;
    this.etOffPotentials = etOffPotentials;
    this.etOnPotentialProtected = etOnPotentialProtected;
    this.etOnPotentialUnprotected = etOnPotentialUnprotected;
    this.etOnPotentials = etOnPotentials;
    this.etResistance = etResistance;
    this.etShiftPotential = etShiftPotential;
    this.etValue1 = etValue1;
    this.etValue2 = etValue2;
    this.etValue3 = etValue3;
    this.etValue4 = etValue4;
    this.etkp = etkp;
    this.gcvGeoCoordinates = gcvGeoCoordinates;
    this.ilAddMedia = ilAddMedia;
    this.ilAnodeCurrent = ilAnodeCurrent;
    this.ilAnodeCurrentDensity = ilAnodeCurrentDensity;
    this.ilAnodeVoltage = ilAnodeVoltage;
    this.ilAnodeVoltage2 = ilAnodeVoltage2;
    this.ilAnodeVoltage3 = ilAnodeVoltage3;
    this.ilAnodeVoltage4 = ilAnodeVoltage4;
    this.ilAssetShorted = ilAssetShorted;
    this.ilBaselinePotential = ilBaselinePotential;
    this.ilCPTestFacility = ilCPTestFacility;
    this.ilChainage = ilChainage;
    this.ilInspectionComments = ilInspectionComments;
    this.ilOffPotentialProtected = ilOffPotentialProtected;
    this.ilOffPotentialUnprotected = ilOffPotentialUnprotected;
    this.ilOffPotentials = ilOffPotentials;
    this.ilOnPotentialProtected = ilOnPotentialProtected;
    this.ilOnPotentialUnprotected = ilOnPotentialUnprotected;
    this.ilOnPotentials = ilOnPotentials;
    this.ilResistance = ilResistance;
    this.ilShiftPotential = ilShiftPotential;
    this.ilValue1 = ilValue1;
    this.ilValue2 = ilValue2;
    this.ilValue3 = ilValue3;
    this.ilValue4 = ilValue4;
    this.ilkp = ilkp;
    this.llAnode2 = llAnode2;
    this.llAnode4 = llAnode4;
    this.llAnodesContainer = llAnodesContainer;
    this.newMediaView = newMediaView;
    this.nonBaseCp = nonBaseCp;
    this.nonCp1 = nonCp1;
    this.nonCp2 = nonCp2;
    this.relAddMedia = relAddMedia;
    this.rvDocuments = rvDocuments;
    this.tlFeature = tlFeature;
    this.tvRemoveFeature = tvRemoveFeature;
    this.tvRemoveFeatureCPB = tvRemoveFeatureCPB;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are dropped; a caller who adds the result to a container later gets that container's
   * default parameters.
   */
  @NonNull
  public static CathodicProtectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. When it is false, a non-null parent still shapes the root's LayoutParams without
   * adding the view.
   */
  @NonNull
  public static CathodicProtectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so inflate returns the form's
    // own root rather than the parent; that root is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.cathodic_protection_form, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach, while
    // keeping root pointed at the form rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so both overloads share its missing-view check and
    // may throw the same NullPointerException.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside a labeled block; the first null result
   * breaks out of the block, and the code after it reports that id. If every lookup succeeds the
   * method returns from inside the block and the throw is never reached. rootView must be a
   * RelativeLayout, otherwise the casts throw ClassCastException once the lookups before them have
   * passed.
   */
  @NonNull
  public static CathodicProtectionFormBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so after a break it still holds the id of the view that was
    // not found, which the error message then names.
    int id;
    // A labeled block, not a loop: break missingId jumps straight to the error path past the
    // return, with no flag or exception needed per view.
    missingId: {
      // Lookups run in the order fields are declared, so when several views are absent only the
      // first in this order is reported; fixing it may reveal the next one on the following run.
      id = R.id.baseCp;
      // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
      // itself, which is why the root is taken by a cast further down instead of by id.
      LinearLayout baseCp = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no view with this id under the root; one wrong id
      // anywhere makes the whole bind fail rather than leaving a null field.
      if (baseCp == null) {
        break missingId;
      }

      id = R.id.btnAddAnodeVoltage;
      CustTextView btnAddAnodeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnodeVoltage == null) {
        break missingId;
      }

      id = R.id.ddAssetShorted;
      DropDownView ddAssetShorted = ViewBindings.findChildViewById(rootView, id);
      if (ddAssetShorted == null) {
        break missingId;
      }

      id = R.id.ddRemedial;
      DropDownView ddRemedial = ViewBindings.findChildViewById(rootView, id);
      if (ddRemedial == null) {
        break missingId;
      }

      id = R.id.ddvDateAndTime;
      DropDownView ddvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ddvDateAndTime == null) {
        break missingId;
      }

      id = R.id.ddvSiteActivity;
      DropDownView ddvSiteActivity = ViewBindings.findChildViewById(rootView, id);
      if (ddvSiteActivity == null) {
        break missingId;
      }

      // The edit text lookups below follow the same pattern; the result is assigned straight to
      // the declared type, so a view of a different class under the same id fails with
      // ClassCastException instead of being reported as missing.
      id = R.id.etAnodeCurrent;
      CustEditText etAnodeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etAnodeCurrent == null) {
        break missingId;
      }

      id = R.id.etAnodeCurrentDensity;
      CustEditText etAnodeCurrentDensity = ViewBindings.findChildViewById(rootView, id);
      if (etAnodeCurrentDensity == null) {
        break missingId;
      }

      id = R.id.etAnodeVoltage;
      CustEditText etAnodeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (etAnodeVoltage == null) {
        break missingId;
      }

      id = R.id.etAnodeVoltage2;
      CustEditText etAnodeVoltage2 = ViewBindings.findChildViewById(rootView, id);
      if (etAnodeVoltage2 == null) {
        break missingId;
      }

      id = R.id.etAnodeVoltage3;
      CustEditText etAnodeVoltage3 = ViewBindings.findChildViewById(rootView, id);
      if (etAnodeVoltage3 == null) {
        break missingId;
      }

      id = R.id.etAnodeVoltage4;
      CustEditText etAnodeVoltage4 = ViewBindings.findChildViewById(rootView, id);
      if (etAnodeVoltage4 == null) {
        break missingId;
      }

      id = R.id.etBaselinePotential;
      CustEditText etBaselinePotential = ViewBindings.findChildViewById(rootView, id);
      if (etBaselinePotential == null) {
        break missingId;
      }

      id = R.id.etCPTestFacility;
      CustEditText etCPTestFacility = ViewBindings.findChildViewById(rootView, id);
      if (etCPTestFacility == null) {
        break missingId;
      }

      id = R.id.etChainage;
      CustEditText etChainage = ViewBindings.findChildViewById(rootView, id);
      if (etChainage == null) {
        break missingId;
      }

      id = R.id.etInspectionComments;
      CustEditText etInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionComments == null) {
        break missingId;
      }

      id = R.id.etOffPotentialProtected;
      CustEditText etOffPotentialProtected = ViewBindings.findChildViewById(rootView, id);
      if (etOffPotentialProtected == null) {
        break missingId;
      }

      id = R.id.etOffPotentialUnprotected;
      CustEditText etOffPotentialUnprotected = ViewBindings.findChildViewById(rootView, id);
      if (etOffPotentialUnprotected == null) {
        break missingId;
      }

      id = R.id.etOffPotentials;
      CustEditText etOffPotentials = ViewBindings.findChildViewById(rootView, id);
      if (etOffPotentials == null) {
        break missingId;
      }

      id = R.id.etOnPotentialProtected;
      CustEditText etOnPotentialProtected = ViewBindings.findChildViewById(rootView, id);
      if (etOnPotentialProtected == null) {
        break missingId;
      }

      id = R.id.etOnPotentialUnprotected;
      CustEditText etOnPotentialUnprotected = ViewBindings.findChildViewById(rootView, id);
      if (etOnPotentialUnprotected == null) {
        break missingId;
      }

      id = R.id.etOnPotentials;
      CustEditText etOnPotentials = ViewBindings.findChildViewById(rootView, id);
      if (etOnPotentials == null) {
        break missingId;
      }

      id = R.id.etResistance;
      CustEditText etResistance = ViewBindings.findChildViewById(rootView, id);
      if (etResistance == null) {
        break missingId;
      }

      id = R.id.etShiftPotential;
      CustEditText etShiftPotential = ViewBindings.findChildViewById(rootView, id);
      if (etShiftPotential == null) {
        break missingId;
      }

      id = R.id.etValue1;
      CustEditText etValue1 = ViewBindings.findChildViewById(rootView, id);
      if (etValue1 == null) {
        break missingId;
      }

      id = R.id.etValue2;
      CustEditText etValue2 = ViewBindings.findChildViewById(rootView, id);
      if (etValue2 == null) {
        break missingId;
      }

      id = R.id.etValue3;
      CustEditText etValue3 = ViewBindings.findChildViewById(rootView, id);
      if (etValue3 == null) {
        break missingId;
      }

      id = R.id.etValue4;
      CustEditText etValue4 = ViewBindings.findChildViewById(rootView, id);
      if (etValue4 == null) {
        break missingId;
      }

      id = R.id.etkp;
      CustEditText etkp = ViewBindings.findChildViewById(rootView, id);
      if (etkp == null) {
        break missingId;
      }

      id = R.id.gcvGeoCoordinates;
      GeoCoordinateView gcvGeoCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (gcvGeoCoordinates == null) {
        break missingId;
      }

      id = R.id.ilAddMedia;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      // TextInputLayout lookups run after all edit texts, so a missing wrapper is only reported
      // once every edit text before it was found.
      id = R.id.ilAnodeCurrent;
      TextInputLayout ilAnodeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ilAnodeCurrent == null) {
        break missingId;
      }

      id = R.id.ilAnodeCurrentDensity;
      TextInputLayout ilAnodeCurrentDensity = ViewBindings.findChildViewById(rootView, id);
      if (ilAnodeCurrentDensity == null) {
        break missingId;
      }

      id = R.id.ilAnodeVoltage;
      TextInputLayout ilAnodeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (ilAnodeVoltage == null) {
        break missingId;
      }

      id = R.id.ilAnodeVoltage2;
      TextInputLayout ilAnodeVoltage2 = ViewBindings.findChildViewById(rootView, id);
      if (ilAnodeVoltage2 == null) {
        break missingId;
      }

      id = R.id.ilAnodeVoltage3;
      TextInputLayout ilAnodeVoltage3 = ViewBindings.findChildViewById(rootView, id);
      if (ilAnodeVoltage3 == null) {
        break missingId;
      }

      id = R.id.ilAnodeVoltage4;
      TextInputLayout ilAnodeVoltage4 = ViewBindings.findChildViewById(rootView, id);
      if (ilAnodeVoltage4 == null) {
        break missingId;
      }

      // Looked up as a LinearLayout even though nearby ids of the same prefix are
      // TextInputLayouts; the declared type must match the layout's view class.
      id = R.id.ilAssetShorted;
      LinearLayout ilAssetShorted = ViewBindings.findChildViewById(rootView, id);
      if (ilAssetShorted == null) {
        break missingId;
      }

      id = R.id.ilBaselinePotential;
      TextInputLayout ilBaselinePotential = ViewBindings.findChildViewById(rootView, id);
      if (ilBaselinePotential == null) {
        break missingId;
      }

      id = R.id.ilCPTestFacility;
      TextInputLayout ilCPTestFacility = ViewBindings.findChildViewById(rootView, id);
      if (ilCPTestFacility == null) {
        break missingId;
      }

      id = R.id.ilChainage;
      TextInputLayout ilChainage = ViewBindings.findChildViewById(rootView, id);
      if (ilChainage == null) {
        break missingId;
      }

      id = R.id.ilInspectionComments;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.ilOffPotentialProtected;
      TextInputLayout ilOffPotentialProtected = ViewBindings.findChildViewById(rootView, id);
      if (ilOffPotentialProtected == null) {
        break missingId;
      }

      id = R.id.ilOffPotentialUnprotected;
      TextInputLayout ilOffPotentialUnprotected = ViewBindings.findChildViewById(rootView, id);
      if (ilOffPotentialUnprotected == null) {
        break missingId;
      }

      id = R.id.ilOffPotentials;
      TextInputLayout ilOffPotentials = ViewBindings.findChildViewById(rootView, id);
      if (ilOffPotentials == null) {
        break missingId;
      }

      id = R.id.ilOnPotentialProtected;
      TextInputLayout ilOnPotentialProtected = ViewBindings.findChildViewById(rootView, id);
      if (ilOnPotentialProtected == null) {
        break missingId;
      }

      id = R.id.ilOnPotentialUnprotected;
      TextInputLayout ilOnPotentialUnprotected = ViewBindings.findChildViewById(rootView, id);
      if (ilOnPotentialUnprotected == null) {
        break missingId;
      }

      id = R.id.ilOnPotentials;
      TextInputLayout ilOnPotentials = ViewBindings.findChildViewById(rootView, id);
      if (ilOnPotentials == null) {
        break missingId;
      }

      id = R.id.ilResistance;
      TextInputLayout ilResistance = ViewBindings.findChildViewById(rootView, id);
      if (ilResistance == null) {
        break missingId;
      }

      id = R.id.ilShiftPotential;
      TextInputLayout ilShiftPotential = ViewBindings.findChildViewById(rootView, id);
      if (ilShiftPotential == null) {
        break missingId;
      }

      id = R.id.ilValue1;
      TextInputLayout ilValue1 = ViewBindings.findChildViewById(rootView, id);
      if (ilValue1 == null) {
        break missingId;
      }

      id = R.id.ilValue2;
      TextInputLayout ilValue2 = ViewBindings.findChildViewById(rootView, id);
      if (ilValue2 == null) {
        break missingId;
      }

      id = R.id.ilValue3;
      TextInputLayout ilValue3 = ViewBindings.findChildViewById(rootView, id);
      if (ilValue3 == null) {
        break missingId;
      }

      id = R.id.ilValue4;
      TextInputLayout ilValue4 = ViewBindings.findChildViewById(rootView, id);
      if (ilValue4 == null) {
        break missingId;
      }

      id = R.id.ilkp;
      TextInputLayout ilkp = ViewBindings.findChildViewById(rootView, id);
      if (ilkp == null) {
        break missingId;
      }

      // Ids from here use snake_case resource names such as ll_anode2, while the local variables
      // and fields use camelCase; renaming the id in the layout means changing the R.id reference
      // here too.
      id = R.id.ll_anode2;
      LinearLayout llAnode2 = ViewBindings.findChildViewById(rootView, id);
      if (llAnode2 == null) {
        break missingId;
      }

      id = R.id.ll_anode4;
      LinearLayout llAnode4 = ViewBindings.findChildViewById(rootView, id);
      if (llAnode4 == null) {
        break missingId;
      }

      id = R.id.ll_anodes_container;
      LinearLayout llAnodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnodesContainer == null) {
        break missingId;
      }

      id = R.id.newMediaView;
      MediaNewView newMediaView = ViewBindings.findChildViewById(rootView, id);
      if (newMediaView == null) {
        break missingId;
      }

      id = R.id.nonBaseCp;
      LinearLayout nonBaseCp = ViewBindings.findChildViewById(rootView, id);
      if (nonBaseCp == null) {
        break missingId;
      }

      // Same snake_case naming: the ids non_cp1 and non_cp2 map to the fields nonCp1 and nonCp2.
      id = R.id.non_cp1;
      LinearLayout nonCp1 = ViewBindings.findChildViewById(rootView, id);
      if (nonCp1 == null) {
        break missingId;
      }

      id = R.id.non_cp2;
      LinearLayout nonCp2 = ViewBindings.findChildViewById(rootView, id);
      if (nonCp2 == null) {
        break missingId;
      }

      id = R.id.relAddMedia;
      RelativeLayout relAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (relAddMedia == null) {
        break missingId;
      }

      // Only the RecyclerView object is fetched; no adapter is set, so a successful bind leaves
      // the list empty.
      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The root is reused instead of searched for, since findChildViewById never matches rootView
      // itself. The cast runs only after all earlier lookups succeed, so a root of the wrong type
      // is reported as a ClassCastException here rather than by the missing-id message.
      RelativeLayout tlFeature = (RelativeLayout) rootView;

      // Lookups resume after the cast; these last views are still required, so a missing one
      // breaks out of the block even though tlFeature is already set.
      id = R.id.tvRemoveFeature;
      CustTextView tvRemoveFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeature == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means every required view was found and none
      // of the constructor arguments is null.
      id = R.id.tvRemoveFeatureCPB;
      CustTextView tvRemoveFeatureCPB = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeatureCPB == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, and rootView is cast again for
      // the root field, so rootView and tlFeature end up as the same object. Keep this order in
      // step with the constructor when adding or removing a view.
      return new CathodicProtectionFormBinding((RelativeLayout) rootView, baseCp,
          btnAddAnodeVoltage, ddAssetShorted, ddRemedial, ddvDateAndTime, ddvSiteActivity,
          etAnodeCurrent, etAnodeCurrentDensity, etAnodeVoltage, etAnodeVoltage2, etAnodeVoltage3,
          etAnodeVoltage4, etBaselinePotential, etCPTestFacility, etChainage, etInspectionComments,
          etOffPotentialProtected, etOffPotentialUnprotected, etOffPotentials,
          etOnPotentialProtected, etOnPotentialUnprotected, etOnPotentials, etResistance,
          etShiftPotential, etValue1, etValue2, etValue3, etValue4, etkp, gcvGeoCoordinates,
          ilAddMedia, ilAnodeCurrent, ilAnodeCurrentDensity, ilAnodeVoltage, ilAnodeVoltage2,
          ilAnodeVoltage3, ilAnodeVoltage4, ilAssetShorted, ilBaselinePotential, ilCPTestFacility,
          ilChainage, ilInspectionComments, ilOffPotentialProtected, ilOffPotentialUnprotected,
          ilOffPotentials, ilOnPotentialProtected, ilOnPotentialUnprotected, ilOnPotentials,
          ilResistance, ilShiftPotential, ilValue1, ilValue2, ilValue3, ilValue4, ilkp, llAnode2,
          llAnode4, llAnodesContainer, newMediaView, nonBaseCp, nonCp1, nonCp2, relAddMedia,
          rvDocuments, tlFeature, tvRemoveFeature, tvRemoveFeatureCPB);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full package:type/entry form, so a missing etChainage gives a message ending in
    // id/etChainage.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of inflate or bind never get a partly filled
    // binding; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
