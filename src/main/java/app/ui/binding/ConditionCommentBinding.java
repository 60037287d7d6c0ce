/*
 * Binds the views of the condition_comment_item layout: a RoundishImageView, a CustTextView for
 * comments and the RelativeLayout root. inflate creates the tree and passes its root to bind. bind
 * finds the two children by id and stops with a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralridor.customviews.RoundishImageView;
import com.elrato.android.customviews.CustTextView;

public final class ConditionCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundishImageView ivCondition;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final CustTextView tvSCcomments;

  public ConditionCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundishImageView ivCondition, @NonNull RelativeLayout rlItem,
      @NonNull CustTextView tvSCcomments) {
    this.rootView = rootView;
    this.ivCondition = ivCondition;
    this.rlItem = rlItem;
    this.tvSCcomments = tvSCcomments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The inflater is told not to attach, so
    // the binding is always built from the layout's own root.
    View root = inflater.inflate(R.layout.condition_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_condition;
      RoundishImageView ivCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      // rlItem is the root itself, taken by cast rather than by id lookup. So rlItem and rootView
      // end as the same object, and a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // The field is named tvSCcomments but is read from tv_comments; renaming either one means
      // keeping both in step.
      id = R.id.tv_comments;
      CustTextView tvSCcomments = ViewBindings.findChildViewById(rootView, id);
      if (tvSCcomments == null) {
        break missingId;
      }

      return new ConditionCommentBinding((RelativeLayout) rootView, ivCondition, rlItem,
          tvSCcomments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
