/*
 * Keeps typed references to the views of the add_remove_item layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * id in a fixed order. bind stops at the first id not found and throws a NullPointerException
 * naming it; otherwise it passes every view to the constructor. The root view fills two fields,
 * rootView for getRoot and itemLayout. bind can also be called directly on a view already inflated
 * from this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class AddRemoveItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addRemoveIcon;

  @NonNull
  public final RelativeLayout addRemoveLayout;

  /**
   * Always the same object as rootView, because bind takes it from the root cast rather than from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CustTextView addRemoveText;

  @NonNull
  public final CustTextView description;

  @NonNull
  public final CustTextView systemText;

  @NonNull
  public final CustTextView titleText;

  public AddRemoveItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddRemove,
      @NonNull RelativeLayout rlAddRemove, @NonNull RelativeLayout rlItem,
      @NonNull CustTextView tvAddRemove, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvSystem, @NonNull CustTextView tvTitle) {
    this.rootView = rootView;
    this.addRemoveIcon = ivAddRemove;
    this.addRemoveLayout = rlAddRemove;
    this.itemLayout = rlItem;
    this.addRemoveText = tvAddRemove;
    this.description = tvDescription;
    this.systemText = tvSystem;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRemoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRemoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true LayoutInflater returns the parent rather
    // than the inflated view, and bind would then search the wrong tree. The parent is still given
    // so the root gets layout params from it.
    View root = inflater.inflate(R.layout.add_remove_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRemoveItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out of this block therefore leaves id
    // naming the view that was not found, and the message below uses it. Lookups stop at the first
    // miss.
    missingId: {
      id = R.id.iv_add_remove;
      ImageView ivAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRemove == null) {
        break missingId;
      }

      id = R.id.rl_add_remove;
      RelativeLayout rlAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlAddRemove == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no null check; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_add_remove;
      CustTextView tvAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemove == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_system;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AddRemoveItemBinding((RelativeLayout) rootView, ivAddRemove, rlAddRemove, rlItem,
          tvAddRemove, tvDescription, tvSystem, tvTitle);
    }
    // Example: if only tv_description is absent, id still holds R.id.tv_description, and
    // getResourceName turns it into a name of the form package:id/tv_description for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
