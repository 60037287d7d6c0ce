/*
 * Wraps the figure_item layout. inflate builds the tree, and bind finds five required children in
 * a fixed order and passes them with the root LinearLayout to the constructor. The first missing
 * child ends the lookups with a NullPointerException that names its resource. Each found view is
 * cast to its declared field type, so a child of another class fails with ClassCastException.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralridor.customviews.RoundishImageView;
import com.elrato.android.customviews.CustTextView;

public final class FigureItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the cast to RoundishImageView happens at the assignment in
   * bind; a different view type under that ID throws ClassCastException there.
   */
  @NonNull
  public final RoundishImageView figure;

  /**
   * Unlike the root-aliased fields in other bindings, this is a separate child found by its own
   * ID.
   */
  @NonNull
  public final LinearLayout figureContainer;

  @NonNull
  public final CustTextView description;

  @NonNull
  public final ImageView play;

  @NonNull
  public final CustTextView title;

  /**
   * The parameter order follows the lookup order in bind (figure, play, container, description,
   * title), not the field order.
   */
  public FigureItemBinding(@NonNull LinearLayout rootView, @NonNull RoundishImageView figure,
      @NonNull ImageView play, @NonNull LinearLayout figureContainer,
      @NonNull CustTextView description, @NonNull CustTextView title) {
    this.rootView = rootView;
    this.figure = figure;
    this.figureContainer = figureContainer;
    this.description = description;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FigureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FigureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.figure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FigureItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The first null in this order wins: with both play and title absent, the message names
      // play.
      id = R.id.figure;
      RoundishImageView figure = ViewBindings.findChildViewById(rootView, id);
      if (figure == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.figure_container;
      LinearLayout figureContainer = ViewBindings.findChildViewById(rootView, id);
      if (figureContainer == null) {
        break missingId;
      }

      id = R.id.description3;
      CustTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title2;
      CustTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a missing child is reported
      // before a wrong root type.
      return new FigureItemBinding((LinearLayout) rootView, figure, play, figureContainer,
          description, title);
    }
    // The resource name of the last ID tried completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
