/*
 * Holds typed references to the children of the anomaly form layout, so each one is found only
 * once. Callers either use inflate, which builds the layout and hands its root to bind, or call
 * bind on a root they already have. bind resolves each child ID in a fixed order, then passes all
 * of them to the constructor or throws, naming the first ID it could not find. The root must be a
 * LinearLayout, and because every field is final, one instance refers to one view tree for its
 * whole life.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.GeoCoordinateView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Nothing here
 * checks for null, but bind builds an instance only after every lookup has returned a view.
 */
public final class AnomalyFormBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to LinearLayout. The same object is also stored in
   * linAnomaly.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field from here to scDynamicFormAnomaly, except linAnomaly, matches one ID that bind
   * looks up, in the same order as the constructor parameters.
   */
  @NonNull
  public final DropDownView anomalyClass;

  @NonNull
  public final DropDownView anomalyThreat;

  @NonNull
  public final DropDownView inspectionDate;

  @NonNull
  public final DropDownView raiseOn;

  @NonNull
  public final CustEditText anomalyId;

  @NonNull
  public final CustEditText anomalyLength;

  @NonNull
  public final CustEditText anomalyWidth;

  @NonNull
  public final CustEditText defectAnomalyDescription;

  @NonNull
  public final CustEditText defectOrientation;

  @NonNull
  public final CustEditText failureDetails;

  @NonNull
  public final CustEditText recommendations;

  @NonNull
  public final CustEditText testPoint;

  @NonNull
  public final GeoCoordinateView geoCoordinatesAnomaly;

  /**
   * Although it carries the il prefix, this field is a LinearLayout, unlike the TextInputLayout
   * fields that follow it.
   */
  @NonNull
  public final LinearLayout ilAnomalyAddMedia;

  @NonNull
  public final TextInputLayout ilAnomalyId;

  @NonNull
  public final TextInputLayout ilAnomalyLength;

  @NonNull
  public final TextInputLayout ilAnomalyWidth;

  @NonNull
  public final TextInputLayout ilDefectAnomalyDescription;

  @NonNull
  public final TextInputLayout ilDefectOrientation;

  @NonNull
  public final TextInputLayout ilFailureDetails;

  @NonNull
  public final TextInputLayout ilRecommendations;

  @NonNull
  public final TextInputLayout ilTestPoint;

  /**
   * bind does not look this up by ID: it stores the root itself here. linAnomaly and rootView are
   * therefore the same object.
   */
  @NonNull
  public final LinearLayout linAnomaly;

  @NonNull
  public final LinearLayout llAnomalyLength;

  @NonNull
  public final LinearLayout llTestPoint;

  /**
   * bind finds this through the ID rel_add_media2, so renaming the field does not change which
   * view is looked up.
   */
  @NonNull
  public final RelativeLayout relAddMedia;

  @NonNull
  public final RelativeLayout relDynamicFormAnomaly;

  @NonNull
  public final RecyclerView rvAnomalyDocuments;

  @NonNull
  public final SwitchCompat scDynamicFormAnomaly;

  /**
   * Stores the arguments exactly as given. Callers who use this constructor directly get none of
   * the lookups or null checks that bind performs.
   */
  public AnomalyFormBinding(@NonNull LinearLayout rootView, @NonNull DropDownView anomalyClass,
      @NonNull DropDownView anomalyThreat, @NonNull DropDownView inspectionDate,
      @NonNull DropDownView raiseOn, @NonNull CustEditText anomalyId,
      @NonNull CustEditText anomalyLength, @NonNull CustEditText anomalyWidth,
      @NonNull CustEditText defectAnomalyDescription, @NonNull CustEditText defectOrientation,
      @NonNull CustEditText failureDetails, @NonNull CustEditText recommendations,
      @NonNull CustEditText testPoint, @NonNull GeoCoordinateView geoCoordinatesAnomaly,
      @NonNull LinearLayout ilAnomalyAddMedia, @NonNull TextInputLayout ilAnomalyId,
      @NonNull TextInputLayout ilAnomalyLength, @NonNull TextInputLayout ilAnomalyWidth,
      @NonNull TextInputLayout ilDefectAnomalyDescription,
      @NonNull TextInputLayout ilDefectOrientation, @NonNull TextInputLayout ilFailureDetails,
      @NonNull TextInputLayout ilRecommendations, @NonNull TextInputLayout ilTestPoint,
      @NonNull LinearLayout linAnomaly, @NonNull LinearLayout llAnomalyLength,
      @NonNull LinearLayout llTestPoint, @NonNull RelativeLayout relAddMedia,
      @NonNull RelativeLayout relDynamicFormAnomaly, @NonNull RecyclerView rvAnomalyDocuments,
      @NonNull SwitchCompat scDynamicFormAnomaly) {
    this.rootView = rootView;
    this.anomalyClass = anomalyClass;
    this.anomalyThreat = anomalyThreat;
    this.inspectionDate = inspectionDate;
    this.raiseOn = raiseOn;
    this.anomalyId = anomalyId;
    this.anomalyLength = anomalyLength;
    this.anomalyWidth = anomalyWidth;
    this.defectAnomalyDescription = defectAnomalyDescription;
    this.defectOrientation = defectOrientation;
    this.failureDetails = failureDetails;
    this.recommendations = recommendations;
    this.testPoint = testPoint;
    this.geoCoordinatesAnomaly = geoCoordinatesAnomaly;
    this.ilAnomalyAddMedia = ilAnomalyAddMedia;
    this.ilAnomalyId = ilAnomalyId;
    this.ilAnomalyLength = ilAnomalyLength;
    this.ilAnomalyWidth = ilAnomalyWidth;
    this.ilDefectAnomalyDescription = ilDefectAnomalyDescription;
    this.ilDefectOrientation = ilDefectOrientation;
    this.ilFailureDetails = ilFailureDetails;
    this.ilRecommendations = ilRecommendations;
    this.ilTestPoint = ilTestPoint;
    this.linAnomaly = linAnomaly;
    this.llAnomalyLength = llAnomalyLength;
    this.llTestPoint = llTestPoint;
    this.relAddMedia = relAddMedia;
    this.relDynamicFormAnomaly = relDynamicFormAnomaly;
    this.rvAnomalyDocuments = rvAnomalyDocuments;
    this.scDynamicFormAnomaly = scDynamicFormAnomaly;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shorthand with no parent, so the inflated root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static AnomalyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnomalyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only so the root's layout params are generated for it, and
    // the attach flag is always false. If LayoutInflater did the attaching itself, it would return
    // the parent instead of the inflated root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.anomaly_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same lookups as any other root, so inflate also
    // throws when the layout lacks a required ID.
    return bind(root);
  }

  /**
   * Accepts any View, but the root is cast to LinearLayout once the lookups through il_test_point
   * have succeeded. A root of another type therefore fails with ClassCastException at that point.
   */
  @NonNull
  public static AnomalyFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set just before each lookup and is never changed after a failure, so when break leaves
    // this block, id still holds the ID that was not found. For example, if inspection_date is
    // absent, the message names inspection_date even if later IDs are missing too.
    missingId: {
      id = R.id.anomaly_class;
      // findChildViewById searches below rootView and returns null instead of throwing when
      // nothing matches, which is what each null check here relies on.
      DropDownView anomalyClass = ViewBindings.findChildViewById(rootView, id);
      if (anomalyClass == null) {
        break missingId;
      }

      id = R.id.anomaly_threat;
      DropDownView anomalyThreat = ViewBindings.findChildViewById(rootView, id);
      if (anomalyThreat == null) {
        break missingId;
      }

      id = R.id.inspection_date;
      DropDownView inspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDate == null) {
        break missingId;
      }

      id = R.id.raise_on;
      DropDownView raiseOn = ViewBindings.findChildViewById(rootView, id);
      if (raiseOn == null) {
        break missingId;
      }

      id = R.id.anomaly_id;
      CustEditText anomalyId = ViewBindings.findChildViewById(rootView, id);
      if (anomalyId == null) {
        break missingId;
      }

      id = R.id.anomaly_length;
      CustEditText anomalyLength = ViewBindings.findChildViewById(rootView, id);
      if (anomalyLength == null) {
        break missingId;
      }

      id = R.id.anomaly_width;
      CustEditText anomalyWidth = ViewBindings.findChildViewById(rootView, id);
      if (anomalyWidth == null) {
        break missingId;
      }

      id = R.id.defect_anomaly_description;
      CustEditText defectAnomalyDescription = ViewBindings.findChildViewById(rootView, id);
      if (defectAnomalyDescription == null) {
        break missingId;
      }

      id = R.id.defect_orientation;
      CustEditText defectOrientation = ViewBindings.findChildViewById(rootView, id);
      if (defectOrientation == null) {
        break missingId;
      }

      id = R.id.failure_details;
      CustEditText failureDetails = ViewBindings.findChildViewById(rootView, id);
      if (failureDetails == null) {
        break missingId;
      }

      id = R.id.recommendations;
      CustEditText recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.id.test_point;
      CustEditText testPoint = ViewBindings.findChildViewById(rootView, id);
      if (testPoint == null) {
        break missingId;
      }

      id = R.id.geo_coordinates_anomaly;
      GeoCoordinateView geoCoordinatesAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (geoCoordinatesAnomaly == null) {
        break missingId;
      }

      id = R.id.il_anomaly_add_media;
      LinearLayout ilAnomalyAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAnomalyAddMedia == null) {
        break missingId;
      }

      id = R.id.il_anomaly_id;
      TextInputLayout ilAnomalyId = ViewBindings.findChildViewById(rootView, id);
      if (ilAnomalyId == null) {
        break missingId;
      }

      id = R.id.il_anomaly_length;
      TextInputLayout ilAnomalyLength = ViewBindings.findChildViewById(rootView, id);
      if (ilAnomalyLength == null) {
        break missingId;
      }

      id = R.id.il_anomaly_width;
      TextInputLayout ilAnomalyWidth = ViewBindings.findChildViewById(rootView, id);
      if (ilAnomalyWidth == null) {
        break missingId;
      }

      id = R.id.il_defect_anomaly_description;
      TextInputLayout ilDefectAnomalyDescription = ViewBindings.findChildViewById(rootView, id);
      if (ilDefectAnomalyDescription == null) {
        break missingId;
      }

      id = R.id.il_defect_orientation;
      TextInputLayout ilDefectOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ilDefectOrientation == null) {
        break missingId;
      }

      id = R.id.il_failure_details;
      TextInputLayout ilFailureDetails = ViewBindings.findChildViewById(rootView, id);
      if (ilFailureDetails == null) {
        break missingId;
      }

      id = R.id.il_recommendations;
      TextInputLayout ilRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (ilRecommendations == null) {
        break missingId;
      }

      id = R.id.il_test_point;
      TextInputLayout ilTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (ilTestPoint == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes linAnomaly, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linAnomaly = (LinearLayout) rootView;

      id = R.id.ll_anomaly_length;
      LinearLayout llAnomalyLength = ViewBindings.findChildViewById(rootView, id);
      if (llAnomalyLength == null) {
        break missingId;
      }

      id = R.id.ll_test_point;
      LinearLayout llTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (llTestPoint == null) {
        break missingId;
      }

      // The ID has a 2 suffix that the field name relAddMedia does not.
      id = R.id.rel_add_media2;
      RelativeLayout relAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (relAddMedia == null) {
        break missingId;
      }

      id = R.id.rel_dynamic_form_anomaly;
      RelativeLayout relDynamicFormAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (relDynamicFormAnomaly == null) {
        break missingId;
      }

      id = R.id.rv_anomaly_documents;
      RecyclerView rvAnomalyDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvAnomalyDocuments == null) {
        break missingId;
      }

      id = R.id.sc_dynamic_form_anomaly;
      SwitchCompat scDynamicFormAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (scDynamicFormAnomaly == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again to fill the
      // rootView field.
      return new AnomalyFormBinding((LinearLayout) rootView, anomalyClass, anomalyThreat,
          inspectionDate, raiseOn, anomalyId, anomalyLength, anomalyWidth, defectAnomalyDescription,
          defectOrientation, failureDetails, recommendations, testPoint, geoCoordinatesAnomaly,
          ilAnomalyAddMedia, ilAnomalyId, ilAnomalyLength, ilAnomalyWidth,
          ilDefectAnomalyDescription, ilDefectOrientation, ilFailureDetails, ilRecommendations,
          ilTestPoint, linAnomaly, llAnomalyLength, llTestPoint, relAddMedia, relDynamicFormAnomaly,
          rvAnomalyDocuments, scDynamicFormAnomaly);
    }
    // Reached only through a break, so id is always the missing view's ID. getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
