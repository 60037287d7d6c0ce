/*
 * Holds typed references into the inspection_comments layout under a RelativeLayout root: a
 * comments field with its TextInputLayout wrapper, a coordinate view, an add-media area containing
 * a MediaNewView, and a RecyclerView for documents. inflate creates the tree and passes it to
 * bind. bind resolves the seven children one by one in a fixed order and builds the holder only
 * after the last one is found, so a returned binding has every field set. Every id it looks up
 * ends in 2, and these are the names the layout must declare for binding to succeed.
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
import com.elrato.android.customviews.GeoCoordinateView;
import com.elrato.android.customviews.MediaNewView;

public final class InspectionCommentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustEditText inspectionComments;

  @NonNull
  public final GeoCoordinateView geoCoordinates;

  @NonNull
  public final LinearLayout addMediaLayout;

  @NonNull
  public final TextInputLayout inspectionCommentsLayout;

  @NonNull
  public final MediaNewView newMediaView;

  @NonNull
  public final RelativeLayout addMediaContainer;

  @NonNull
  public final RecyclerView documentsList;

  /**
   * rootView and relAddMedia are both RelativeLayout, so swapping those two arguments compiles
   * without error but binds the wrong views.
   */
  public InspectionCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustEditText etInspectionComments, @NonNull GeoCoordinateView gcvGeoCoordinates,
      @NonNull LinearLayout ilAddMedia, @NonNull TextInputLayout ilInspectionComments,
      @NonNull MediaNewView newMediaView, @NonNull RelativeLayout relAddMedia,
      @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.inspectionComments = etInspectionComments;
    this.geoCoordinates = gcvGeoCoordinates;
    this.addMediaLayout = ilAddMedia;
    this.inspectionCommentsLayout = ilInspectionComments;
    this.newMediaView = newMediaView;
    this.addMediaContainer = relAddMedia;
    this.documentsList = rvDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root itself. The parent only
    // supplies layout parameters, and the root is added to it below when asked.
    View root = inflater.inflate(R.layout.inspection_comments, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionCommentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_inspection_comments2;
      // findChildViewById searches below rootView, not rootView itself, so a root carrying this id
      // would not match.
      CustEditText inspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (inspectionComments == null) {
        break missingId;
      }

      id = R.id.gcv_geo_coordinates2;
      GeoCoordinateView geoCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (geoCoordinates == null) {
        break missingId;
      }

      id = R.id.il_add_media2;
      LinearLayout addMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMediaLayout == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments2;
      TextInputLayout inspectionCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentsLayout == null) {
        break missingId;
      }

      id = R.id.new_media_view2;
      MediaNewView newMediaView = ViewBindings.findChildViewById(rootView, id);
      if (newMediaView == null) {
        break missingId;
      }

      id = R.id.rel_add_media2;
      RelativeLayout addMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (addMediaContainer == null) {
        break missingId;
      }

      id = R.id.rv_documents2;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and the cast requires a RelativeLayout root.
      return new InspectionCommentsBinding((RelativeLayout) rootView, inspectionComments,
          geoCoordinates, addMediaLayout, inspectionCommentsLayout, newMediaView,
          addMediaContainer, documentsList);
    }
    // id names the first failing lookup in order; e.g. if both rel_add_media2 and rv_documents2
    // are absent, the message names rel_add_media2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
