/*
 * Wraps the placeholder_frame layout, which binds only its FrameLayout root and no child views.
 * The inflate overloads inflate it, optionally attach it, and hand the root to bind, which checks
 * for null and casts.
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

public final class PlaceholderFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PlaceholderFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the FrameLayout itself. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.placeholder_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFrameBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop null at runtime, so this check throws with the message
    // rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException.
    return new PlaceholderFrameBinding((FrameLayout) rootView);
  }
}
