/*
 * Wraps the container layout, whose root is a FrameLayout, in a binding object: inflate builds the
 * view tree and hands its root to bind, which checks it for null and casts it.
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

public final class ContainerBinding implements ViewBinding {
   @NonNull
    public final FrameLayout root;

   public ContainerBinding(@NonNull FrameLayout rootView) {
      this.root = rootView;
   }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

   @NonNull
   public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false so the call returns the layout root rather than the
      // parent, and bind receives that root. If attachToParent is true, parent must be non-null,
      // or addView throws.
      View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
   }

   @NonNull
   public static ContainerBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new ContainerBinding((FrameLayout) rootView);
   }
}
