/*
 * Holds typed references to the views of the cathodic_progress layout so callers can reach them
 * without their own lookups. Either inflate overload inflates that layout and passes the new root
 * to bind, or a caller hands an already inflated view straight to bind. bind finds each required
 * child by id and builds the binding, and every field is final and set once in the constructor, so
 * a binding always reflects the one view tree it was built from.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class CathodicProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView card;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView progressValue;

  public CathodicProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cpBgView, @NonNull CardView cpCardview,
      @NonNull RoundCornerProgressBar cpPbar, @NonNull TextView cpTitle,
      @NonNull ConstraintLayout cpView, @NonNull TextView tvProgressVal) {
    this.rootView = rootView;
    this.background = cpBgView;
    this.card = cpCardview;
    this.progressBar = cpPbar;
    this.title = cpTitle;
    this.container = cpView;
    this.progressValue = tvProgressVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CathodicProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters; the view is added by hand afterwards, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static CathodicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cathodic_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CathodicProgressBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root serves as its own background and is taken by cast rather than looked up, so it
      // can never be reported missing; a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any child is searched.
      ConstraintLayout cpBgView = (ConstraintLayout) rootView;

      id = R.id.cp_cardview;
      CardView cpCardview = ViewBindings.findChildViewById(rootView, id);
      if (cpCardview == null) {
        break missingId;
      }

      id = R.id.cp_pbar;
      RoundCornerProgressBar cpPbar = ViewBindings.findChildViewById(rootView, id);
      if (cpPbar == null) {
        break missingId;
      }

      id = R.id.cp_title;
      TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpTitle == null) {
        break missingId;
      }

      id = R.id.cp_view;
      ConstraintLayout cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.tv_progress_val;
      TextView tvProgressVal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressVal == null) {
        break missingId;
      }

      return new CathodicProgressBinding((ConstraintLayout) rootView, cpBgView, cpCardview, cpPbar,
          cpTitle, cpView, tvProgressVal);
    }
    // id still holds the last id tried, so the first absent view is the one reported: if the card
    // is found but cp_pbar is not, id equals R.id.cp_pbar and the message ends with a resource
    // name ending in id/cp_pbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
