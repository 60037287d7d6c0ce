/*
 * Holds a typed reference to the single progress bar of the layout_progress_dialog layout, with
 * inflate overloads that delegate to bind for the lookup.
 */
package com.ralridor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

public final class LayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pBarProgressDialogFragment;

  private LayoutProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pBarProgressDialogFragment) {
    this.rootView = rootView;
    this.pBarProgressDialogFragment = pBarProgressDialogFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent only supplies layout params to the
    // root.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child; if it is absent, id already holds its value for the message
      // below.
      id = R.id.pBarProgressDialogFragment;
      ProgressBar pBarProgressDialogFragment = ViewBindings.findChildViewById(rootView, id);
      if (pBarProgressDialogFragment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new LayoutProgressDialogBinding((RelativeLayout) rootView,
          pBarProgressDialogFragment);
    }
    // Reached only through a break, so id is the missing progress bar's id, rendered as its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
