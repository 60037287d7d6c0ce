/*
 * Binds the frame_layout3 layout, whose root FrameLayout is the only view held; inflate builds the
 * tree and bind wraps it without any child lookups.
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

public final class FrameLayout3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameLayout3Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayout3Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this test makes a null argument fail
    // at once with a NullPointerException naming rootView; a root that is not a FrameLayout fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameLayout3Binding((FrameLayout) rootView);
  }
}
