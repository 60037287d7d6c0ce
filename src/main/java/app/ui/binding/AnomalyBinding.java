/*
 * Inflates or wraps the anomaly layout and exposes its views as final fields that are checked
 * once, at bind time. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, stops at the first one that is absent, and throws with that id's resource name. The
 * root view fills both rootView and anomaly, and the one switch fills both anomalySwitch and
 * scAnomaly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnomalyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout anomalyShadow;

  /**
   * This is the same object as rootView. bind casts the root instead of searching for a child, so
   * no anomaly child id is ever checked.
   */
  @NonNull
  public final RelativeLayout anomaly;

  @NonNull
  public final SwitchCompat anomalySwitch;

  // Same view as anomalySwitch, under the name other callers read.
  @NonNull
  public final SwitchCompat scAnomaly;

  public AnomalyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout anomalyShadow,
      @NonNull RelativeLayout anomaly, @NonNull SwitchCompat anomalySwitch) {
    this.rootView = rootView;
    this.anomalyShadow = anomalyShadow;
    this.anomaly = anomaly;
    this.anomalySwitch = anomalySwitch;
    this.scAnomaly = anomalySwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnomalyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnomalyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always deferred to the next step, so bind sees the same root either way. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.anomaly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnomalyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup writes id before it searches, so a break always leaves id naming the view that
    // failed. If the shadow and the switch are both absent, only anomaly_shadow is reported,
    // because it is checked first.
    missingId: {
      id = R.id.anomaly_shadow;
      LinearLayout anomalyShadow = ViewBindings.findChildViewById(rootView, id);
      if (anomalyShadow == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this throws ClassCastException rather than
      // the missing-view NullPointerException below.
      RelativeLayout anomaly = (RelativeLayout) rootView;

      id = R.id.anomaly_switch;
      SwitchCompat anomalySwitch = ViewBindings.findChildViewById(rootView, id);
      if (anomalySwitch == null) {
        break missingId;
      }

      return new AnomalyBinding((RelativeLayout) rootView, anomalyShadow, anomaly, anomalySwitch);
    }
    // getResourceName gives the full package:type/entry name, which makes the exception message
    // point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
