/*
 * Wraps the geo_location layout, whose RelativeLayout root holds one GeoCoordinateView found under
 * R.id.geo_location. inflate creates the tree and hands it to bind, which fails with a
 * NullPointerException naming the id if that child is absent.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.GeoCoordinateView;

public final class GeoLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GeoCoordinateView geoLocation;

  public GeoLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull GeoCoordinateView gcvLocationLopc) {
    this.rootView = rootView;
    this.geoLocation = gcvLocationLopc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters can be generated, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.geo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoLocationBinding bind(@NonNull View rootView) {
    // Reports the resource name of the view if it is missing.
    int id;
    missingId: {
      id = R.id.geo_location;
      GeoCoordinateView geoLocation = ViewBindings.findChildViewById(rootView, id);
      if (geoLocation == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a RelativeLayout.
      return new GeoLocationBinding((RelativeLayout) rootView, geoLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
