/*
 * Binds the blue_header layout to typed references for its root LinearLayout and two text views.
 * Both inflate overloads build the view and pass it to bind, which looks up each child by id and
 * throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.elrato.android.customviews.CustTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

/**
 * The blue app bar under the header: the category name and the sub-category name.
 */
public final class BlueHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustTextView tvCategoryType;

  @NonNull
  public final CustTextView tvSubCategoryType;

  public BlueHeaderBinding(@NonNull LinearLayout rootView, @NonNull CustTextView tvCategoryType, @NonNull CustTextView tvSubCategoryType) {
    this.rootView = rootView;
    this.tvCategoryType = tvCategoryType;
    this.tvSubCategoryType = tvSubCategoryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.blue_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed.
    missingId: {
      id = R.id.tv_category_type;
      CustTextView tvCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryType == null) {
        break missingId;
      }

      id = R.id.tv_sub_category_type;
      CustTextView tvSubCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryType == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a missing child is reported
      // before a ClassCastException.
      return new BlueHeaderBinding((LinearLayout) rootView, tvCategoryType, tvSubCategoryType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
