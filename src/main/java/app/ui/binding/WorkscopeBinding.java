/*
 * Gives typed access to the workscope layout: an icon, two text views and a workscopeLayout field
 * that is the RelativeLayout root itself. The inflate overloads inflate the layout and call bind.
 * bind looks up the three real children in order and throws naming the first one missing.
 * Otherwise it builds the binding with the root passed as both rootView and the layout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class WorkscopeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object as rootView, because bind passes the root for this parameter.
   */
  @NonNull
  public final RelativeLayout workscopeLayout;

  @NonNull
  public final CustTextView workscope;

  @NonNull
  public final CustTextView workscopeLabel;

  public WorkscopeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWorkscope,
      @NonNull RelativeLayout rlWorkScope, @NonNull CustTextView tvWorkscope,
      @NonNull CustTextView tvWorkscopeLabel) {
    this.rootView = rootView;
    this.icon = ivWorkscope;
    this.workscopeLayout = rlWorkScope;
    this.workscope = tvWorkscope;
    this.workscopeLabel = tvWorkscopeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is attached below only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.workscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkscopeBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_workscope;
      ImageView ivWorkscope = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkscope == null) {
        break missingId;
      }

      // Unlike the other views, this one is not searched for, so it can never trigger the
      // missing-view exception; a root that is not a RelativeLayout throws ClassCastException here
      // instead.
      RelativeLayout rlWorkScope = (RelativeLayout) rootView;

      // The search order decides which ID is reported: if both text views are missing, only
      // tv_workscope is named.
      id = R.id.tv_workscope;
      CustTextView tvWorkscope = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkscope == null) {
        break missingId;
      }

      id = R.id.tv_workscope_label;
      CustTextView tvWorkscopeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkscopeLabel == null) {
        break missingId;
      }

      // The root appears twice in this call, as the root and as the workscope layout, so those two
      // fields always match.
      return new WorkscopeBinding((RelativeLayout) rootView, ivWorkscope, rlWorkScope, tvWorkscope,
          tvWorkscopeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
