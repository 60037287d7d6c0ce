/*
 * Wraps a layout whose only bound view is its FrameLayout root. Nothing is looked up by id, so
 * bind can fail only on a null root or one that is not a FrameLayout.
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

public final class Frame2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public Frame2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Frame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Frame2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach off gives the root suitable layout params; the manual addView
    // then attaches it, and requires a non-null parent.
    final View view = inflater.inflate(R.layout.frame2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static Frame2Binding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check makes a null argument fail with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new Frame2Binding((FrameLayout) rootView);
  }
}
