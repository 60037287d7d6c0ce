/*
 * Binds the button layout, a RelativeLayout root holding one CustTextView, to a holder; inflate
 * inflates the layout unattached, adds it to the parent if asked and hands it to bind, which
 * throws naming the id if tv_button is absent.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustTextView tvButton;

    public ButtonBinding(@NonNull RelativeLayout rootView, @NonNull CustTextView tvButton) {
        this.rootView = rootView;
        this.tvButton = tvButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.button, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view is reported by name.
        int id;
        missingId: {
            id = R.id.tv_button;
            CustTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the passed root is not a RelativeLayout.
            return new ButtonBinding((RelativeLayout) rootView, tvButton);
        }
        // Reached only through the break, with id still R.id.tv_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
