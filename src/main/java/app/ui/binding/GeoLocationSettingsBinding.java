/*
 * Builds a holder for the geo_location_settings layout: a switch, four text views, a back image
 * and an included header, all under a ScrollView root. The inflate overloads create the layout and
 * call bind, which looks up seven ids in a fixed order and stops at the first missing one. The
 * header region is found as a plain View and wrapped by ProfileHeaderBinding.bind before the other
 * lookups run. getRoot returns the ScrollView.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class GeoLocationSettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustTextView desc;

  @NonNull
  public final CustTextView descriptionGeoLocation;

  @NonNull
  public final SwitchCompat geoLocationSwitch;

  @NonNull
  public final CustTextView label;

  @NonNull
  public final ProfileHeaderBinding header;

  @NonNull
  public final CustTextView title;

  @NonNull
  public final ImageView back;

  /**
   * The header binding comes second and the four text views last; desc, descriptionGeoLocation,
   * label and title share one type, so their order must match exactly.
   */
  public GeoLocationSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ProfileHeaderBinding header, @NonNull ImageView back,
      @NonNull SwitchCompat geoLocationSwitch, @NonNull CustTextView desc,
      @NonNull CustTextView descriptionGeoLocation, @NonNull CustTextView label,
      @NonNull CustTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.descriptionGeoLocation = descriptionGeoLocation;
    this.geoLocationSwitch = geoLocationSwitch;
    this.label = label;
    this.header = header;
    this.title = title;
    this.back = back;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as this layout's root for the cast in bind, while a non-null
    // parent still gives layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.geo_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoLocationSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // As in the other lookups, id names the current view, so a failure at any step reports that
    // view's resource name.
    missingId: {
      // The header is looked up under header2 and stored in the field header; the ids back2 and
      // tv_title2 likewise fill back and title.
      id = R.id.header2;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before back and the rest are checked, so if a later view is
      // missing, the header binding made here is dropped along with the error.
      ProfileHeaderBinding binding_header = ProfileHeaderBinding.bind(header);

      id = R.id.back2;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.geo_location_switch;
      SwitchCompat geoLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationSwitch == null) {
        break missingId;
      }

      id = R.id.desc;
      CustTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.description_geo_location;
      CustTextView descriptionGeoLocation = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGeoLocation == null) {
        break missingId;
      }

      id = R.id.label;
      CustTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ScrollView.
      return new GeoLocationSettingsBinding((ScrollView) rootView, binding_header, back,
          geoLocationSwitch, desc, descriptionGeoLocation, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
