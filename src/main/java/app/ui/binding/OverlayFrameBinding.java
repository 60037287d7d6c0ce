/*
 * Binds the overlay_frame layout, keeping only its root FrameLayout; inflate builds the tree and
 * bind wraps it without looking up any children.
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

public final class OverlayFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public OverlayFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayFrameBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit test turns a null argument into an
    // immediate NullPointerException naming rootView; a non-FrameLayout root fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OverlayFrameBinding((FrameLayout) rootView);
  }
}
