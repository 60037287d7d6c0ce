/*
 * Wraps the geo_coordinate layout, whose ConstraintLayout root holds one GeoCoordinateView. bind
 * finds that view by the id gcvGeoCoordinates and throws with that resource name if it is absent.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.GeoCoordinateView;

public final class GeoCoordinateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GeoCoordinateView geoCoordinateView;

  public GeoCoordinateBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeoCoordinateView gcvGeoCoordinates) {
    this.rootView = rootView;
    this.geoCoordinateView = gcvGeoCoordinates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout parameters; with attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.geo_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoCoordinateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gcvGeoCoordinates;
      GeoCoordinateView geoCoordinateView = ViewBindings.findChildViewById(rootView, id);
      if (geoCoordinateView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new GeoCoordinateBinding((ConstraintLayout) rootView, geoCoordinateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
