/*
 * Binds the lanne_rio layout, whose root is a RelativeLayout, to seventeen required child views.
 * These are three arrow images, a nested scroll view, three relative layouts, four recycler views,
 * a swipe-refresh layout and five text views. inflate creates the tree and passes the root to
 * bind, which looks up every child id in a fixed order. bind either builds the binding or throws a
 * NullPointerException naming the first missing id. Several public fields carry names that differ
 * from their view ids, so the constructor is where ids are mapped to fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class LanneRioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view with id ivArrowDraft, assigned from the constructor's ivArrowDraft parameter.
   */
  @NonNull
  public final ImageView draftArrow;

  @NonNull
  public final ImageView rejectedArrow;

  @NonNull
  public final ImageView submittedArrow;

  @NonNull
  public final NestedScrollView nsvLanneRio;

  /**
   * Holds the view with id rlDrafts. rejectedLayout and submittedLayout follow the same pattern
   * with rlRejected and rlSubmitted.
   */
  @NonNull
  public final RelativeLayout draftsLayout;

  @NonNull
  public final RelativeLayout rejectedLayout;

  @NonNull
  public final RelativeLayout submittedLayout;

  /**
   * Holds the view with id rvDrafts. recentFormsList, rejectedList and submittedList map from
   * rvRecentForms, rvRejected and rvSubmitted.
   */
  @NonNull
  public final RecyclerView draftsList;

  @NonNull
  public final RecyclerView recentFormsList;

  @NonNull
  public final RecyclerView rejectedList;

  @NonNull
  public final RecyclerView submittedList;

  /**
   * Holds the view with id srlLanneRio.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustTextView tvDrafts;

  /**
   * Holds the view with id tvEmptyRecentForms. The other text fields keep their id names.
   */
  @NonNull
  public final CustTextView emptyRecentText;

  @NonNull
  public final CustTextView tvRecentForms;

  @NonNull
  public final CustTextView tvRejected;

  @NonNull
  public final CustTextView tvSubmitted;

  /**
   * Parameters are named after view ids while fields use other names. Renaming a field means
   * changing only its assignment here. The parameters come in same-typed groups of three, four and
   * five, so a swapped position in bind's call still compiles but puts a view in the wrong field.
   */
  public LanneRioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowDraft,
      @NonNull ImageView ivArrowRejected, @NonNull ImageView ivArrowSubmitted,
      @NonNull NestedScrollView nsvLanneRio, @NonNull RelativeLayout rlDrafts,
      @NonNull RelativeLayout rlRejected, @NonNull RelativeLayout rlSubmitted,
      @NonNull RecyclerView rvDrafts, @NonNull RecyclerView rvRecentForms,
      @NonNull RecyclerView rvRejected, @NonNull RecyclerView rvSubmitted,
      @NonNull SwipeRefreshLayout srlLanneRio, @NonNull CustTextView tvDrafts,
      @NonNull CustTextView tvEmptyRecentForms, @NonNull CustTextView tvRecentForms,
      @NonNull CustTextView tvRejected, @NonNull CustTextView tvSubmitted) {
    this.rootView = rootView;
    this.draftArrow = ivArrowDraft;
    this.rejectedArrow = ivArrowRejected;
    this.submittedArrow = ivArrowSubmitted;
    this.nsvLanneRio = nsvLanneRio;
    this.draftsLayout = rlDrafts;
    this.rejectedLayout = rlRejected;
    this.submittedLayout = rlSubmitted;
    this.draftsList = rvDrafts;
    this.recentFormsList = rvRecentForms;
    this.rejectedList = rvRejected;
    this.submittedList = rvSubmitted;
    this.refreshLayout = srlLanneRio;
    this.tvDrafts = tvDrafts;
    this.emptyRecentText = tvEmptyRecentForms;
    this.tvRecentForms = tvRecentForms;
    this.tvRejected = tvRejected;
    this.tvSubmitted = tvSubmitted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanneRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanneRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, and the parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.lanne_rio, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanneRioBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error below.
    int id;
    // All seventeen locals live only inside this block, so the constructor call at its end is the
    // only use of them. A break carries only id out to the error path.
    missingId: {
      id = R.id.ivArrowDraft;
      ImageView ivArrowDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDraft == null) {
        break missingId;
      }

      id = R.id.ivArrowRejected;
      ImageView ivArrowRejected = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRejected == null) {
        break missingId;
      }

      id = R.id.ivArrowSubmitted;
      ImageView ivArrowSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSubmitted == null) {
        break missingId;
      }

      id = R.id.nsvLanneRio;
      NestedScrollView nsvLanneRio = ViewBindings.findChildViewById(rootView, id);
      if (nsvLanneRio == null) {
        break missingId;
      }

      id = R.id.rlDrafts;
      RelativeLayout rlDrafts = ViewBindings.findChildViewById(rootView, id);
      if (rlDrafts == null) {
        break missingId;
      }

      id = R.id.rlRejected;
      RelativeLayout rlRejected = ViewBindings.findChildViewById(rootView, id);
      if (rlRejected == null) {
        break missingId;
      }

      id = R.id.rlSubmitted;
      RelativeLayout rlSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmitted == null) {
        break missingId;
      }

      id = R.id.rvDrafts;
      RecyclerView rvDrafts = ViewBindings.findChildViewById(rootView, id);
      if (rvDrafts == null) {
        break missingId;
      }

      id = R.id.rvRecentForms;
      RecyclerView rvRecentForms = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentForms == null) {
        break missingId;
      }

      id = R.id.rvRejected;
      RecyclerView rvRejected = ViewBindings.findChildViewById(rootView, id);
      if (rvRejected == null) {
        break missingId;
      }

      id = R.id.rvSubmitted;
      RecyclerView rvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmitted == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so srlLanneRio is a descendant and not the
      // RelativeLayout root itself.
      id = R.id.srlLanneRio;
      SwipeRefreshLayout srlLanneRio = ViewBindings.findChildViewById(rootView, id);
      if (srlLanneRio == null) {
        break missingId;
      }

      id = R.id.tvDrafts;
      CustTextView tvDrafts = ViewBindings.findChildViewById(rootView, id);
      if (tvDrafts == null) {
        break missingId;
      }

      id = R.id.tvEmptyRecentForms;
      CustTextView tvEmptyRecentForms = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRecentForms == null) {
        break missingId;
      }

      id = R.id.tvRecentForms;
      CustTextView tvRecentForms = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentForms == null) {
        break missingId;
      }

      id = R.id.tvRejected;
      CustTextView tvRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tvSubmitted;
      CustTextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order exactly, so each id-named local lands
      // in its mapped field. The root cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new LanneRioBinding((RelativeLayout) rootView, ivArrowDraft, ivArrowRejected,
          ivArrowSubmitted, nsvLanneRio, rlDrafts, rlRejected, rlSubmitted, rvDrafts,
          rvRecentForms, rvRejected, rvSubmitted, srlLanneRio, tvDrafts, tvEmptyRecentForms,
          tvRecentForms, tvRejected, tvSubmitted);
    }
    // Gives the package:type/entry name of the first id not found. Later missing views are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
