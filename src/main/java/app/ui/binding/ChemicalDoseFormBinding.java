/*
 * Binds the chemical dose form layout. It either inflates R.layout.chemical_dose_form or takes a
 * root that is already inflated, finds each named child view once, and keeps the results as public
 * final fields, so callers reach them without repeated findViewById calls. Both inflate overloads
 * end in bind. bind checks every lookup in a fixed order and builds the object only when all of
 * them succeed; otherwise it reports the first missing id in a NullPointerException. The root must
 * be a RelativeLayout and also serves as tlFeature.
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
 * Holds references only. It never reads or writes what the views display, so form values stay in
 * the views and must be read from them through these fields.
 */
public final class ChemicalDoseFormBinding implements ViewBinding {
  /**
   * When built by bind, this is the same object as tlFeature, because both come from casting the
   * root view passed in.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field is final and is assigned once in the constructor, so a binding always points at the
   * views it was built with; binding a new view tree needs a new object.
   */
  @NonNull
  public final DropDownView ddvDateAndTime;

  @NonNull
  public final DropDownView ddvPumpCalibration;

  @NonNull
  public final DropDownView ddvSkidOperation;

  /**
   * Each etX edit text has an ilX TextInputLayout field with the same suffix, such as etGasBpd and
   * ilGasBpd. bind looks up the two separately, so either one alone can be the id reported
   * missing.
   */
  @NonNull
  public final CustEditText etActualDoseAsFound;

  @NonNull
  public final CustEditText etActualDoseAsLeft;

  @NonNull
  public final CustEditText etConcentrationLastVisit;

  @NonNull
  public final CustEditText etConcentrationPpmAsFound;

  @NonNull
  public final CustEditText etConcentrationPpmAsLeft;

  @NonNull
  public final CustEditText etCurrentL;

  @NonNull
  public final CustEditText etCurrentStock;

  @NonNull
  public final CustEditText etGasBpd;

  @NonNull
  public final CustEditText etGaugeLevelReading;

  @NonNull
  public final CustEditText etInspectionComments;

  @NonNull
  public final CustEditText etOilBpd;

  @NonNull
  public final CustEditText etPreviousL;

  @NonNull
  public final CustEditText etRemainingAtLocation;

  @NonNull
  public final CustEditText etTankDrop;

  @NonNull
  public final CustEditText etTankRefill;

  @NonNull
  public final CustEditText etTargetConcentration;

  @NonNull
  public final CustEditText etTargetDose;

  @NonNull
  public final CustEditText etVolume;

  @NonNull
  public final CustEditText etWaterBpd;

  /**
   * Looked up after all nineteen edit texts and before the input layouts, following the
   * alphabetical order that bind uses.
   */
  @NonNull
  public final GeoCoordinateView gcvGeoCoordinates;

  @NonNull
  public final TextInputLayout ilActualDoseAsFound;

  @NonNull
  public final TextInputLayout ilActualDoseAsLeft;

  /**
   * Unlike the other il fields, this is typed as LinearLayout rather than TextInputLayout, so code
   * that treats every il field alike must not call TextInputLayout methods on this one.
   */
  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilConcentrationLastVisit;

  @NonNull
  public final TextInputLayout ilConcentrationPpmAsFound;

  @NonNull
  public final TextInputLayout ilConcentrationPpmAsLeft;

  @NonNull
  public final TextInputLayout ilCurrentL;

  @NonNull
  public final TextInputLayout ilCurrentStock;

  @NonNull
  public final TextInputLayout ilGasBpd;

  @NonNull
  public final TextInputLayout ilGaugeLevelReading;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final TextInputLayout ilOilBpd;

  @NonNull
  public final TextInputLayout ilPreviousL;

  @NonNull
  public final TextInputLayout ilRemainingAtLocation;

  @NonNull
  public final TextInputLayout ilTankDrop;

  @NonNull
  public final TextInputLayout ilTankRefill;

  @NonNull
  public final TextInputLayout ilTargetConcentration;

  @NonNull
  public final TextInputLayout ilTargetDose;

  @NonNull
  public final TextInputLayout ilVolume;

  @NonNull
  public final TextInputLayout ilWaterBpd;

  /**
   * Looked up after ilWaterBpd and before relAddMedia; like every field, it is never null in a
   * binding built by bind.
   */
  @NonNull
  public final MediaNewView newMediaView;

  @NonNull
  public final RelativeLayout relAddMedia;

  /**
   * Only the reference is stored; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * Not a child lookup: bind assigns the root itself here. tlFeature and rootView are therefore
   * one object, and a change made through either, such as visibility, shows through both.
   */
  @NonNull
  public final RelativeLayout tlFeature;

  @NonNull
  public final CustTextView tvRemoveFeature;

  public ChemicalDoseFormBinding(@NonNull RelativeLayout rootView, @NonNull DropDownView ddvDateAndTime,
      @NonNull DropDownView ddvPumpCalibration, @NonNull DropDownView ddvSkidOperation,
      @NonNull CustEditText etActualDoseAsFound, @NonNull CustEditText etActualDoseAsLeft,
      @NonNull CustEditText etConcentrationLastVisit, @NonNull CustEditText etConcentrationPpmAsFound,
      @NonNull CustEditText etConcentrationPpmAsLeft, @NonNull CustEditText etCurrentL,
      @NonNull CustEditText etCurrentStock, @NonNull CustEditText etGasBpd,
      @NonNull CustEditText etGaugeLevelReading, @NonNull CustEditText etInspectionComments,
      @NonNull CustEditText etOilBpd, @NonNull CustEditText etPreviousL,
      @NonNull CustEditText etRemainingAtLocation, @NonNull CustEditText etTankDrop,
      @NonNull CustEditText etTankRefill, @NonNull CustEditText etTargetConcentration,
      @NonNull CustEditText etTargetDose, @NonNull CustEditText etVolume, @NonNull CustEditText etWaterBpd,
      @NonNull GeoCoordinateView gcvGeoCoordinates, @NonNull TextInputLayout ilActualDoseAsFound,
      @NonNull TextInputLayout ilActualDoseAsLeft, @NonNull LinearLayout ilAddMedia,
      @NonNull TextInputLayout ilConcentrationLastVisit, @NonNull TextInputLayout ilConcentrationPpmAsFound,
      @NonNull TextInputLayout ilConcentrationPpmAsLeft, @NonNull TextInputLayout ilCurrentL,
      @NonNull TextInputLayout ilCurrentStock, @NonNull TextInputLayout ilGasBpd,
      @NonNull TextInputLayout ilGaugeLevelReading, @NonNull TextInputLayout ilInspectionComments,
      @NonNull TextInputLayout ilOilBpd, @NonNull TextInputLayout ilPreviousL,
      @NonNull TextInputLayout ilRemainingAtLocation, @NonNull TextInputLayout ilTankDrop,
      @NonNull TextInputLayout ilTankRefill, @NonNull TextInputLayout ilTargetConcentration,
      @NonNull TextInputLayout ilTargetDose, @NonNull TextInputLayout ilVolume,
      @NonNull TextInputLayout ilWaterBpd, @NonNull MediaNewView newMediaView,
      @NonNull RelativeLayout relAddMedia, @NonNull RecyclerView rvDocuments, @NonNull RelativeLayout tlFeature,
      @NonNull CustTextView tvRemoveFeature) {
    this.rootView = rootView;
    this.ddvDateAndTime = ddvDateAndTime;
    this.ddvPumpCalibration = ddvPumpCalibration;
    this.ddvSkidOperation = ddvSkidOperation;
    this.etActualDoseAsFound = etActualDoseAsFound;
    this.etActualDoseAsLeft = etActualDoseAsLeft;
    this.etConcentrationLastVisit = etConcentrationLastVisit;
    this.etConcentrationPpmAsFound = etConcentrationPpmAsFound;
    this.etConcentrationPpmAsLeft = etConcentrationPpmAsLeft;
    this.etCurrentL = etCurrentL;
    this.etCurrentStock = etCurrentStock;
    this.etGasBpd = etGasBpd;
    this.etGaugeLevelReading = etGaugeLevelReading;
    this.etInspectionComments = etInspectionComments;
    this.etOilBpd = etOilBpd;
    this.etPreviousL = etPreviousL;
    this.etRemainingAtLocation = etRemainingAtLocation;
    this.etTankDrop = etTankDrop;
    this.etTankRefill = etTankRefill;
    this.etTargetConcentration = etTargetConcentration;
    this.etTargetDose = etTargetDose;
    this.etVolume = etVolume;
    this.etWaterBpd = etWaterBpd;
    this.gcvGeoCoordinates = gcvGeoCoordinates;
    this.ilActualDoseAsFound = ilActualDoseAsFound;
    this.ilActualDoseAsLeft = ilActualDoseAsLeft;
    this.ilAddMedia = ilAddMedia;
    this.ilConcentrationLastVisit = ilConcentrationLastVisit;
    this.ilConcentrationPpmAsFound = ilConcentrationPpmAsFound;
    this.ilConcentrationPpmAsLeft = ilConcentrationPpmAsLeft;
    this.ilCurrentL = ilCurrentL;
    this.ilCurrentStock = ilCurrentStock;
    this.ilGasBpd = ilGasBpd;
    this.ilGaugeLevelReading = ilGaugeLevelReading;
    this.ilInspectionComments = ilInspectionComments;
    this.ilOilBpd = ilOilBpd;
    this.ilPreviousL = ilPreviousL;
    this.ilRemainingAtLocation = ilRemainingAtLocation;
    this.ilTankDrop = ilTankDrop;
    this.ilTankRefill = ilTankRefill;
    this.ilTargetConcentration = ilTargetConcentration;
    this.ilTargetDose = ilTargetDose;
    this.ilVolume = ilVolume;
    this.ilWaterBpd = ilWaterBpd;
    this.newMediaView = newMediaView;
    this.relAddMedia = relAddMedia;
    this.rvDocuments = rvDocuments;
    this.tlFeature = tlFeature;
    this.tvRemoveFeature = tvRemoveFeature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChemicalDoseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams and the
    // view is not attached; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemicalDoseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams from the root's layout
    // attributes; attachment is always left to the check below rather than to the inflater.
    View root = inflater.inflate(R.layout.chemical_dose_form, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout that is missing a view is already added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below the root, and assigns
   * the result to a typed local. A view that has the right id but the wrong class therefore throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ChemicalDoseFormBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only a run in which every lookup succeeds reaches the return inside the block, so the code
    // after the block is reached only through a break.
    missingId: {
      // Lookups run in alphabetical order of field name, and that order, not where views sit in
      // the layout, decides which missing id is reported. Example: if both etGasBpd and ilVolume
      // are absent, the break at etGasBpd fires first, so the message names only etGasBpd;
      // ilVolume shows up on the next run, once etGasBpd is added.
      id = R.id.ddvDateAndTime;
      DropDownView ddvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ddvDateAndTime == null) {
        break missingId;
      }

      id = R.id.ddvPumpCalibration;
      DropDownView ddvPumpCalibration = ViewBindings.findChildViewById(rootView, id);
      if (ddvPumpCalibration == null) {
        break missingId;
      }

      id = R.id.ddvSkidOperation;
      DropDownView ddvSkidOperation = ViewBindings.findChildViewById(rootView, id);
      if (ddvSkidOperation == null) {
        break missingId;
      }

      // From here to etWaterBpd, each CustEditText is required. An empty or hidden field still
      // counts as present, since only the view's existence is checked.
      id = R.id.etActualDoseAsFound;
      CustEditText etActualDoseAsFound = ViewBindings.findChildViewById(rootView, id);
      if (etActualDoseAsFound == null) {
        break missingId;
      }

      id = R.id.etActualDoseAsLeft;
      CustEditText etActualDoseAsLeft = ViewBindings.findChildViewById(rootView, id);
      if (etActualDoseAsLeft == null) {
        break missingId;
      }

      id = R.id.etConcentrationLastVisit;
      CustEditText etConcentrationLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (etConcentrationLastVisit == null) {
        break missingId;
      }

      id = R.id.etConcentrationPpmAsFound;
      CustEditText etConcentrationPpmAsFound = ViewBindings.findChildViewById(rootView, id);
      if (etConcentrationPpmAsFound == null) {
        break missingId;
      }

      id = R.id.etConcentrationPpmAsLeft;
      CustEditText etConcentrationPpmAsLeft = ViewBindings.findChildViewById(rootView, id);
      if (etConcentrationPpmAsLeft == null) {
        break missingId;
      }

      id = R.id.etCurrentL;
      CustEditText etCurrentL = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentL == null) {
        break missingId;
      }

      id = R.id.etCurrentStock;
      CustEditText etCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentStock == null) {
        break missingId;
      }

      id = R.id.etGasBpd;
      CustEditText etGasBpd = ViewBindings.findChildViewById(rootView, id);
      if (etGasBpd == null) {
        break missingId;
      }

      id = R.id.etGaugeLevelReading;
      CustEditText etGaugeLevelReading = ViewBindings.findChildViewById(rootView, id);
      if (etGaugeLevelReading == null) {
        break missingId;
      }

      id = R.id.etInspectionComments;
      CustEditText etInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionComments == null) {
        break missingId;
      }

      id = R.id.etOilBpd;
      CustEditText etOilBpd = ViewBindings.findChildViewById(rootView, id);
      if (etOilBpd == null) {
        break missingId;
      }

      id = R.id.etPreviousL;
      CustEditText etPreviousL = ViewBindings.findChildViewById(rootView, id);
      if (etPreviousL == null) {
        break missingId;
      }

      id = R.id.etRemainingAtLocation;
      CustEditText etRemainingAtLocation = ViewBindings.findChildViewById(rootView, id);
      if (etRemainingAtLocation == null) {
        break missingId;
      }

      id = R.id.etTankDrop;
      CustEditText etTankDrop = ViewBindings.findChildViewById(rootView, id);
      if (etTankDrop == null) {
        break missingId;
      }

      id = R.id.etTankRefill;
      CustEditText etTankRefill = ViewBindings.findChildViewById(rootView, id);
      if (etTankRefill == null) {
        break missingId;
      }

      id = R.id.etTargetConcentration;
      CustEditText etTargetConcentration = ViewBindings.findChildViewById(rootView, id);
      if (etTargetConcentration == null) {
        break missingId;
      }

      id = R.id.etTargetDose;
      CustEditText etTargetDose = ViewBindings.findChildViewById(rootView, id);
      if (etTargetDose == null) {
        break missingId;
      }

      id = R.id.etVolume;
      CustEditText etVolume = ViewBindings.findChildViewById(rootView, id);
      if (etVolume == null) {
        break missingId;
      }

      id = R.id.etWaterBpd;
      CustEditText etWaterBpd = ViewBindings.findChildViewById(rootView, id);
      if (etWaterBpd == null) {
        break missingId;
      }

      // Only its presence and class are checked; the coordinates it shows are neither read nor set
      // here.
      id = R.id.gcvGeoCoordinates;
      GeoCoordinateView gcvGeoCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (gcvGeoCoordinates == null) {
        break missingId;
      }

      // The TextInputLayouts are checked only after every edit text, so a layout missing both etX
      // and ilX reports etX.
      id = R.id.ilActualDoseAsFound;
      TextInputLayout ilActualDoseAsFound = ViewBindings.findChildViewById(rootView, id);
      if (ilActualDoseAsFound == null) {
        break missingId;
      }

      id = R.id.ilActualDoseAsLeft;
      TextInputLayout ilActualDoseAsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ilActualDoseAsLeft == null) {
        break missingId;
      }

      // The local is typed LinearLayout, so any LinearLayout or subclass under this id satisfies
      // the lookup.
      id = R.id.ilAddMedia;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.ilConcentrationLastVisit;
      TextInputLayout ilConcentrationLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (ilConcentrationLastVisit == null) {
        break missingId;
      }

      id = R.id.ilConcentrationPpmAsFound;
      TextInputLayout ilConcentrationPpmAsFound = ViewBindings.findChildViewById(rootView, id);
      if (ilConcentrationPpmAsFound == null) {
        break missingId;
      }

      id = R.id.ilConcentrationPpmAsLeft;
      TextInputLayout ilConcentrationPpmAsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ilConcentrationPpmAsLeft == null) {
        break missingId;
      }

      id = R.id.ilCurrentL;
      TextInputLayout ilCurrentL = ViewBindings.findChildViewById(rootView, id);
      if (ilCurrentL == null) {
        break missingId;
      }

      id = R.id.ilCurrentStock;
      TextInputLayout ilCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (ilCurrentStock == null) {
        break missingId;
      }

      id = R.id.ilGasBpd;
      TextInputLayout ilGasBpd = ViewBindings.findChildViewById(rootView, id);
      if (ilGasBpd == null) {
        break missingId;
      }

      id = R.id.ilGaugeLevelReading;
      TextInputLayout ilGaugeLevelReading = ViewBindings.findChildViewById(rootView, id);
      if (ilGaugeLevelReading == null) {
        break missingId;
      }

      id = R.id.ilInspectionComments;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.ilOilBpd;
      TextInputLayout ilOilBpd = ViewBindings.findChildViewById(rootView, id);
      if (ilOilBpd == null) {
        break missingId;
      }

      id = R.id.ilPreviousL;
      TextInputLayout ilPreviousL = ViewBindings.findChildViewById(rootView, id);
      if (ilPreviousL == null) {
        break missingId;
      }

      id = R.id.ilRemainingAtLocation;
      TextInputLayout ilRemainingAtLocation = ViewBindings.findChildViewById(rootView, id);
      if (ilRemainingAtLocation == null) {
        break missingId;
      }

      id = R.id.ilTankDrop;
      TextInputLayout ilTankDrop = ViewBindings.findChildViewById(rootView, id);
      if (ilTankDrop == null) {
        break missingId;
      }

      id = R.id.ilTankRefill;
      TextInputLayout ilTankRefill = ViewBindings.findChildViewById(rootView, id);
      if (ilTankRefill == null) {
        break missingId;
      }

      id = R.id.ilTargetConcentration;
      TextInputLayout ilTargetConcentration = ViewBindings.findChildViewById(rootView, id);
      if (ilTargetConcentration == null) {
        break missingId;
      }

      id = R.id.ilTargetDose;
      TextInputLayout ilTargetDose = ViewBindings.findChildViewById(rootView, id);
      if (ilTargetDose == null) {
        break missingId;
      }

      id = R.id.ilVolume;
      TextInputLayout ilVolume = ViewBindings.findChildViewById(rootView, id);
      if (ilVolume == null) {
        break missingId;
      }

      id = R.id.ilWaterBpd;
      TextInputLayout ilWaterBpd = ViewBindings.findChildViewById(rootView, id);
      if (ilWaterBpd == null) {
        break missingId;
      }

      // Every remaining view is required too. bind has no optional lookups, so a layout variant
      // that lacks any one of these ids cannot be bound by this class.
      id = R.id.newMediaView;
      MediaNewView newMediaView = ViewBindings.findChildViewById(rootView, id);
      if (newMediaView == null) {
        break missingId;
      }

      id = R.id.relAddMedia;
      RelativeLayout relAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (relAddMedia == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so it can never be missing and reassigns no
      // id. A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view exception.
      RelativeLayout tlFeature = (RelativeLayout) rootView;

      // This is the last lookup, so a missing tvRemoveFeature is reported only when every other
      // required view is present.
      id = R.id.tvRemoveFeature;
      CustTextView tvRemoveFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeature == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held in tlFeature.
      return new ChemicalDoseFormBinding((RelativeLayout) rootView, ddvDateAndTime,
          ddvPumpCalibration, ddvSkidOperation, etActualDoseAsFound, etActualDoseAsLeft,
          etConcentrationLastVisit, etConcentrationPpmAsFound, etConcentrationPpmAsLeft, etCurrentL,
          etCurrentStock, etGasBpd, etGaugeLevelReading, etInspectionComments, etOilBpd, etPreviousL,
          etRemainingAtLocation, etTankDrop, etTankRefill, etTargetConcentration, etTargetDose,
          etVolume, etWaterBpd, gcvGeoCoordinates, ilActualDoseAsFound, ilActualDoseAsLeft,
          ilAddMedia, ilConcentrationLastVisit, ilConcentrationPpmAsFound, ilConcentrationPpmAsLeft,
          ilCurrentL, ilCurrentStock, ilGasBpd, ilGaugeLevelReading, ilInspectionComments, ilOilBpd,
          ilPreviousL, ilRemainingAtLocation, ilTankDrop, ilTankRefill, ilTargetConcentration,
          ilTargetDose, ilVolume, ilWaterBpd, newMediaView, relAddMedia, rvDocuments, tlFeature,
          tvRemoveFeature);
    }
    // getResourceName turns the numeric id left by the break into its full name, of the form
    // package:id/entryName, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or a failure
    // at bind time, never an object with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
