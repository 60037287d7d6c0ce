/*
 * Gives typed access to the media_menu layout: four linear sections for audio, camera or video,
 * documents and gallery, and one text view. Each child is exposed twice, under a short name and
 * under its l- or tv-prefixed name, and both fields of a pair hold the same reference. The inflate
 * overloads inflate the layout and call bind. bind looks up the five children, throws with the
 * first missing ID, and otherwise builds the binding on the LinearLayout root.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class MediaMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same reference as lAudio; both are set from one constructor argument.
   */
  @NonNull
  public final LinearLayout audio;

  // Same view as audio, under the name other callers read.
  @NonNull
  public final LinearLayout lAudio;

  @NonNull
  public final LinearLayout camVideo;

  // Same view as camVideo, under the name other callers read.
  @NonNull
  public final LinearLayout lCamVideo;

  @NonNull
  public final LinearLayout docs;

  // Same view as docs, under the name other callers read.
  @NonNull
  public final LinearLayout lDocs;

  @NonNull
  public final LinearLayout gallery;

  // Same view as gallery, under the name other callers read.
  @NonNull
  public final LinearLayout lGallery;

  @NonNull
  public final CustTextView showFigs;

  // Same view as showFigs, under the name other callers read.
  @NonNull
  public final CustTextView tvShowFigs;

  /**
   * Each argument is written to two fields, so the paired fields never differ, and any change to
   * one assignment must be repeated for its twin.
   */
  public MediaMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lAudio,
      @NonNull LinearLayout lCamVideo, @NonNull LinearLayout lDocs, @NonNull LinearLayout lGallery,
      @NonNull CustTextView tvShowFigs) {
    this.rootView = rootView;
    this.audio = lAudio;
    this.lAudio = lAudio;
    this.camVideo = lCamVideo;
    this.lCamVideo = lCamVideo;
    this.docs = lDocs;
    this.lDocs = lDocs;
    this.gallery = lGallery;
    this.lGallery = lGallery;
    this.showFigs = tvShowFigs;
    this.tvShowFigs = tvShowFigs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; it is added to the parent below only when asked.
    View root = inflater.inflate(R.layout.media_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaMenuBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // The search order l_audio, l_cam_video, l_docs, l_gallery, tv_show_figs decides which ID is
    // reported when several are missing; only the first is reported.
    missingId: {
      id = R.id.l_audio;
      LinearLayout lAudio = ViewBindings.findChildViewById(rootView, id);
      if (lAudio == null) {
        break missingId;
      }

      id = R.id.l_cam_video;
      LinearLayout lCamVideo = ViewBindings.findChildViewById(rootView, id);
      if (lCamVideo == null) {
        break missingId;
      }

      id = R.id.l_docs;
      LinearLayout lDocs = ViewBindings.findChildViewById(rootView, id);
      if (lDocs == null) {
        break missingId;
      }

      id = R.id.l_gallery;
      LinearLayout lGallery = ViewBindings.findChildViewById(rootView, id);
      if (lGallery == null) {
        break missingId;
      }

      id = R.id.tv_show_figs;
      CustTextView tvShowFigs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFigs == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new MediaMenuBinding((LinearLayout) rootView, lAudio, lCamVideo, lDocs, lGallery,
          tvShowFigs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
