/*
 * Wraps the frame_root2 layout, whose only bound view is its FrameLayout root, so no child lookups
 * are needed. The inflate overloads create the layout, optionally add it to a parent, and pass the
 * root to bind, which checks for null and casts.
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

public final class FrameRoot2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameRoot2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRoot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRoot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_root2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRoot2Binding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but the annotation does not stop a caller from passing
    // null, so the explicit check gives an error naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout throws ClassCastException here.
    return new FrameRoot2Binding((FrameLayout) rootView);
  }
}
