/*
 * Wraps the fr_gen layout, and the binding holds nothing but its root FrameLayout. Because no
 * child views are looked up, bind has no missing-view case.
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

public final class FrGenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrGenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FrGenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrGenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.fr_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrGenBinding bind(@NonNull View rootView) {
    // A null rootView gives an exception naming the parameter. A non-null view that is not a
    // FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FrGenBinding((FrameLayout) rootView);
  }
}
