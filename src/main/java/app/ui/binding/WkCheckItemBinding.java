/*
 * Binds the wk_check_item layout, which holds text inputs, text views, a GeoCoordinateView, a
 * RecyclerView and an included layout. bind resolves twelve child entries in a fixed order, wraps
 * the included layout in its own MediaMenuBinding, and passes everything to the constructor with
 * the root. The root appears twice in the result, as rootView and as wkCheckItemView, so both
 * fields refer to the same RelativeLayout. If any lookup returns null, the method throws with that
 * id's resource name instead of returning.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.GeoCoordinateView;

public final class WkCheckItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentwithMedia;

  @NonNull
  public final CustEditText etInspectionCommentsSub;

  @NonNull
  public final GeoCoordinateView gcvGeoCoordinates;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final TextView locationNotes;

  /**
   * A binding over an included layout, not a view; its inner views are reached through that
   * object's own fields.
   */
  @NonNull
  public final MediaMenuBinding mediaViewWKCL;

  @NonNull
  public final RecyclerView rvChecklistDoucments;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final CustTextView tvNewLocation;

  @NonNull
  public final CustTextView tvRemoveLocation;

  /**
   * Holds the same object as rootView; it is not found by id, so no missing-view check applies to
   * it.
   */
  @NonNull
  public final RelativeLayout wkCheckItemView;

  public WkCheckItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCommentwithMedia, @NonNull CustEditText etInspectionCommentsSub,
      @NonNull GeoCoordinateView gcvGeoCoordinates, @NonNull LinearLayout ilAddMedia,
      @NonNull TextInputLayout ilInspectionComments, @NonNull TextView locationNotes,
      @NonNull MediaMenuBinding mediaViewWKCL, @NonNull RecyclerView rvChecklistDoucments,
      @NonNull TextView tvLat, @NonNull TextView tvLng, @NonNull CustTextView tvNewLocation,
      @NonNull CustTextView tvRemoveLocation, @NonNull RelativeLayout wkCheckItemView) {
    this.rootView = rootView;
    this.clCommentwithMedia = clCommentwithMedia;
    this.etInspectionCommentsSub = etInspectionCommentsSub;
    this.gcvGeoCoordinates = gcvGeoCoordinates;
    this.ilAddMedia = ilAddMedia;
    this.ilInspectionComments = ilInspectionComments;
    this.locationNotes = locationNotes;
    this.mediaViewWKCL = mediaViewWKCL;
    this.rvChecklistDoucments = rvChecklistDoucments;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvNewLocation = tvNewLocation;
    this.tvRemoveLocation = tvRemoveLocation;
    this.wkCheckItemView = wkCheckItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WkCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WkCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.wk_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WkCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its identifier into id, so a break leaves id naming the view that
    // failed. For example, if the first six views exist but mediaViewWKCL does not, the message
    // names mediaViewWKCL and MediaMenuBinding.bind is never called.
    missingId: {
      id = R.id.clCommentwithMedia;
      ConstraintLayout clCommentwithMedia = ViewBindings.findChildViewById(rootView, id);
      if (clCommentwithMedia == null) {
        break missingId;
      }

      id = R.id.etInspectionCommentsSub;
      CustEditText etInspectionCommentsSub = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionCommentsSub == null) {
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

      id = R.id.locationNotes;
      TextView locationNotes = ViewBindings.findChildViewById(rootView, id);
      if (locationNotes == null) {
        break missingId;
      }

      id = R.id.mediaViewWKCL;
      // Found as a plain View because it is the root of an included layout. MediaMenuBinding.bind
      // then resolves the views inside it, and any exception it throws leaves this method
      // uncaught.
      View mediaViewWKCL = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewWKCL == null) {
        break missingId;
      }
      MediaMenuBinding binding_mediaViewWKCL = MediaMenuBinding.bind(mediaViewWKCL);

      id = R.id.rvChecklistDoucments;
      RecyclerView rvChecklistDoucments = ViewBindings.findChildViewById(rootView, id);
      if (rvChecklistDoucments == null) {
        break missingId;
      }

      id = R.id.tvLat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLng;
      TextView tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tvNewLocation;
      CustTextView tvNewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLocation == null) {
        break missingId;
      }

      id = R.id.tvRemoveLocation;
      CustTextView tvRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLocation == null) {
        break missingId;
      }

      // The root view is also exposed as wkCheckItemView
      RelativeLayout wkCheckItemView = (RelativeLayout) rootView;

      // The cast to RelativeLayout already succeeded just above on the same object, so a root of
      // another type has failed there with ClassCastException before reaching this line.
      return new WkCheckItemBinding((RelativeLayout) rootView, clCommentwithMedia,
          etInspectionCommentsSub, gcvGeoCoordinates, ilAddMedia, ilInspectionComments,
          locationNotes, binding_mediaViewWKCL, rvChecklistDoucments, tvLat, tvLng, tvNewLocation,
          tvRemoveLocation, wkCheckItemView);
    }
    // Reached only by a break from the block above; getResourceName converts the stored id into
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
