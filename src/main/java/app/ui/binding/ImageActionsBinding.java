/*
 * Wraps the image_actions layout so callers reach its three image views and its RelativeLayout
 * root through typed final fields. inflate builds the view tree and hands it to bind, and callers
 * with an existing tree call bind directly; both paths end in the single constructor. bind throws
 * a NullPointerException naming the first required child ID it cannot find, so a layout that drops
 * a view fails on first use.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageActionsBinding implements ViewBinding {

    @NonNull public final ImageView drawImage;
    @NonNull public final ImageView figureImage;
    @NonNull public final ImageView playVideoImage;
    /**
     * Not looked up by ID: bind passes the root itself, so this field, root and addDocumentButton
     * all hold one RelativeLayout.
     */
    @NonNull public final RelativeLayout imageLayout;
    @NonNull public final RelativeLayout root;
    // Same views as imageLayout and figureImage, under the names other callers read.
    @NonNull public final RelativeLayout addDocumentButton;
    @NonNull public final ImageView documentPreview;

    /**
     * The three ImageView parameters share a type, so their order must match the call in bind; a
     * swap would still compile and cross the fields.
     */
    public ImageActionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDraw, @NonNull ImageView ivFigure, @NonNull ImageView ivPlayVideo, @NonNull RelativeLayout rlImage) {
        this.root = rootView;
        this.drawImage = ivDraw;
        this.figureImage = ivFigure;
        this.playVideoImage = ivPlayVideo;
        this.imageLayout = rlImage;
        this.addDocumentButton = rlImage;
        this.documentPreview = ivFigure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater use that parent's layout params while false defers
        // attaching; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.image_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageActionsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.draw_image;
            ImageView drawImage = ViewBindings.findChildViewById(rootView, id);
            if (drawImage == null) {
                break missingId;
            }

            id = R.id.figure_image;
            ImageView figureImage = ViewBindings.findChildViewById(rootView, id);
            if (figureImage == null) {
                break missingId;
            }

            id = R.id.play_video_image;
            ImageView playVideoImage = ViewBindings.findChildViewById(rootView, id);
            if (playVideoImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout, but only after
            // all three image lookups succeed.
            RelativeLayout imageLayout = (RelativeLayout) rootView;

            return new ImageActionsBinding((RelativeLayout) rootView, drawImage, figureImage,
                    playVideoImage, imageLayout);
        }
        // Only the first missing ID in lookup order is named: with draw_image present and
        // figure_image absent, id still holds R.id.figure_image here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
