/*
 * Gives typed access to a layout with a LinearLayout root and seventeen required descendants:
 * three ImageViews, two LinearLayouts, a NestedScrollView, three RelativeLayouts, four
 * RecyclerViews and four CustTextViews. Both inflate methods inflate the layout and pass its root
 * to bind, which can also be called directly on an existing view. bind resolves every descendant
 * before constructing the object and throws on the first gap, so an instance built through bind
 * never has a null field. The constructor itself does no checking, so code that calls it directly
 * must supply all eighteen views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class LanneRio2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of
   * another type fails with a ClassCastException there rather than with the missing-view message.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView arrowDraft;

  @NonNull
  public final ImageView arrowRejected;

  @NonNull
  public final ImageView arrowSubmitted;

  @NonNull
  public final LinearLayout ralneRix;

  @NonNull
  public final LinearLayout lanneRio;

  /**
   * The declared type must match the view in the layout. The lookup in bind is generic, so a view
   * with this ID of another class fails at the assignment to the local variable.
   */
  @NonNull
  public final NestedScrollView lanneRioScroll;

  @NonNull
  public final RelativeLayout draftsContainer;

  @NonNull
  public final RelativeLayout rejectedContainer;

  @NonNull
  public final RelativeLayout submittedContainer;

  @NonNull
  public final RecyclerView draftsList;

  @NonNull
  public final RecyclerView ralneRixList;

  @NonNull
  public final RecyclerView rejectedList;

  @NonNull
  public final RecyclerView submittedList;

  @NonNull
  public final CustTextView categoryFormsLabel;

  @NonNull
  public final CustTextView draftsLabel;

  @NonNull
  public final CustTextView rejectedLabel;

  @NonNull
  public final CustTextView submittedLabel;

  /**
   * Stores the views as given, without checks; bind is the path that guarantees none is null. Many
   * parameters share a type, so the order of arguments alone decides which field gets which view.
   */
  public LanneRio2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDraft,
      @NonNull ImageView ivArrowRejected, @NonNull ImageView ivArrowSubmitted,
      @NonNull LinearLayout llRalneRix, @NonNull LinearLayout llLanneRio,
      @NonNull NestedScrollView nsvLanneRio, @NonNull RelativeLayout rlDrafts,
      @NonNull RelativeLayout rlRejected, @NonNull RelativeLayout rlSubmitted,
      @NonNull RecyclerView rvDrafts, @NonNull RecyclerView rvRalneRix,
      @NonNull RecyclerView rvRejected, @NonNull RecyclerView rvSubmitted,
      @NonNull CustTextView tvCategoryForms, @NonNull CustTextView tvDrafts,
      @NonNull CustTextView tvRejected, @NonNull CustTextView tvSubmitted) {
    this.root = rootView;
    this.arrowDraft = ivArrowDraft;
    this.arrowRejected = ivArrowRejected;
    this.arrowSubmitted = ivArrowSubmitted;
    this.ralneRix = llRalneRix;
    this.lanneRio = llLanneRio;
    this.lanneRioScroll = nsvLanneRio;
    this.draftsContainer = rlDrafts;
    this.rejectedContainer = rlRejected;
    this.submittedContainer = rlSubmitted;
    this.draftsList = rvDrafts;
    this.ralneRixList = rvRalneRix;
    this.rejectedList = rvRejected;
    this.submittedList = rvSubmitted;
    this.categoryFormsLabel = tvCategoryForms;
    this.draftsLabel = tvDrafts;
    this.rejectedLabel = tvRejected;
    this.submittedLabel = tvSubmitted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LanneRio2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not turned into layout params, and the
    // root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanneRio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching is done separately
    // below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.lanne_rio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanneRio2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      // If a view with this ID exists but is another class, a ClassCastException is thrown here
      // instead of the missing-ID exception, since only null results take the break.
      id = R.id.arrow_draft;
      ImageView arrowDraft = ViewBindings.findChildViewById(rootView, id);
      if (arrowDraft == null) {
        break missingId;
      }

      id = R.id.arrow_rejected;
      ImageView arrowRejected = ViewBindings.findChildViewById(rootView, id);
      if (arrowRejected == null) {
        break missingId;
      }

      id = R.id.arrow_submitted;
      ImageView arrowSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (arrowSubmitted == null) {
        break missingId;
      }

      id = R.id.ralne_rix;
      LinearLayout ralneRix = ViewBindings.findChildViewById(rootView, id);
      if (ralneRix == null) {
        break missingId;
      }

      id = R.id.lanne_rio;
      LinearLayout lanneRio = ViewBindings.findChildViewById(rootView, id);
      if (lanneRio == null) {
        break missingId;
      }

      id = R.id.lanne_rio_scroll;
      NestedScrollView lanneRioScroll = ViewBindings.findChildViewById(rootView, id);
      if (lanneRioScroll == null) {
        break missingId;
      }

      id = R.id.drafts_container;
      RelativeLayout draftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftsContainer == null) {
        break missingId;
      }

      id = R.id.rejected_container;
      RelativeLayout rejectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectedContainer == null) {
        break missingId;
      }

      id = R.id.submitted_container;
      RelativeLayout submittedContainer = ViewBindings.findChildViewById(rootView, id);
      if (submittedContainer == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree under rootView, not just direct children. If an ID
      // occurs twice in the layout, only one of the matches is returned and bound.
      id = R.id.drafts_list;
      RecyclerView draftsList = ViewBindings.findChildViewById(rootView, id);
      if (draftsList == null) {
        break missingId;
      }

      id = R.id.ralne_rix_list;
      RecyclerView ralneRixList = ViewBindings.findChildViewById(rootView, id);
      if (ralneRixList == null) {
        break missingId;
      }

      id = R.id.rejected_list;
      RecyclerView rejectedList = ViewBindings.findChildViewById(rootView, id);
      if (rejectedList == null) {
        break missingId;
      }

      id = R.id.submitted_list;
      RecyclerView submittedList = ViewBindings.findChildViewById(rootView, id);
      if (submittedList == null) {
        break missingId;
      }

      id = R.id.category_forms_label;
      CustTextView categoryFormsLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryFormsLabel == null) {
        break missingId;
      }

      id = R.id.drafts_label;
      CustTextView draftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (draftsLabel == null) {
        break missingId;
      }

      id = R.id.rejected_label;
      CustTextView rejectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (rejectedLabel == null) {
        break missingId;
      }

      id = R.id.submitted_label;
      CustTextView submittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (submittedLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Four RecyclerViews and four
      // CustTextViews sit side by side, so swapping two of them would still compile but bind the
      // wrong view to a field.
      return new LanneRio2Binding((LinearLayout) rootView, arrowDraft, arrowRejected,
          arrowSubmitted, ralneRix, lanneRio, lanneRioScroll, draftsContainer,
          rejectedContainer, submittedContainer, draftsList, ralneRixList, rejectedList,
          submittedList, categoryFormsLabel, draftsLabel, rejectedLabel, submittedLabel);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message names
    // the view as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
