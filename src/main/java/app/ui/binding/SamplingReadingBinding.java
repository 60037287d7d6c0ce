/*
 * Binds the views of one sampling reading entry. These are a date-and-time drop-down, value and
 * comment inputs with their layouts, a geo-coordinate view, media and document views, and three
 * text views. bind finds each child under the given root in turn, throws a NullPointerException
 * naming the first one absent, and otherwise builds the instance. The two inflate overloads
 * inflate the layout and pass its root to bind. In a binding built by bind, the root view doubles
 * as the tlFeature field, so rootView and tlFeature hold the same RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.GeoCoordinateView;
import com.elrato.android.customviews.MediaNewView;

public final class SamplingReadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; in an instance built by bind it is the same view as tlFeature.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DropDownView ddvDateAndTime;

  /**
   * Each edit text and its TextInputLayout are looked up by their own ids; bind does not check
   * that an edit text actually sits inside its layout.
   */
  @NonNull
  public final CustEditText etInspectionComments;

  @NonNull
  public final CustEditText etSamplingValue;

  @NonNull
  public final GeoCoordinateView gcvGeoCoordinates;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final TextInputLayout ilSamplingValue;

  @NonNull
  public final MediaNewView newMediaView;

  @NonNull
  public final RelativeLayout relAddMedia;

  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * Not a child lookup: bind casts the root into this field, so it is the whole entry rather than
   * a nested layout.
   */
  @NonNull
  public final RelativeLayout tlFeature;

  @NonNull
  public final CustTextView tvAddNewSamplingReading;

  @NonNull
  public final CustTextView tvParameter;

  @NonNull
  public final CustTextView tvRemoveFeature;

  /**
   * Takes tlFeature as its own parameter even though bind passes the root for both it and
   * rootView. Parameters of one type, such as the three RelativeLayouts and three CustTextViews,
   * must stay in the order bind uses.
   */
  public SamplingReadingBinding(@NonNull RelativeLayout rootView, @NonNull DropDownView ddvDateAndTime,
      @NonNull CustEditText etInspectionComments, @NonNull CustEditText etSamplingValue,
      @NonNull GeoCoordinateView gcvGeoCoordinates, @NonNull LinearLayout ilAddMedia,
      @NonNull TextInputLayout ilInspectionComments, @NonNull TextInputLayout ilSamplingValue,
      @NonNull MediaNewView newMediaView, @NonNull RelativeLayout relAddMedia,
      @NonNull RecyclerView rvDocuments, @NonNull RelativeLayout tlFeature,
      @NonNull CustTextView tvAddNewSamplingReading, @NonNull CustTextView tvParameter,
      @NonNull CustTextView tvRemoveFeature) {
    this.rootView = rootView;
    this.ddvDateAndTime = ddvDateAndTime;
    this.etInspectionComments = etInspectionComments;
    this.etSamplingValue = etSamplingValue;
    this.gcvGeoCoordinates = gcvGeoCoordinates;
    this.ilAddMedia = ilAddMedia;
    this.ilInspectionComments = ilInspectionComments;
    this.ilSamplingValue = ilSamplingValue;
    this.newMediaView = newMediaView;
    this.relAddMedia = relAddMedia;
    this.rvDocuments = rvDocuments;
    this.tlFeature = tlFeature;
    this.tvAddNewSamplingReading = tvAddNewSamplingReading;
    this.tvParameter = tvParameter;
    this.tvRemoveFeature = tvRemoveFeature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplingReadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ddvDateAndTime;
      DropDownView ddvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ddvDateAndTime == null) {
        break missingId;
      }

      id = R.id.etInspectionComments;
      CustEditText etInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionComments == null) {
        break missingId;
      }

      id = R.id.etSamplingValue;
      CustEditText etSamplingValue = ViewBindings.findChildViewById(rootView, id);
      if (etSamplingValue == null) {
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

      id = R.id.ilInspectionComments;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.ilSamplingValue;
      TextInputLayout ilSamplingValue = ViewBindings.findChildViewById(rootView, id);
      if (ilSamplingValue == null) {
        break missingId;
      }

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

      // The root cast sits midway through the lookups. A root of the wrong type therefore throws
      // ClassCastException only after the first ten children were found, and the last three
      // lookups are never reached in that case.
      RelativeLayout tlFeature = (RelativeLayout) rootView;

      id = R.id.tvAddNewSamplingReading;
      CustTextView tvAddNewSamplingReading = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewSamplingReading == null) {
        break missingId;
      }

      id = R.id.tvParameter;
      CustTextView tvParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvParameter == null) {
        break missingId;
      }

      id = R.id.tvRemoveFeature;
      CustTextView tvRemoveFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeature == null) {
        break missingId;
      }

      // tlFeature is passed both as the root and as the tlFeature argument, so one object ends up
      // under two field names.
      return new SamplingReadingBinding(tlFeature, ddvDateAndTime, etInspectionComments,
          etSamplingValue, gcvGeoCoordinates, ilAddMedia, ilInspectionComments, ilSamplingValue,
          newMediaView, relAddMedia, rvDocuments, tlFeature, tvAddNewSamplingReading, tvParameter,
          tvRemoveFeature);
    }
    // Reached only by a break, so id holds the child that failed; getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SamplingReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplingReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this RelativeLayout itself, which its cast requires;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.sampling_reading, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child throws even when the root has already been
    // added to the parent.
    return bind(root);
  }
}
