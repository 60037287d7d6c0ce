/*
 * Binds the notification_switch layout, giving typed access to its RelativeLayout root, a
 * SwitchCompat and a CustTextView title. inflate builds the view tree and passes it to bind, which
 * finds the switch, then the title, and throws a NullPointerException naming whichever ID is
 * missing first.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class NotificationSwitchBinding implements ViewBinding {

    /**
     * Same object as root, assigned from the root view rather than found by ID.
     */
    @NonNull public final RelativeLayout notificationLayout;
    @NonNull public final SwitchCompat notificationSwitch;
    @NonNull public final CustTextView title;
    @NonNull public final RelativeLayout root;

    public NotificationSwitchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relNotification, @NonNull SwitchCompat scNotification, @NonNull CustTextView tvTitle) {
        this.root = rootView;
        this.notificationLayout = relNotification;
        this.notificationSwitch = scNotification;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NotificationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below; with attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.notification_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationSwitchBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout raises
            // ClassCastException ahead of any missing-view check.
            RelativeLayout notificationLayout = (RelativeLayout) rootView;

            id = R.id.sc_notification;
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            // R.id.title is searched only under rootView, so the same ID used in other layouts
            // does not collide here.
            id = R.id.title;
            CustTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NotificationSwitchBinding((RelativeLayout) rootView, notificationLayout,
                    notificationSwitch, title);
        }
        // id holds sc_notification or title, whichever lookup broke out first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
