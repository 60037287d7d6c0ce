/*
 * Binds one route asset item: a RelativeLayout root holding a route name, a card, a linear layout
 * and a description text. inflate builds the tree from the route_asset_item layout and hands it to
 * bind. bind resolves the four children by ID in order and either returns the complete binding or
 * throws naming the first missing ID.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class RouteAssetItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CustTextView routeName;
    /**
     * assetCard and assetLayout are separate lookups, so both IDs must exist in the layout even if
     * one sits inside the other.
     */
    @NonNull
    public final CardView assetCard;
    @NonNull
    public final LinearLayout assetLayout;
    @NonNull
    public final CustTextView description;

    public RouteAssetItemBinding(@NonNull RelativeLayout rootView, @NonNull CustTextView ctvRouteName,
                                 @NonNull CardView cvAsset, @NonNull LinearLayout llAsset,
                                 @NonNull CustTextView tvDescription) {
        this.rootView = rootView;
        this.routeName = ctvRouteName;
        this.assetCard = cvAsset;
        this.assetLayout = llAsset;
        this.description = tvDescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteAssetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // When attaching, the view is added after inflation, so the returned binding's root is the
        // item itself rather than parent.
        View root = inflater.inflate(R.layout.route_asset_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouteAssetItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ctv_route_name;
        CustTextView ctvRouteName = ViewBindings.findChildViewById(rootView, id);
        if (ctvRouteName != null) {
            id = R.id.asset_card;
            CardView cvAsset = ViewBindings.findChildViewById(rootView, id);
            if (cvAsset != null) {
                id = R.id.asset_layout;
                LinearLayout llAsset = ViewBindings.findChildViewById(rootView, id);
                if (llAsset != null) {
                    // The description field is bound from R.id.description2; renaming that ID in
                    // the layout requires changing this line too.
                    id = R.id.description2;
                    CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                    if (tvDescription != null) {
                        // Requires the bound root to be a RelativeLayout; a different root class
                        // fails with ClassCastException.
                        return new RouteAssetItemBinding((RelativeLayout) rootView, ctvRouteName, cvAsset, llAsset,
                                                        tvDescription);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
