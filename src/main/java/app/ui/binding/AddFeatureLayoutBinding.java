/*
 * Gives typed access to the single TextView in add_feature_layout. inflate inflates the layout
 * without attaching it, attaches it if asked, and passes the root to bind. bind finds the view or
 * throws NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

/**
 * Binds add_feature_layout.xml: a LinearLayout root holding addFeature.
 */
public final class AddFeatureLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the view field, so it is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFeature;

  private AddFeatureLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addFeature) {
    this.rootView = rootView;
    this.addFeature = addFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_feature_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFeatureLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.add_feature;
    TextView addFeature = ViewBindings.findChildViewById(rootView, id);
    if (addFeature == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casts the root to LinearLayout; any other root type throws ClassCastException.
    return new AddFeatureLayoutBinding((LinearLayout) rootView, addFeature);
  }
}
