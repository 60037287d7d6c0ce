/*
 * Gives a ViewBinding for the empty_frame layout, whose root is a FrameLayout. The binding
 * references no child views, so bind only checks and casts the root.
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

public final class EmptyFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public EmptyFrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFrameBinding bind(@NonNull View rootView) {
        // There is no child lookup here that would fail first on null, and casting null succeeds.
        // Without this check, bind would return a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyFrameBinding((FrameLayout) rootView);
    }
}
