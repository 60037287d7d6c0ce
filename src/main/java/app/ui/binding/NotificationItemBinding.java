/*
 * Binds the notification_item layout: a LinearLayout root holding an icon, three CustTextView text
 * fields and a top separator view. inflate builds the tree and calls bind, which looks each child
 * up by ID in a fixed order and passes all of them to the constructor. The first ID not found
 * stops the search and is reported by resource name in a NullPointerException, so no partly filled
 * binding is returned.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class NotificationItemBinding implements ViewBinding {

    /**
     * Not a child lookup: bind fills it with the root view, so it and root are the same
     * LinearLayout.
     */
    @NonNull public final LinearLayout notificationLayout;
    @NonNull public final CustTextView notification;
    @NonNull public final CustTextView notificationMessage;
    @NonNull public final CustTextView notificationTitle;
    @NonNull public final ImageView notificationIcon;
    /**
     * Typed as plain View, so any view class carrying the top_separator ID satisfies bind.
     */
    @NonNull public final View topSeparator;

    @NonNull
    public final LinearLayout root;

    /**
     * Parameter order differs from field order: the icon comes right after the root, matching the
     * call in bind, and the three CustTextView parameters share a type, so a swap would compile
     * silently.
     */
    public NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotification, @NonNull LinearLayout llNotification, @NonNull CustTextView tvNotification, @NonNull CustTextView tvNotificationMsg, @NonNull CustTextView tvNotificationTitle, @NonNull View viTop) {
        this.root = rootView;
        this.notificationIcon = ivNotification;
        this.notificationLayout = llNotification;
        this.notification = tvNotification;
        this.notificationMessage = tvNotificationMsg;
        this.notificationTitle = tvNotificationTitle;
        this.topSeparator = viTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs layout params; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.notification_icon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            // The root cast sits after the icon lookup, so a missing notification_icon is reported
            // before a wrong root type would raise ClassCastException.
            LinearLayout notificationLayout = (LinearLayout) rootView;

            id = R.id.notification;
            CustTextView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.notification_msg;
            CustTextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (notificationMessage == null) {
                break missingId;
            }

            id = R.id.notification_title;
            CustTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = R.id.top_separator;
            View topSeparator = ViewBindings.findChildViewById(rootView, id);
            if (topSeparator == null) {
                break missingId;
            }

            return new NotificationItemBinding((LinearLayout) rootView, notificationIcon,
                    notificationLayout, notification, notificationMessage, notificationTitle,
                    topSeparator);
        }
        // Lookup order decides the message: with notification_icon and notification present but
        // notification_msg absent, the message names notification_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
