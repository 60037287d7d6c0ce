/*
 * Binds the test_point2 layout, holding its LinearLayout root and seven required descendants:
 * three images, a container and three text views. inflate creates the layout and passes its root
 * to bind, which looks each view up in a fixed order and throws at the first one absent. Most
 * field names differ from the ids they are filled from, so bind is the place to check which id
 * backs each field.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class TestPoint2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionsIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final CustTextView testPointLabel;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final CustTextView itemPipelineType;

  @NonNull
  public final CustTextView testPoint;

  /**
   * Keeps the eight references as passed, without checking them. Absence is detected only in bind.
   */
  public TestPoint2Binding(@NonNull LinearLayout rootView, @NonNull ImageView actionsIcon,
      @NonNull ImageView locationIcon, @NonNull ImageView locationPin,
      @NonNull CustTextView testPointLabel, @NonNull RelativeLayout mapLayout,
      @NonNull CustTextView itemPipelineType, @NonNull CustTextView testPoint) {
    this.rootView = rootView;
    this.actionsIcon = actionsIcon;
    this.locationIcon = locationIcon;
    this.locationPin = locationPin;
    this.testPointLabel = testPointLabel;
    this.mapLayout = mapLayout;
    this.itemPipelineType = itemPipelineType;
    this.testPoint = testPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPoint2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPoint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a parent only shapes the root's layout parameters. The root is
    // added below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.test_point2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPoint2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The first break leaves the block with id still set to the failed view. For example, a
      // missing actions_icon is reported as actions_icon and no other view is looked up.
      id = R.id.actions_icon;
      ImageView actionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionsIcon == null) {
        break missingId;
      }

      // The id location fills locationIcon, while location_icon2 below fills locationPin, so an id
      // containing icon does not map to the field named icon.
      id = R.id.location;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_icon2;
      ImageView locationPin = ViewBindings.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.test_point_label;
      CustTextView testPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (testPointLabel == null) {
        break missingId;
      }

      // map2 fills mapLayout, and test_point2 further down fills testPoint. These are the names
      // the error message would show.
      id = R.id.map2;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.item_pipeline_type;
      CustTextView itemPipelineType = ViewBindings.findChildViewById(rootView, id);
      if (itemPipelineType == null) {
        break missingId;
      }

      id = R.id.test_point2;
      CustTextView testPoint = ViewBindings.findChildViewById(rootView, id);
      if (testPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The arguments
      // follow the constructor order, which here matches the lookup order.
      return new TestPoint2Binding((LinearLayout) rootView, actionsIcon, locationIcon, locationPin,
          testPointLabel, mapLayout, itemPipelineType, testPoint);
    }
    // Converts the failed id to its resource name so the message names the view in the layout
    // rather than giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
