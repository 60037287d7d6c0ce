/*
 * Binds the home drawer layout and exposes its root DrawerLayout, also as homeDrawer. It composes
 * two nested bindings: the header subtree goes to HomeHeaderBinding.bind and the side menu subtree
 * to ProfileSettingsBinding.bind. Only the include roots are looked up here, and resolving their
 * children is left to those nested binds.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;
    /**
     * Same object as rootView, because bind casts the root rather than searching for it. A search
     * would miss it, since findChildViewById looks only below the root.
     */
    @NonNull
    public final DrawerLayout homeDrawer;
    @NonNull
    public final HomeHeaderBinding header;
    @NonNull
    public final ProfileSettingsBinding sideMenu;

    public HomeDrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlHome,
                             @NonNull HomeHeaderBinding header, @NonNull ProfileSettingsBinding layoutSideMenu) {
        this.rootView = rootView;
        this.homeDrawer = dlHome;
        this.header = header;
        this.sideMenu = layoutSideMenu;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDrawerBinding bind(@NonNull View rootView) {
        DrawerLayout dlHome = (DrawerLayout) rootView;

        int id;
        id = R.id.header2;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The header is bound before the side menu is looked up, so a failure inside the
            // nested bind surfaces ahead of a missing side_menu.
            HomeHeaderBinding headerBinding = HomeHeaderBinding.bind(header);

            id = R.id.side_menu;
            View sideMenu = ViewBindings.findChildViewById(rootView, id);
            if (sideMenu != null) {
                ProfileSettingsBinding sideMenuBinding = ProfileSettingsBinding.bind(sideMenu);

                return new HomeDrawerBinding((DrawerLayout) rootView, dlHome, headerBinding, sideMenuBinding);
            }
        }
        // id is R.id.header2 or R.id.side_menu here, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
