/*
 * Binds the inflated pipeline_inspection layout to an object with one typed final field per
 * required child view, plus eight alias fields that repeat a field under a second name. inflate
 * hands the root to bind, which looks up 28 ids in a fixed order and wraps the new_inspection_view
 * include in InspectionForm4Binding. It casts the root to ConstraintLayout only after every lookup
 * has succeeded. An id that does not resolve ends bind with a NullPointerException naming that
 * resource, so no partly filled binding is returned. The constructor fills each alias from its
 * primary field's parameter, so both names hold one object.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.MediaNewView;

public final class PipelineInspectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustTextView btnDone;

  /**
   * Bound to R.id.cl_coment_with_media. It is a different view from clCommentWithMedia, which is
   * bound to R.id.cl_commentwith_media2.
   */
  @NonNull
  public final ConstraintLayout clComentWithMedia;

  // Same view as clComentWithMedia, under the name other callers read.
  @NonNull
  public final ConstraintLayout clComentwithmedia;

  @NonNull
  public final ConstraintLayout clCommentWithMedia;

  /**
   * Bound to R.id.et_inspection_comments2. etSearch, ilAddMedia and ilInspectionComments are
   * likewise bound to ids ending in 2.
   */
  @NonNull
  public final CustEditText etInspectionComments;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final LinearLayout inspectionView;

  /**
   * Bound to R.id.title_layout and typed ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linTitle;

  @NonNull
  public final LinearLayout linTitleOld;

  @NonNull
  public final LinearLayout linVipPipeline;

  // Same view as linVipPipeline, under the name other callers read.
  @NonNull
  public final LinearLayout locationsContainer;

  @NonNull
  public final LinearLayout linVipPipelineF;

  @NonNull
  public final LinearLayout linFirstRow;

  @NonNull
  public final LinearLayout linSecondRow;

  @NonNull
  public final MediaNewView mediaViewItemPipeline;

  // Same view as mediaViewItemPipeline, under the name other callers read.
  @NonNull
  public final MediaNewView mediaView;

  @NonNull
  public final NestedScrollView nsvInspection;

  /**
   * Bound to R.id.nsv_inspection_alt, a second scroll view distinct from nsvInspection. bind
   * requires both.
   */
  @NonNull
  public final NestedScrollView nsvInspectionAlt;

  /**
   * Holds a nested binding, not a View, built by InspectionForm4Binding.bind from the view found
   * at R.id.new_inspection_view.
   */
  @NonNull
  public final InspectionForm4Binding newInspectionView;

  // Same view as newInspectionView, under the name other callers read.
  @NonNull
  public final InspectionForm4Binding inspectionLayout;

  /**
   * Bound to R.id.rv_documentspipline.
   */
  @NonNull
  public final RecyclerView rvDocumentsPipeline;

  // Same view as rvDocumentsPipeline, under the name other callers read.
  @NonNull
  public final RecyclerView rvDocumentspipline;

  @NonNull
  public final RecyclerView rvPipelineType;

  // Same view as rvPipelineType, under the name other callers read.
  @NonNull
  public final RecyclerView rvPipelineTypes;

  @NonNull
  public final RecyclerView rvPipelineRow;

  // Same view as rvPipelineRow, under the name other callers read.
  @NonNull
  public final RecyclerView rvPiplineRow;

  @NonNull
  public final CustTextView tvAddSubRowN;

  @NonNull
  public final CustTextView tvAddSubRowPipOld;

  @NonNull
  public final CustTextView tvPointTitle;

  @NonNull
  public final CustTextView tvSaveProgressPipeline;

  /**
   * Bound to R.id.tv_title2.
   */
  @NonNull
  public final CustTextView tvTitle;

  @NonNull
  public final CustTextView tvTitleOld;

  @NonNull
  public final LinearLayout linType;

  // Same view as linType, under the name other callers read.
  @NonNull
  public final LinearLayout typeLL;

  /**
   * Takes 29 arguments. The eight aliases have no parameters of their own, so direct callers
   * supply each shared view only once.
   */
  public PipelineInspectionBinding(@NonNull ConstraintLayout rootView, @NonNull CustTextView btnDone,
      @NonNull ConstraintLayout clComentWithMedia, @NonNull ConstraintLayout clCommentWithMedia,
      @NonNull CustEditText etInspectionComments, @NonNull SearchView etSearch,
      @NonNull LinearLayout ilAddMedia, @NonNull TextInputLayout ilInspectionComments,
      @NonNull LinearLayout inspectionView, @NonNull ConstraintLayout linTitle,
      @NonNull LinearLayout linTitleOld, @NonNull LinearLayout linVipPipeline,
      @NonNull LinearLayout linVipPipelineF, @NonNull LinearLayout linFirstRow,
      @NonNull LinearLayout linSecondRow, @NonNull MediaNewView mediaViewItemPipeline,
      @NonNull NestedScrollView nsvInspection, @NonNull NestedScrollView nsvInspectionAlt,
      @NonNull InspectionForm4Binding newInspectionView, @NonNull RecyclerView rvDocumentsPipeline,
      @NonNull RecyclerView rvPipelineType, @NonNull RecyclerView rvPipelineRow,
      @NonNull CustTextView tvAddSubRowN, @NonNull CustTextView tvAddSubRowPipOld,
      @NonNull CustTextView tvPointTitle, @NonNull CustTextView tvSaveProgressPipeline,
      @NonNull CustTextView tvTitle, @NonNull CustTextView tvTitleOld,
      @NonNull LinearLayout linType) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clComentWithMedia = clComentWithMedia;
    // Each alias takes the same argument as the line above it. Change the pair together, or the
    // two names will refer to different views.
    this.clComentwithmedia = clComentWithMedia;
    this.clCommentWithMedia = clCommentWithMedia;
    this.etInspectionComments = etInspectionComments;
    this.etSearch = etSearch;
    this.ilAddMedia = ilAddMedia;
    this.ilInspectionComments = ilInspectionComments;
    this.inspectionView = inspectionView;
    this.linTitle = linTitle;
    this.linTitleOld = linTitleOld;
    this.linVipPipeline = linVipPipeline;
    this.locationsContainer = linVipPipeline;
    this.linVipPipelineF = linVipPipelineF;
    this.linFirstRow = linFirstRow;
    this.linSecondRow = linSecondRow;
    this.mediaViewItemPipeline = mediaViewItemPipeline;
    this.mediaView = mediaViewItemPipeline;
    this.nsvInspection = nsvInspection;
    this.nsvInspectionAlt = nsvInspectionAlt;
    this.newInspectionView = newInspectionView;
    this.inspectionLayout = newInspectionView;
    this.rvDocumentsPipeline = rvDocumentsPipeline;
    this.rvDocumentspipline = rvDocumentsPipeline;
    this.rvPipelineType = rvPipelineType;
    this.rvPipelineTypes = rvPipelineType;
    this.rvPipelineRow = rvPipelineRow;
    this.rvPiplineRow = rvPipelineRow;
    this.tvAddSubRowN = tvAddSubRowN;
    this.tvAddSubRowPipOld = tvAddSubRowPipOld;
    this.tvPointTitle = tvPointTitle;
    this.tvSaveProgressPipeline = tvSaveProgressPipeline;
    this.tvTitle = tvTitle;
    this.tvTitleOld = tvTitleOld;
    this.linType = linType;
    this.typeLL = linType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipelineInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipelineInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, since attach true would return the parent
    // and bind would search the wrong root. The view is attached here instead, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.pipeline_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipelineInspectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if btn_done and cl_coment_with_media resolve but cl_commentwith_media2 does
    // not, id holds R.id.cl_commentwith_media2 at the throw.
    missingId: {
      id = R.id.btn_done;
      // The generic lookup is cast on assignment, so a view of another class at this id throws
      // ClassCastException rather than breaking out.
      CustTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_coment_with_media;
      ConstraintLayout clComentWithMedia = ViewBindings.findChildViewById(rootView, id);
      if (clComentWithMedia == null) {
        break missingId;
      }

      id = R.id.cl_commentwith_media2;
      ConstraintLayout clCommentWithMedia = ViewBindings.findChildViewById(rootView, id);
      if (clCommentWithMedia == null) {
        break missingId;
      }

      id = R.id.et_inspection_comments2;
      CustEditText etInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionComments == null) {
        break missingId;
      }

      id = R.id.et_search2;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.inspection_view;
      LinearLayout inspectionView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionView == null) {
        break missingId;
      }

      // FragmentInspectionResultsCcmBinding binds this same id as a LinearLayout. Here it must be
      // a ConstraintLayout, because each binding reads only its own layout.
      id = R.id.title_layout;
      ConstraintLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.lin_title_old;
      LinearLayout linTitleOld = ViewBindings.findChildViewById(rootView, id);
      if (linTitleOld == null) {
        break missingId;
      }

      id = R.id.lin_vip_pipeline;
      LinearLayout linVipPipeline = ViewBindings.findChildViewById(rootView, id);
      if (linVipPipeline == null) {
        break missingId;
      }

      id = R.id.lin_vip_pipeline_f;
      LinearLayout linVipPipelineF = ViewBindings.findChildViewById(rootView, id);
      if (linVipPipelineF == null) {
        break missingId;
      }

      id = R.id.lin_first_row;
      LinearLayout linFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (linFirstRow == null) {
        break missingId;
      }

      id = R.id.lin_second_row;
      LinearLayout linSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (linSecondRow == null) {
        break missingId;
      }

      id = R.id.media_view_item_pipeline;
      MediaNewView mediaViewItemPipeline = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewItemPipeline == null) {
        break missingId;
      }

      id = R.id.nsv_inspection;
      NestedScrollView nsvInspection = ViewBindings.findChildViewById(rootView, id);
      if (nsvInspection == null) {
        break missingId;
      }

      id = R.id.nsv_inspection_alt;
      NestedScrollView nsvInspectionAlt = ViewBindings.findChildViewById(rootView, id);
      if (nsvInspectionAlt == null) {
        break missingId;
      }

      id = R.id.new_inspection_view;
      // Looked up as a plain View and wrapped by InspectionForm4Binding.bind, which is called only
      // once the view is known to be present.
      View newInspectionView = ViewBindings.findChildViewById(rootView, id);
      if (newInspectionView == null) {
        break missingId;
      }
      InspectionForm4Binding binding_newInspectionView = InspectionForm4Binding.bind(newInspectionView);

      // Looks up R.id.rv_documentspipline, whose spelling differs from the field name, so search
      // for this exact id when editing the layout.
      id = R.id.rv_documentspipline;
      RecyclerView rvDocumentsPipeline = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentsPipeline == null) {
        break missingId;
      }

      id = R.id.rv_pipeline_type;
      RecyclerView rvPipelineType = ViewBindings.findChildViewById(rootView, id);
      if (rvPipelineType == null) {
        break missingId;
      }

      id = R.id.rv_pipeline_row;
      RecyclerView rvPipelineRow = ViewBindings.findChildViewById(rootView, id);
      if (rvPipelineRow == null) {
        break missingId;
      }

      id = R.id.tv_add_sub_row_n;
      CustTextView tvAddSubRowN = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSubRowN == null) {
        break missingId;
      }

      id = R.id.tv_add_sub_row_pip_old;
      CustTextView tvAddSubRowPipOld = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSubRowPipOld == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      CustTextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_progress_pipeline;
      CustTextView tvSaveProgressPipeline = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveProgressPipeline == null) {
        break missingId;
      }

      // tv_title2 is also the id bound to tvTitle in FragmentInspectionResultsCcmBinding. Each
      // binding searches only under its own root, so the shared name does not clash.
      id = R.id.tv_title2;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_old;
      CustTextView tvTitleOld = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOld == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      // The root cast happens only here, after all 28 lookups, so a root of the wrong class
      // surfaces as ClassCastException, not as the missing-view message. Argument order must match
      // the constructor's, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new PipelineInspectionBinding((ConstraintLayout) rootView, btnDone, clComentWithMedia,
          clCommentWithMedia, etInspectionComments, etSearch, ilAddMedia, ilInspectionComments,
          inspectionView, linTitle, linTitleOld, linVipPipeline, linVipPipelineF, linFirstRow,
          linSecondRow, mediaViewItemPipeline, nsvInspection, nsvInspectionAlt,
          binding_newInspectionView, rvDocumentsPipeline, rvPipelineType, rvPipelineRow,
          tvAddSubRowN, tvAddSubRowPipOld, tvPointTitle, tvSaveProgressPipeline, tvTitle, tvTitleOld,
          linType);
    }
    // Converts the failed id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
