/*
 * Inflates or wraps the menu_options view tree and exposes its seven required children, plus two
 * aliases, as final fields. inflate builds the tree and hands it to bind. bind looks the children
 * up in a fixed order and stops at the first one that is absent. Before each lookup, the id local
 * is set to the id being searched for, so the thrown message names the first missing view.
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

/**
 * Holds the menu_options layout, rooted in a LinearLayout. sync_bar_msg is wrapped in its own
 * nested SyncBarBinding.
 */
public final class CategoryMenuBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivCategoryIcon;

  // Same view as ivCategoryIcon, under the name other callers read.
  @NonNull
  public final ImageView ivMenu;
  @NonNull
  public final RelativeLayout rlMenu;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final SyncBarBinding syncBarMsg;

  // Same object as syncBarMsg, under the name other callers read.
  @NonNull
  public final SyncBarBinding syncBar;
  @NonNull
  public final CustTextView tvDone;
  @NonNull
  public final CustTextView tvSubCategoryTypeHeader;

  public CategoryMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCategoryIcon, @NonNull RelativeLayout rlMenu, @NonNull SyncBarBinding syncBarMsg, @NonNull CustTextView tvDone, @NonNull CustTextView tvSubCategoryTypeHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivMenu = ivCategoryIcon;
    this.rlMenu = rlMenu;
    this.syncBarMsg = syncBarMsg;
    this.syncBar = syncBarMsg;
    this.tvDone = tvDone;
    this.tvSubCategoryTypeHeader = tvSubCategoryTypeHeader;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, and parent only supplies layout params. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.menu_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMenuBinding bind(@NonNull View rootView) {
    View findChildViewById;
    int id = R.id.iv_back;
    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
    if (ivBack != null) {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_category_icon);
      if (ivCategoryIcon != null) {
        id = R.id.rl_menu;
        RelativeLayout rlMenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_menu);
        // Because && short-circuits, id is switched to sync_bar_msg only after rlMenu is found. If
        // rlMenu is null, id stays rl_menu and the message names that view instead.
        if (rlMenu != null && (findChildViewById = ViewBindings.findChildViewById(rootView, (id = R.id.sync_bar_msg))) != null) {
          // The found view is bound as a separate binding, so its inner views are resolved by
          // SyncBarBinding.bind rather than here.
          SyncBarBinding syncBarMsg = SyncBarBinding.bind(findChildViewById);
          id = R.id.tv_done;
          CustTextView tvDone = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_done);
          if (tvDone != null) {
            id = R.id.tv_sub_category_type_header;
            CustTextView tvSubCategoryTypeHeader = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_category_type_header);
            if (tvSubCategoryTypeHeader != null) {
              // rootView must be a LinearLayout, or this cast throws ClassCastException even
              // though every child was found.
              return new CategoryMenuBinding((LinearLayout) rootView, ivBack, ivCategoryIcon, rlMenu, syncBarMsg, tvDone, tvSubCategoryTypeHeader);
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. For example, if iv_back, iv_category_icon,
    // rl_menu and sync_bar_msg are found but tv_done is absent, id holds tv_done, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
