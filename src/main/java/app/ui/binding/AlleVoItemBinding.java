/*
 * Holds typed references to the children of the alle_vo_item layout: a RelativeLayout row with a
 * card, status and menu images, a download progress bar and text fields for document and asset
 * details. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or call bind on a view that was already inflated. bind looks up each required id
 * under the given root and throws a NullPointerException naming the resource of the first id it
 * cannot find. Otherwise it returns a binding whose final fields point at those views for its
 * whole lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elrato.android.customviews.CustTextView;

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the views
 * it was created with.
 */
public final class AlleVoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView cardAlleVo;

  @NonNull
  public final ImageView documentStatusImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout alleVoLayout;

  @NonNull
  public final RoundCornerProgressBar downloadProgressBar;

  @NonNull
  public final CustTextView assetCategory;

  @NonNull
  public final CustTextView assetDescription;

  @NonNull
  public final CustTextView assetTag;

  @NonNull
  public final CustTextView documentName;

  @NonNull
  public final CustTextView documentNumber;

  @NonNull
  public final CustTextView documentSize;

  @NonNull
  public final CustTextView documentType;

  @NonNull
  public final CustTextView subProject;

  @NonNull
  public final CustTextView tryAgain;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one exists
   * before calling this.
   */
  public AlleVoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvAlleVo, @NonNull ImageView ivDocumentStatus,
      @NonNull ImageView ivMore, @NonNull LinearLayout llAlleVo,
      @NonNull RoundCornerProgressBar pbarDownload, @NonNull CustTextView tvAssetCategory,
      @NonNull CustTextView tvAssetDescription, @NonNull CustTextView tvAssetTag,
      @NonNull CustTextView tvDocumentName, @NonNull CustTextView tvDocumentNumber,
      @NonNull CustTextView tvDocumentSize, @NonNull CustTextView tvDocumentType,
      @NonNull CustTextView tvSubProject, @NonNull CustTextView tvTryAgain) {
    this.root = rootView;
    this.cardAlleVo = cvAlleVo;
    this.documentStatusImage = ivDocumentStatus;
    this.moreImage = ivMore;
    this.alleVoLayout = llAlleVo;
    this.downloadProgressBar = pbarDownload;
    this.assetCategory = tvAssetCategory;
    this.assetDescription = tvAssetDescription;
    this.assetTag = tvAssetTag;
    this.documentName = tvDocumentName;
    this.documentNumber = tvDocumentNumber;
    this.documentSize = tvDocumentSize;
    this.documentType = tvDocumentType;
    this.subProject = tvSubProject;
    this.tryAgain = tvTryAgain;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlleVoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleVoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from the parent's type, while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.alle_vo_item, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a child is then found missing, the exception is
      // thrown with the root already attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleVoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // still holding the id that failed. Lookups run in a fixed order, so if iv_more and
    // tv_asset_tag were both absent, only iv_more would be reported.
    missingId: {
      id = R.id.cv_document_register;
      CardView cvAlleVo = ViewBindings.findChildViewById(rootView, id);
      if (cvAlleVo == null) {
        break missingId;
      }

      id = R.id.iv_document_status;
      ImageView ivDocumentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_document_register;
      LinearLayout llAlleVo = ViewBindings.findChildViewById(rootView, id);
      if (llAlleVo == null) {
        break missingId;
      }

      id = R.id.pbar_download;
      RoundCornerProgressBar pbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbarDownload == null) {
        break missingId;
      }

      id = R.id.tv_asset_category;
      CustTextView tvAssetCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCategory == null) {
        break missingId;
      }

      id = R.id.tv_asset_description;
      CustTextView tvAssetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDescription == null) {
        break missingId;
      }

      id = R.id.tv_asset_tag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      CustTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tv_document_number;
      CustTextView tvDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNumber == null) {
        break missingId;
      }

      id = R.id.tv_document_size;
      CustTextView tvDocumentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentSize == null) {
        break missingId;
      }

      id = R.id.tv_document_type;
      CustTextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tv_sub_project;
      CustTextView tvSubProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProject == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      CustTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new AlleVoItemBinding((RelativeLayout) rootView, cvAlleVo,
          ivDocumentStatus, ivMore, llAlleVo, pbarDownload, tvAssetCategory,
          tvAssetDescription, tvAssetTag, tvDocumentName, tvDocumentNumber, tvDocumentSize,
          tvDocumentType, tvSubProject, tvTryAgain);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name such as one ending in id/iv_more rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
