/*
 * Holds typed references to the children of the asset_edit layout: a LinearLayout with editable
 * lat-long, notes and words fields, their edit icons, a figures list, labels, and three included
 * sub-layouts that are exposed as nested binding objects. The inflate methods create the layout
 * and hand it to bind, and bind can also be called directly on an existing view. bind resolves
 * each id in turn. For the included layouts, it passes the found view to MapBinding.bind,
 * DocumentsBinding.bind or ImageActionsBinding.bind, so callers reach those children through the
 * nested fields. The first id not found ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camerash.toggleedittextview.ToggleEditTextView;
import com.elrato.android.customviews.CustTextView;

public final class AssetEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText latLongEdit;

  @NonNull
  public final ToggleEditTextView notesEdit;

  @NonNull
  public final ToggleEditTextView wordsEdit;

  @NonNull
  public final ImageView latLongEditIcon;

  @NonNull
  public final ImageView notesEditIcon;

  @NonNull
  public final ImageView wordsEditIcon;

  /**
   * A nested binding rather than a view, built from the view found under the
   * layout_asset_managemnt_map id.
   */
  @NonNull
  public final MapBinding assetMapLayout;

  @NonNull
  public final DocumentsBinding mediaLayout;

  @NonNull
  public final ImageActionsBinding mediaLocationLayout;

  @NonNull
  public final LinearLayout mapInfoLayout;

  @NonNull
  public final RecyclerView figuresList;

  @NonNull
  public final CustTextView addWords;

  @NonNull
  public final CustTextView imageAndDocs;

  @NonNull
  public final CustTextView latLongLabel;

  @NonNull
  public final CustTextView noteLabel;

  @NonNull
  public final CustTextView wordsLabel;

  /**
   * Receives the three nested bindings already built by bind and only stores what it is given,
   * with no lookups of its own.
   */
  public AssetEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etLatLong,
      @NonNull ToggleEditTextView etNotes, @NonNull ToggleEditTextView etWords,
      @NonNull ImageView ivEditLatLong, @NonNull ImageView ivEditNotes,
      @NonNull ImageView ivEditWords, @NonNull MapBinding layoutAssetManagemntMap,
      @NonNull DocumentsBinding layoutMedia, @NonNull ImageActionsBinding layoutMediaLocation,
      @NonNull LinearLayout llMapInfo, @NonNull RecyclerView rvFigures,
      @NonNull CustTextView tvAddWhat3Words, @NonNull CustTextView tvImageAndDocs,
      @NonNull CustTextView tvLabelLatLong, @NonNull CustTextView tvLabelNote,
      @NonNull CustTextView tvLabelWords) {
    this.root = rootView;
    this.latLongEdit = etLatLong;
    this.notesEdit = etNotes;
    this.wordsEdit = etWords;
    this.latLongEditIcon = ivEditLatLong;
    this.notesEditIcon = ivEditNotes;
    this.wordsEditIcon = ivEditWords;
    this.assetMapLayout = layoutAssetManagemntMap;
    this.mediaLayout = layoutMedia;
    this.mediaLocationLayout = layoutMediaLocation;
    this.mapInfoLayout = llMapInfo;
    this.figuresList = rvFigures;
    this.addWords = tvAddWhat3Words;
    this.imageAndDocs = tvImageAndDocs;
    this.latLongLabel = tvLabelLatLong;
    this.noteLabel = tvLabelNote;
    this.wordsLabel = tvLabelWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root;
    // the explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.asset_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first failure, so the exception names only that
    // first missing id even if later ones are also absent.
    missingId: {
      id = R.id.et_lat_long;
      EditText etLatLong = ViewBindings.findChildViewById(rootView, id);
      if (etLatLong == null) {
        break missingId;
      }

      id = R.id.et_notes;
      ToggleEditTextView etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_words;
      ToggleEditTextView etWords = ViewBindings.findChildViewById(rootView, id);
      if (etWords == null) {
        break missingId;
      }

      id = R.id.iv_edit_lat_long;
      ImageView ivEditLatLong = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLatLong == null) {
        break missingId;
      }

      id = R.id.iv_edit_notes;
      ImageView ivEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNotes == null) {
        break missingId;
      }

      id = R.id.iv_edit_words;
      ImageView ivEditWords = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWords == null) {
        break missingId;
      }

      id = R.id.layout_asset_managemnt_map;
      // Kept as an untyped View: the null check here only confirms the included layout is present
      // before it is handed to MapBinding.bind.
      View layoutAssetManagemntMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetManagemntMap == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown by MapBinding.bind surfaces ahead of
      // a missing ll_map_info or any later id.
      MapBinding assetMapLayout = MapBinding.bind(layoutAssetManagemntMap);

      id = R.id.layout_media;
      View layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }
      // The found view is wrapped by DocumentsBinding.bind, and only the resulting binding is
      // passed on, not the raw view.
      DocumentsBinding mediaLayout = DocumentsBinding.bind(layoutMedia);

      id = R.id.layout_media_location;
      View layoutMediaLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaLocation == null) {
        break missingId;
      }
      // Same pattern for the third include: ImageActionsBinding.bind receives the view, and the
      // binding is what this class stores.
      ImageActionsBinding mediaLocationLayout = ImageActionsBinding.bind(layoutMediaLocation);

      id = R.id.ll_map_info;
      LinearLayout llMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMapInfo == null) {
        break missingId;
      }

      id = R.id.rv_figures;
      RecyclerView rvFigures = ViewBindings.findChildViewById(rootView, id);
      if (rvFigures == null) {
        break missingId;
      }

      id = R.id.tv_add_what3_words;
      CustTextView tvAddWhat3Words = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWhat3Words == null) {
        break missingId;
      }

      id = R.id.tv_image_and_docs;
      CustTextView tvImageAndDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvImageAndDocs == null) {
        break missingId;
      }

      id = R.id.tv_label_lat_long;
      CustTextView tvLabelLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLatLong == null) {
        break missingId;
      }

      id = R.id.tv_label_note;
      CustTextView tvLabelNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNote == null) {
        break missingId;
      }

      id = R.id.tv_label_words;
      CustTextView tvLabelWords = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWords == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the layout's top view to
      // be a LinearLayout.
      return new AssetEditBinding((LinearLayout) rootView, etLatLong, etNotes, etWords,
          ivEditLatLong, ivEditNotes, ivEditWords, assetMapLayout, mediaLayout, mediaLocationLayout,
          llMapInfo, rvFigures, tvAddWhat3Words, tvImageAndDocs, tvLabelLatLong, tvLabelNote,
          tvLabelWords);
    }
    // id still holds the missing id because each step assigns id before its lookup and breaks
    // immediately when that lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
