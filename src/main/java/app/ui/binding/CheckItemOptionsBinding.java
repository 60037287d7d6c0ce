/*
 * Gives typed access to the five child views of the check_item_options layout, whose root is a
 * LinearLayoutCompat. inflate builds the layout and passes the result to bind. bind finds the
 * children in declaration order and throws with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralridor.customviews.RoundishImageView;
import com.elrato.android.customviews.CustTextView;

public final class CheckItemOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIsAnomly;

  /**
   * Filled from the view whose id is ivstandard_conition; the underscore in that resource name is
   * dropped in the field name.
   */
  @NonNull
  public final RoundishImageView ivstandardConition;

  @NonNull
  public final LinearLayoutCompat llLocations;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final CustTextView tvChekcItemDescription;

  public CheckItemOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivIsAnomly, @NonNull RoundishImageView ivstandardConition,
      @NonNull LinearLayoutCompat llLocations, @NonNull RadioGroup rgOptions,
      @NonNull CustTextView tvChekcItemDescription) {
    this.rootView = rootView;
    this.ivIsAnomly = ivIsAnomly;
    this.ivstandardConition = ivstandardConition;
    this.llLocations = llLocations;
    this.rgOptions = rgOptions;
    this.tvChekcItemDescription = tvChekcItemDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the parent only shapes layout parameters. Attaching happens below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.check_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out with id left at that
    // identifier. For example, if the first three lookups succeed and rgOptions is absent, the
    // thrown message names rgOptions.
    missingId: {
      id = R.id.ivIsAnomly;
      ImageView ivIsAnomly = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAnomly == null) {
        break missingId;
      }

      id = R.id.ivstandard_conition;
      RoundishImageView ivstandardConition = ViewBindings.findChildViewById(rootView, id);
      if (ivstandardConition == null) {
        break missingId;
      }

      id = R.id.llLocations;
      LinearLayoutCompat llLocations = ViewBindings.findChildViewById(rootView, id);
      if (llLocations == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.tvChekcItemDescription;
      CustTextView tvChekcItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChekcItemDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new CheckItemOptionsBinding((LinearLayoutCompat) rootView, ivIsAnomly,
          ivstandardConition, llLocations, rgOptions, tvChekcItemDescription);
    }
    // Runs only after a break; the stored id becomes a readable resource name in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
