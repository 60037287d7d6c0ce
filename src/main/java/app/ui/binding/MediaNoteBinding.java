/*
 * Gives typed access to a layout whose root is a ScrollView holding two CustEditTexts, two
 * TextInputLayouts, four ImageViews, three RelativeLayouts and two CustTextViews. inflate builds
 * the view tree and hands its root to bind, and bind may also be called on a tree inflated
 * elsewhere. bind fills the thirteen children in a fixed order and stops at the first absent one
 * with an exception naming it, so no instance with a null view leaves bind.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class MediaNoteBinding implements ViewBinding {
  /**
   * The view that bind receives as rootView. Its type is enforced by the cast when the binding is
   * built, so a layout with a different root class fails there.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final CustEditText comment;

  @NonNull
  public final CustEditText name;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ImageView draw;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView figure;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final CustTextView delete;

  @NonNull
  public final CustTextView save;

  /**
   * Assigns each argument to its field without checking. Only bind verifies the views exist, so
   * callers constructing directly carry that duty, and argument order alone maps same-typed views
   * to fields.
   */
  public MediaNoteBinding(@NonNull ScrollView rootView, @NonNull CustEditText etComment,
      @NonNull CustEditText etName, @NonNull TextInputLayout ilComment,
      @NonNull TextInputLayout ilName, @NonNull ImageView ivDraw, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFigure, @NonNull ImageView ivPlayVideo,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlName, @NonNull CustTextView tvDelete, @NonNull CustTextView tvSave) {
    this.root = rootView;
    this.comment = etComment;
    this.name = etName;
    this.commentLayout = ilComment;
    this.nameLayout = ilName;
    this.draw = ivDraw;
    this.edit = ivEdit;
    this.figure = ivFigure;
    this.playVideo = ivPlayVideo;
    this.commentContainer = rlComment;
    this.imageContainer = rlImage;
    this.nameContainer = rlName;
    this.delete = tvDelete;
    this.save = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MediaNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The explicit addView below is the
    // sole attach step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.media_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaNoteBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      // Only views inside rootView's subtree are searched. A view with this ID placed elsewhere
      // yields null and a break, while a view of another class under this ID throws a
      // ClassCastException at the assignment.
      id = R.id.comment;
      CustEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.name2;
      CustEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The TextInputLayouts are looked up by their own IDs, independently of the CustEditTexts.
      // Removing either ID from the layout makes bind fail even if the other is present.
      id = R.id.il_comment;
      TextInputLayout ilComment = ViewBindings.findChildViewById(rootView, id);
      if (ilComment == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.draw;
      ImageView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.figure;
      ImageView figure = ViewBindings.findChildViewById(rootView, id);
      if (figure == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.comment_container2;
      RelativeLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name_container;
      RelativeLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      // The lookup order decides which ID the exception names. With both tv_delete and save
      // absent, the message names tv_delete, because the block is left at the first failure.
      id = R.id.tv_delete;
      CustTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.save;
      CustTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The order must match the constructor. Several arguments share a type, so a swap would
      // compile yet bind the wrong view to a field.
      return new MediaNoteBinding((ScrollView) rootView, comment, name, ilComment, ilName, draw,
          edit, figure, playVideo, commentContainer, imageContainer, nameContainer, delete, save);
    }
    // Reached only through a break; id then holds the ID that was searched last, and its resource
    // name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
