/*
 * Binds the comment_with_media layout, whose root is a ConstraintLayout, to six required child
 * views. inflate builds the tree without attaching it, optionally adds it to the parent, and then
 * hands the root to bind. bind searches the root's children one id at a time and stops at the
 * first one that is absent. The result is either a complete binding in which every field is
 * non-null or a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.R;
import com.elrato.android.customviews.CustEditText;

public final class CommentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentwithMedia;

  @NonNull
  public final CustEditText etValue;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilValue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * The arguments are stored positionally. Because several share a type, a swapped argument in
   * bind's call would still compile but wire the wrong view.
   */
  public CommentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentwithMedia, @NonNull CustEditText etValue,
      @NonNull LinearLayout ilAddMedia, @NonNull TextInputLayout ilValue,
      @NonNull ImageView imageView, @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.clCommentwithMedia = clCommentwithMedia;
    this.etValue = etValue;
    this.ilAddMedia = ilAddMedia;
    this.ilValue = ilValue;
    this.imageView = imageView;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the return value is the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.comment_with_media, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentMediaBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the root's children and not the root itself. This view is
      // therefore a nested ConstraintLayout, separate from rootView.
      id = R.id.cl_commentwith_media;
      ConstraintLayout clCommentwithMedia = ViewBindings.findChildViewById(rootView, id);
      if (clCommentwithMedia == null) {
        break missingId;
      }

      id = R.id.et_value;
      CustEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.il_add_media;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.il_value;
      TextInputLayout ilValue = ViewBindings.findChildViewById(rootView, id);
      if (ilValue == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. That
      // check runs only after every child has been found.
      return new CommentMediaBinding((ConstraintLayout) rootView, clCommentwithMedia, etValue,
          ilAddMedia, ilValue, imageView, rvDocuments);
    }
    // Converts the integer id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
