/*
 * Wraps the card layout for one category row: it builds that layout, finds each required child
 * view by id and keeps them in final fields for callers to use directly. Both inflate methods end
 * in bind. bind checks every id in a fixed order and throws at the first one it cannot find. A
 * binding returned by inflate or bind therefore has every field set.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final CustTextView descriptionText;

  @NonNull
  public final CustTextView lastUpdatedText;

  @NonNull
  public final CustTextView titleText;

  @NonNull
  public final View separator;

  public CategoryItemBinding(@NonNull CardView rootView, @NonNull CardView cardCategory,
      @NonNull ImageView categoryIcon, @NonNull CustTextView descriptionText,
      @NonNull CustTextView lastUpdatedText, @NonNull CustTextView titleText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.categoryIcon = categoryIcon;
    this.descriptionText = descriptionText;
    this.lastUpdatedText = lastUpdatedText;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it for layout
    // parameters without adding the view. The view is added below only when asked. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a CardView therefore raises
      // ClassCastException even when child views are also missing.
      CardView cardCategory = (CardView) rootView;

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.description2;
      CustTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.last_updated_text;
      CustTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new CategoryItemBinding((CardView) rootView, cardCategory, categoryIcon, descriptionText,
          lastUpdatedText, titleText, separator);
    }
    // Reached only through a break. It turns the last assigned id into its resource name for the
    // message. If the description view is absent, for example, id still holds R.id.description2
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
