/*
 * Binds the check_list2 layout: inflate creates the view tree, and bind finds six required
 * children by id and wraps them, with the root, in a CheckList2Binding. A missing child ends
 * binding with a NullPointerException naming that child's resource, so callers get either a
 * complete binding or none. The constructor only stores the views; the field names differ from the
 * layout ids, and the constructor maps them by argument position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class CheckList2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout checkListItemLayout;

  @NonNull
  public final LinearLayout linearLayoutt;

  @NonNull
  public final NestedScrollView checkListScrollView;

  @NonNull
  public final CustTextView saveProgressText;

  @NonNull
  public final CustTextView titleText;

  public CheckList2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linTitle,
      @NonNull LinearLayout lineCheckListItem, @NonNull LinearLayout linearLayoutt,
      @NonNull NestedScrollView nestedScrollViewWK,
      @NonNull CustTextView tvSaveProgressWKCheckList, @NonNull CustTextView tvTitle) {
    this.rootView = rootView;
    this.titleLayout = linTitle;
    this.checkListItemLayout = lineCheckListItem;
    this.linearLayoutt = linearLayoutt;
    this.checkListScrollView = nestedScrollViewWK;
    this.saveProgressText = tvSaveProgressWKCheckList;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static CheckList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and the view is
    // added by hand below so that bind gets the inflated root rather than the parent that inflate
    // returns when attaching.
    View root = inflater.inflate(R.layout.check_list2, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckList2Binding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.linTitle;
      // findChildViewById searches only below rootView, so an id set on the root itself would not
      // be found.
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.line_check_list_item;
      LinearLayout lineCheckListItem = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckListItem == null) {
        break missingId;
      }

      id = R.id.linearLayoutt;
      LinearLayout linearLayoutt = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutt == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewWK;
      NestedScrollView nestedScrollViewWK = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewWK == null) {
        break missingId;
      }

      id = R.id.tvSaveProgressWKCheckList;
      CustTextView tvSaveProgressWKCheckList = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveProgressWKCheckList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new CheckList2Binding((ConstraintLayout) rootView, linTitle, lineCheckListItem,
          linearLayoutt, nestedScrollViewWK, tvSaveProgressWKCheckList, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
