/*
 * Wraps the views of the category_header layout. inflate builds the view tree and passes its root
 * to bind, which looks up six required children by ID, reuses the root itself as header, and hands
 * everything to the constructor. If a child is missing, bind stops with a NullPointerException
 * that names that child's resource, so a returned binding never holds a null view. Every field is
 * final and set once, so each binding stays tied to the one tree it was built from.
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

public final class CategoryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final CustTextView categoryType;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustTextView headerCategoryType;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final CustTextView subCategoryType;

  /**
   * The parameter order differs from the field order: header comes fourth and categoryType sixth,
   * so positional calls must follow this list and not the field declarations.
   */
  public CategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView categoryIcon, @NonNull LinearLayout header,
      @NonNull RelativeLayout menu, @NonNull CustTextView categoryType,
      @NonNull CustTextView headerCategoryType, @NonNull CustTextView subCategoryType) {
    this.rootView = rootView;
    this.back = back;
    this.categoryIcon = categoryIcon;
    this.categoryType = categoryType;
    this.header = header;
    this.headerCategoryType = headerCategoryType;
    this.menu = menu;
    this.subCategoryType = subCategoryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can give the root
    // layout params from it; the actual attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.category_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup order decides which ID is reported when several are missing: back is checked
      // first, then category_icon2, menu and the three text views.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.category_icon2;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a LinearLayout, and it runs only
      // after back and category_icon2 were found, so those absences are reported first.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.category_type;
      CustTextView categoryType = ViewBindings.findChildViewById(rootView, id);
      if (categoryType == null) {
        break missingId;
      }

      id = R.id.header_category_type;
      CustTextView headerCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (headerCategoryType == null) {
        break missingId;
      }

      id = R.id.sub_category_type;
      CustTextView subCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryType == null) {
        break missingId;
      }

      return new CategoryHeaderBinding((LinearLayout) rootView, back, categoryIcon, header,
          menu, categoryType, headerCategoryType, subCategoryType);
    }
    // id still holds the last ID tried, so a null menu gives a message ending in the resource name
    // of R.id.menu; getResourceName throws Resources.NotFoundException for an ID these resources
    // don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
