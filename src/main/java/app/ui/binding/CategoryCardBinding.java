/*
 * Builds a holder of typed references to the views in the category_card layout, so callers reach
 * them without repeated id lookups. Either inflate overload creates the layout and hands its root
 * to bind, and bind finds the five required child views by id before calling the constructor. bind
 * can also be called on a root inflated elsewhere. Each field is final and set once, and getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class CategoryCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustTextView initials;

  @NonNull
  public final CustTextView category;

  @NonNull
  public final CustTextView desc;

  @NonNull
  public final CardView categoryCard;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * The parameters come in a different order from the fields, so a direct caller must follow this
   * signature, not the field list.
   */
  public CategoryCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView categoryCard,
      @NonNull ImageView categoryIcon, @NonNull CustTextView category, @NonNull CustTextView desc,
      @NonNull CustTextView initials) {
    this.rootView = rootView;
    this.initials = initials;
    this.category = category;
    this.desc = desc;
    this.categoryCard = categoryCard;
    this.categoryIcon = categoryIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means this call returns the layout's own
    // root rather than the parent, which is what bind needs, while a non-null parent still
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, a tree without category_icon stops at the second step, the error names
    // category_icon, and category, desc and initials are never searched.
    missingId: {
      id = R.id.category_card;
      CardView categoryCard = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category;
      CustTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.desc;
      CustTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.initials;
      CustTextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CategoryCardBinding((RelativeLayout) rootView, categoryCard, categoryIcon,
          category, desc, initials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
