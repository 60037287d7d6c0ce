/*
 * Binds the asset_item2 layout, a LinearLayout root with three text views, three images and a
 * RelativeLayout container, to typed final fields. A caller either calls inflate, which inflates
 * the layout unattached, adds it to the parent if asked and calls bind, or calls bind directly on
 * a view that is already inflated. bind looks up each child by id in a fixed order. It then either
 * builds the holder with all seven children or throws an exception naming the first id it could
 * not find.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class AssetItem2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustTextView assetTextLabel;

    @NonNull
    public final ImageView ivActions;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivLocationIcon;

    @NonNull
    public final RelativeLayout relMap;

    @NonNull
    public final CustTextView tvAssetTag;

    @NonNull
    public final CustTextView tvSubProject;

    public AssetItem2Binding(@NonNull LinearLayout rootView, @NonNull CustTextView assetTextLabel,
            @NonNull ImageView ivActions, @NonNull ImageView ivLocation,
            @NonNull ImageView ivLocationIcon, @NonNull RelativeLayout relMap,
            @NonNull CustTextView tvAssetTag, @NonNull CustTextView tvSubProject) {
        // Stores the views without checking them; bind reaches this constructor only after every
        // lookup has returned a view.
        this.rootView = rootView;
        this.assetTextLabel = assetTextLabel;
        this.ivActions = ivActions;
        this.ivLocation = ivLocation;
        this.ivLocationIcon = ivLocationIcon;
        this.relMap = relMap;
        this.tvAssetTag = tvAssetTag;
        this.tvSubProject = tvSubProject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that inflate produced or bind received, the view a caller
        // places in a hierarchy.
        return rootView;
    }

    @NonNull
    public static AssetItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // asset_item belongs to AssetItemBinding, whose root is a RelativeLayout; this one has its own.
        View root = inflater.inflate(R.layout.asset_item2, parent, false);
        // The inflater is always called with attachToRoot false, and attaching happens only here;
        // with attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetItem2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view is reported by name.
        int id;
        // Any break leaves the block with id holding the lookup that failed, and only the return
        // at the end of the block skips the throw below; if iv_actions and tv_sub_project are both
        // absent, iv_actions breaks first and the message names it.
        missingId: {
            id = R.id.asset_text_label;
            CustTextView assetTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (assetTextLabel == null) {
                break missingId;
            }

            id = R.id.iv_actions;
            ImageView ivActions = ViewBindings.findChildViewById(rootView, id);
            if (ivActions == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_location_icon;
            ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationIcon == null) {
                break missingId;
            }

            id = R.id.rel_map;
            RelativeLayout relMap = ViewBindings.findChildViewById(rootView, id);
            if (relMap == null) {
                break missingId;
            }

            id = R.id.tv_asset_tag;
            CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetTag == null) {
                break missingId;
            }

            id = R.id.tv_sub_project;
            CustTextView tvSubProject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubProject == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, and only after
            // all seven children were found.
            return new AssetItem2Binding((LinearLayout) rootView, assetTextLabel, ivActions,
                    ivLocation, ivLocationIcon, relMap, tvAssetTag, tvSubProject);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
