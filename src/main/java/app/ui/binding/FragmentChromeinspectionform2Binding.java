/*
 * Holds the views of one inflated form layout in a single object with one public final field per
 * view, so callers reach each child without repeated lookups. The static bind method fills the
 * fields. It finds every required child under the given root and stops at the first one that is
 * absent, throwing an exception. Otherwise it calls the constructor. Both inflate overloads
 * inflate the layout resource and pass its root to bind, so instances made by them go through the
 * same checks. Several views are stored under two field names that hold the same object. The
 * included anomaly section is stored as its own nested binding rather than as a view.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.DropDownViewEquipmentStatus;
import com.elrato.android.customviews.MediaNewView;

public final class FragmentChromeinspectionform2Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept so getRoot can return it; bind casts whatever root it is
   * given to ConstraintLayout before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and the next field are looked up under two different resource ids, so each holds its own
   * view despite the near-identical names.
   */
  @NonNull
  public final ConstraintLayout clComentwithmedia;

  @NonNull
  public final ConstraintLayout clCommentwithMedia;

  @NonNull
  public final DropDownViewEquipmentStatus ddvEquipmentStatus;

  @NonNull
  public final DropDownView ddvTYpe;

  // Same view as ddvTYpe, under the name other callers read.
  @NonNull
  public final DropDownView type;

  @NonNull
  public final CustEditText etInspectionCommentsWK;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final ImageView ivIsAnomly;

  // Same view as ivIsAnomly, under the name other callers read.
  @NonNull
  public final ImageView icon;

  /**
   * Holds a nested binding, not a View; bind builds it from the child found under the
   * layoutAnomaly id.
   */
  @NonNull
  public final AnomalyBinding layoutAnomaly;

  // Same view as layoutAnomaly, under the name other callers read.
  @NonNull
  public final AnomalyBinding anomaly;

  @NonNull
  public final LinearLayout linTitle;

  // Same view as linTitle, under the name other callers read.
  @NonNull
  public final LinearLayout nodeTitle;

  @NonNull
  public final LinearLayout linVIWK;

  // Same view as linVIWK, under the name other callers read.
  @NonNull
  public final LinearLayout checklistLayout;

  @NonNull
  public final LinearLayout linearLayoutt;

  @NonNull
  public final MediaNewView mediaViewWKM;

  // Same view as mediaViewWKM, under the name other callers read.
  @NonNull
  public final MediaNewView mediaView;

  @NonNull
  public final NestedScrollView nestedScrollViewWK;

  @NonNull
  public final RecyclerView rvDocumentsWK;

  @NonNull
  public final CustTextView textView;

  @NonNull
  public final CustTextView tvCheckList;

  @NonNull
  public final TextView tvIDDesc;

  // Same view as tvIDDesc, under the name other callers read.
  @NonNull
  public final TextView idDescription;

  @NonNull
  public final CustTextView tvSaveProgressWK;

  // Same view as tvSaveProgressWK, under the name other callers read.
  @NonNull
  public final CustTextView saveProgress;

  @NonNull
  public final CustTextView tvStatus;

  // Same view as tvStatus, under the name other callers read.
  @NonNull
  public final CustTextView status;

  @NonNull
  public final CustTextView tvTitle;

  // Same view as tvTitle, under the name other callers read.
  @NonNull
  public final CustTextView title;

  /**
   * Typed as a plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  /**
   * Takes every view by position in the order bind passes them. Several parameters share a type,
   * such as the four LinearLayouts and five CustTextViews, so a swapped argument still compiles
   * and silently binds the wrong view.
   */
  public FragmentChromeinspectionform2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComentwithmedia, @NonNull ConstraintLayout clCommentwithMedia,
      @NonNull DropDownViewEquipmentStatus ddvEquipmentStatus, @NonNull DropDownView ddvTYpe,
      @NonNull CustEditText etInspectionCommentsWK, @NonNull Guideline guideline2,
      @NonNull LinearLayout ilAddMedia, @NonNull TextInputLayout ilInspectionComments,
      @NonNull ImageView ivIsAnomly, @NonNull AnomalyBinding layoutAnomaly,
      @NonNull LinearLayout linTitle, @NonNull LinearLayout linVIWK,
      @NonNull LinearLayout linearLayoutt, @NonNull MediaNewView mediaViewWKM,
      @NonNull NestedScrollView nestedScrollViewWK, @NonNull RecyclerView rvDocumentsWK,
      @NonNull CustTextView textView, @NonNull CustTextView tvCheckList,
      @NonNull TextView tvIDDesc, @NonNull CustTextView tvSaveProgressWK,
      @NonNull CustTextView tvStatus, @NonNull CustTextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.clComentwithmedia = clComentwithmedia;
    this.clCommentwithMedia = clCommentwithMedia;
    this.ddvEquipmentStatus = ddvEquipmentStatus;
    this.ddvTYpe = ddvTYpe;
    // Each alias field gets the same reference as its partner, so both names point at one view. A
    // new alias needs its own assignment here, because final fields must be set in the
    // constructor.
    this.type = ddvTYpe;
    this.etInspectionCommentsWK = etInspectionCommentsWK;
    this.guideline2 = guideline2;
    this.ilAddMedia = ilAddMedia;
    this.ilInspectionComments = ilInspectionComments;
    this.ivIsAnomly = ivIsAnomly;
    this.icon = ivIsAnomly;
    this.layoutAnomaly = layoutAnomaly;
    this.anomaly = layoutAnomaly;
    this.linTitle = linTitle;
    this.nodeTitle = linTitle;
    this.linVIWK = linVIWK;
    this.checklistLayout = linVIWK;
    this.linearLayoutt = linearLayoutt;
    this.mediaViewWKM = mediaViewWKM;
    this.mediaView = mediaViewWKM;
    this.nestedScrollViewWK = nestedScrollViewWK;
    this.rvDocumentsWK = rvDocumentsWK;
    this.textView = textView;
    this.tvCheckList = tvCheckList;
    this.tvIDDesc = tvIDDesc;
    this.idDescription = tvIDDesc;
    this.tvSaveProgressWK = tvSaveProgressWK;
    this.saveProgress = tvSaveProgressWK;
    this.tvStatus = tvStatus;
    this.status = tvStatus;
    this.tvTitle = tvTitle;
    this.title = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChromeinspectionform2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the last id
    // tried.
    int id;
    // The labelled block acts as a single exit: every failed lookup jumps past the return to the
    // shared error code at the end.
    missingId: {
      id = R.id.clComentwithmedia;
      ConstraintLayout clComentwithmedia = ViewBindings.findChildViewById(rootView, id);
      if (clComentwithmedia == null) {
        break missingId;
      }

      id = R.id.clCommentwithMedia;
      ConstraintLayout clCommentwithMedia = ViewBindings.findChildViewById(rootView, id);
      if (clCommentwithMedia == null) {
        break missingId;
      }

      id = R.id.ddvEquipmentStatus;
      DropDownViewEquipmentStatus ddvEquipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ddvEquipmentStatus == null) {
        break missingId;
      }

      id = R.id.ddvTYpe;
      DropDownView ddvTYpe = ViewBindings.findChildViewById(rootView, id);
      if (ddvTYpe == null) {
        break missingId;
      }

      id = R.id.etInspectionCommentsWK;
      CustEditText etInspectionCommentsWK = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionCommentsWK == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ilAddMedia;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.ilInspectionComments;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.ivIsAnomly;
      ImageView ivIsAnomly = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAnomly == null) {
        break missingId;
      }

      id = R.id.layoutAnomaly;
      // Fetched as a plain View because the field stores the nested binding built from it on the
      // next step.
      View layoutAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnomaly == null) {
        break missingId;
      }
      // Runs only after the anomaly root is found. Any exception from this nested bind ends this
      // method before the later children are checked.
      AnomalyBinding binding_layoutAnomaly = AnomalyBinding.bind(layoutAnomaly);

      id = R.id.linTitle;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.linVIWK;
      LinearLayout linVIWK = ViewBindings.findChildViewById(rootView, id);
      if (linVIWK == null) {
        break missingId;
      }

      id = R.id.linearLayoutt;
      LinearLayout linearLayoutt = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutt == null) {
        break missingId;
      }

      id = R.id.mediaViewWKM;
      MediaNewView mediaViewWKM = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewWKM == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewWK;
      NestedScrollView nestedScrollViewWK = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewWK == null) {
        break missingId;
      }

      id = R.id.rvDocumentsWK;
      RecyclerView rvDocumentsWK = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentsWK == null) {
        break missingId;
      }

      id = R.id.textView;
      CustTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCheckList;
      CustTextView tvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckList == null) {
        break missingId;
      }

      id = R.id.tvIDDesc;
      TextView tvIDDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIDDesc == null) {
        break missingId;
      }

      id = R.id.tvSaveProgressWK;
      CustTextView tvSaveProgressWK = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveProgressWK == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout, and the argument order must match the constructor's
      // parameters.
      return new FragmentChromeinspectionform2Binding((ConstraintLayout) rootView, clComentwithmedia,
          clCommentwithMedia, ddvEquipmentStatus, ddvTYpe, etInspectionCommentsWK, guideline2,
          ilAddMedia, ilInspectionComments, ivIsAnomly, binding_layoutAnomaly, linTitle, linVIWK,
          linearLayoutt, mediaViewWKM, nestedScrollViewWK, rvDocumentsWK, textView, tvCheckList,
          tvIDDesc, tvSaveProgressWK, tvStatus, tvTitle, view2);
    }
    // Turns the numeric id of the failed lookup into its resource name, in the package:id/entry
    // form, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the caller gets an unchecked NullPointerException carrying
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChromeinspectionform2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChromeinspectionform2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by hand below, which lets bind receive the layout's own root rather than
    // the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_chromeinspectionform2, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws even though the root may already
    // have been added to the parent.
    return bind(root);
  }
}
