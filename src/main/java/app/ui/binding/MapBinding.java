/*
 * Binds the map layout, a RelativeLayout root holding a Google Maps MapView, a LinearLayout, six
 * images and two text views, into one holder. Besides one field per view found, several extra
 * fields alias the same view objects under second names. A change made through either name, such
 * as a listener or the visibility, therefore affects the same view. inflate inflates the layout
 * without attaching it, adds it to the parent on request and hands it to bind. bind finds the
 * children by id in a fixed order and either builds the holder or throws naming the first missing
 * id.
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

import com.google.android.gms.maps.MapView;
import com.elrato.android.customviews.CustTextView;

/**
 * Holds the views of the map layout under a RelativeLayout root, including a Google Maps MapView.
 */
public final class MapBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAssetLocation;

    // Same view as ivAssetLocation, under the name other callers read.
    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivDraw;

    @NonNull
    public final ImageView ivMapType;

    // Same view as ivMapType, under the name other callers read.
    @NonNull
    public final ImageView ivLocationType;

    @NonNull
    public final ImageView ivNearMe;

    // Same view as ivNearMe, under the name other callers read.
    @NonNull
    public final ImageView ivCurrentLocation;

    @NonNull
    public final ImageView ivPin;

    @NonNull
    public final ImageView ivVector;

    @NonNull
    public final LinearLayout llMap;

    @NonNull
    public final MapView map;

    // Same view as map, under the name other callers read.
    @NonNull
    public final MapView mapView;

    // Same view as ivMapType, under the name other callers read.
    @NonNull
    public final ImageView ivShowList;

    @NonNull
    public final CustTextView tvDirections;

    // Same view as tvDirections, under the name other callers read.
    @NonNull
    public final CustTextView ivShare;

    @NonNull
    public final CustTextView tvDoneDrawing;

    // Same view as tvDoneDrawing, under the name other callers read.
    @NonNull
    public final CustTextView ivUndo;

    public MapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAssetLocation,
            @NonNull ImageView ivDraw, @NonNull ImageView ivMapType, @NonNull ImageView ivNearMe,
            @NonNull ImageView ivPin, @NonNull ImageView ivVector, @NonNull LinearLayout llMap,
            @NonNull MapView map, @NonNull RelativeLayout rlMap, @NonNull CustTextView tvDirections,
            @NonNull CustTextView tvDoneDrawing) {
        // Each alias is assigned from the same parameter as its primary field, so ivMapType,
        // ivLocationType and ivShowList are three names for one view; a click listener set through
        // one replaces a listener set through the others, since a view keeps a single click
        // listener.
        this.rootView = rootView;
        this.ivAssetLocation = ivAssetLocation;
        this.ivCenter = ivAssetLocation;
        this.ivDraw = ivDraw;
        this.ivMapType = ivMapType;
        this.ivLocationType = ivMapType;
        this.ivNearMe = ivNearMe;
        this.ivCurrentLocation = ivNearMe;
        this.ivPin = ivPin;
        this.ivVector = ivVector;
        this.llMap = llMap;
        this.map = map;
        this.mapView = map;
        this.ivShowList = ivMapType;
        this.tvDirections = tvDirections;
        // ivShare is typed CustTextView, since it refers to the tv_directions view.
        this.ivShare = tvDirections;
        this.tvDoneDrawing = tvDoneDrawing;
        this.ivUndo = tvDoneDrawing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root.
        return rootView;
    }

    @NonNull
    public static MapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching is the separate step below.
        View root = inflater.inflate(R.layout.map, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view is reported by name.
        int id;
        // Lookups run in field order, and the first null breaks out with id still holding that
        // lookup, so with iv_pin and map both absent the exception names iv_pin.
        missingId: {
            id = R.id.iv_asset_location;
            ImageView ivAssetLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivAssetLocation == null) {
                break missingId;
            }

            id = R.id.iv_draw;
            ImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
            if (ivDraw == null) {
                break missingId;
            }

            id = R.id.iv_map_type;
            ImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
            if (ivMapType == null) {
                break missingId;
            }

            id = R.id.iv_near_me;
            ImageView ivNearMe = ViewBindings.findChildViewById(rootView, id);
            if (ivNearMe == null) {
                break missingId;
            }

            id = R.id.iv_pin;
            ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
            if (ivPin == null) {
                break missingId;
            }

            id = R.id.iv_vector;
            ImageView ivVector = ViewBindings.findChildViewById(rootView, id);
            if (ivVector == null) {
                break missingId;
            }

            id = R.id.ll_map;
            LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
            if (llMap == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            // The root itself is the rl_map layout.
            RelativeLayout rlMap = (RelativeLayout) rootView;

            // The rlMap cast above runs before this lookup, so a root that is not a RelativeLayout
            // throws ClassCastException there, even when tv_directions or tv_done_drawing is also
            // missing.
            id = R.id.tv_directions;
            CustTextView tvDirections = ViewBindings.findChildViewById(rootView, id);
            if (tvDirections == null) {
                break missingId;
            }

            id = R.id.tv_done_drawing;
            CustTextView tvDoneDrawing = ViewBindings.findChildViewById(rootView, id);
            if (tvDoneDrawing == null) {
                break missingId;
            }

            // At this point every lookup has succeeded and the root has already passed the
            // RelativeLayout cast once.
            return new MapBinding((RelativeLayout) rootView, ivAssetLocation, ivDraw, ivMapType,
                    ivNearMe, ivPin, ivVector, llMap, map, rlMap, tvDirections, tvDoneDrawing);
        }
        // Reached only by a break; the name comes from the last id assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
