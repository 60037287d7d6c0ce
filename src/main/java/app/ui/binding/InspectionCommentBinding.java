/*
 * Holds typed references to the child views of an inspection comment layout whose root is a
 * ConstraintLayout, including a nested MediaMenuBinding built from one child view. inflate builds
 * the layout and passes its root to bind. bind resolves each child ID in a fixed order and wraps
 * the media view in its own binding. It then either constructs this binding or throws a
 * NullPointerException naming the first missing ID. Callers reach the media menu's views through
 * mediaView rather than through plain view fields.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;

/**
 * All fields are final and set once by the constructor, and bind calls the constructor only after
 * every lookup has succeeded.
 */
public final class InspectionCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the ID cl_commentwith_media2 among the root's descendants, unlike rootView, which is
   * the view given to bind.
   */
  @NonNull
  public final ConstraintLayout clCommentwithMedia;

  @NonNull
  public final DropDownView codeDropDown;

  @NonNull
  public final DropDownView levelDropDown;

  @NonNull
  public final DropDownView typeDropDown;

  @NonNull
  public final CustEditText etInspectionCommentsSub;

  @NonNull
  public final CustTextView gradeLablel;

  /**
   * Looked up like every other view, so removing the guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final LinearLayout linDescription;

  @NonNull
  public final LinearLayout linVIAddNewCode;

  /**
   * Holds a binding, not a view, over the child with ID media_view2. Use mediaView.getRoot() to
   * get that view itself.
   */
  @NonNull
  public final MediaMenuBinding mediaView;

  @NonNull
  public final RecyclerView rvDocumentspipline;

  @NonNull
  public final CustTextView tvAddNewCode;

  @NonNull
  public final CustTextView tvDescLable;

  /**
   * Found through the ID description2, which does not follow the tv_ pattern of the neighbouring
   * fields.
   */
  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvGradess;

  @NonNull
  public final CustTextView tvRemoveFeature;

  @NonNull
  public final CustTextView tvRemoveFeatureCodeNew;

  /**
   * Stores the arguments as given, without the lookups or null checks that bind performs.
   */
  public InspectionCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentwithMedia, @NonNull DropDownView codeDropDown,
      @NonNull DropDownView levelDropDown, @NonNull DropDownView typeDropDown,
      @NonNull CustEditText etInspectionCommentsSub, @NonNull CustTextView gradeLablel,
      @NonNull Guideline guideline, @NonNull LinearLayout ilAddMedia,
      @NonNull TextInputLayout ilInspectionComments, @NonNull LinearLayout linDescription,
      @NonNull LinearLayout linVIAddNewCode, @NonNull MediaMenuBinding mediaView,
      @NonNull RecyclerView rvDocumentspipline, @NonNull CustTextView tvAddNewCode,
      @NonNull CustTextView tvDescLable, @NonNull CustTextView tvDescription,
      @NonNull CustTextView tvGradess, @NonNull CustTextView tvRemoveFeature,
      @NonNull CustTextView tvRemoveFeatureCodeNew) {
    this.rootView = rootView;
    this.clCommentwithMedia = clCommentwithMedia;
    this.codeDropDown = codeDropDown;
    this.levelDropDown = levelDropDown;
    this.typeDropDown = typeDropDown;
    this.etInspectionCommentsSub = etInspectionCommentsSub;
    this.gradeLablel = gradeLablel;
    this.guideline = guideline;
    this.ilAddMedia = ilAddMedia;
    this.ilInspectionComments = ilInspectionComments;
    this.linDescription = linDescription;
    this.linVIAddNewCode = linVIAddNewCode;
    this.mediaView = mediaView;
    this.rvDocumentspipline = rvDocumentspipline;
    this.tvAddNewCode = tvAddNewCode;
    this.tvDescLable = tvDescLable;
    this.tvDescription = tvDescription;
    this.tvGradess = tvGradess;
    this.tvRemoveFeature = tvRemoveFeature;
    this.tvRemoveFeatureCodeNew = tvRemoveFeatureCodeNew;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate the root's layout params. Attaching happens by hand below so
    // that bind is given the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.inspection_comment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated roots pass through the same checks as any other root, so a layout missing a
    // required ID makes inflate throw too.
    return bind(root);
  }

  @NonNull
  public static InspectionCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // IDs are checked from top to bottom, so if cl_commentwith_media2 and guideline are both
      // absent, the message names cl_commentwith_media2.
      id = R.id.cl_commentwith_media2;
      ConstraintLayout clCommentwithMedia = ViewBindings.findChildViewById(rootView, id);
      if (clCommentwithMedia == null) {
        break missingId;
      }

      id = R.id.code_drop_down;
      DropDownView codeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (codeDropDown == null) {
        break missingId;
      }

      id = R.id.level_drop_down;
      DropDownView levelDropDown = ViewBindings.findChildViewById(rootView, id);
      if (levelDropDown == null) {
        break missingId;
      }

      id = R.id.type_drop_down;
      DropDownView typeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (typeDropDown == null) {
        break missingId;
      }

      id = R.id.et_inspection_comments_sub;
      CustEditText etInspectionCommentsSub = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionCommentsSub == null) {
        break missingId;
      }

      id = R.id.grade_lablel;
      CustTextView gradeLablel = ViewBindings.findChildViewById(rootView, id);
      if (gradeLablel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.il_add_media2;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments2;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.lin_description2;
      LinearLayout linDescription = ViewBindings.findChildViewById(rootView, id);
      if (linDescription == null) {
        break missingId;
      }

      id = R.id.lin_vi_add_new_code;
      LinearLayout linVIAddNewCode = ViewBindings.findChildViewById(rootView, id);
      if (linVIAddNewCode == null) {
        break missingId;
      }

      id = R.id.media_view2;
      // Kept as a plain View because it is only needed as the root for MediaMenuBinding.bind on
      // the next step.
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }
      // Any exception thrown by MediaMenuBinding.bind leaves this method before the IDs below are
      // checked, and it does not become this method's missing-ID message.
      MediaMenuBinding mediaView_BINDING = MediaMenuBinding.bind(mediaView);

      id = R.id.rv_documentspipline;
      RecyclerView rvDocumentspipline = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentspipline == null) {
        break missingId;
      }

      id = R.id.tv_add_new_code;
      CustTextView tvAddNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCode == null) {
        break missingId;
      }

      id = R.id.tv_desc_lable;
      CustTextView tvDescLable = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLable == null) {
        break missingId;
      }

      id = R.id.description2;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gradess2;
      CustTextView tvGradess = ViewBindings.findChildViewById(rootView, id);
      if (tvGradess == null) {
        break missingId;
      }

      id = R.id.tv_remove_feature2;
      CustTextView tvRemoveFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeature == null) {
        break missingId;
      }

      id = R.id.tv_remove_feature_code_new;
      CustTextView tvRemoveFeatureCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFeatureCodeNew == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another type throws
      // ClassCastException here. The nested binding, not the raw media view, is what gets stored.
      return new InspectionCommentBinding((ConstraintLayout) rootView, clCommentwithMedia,
          codeDropDown, levelDropDown, typeDropDown, etInspectionCommentsSub, gradeLablel,
          guideline, ilAddMedia, ilInspectionComments, linDescription, linVIAddNewCode,
          mediaView_BINDING, rvDocumentspipline, tvAddNewCode, tvDescLable, tvDescription, tvGradess,
          tvRemoveFeature, tvRemoveFeatureCodeNew);
    }
    // Reached only through a break, so id is the ID that failed, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
