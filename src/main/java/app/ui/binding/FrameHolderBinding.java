/*
 * Follows the same shape as Frame2Binding, but for the frame_holder layout. Its FrameLayout root
 * is the only view it exposes, and no child ids are required.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FrameHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameHolderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    final View view = inflater.inflate(R.layout.frame_holder, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FrameHolderBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException naming the argument, because the NonNull annotation
    // alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than FrameLayout throws ClassCastException here.
    return new FrameHolderBinding((FrameLayout) rootView);
  }
}
