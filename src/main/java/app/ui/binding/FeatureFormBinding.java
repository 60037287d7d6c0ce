/*
 * Gives typed access to every view in the feature_form layout. Its twelve view fields cover two
 * DropDownView fields, two CustEditText fields, a GeoCoordinateView, a MediaNewView, a
 * RecyclerView and several layout containers. inflate always inflates detached, attaches by hand
 * on request, and passes the root to bind. bind searches for eleven child ids in a fixed order and
 * stops at the first one absent with a NullPointerException that names it. Only after all eleven
 * are found does it cast the root, which then serves as both rootView and featureLayout. The
 * binding adds no behaviour; callers fill, read and wire up the views themselves.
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
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.GeoCoordinateView;
import com.elrato.android.customviews.MediaNewView;

public final class FeatureFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DropDownView installationDateTime;

  @NonNull
  public final DropDownView retrievalDateTime;

  @NonNull
  public final CustEditText inspectionComments;

  @NonNull
  public final CustEditText targetConcentration;

  @NonNull
  public final GeoCoordinateView geoCoordinates;

  @NonNull
  public final LinearLayout addMediaContainer;

  @NonNull
  public final TextInputLayout dataLoggerInputLayout;

  @NonNull
  public final TextInputLayout inspectionInputLayout;

  @NonNull
  public final MediaNewView mediaView;

  @NonNull
  public final RelativeLayout addMediaLayout;

  /**
   * bind only locates this list; nothing here gives it an adapter, so its contents come from the
   * caller.
   */
  @NonNull
  public final RecyclerView documents;

  /**
   * Always the same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout featureLayout;

  /**
   * Parameters arrive in the order bind collects them, which follows the id names alphabetically,
   * and each is stored unchanged.
   */
  public FeatureFormBinding(@NonNull RelativeLayout rootView,
      @NonNull DropDownView ddvInstallationDateAndTime,
      @NonNull DropDownView ddvRetrievalDateAndTime, @NonNull CustEditText etInspectionComments,
      @NonNull CustEditText etTargetConcentration, @NonNull GeoCoordinateView gcvGeoCoordinates,
      @NonNull LinearLayout ilAddMedia, @NonNull TextInputLayout ilDataLogger,
      @NonNull TextInputLayout ilInspectionComments, @NonNull MediaNewView newMediaView,
      @NonNull RelativeLayout relAddMedia, @NonNull RecyclerView rvDocuments,
      @NonNull RelativeLayout tlFeature) {
    this.rootView = rootView;
    this.installationDateTime = ddvInstallationDateAndTime;
    this.retrievalDateTime = ddvRetrievalDateAndTime;
    this.inspectionComments = etInspectionComments;
    this.targetConcentration = etTargetConcentration;
    this.geoCoordinates = gcvGeoCoordinates;
    this.addMediaContainer = ilAddMedia;
    this.dataLoggerInputLayout = ilDataLogger;
    this.inspectionInputLayout = ilInspectionComments;
    this.mediaView = newMediaView;
    this.addMediaLayout = relAddMedia;
    this.documents = rvDocuments;
    this.featureLayout = tlFeature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent and bind
    // would search from the wrong root. The parent is still passed so the root picks up matching
    // layout params.
    View root = inflater.inflate(R.layout.feature_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFormBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any lookup jump straight to the error code below, with id already
    // set to the id being searched for.
    missingId: {
      id = R.id.ddv_installation_date_and_time;
      DropDownView ddvInstallationDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ddvInstallationDateAndTime == null) {
        break missingId;
      }

      id = R.id.ddv_retrieval_date_and_time;
      DropDownView ddvRetrievalDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ddvRetrievalDateAndTime == null) {
        break missingId;
      }

      id = R.id.et_inspection_comments;
      CustEditText etInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionComments == null) {
        break missingId;
      }

      id = R.id.et_target_concentration;
      CustEditText etTargetConcentration = ViewBindings.findChildViewById(rootView, id);
      if (etTargetConcentration == null) {
        break missingId;
      }

      id = R.id.gcv_geo_coordinates;
      GeoCoordinateView gcvGeoCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (gcvGeoCoordinates == null) {
        break missingId;
      }

      // Despite the il prefix this id is read as a LinearLayout; the two ids after it are read as
      // TextInputLayout.
      id = R.id.il_add_media;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.il_data_logger;
      TextInputLayout ilDataLogger = ViewBindings.findChildViewById(rootView, id);
      if (ilDataLogger == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.new_media_view;
      MediaNewView newMediaView = ViewBindings.findChildViewById(rootView, id);
      if (newMediaView == null) {
        break missingId;
      }

      id = R.id.rel_add_media;
      RelativeLayout relAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (relAddMedia == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // This cast runs after all eleven lookups. A missing child is therefore reported before a
      // root of the wrong type, which fails here with ClassCastException.
      RelativeLayout tlFeature = (RelativeLayout) rootView;

      return new FeatureFormBinding((RelativeLayout) rootView, ddvInstallationDateAndTime,
          ddvRetrievalDateAndTime, etInspectionComments, etTargetConcentration, gcvGeoCoordinates,
          ilAddMedia, ilDataLogger, ilInspectionComments, newMediaView, relAddMedia, rvDocuments,
          tlFeature);
    }
    // Example: if every lookup up to new_media_view succeeds and that one returns null, id still
    // holds R.id.new_media_view, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
