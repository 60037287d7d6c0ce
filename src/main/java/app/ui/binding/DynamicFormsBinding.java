/*
 * Binds the dynamic forms screen: a refreshable scroll area, a container for form fields, save,
 * draft and preview controls, and a bottom list. bind resolves eight children in a fixed order and
 * throws on the first absent one, naming it. The constructor then spreads those eight views over
 * eleven fields, because three views each fill two fields. Its parameter order does not follow the
 * field order, so a caller building it by hand must pass the views by position.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class DynamicFormsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustTextView btnPreview;

  /**
   * Found by the layout_draft id. Nothing in bind reads or changes its visibility.
   */
  @NonNull
  public final LinearLayout layoutDraft;

  // The empty list the fragment pins to the bottom of the root; the form's fields go in parentLayout.
  @NonNull
  public final LinearLayout formsRecyclerView;

  /**
   * Filled from the forms_layout lookup, which reaches the constructor as its formsContainer
   * parameter.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final SwipeRefreshLayout formsRefresh;

  // Same view as formsRefresh, under the name other callers read.
  @NonNull
  public final SwipeRefreshLayout lyProgress;

  @NonNull
  public final NestedScrollView formsScroll;

  // Same view as formsScroll, under the name other callers read.
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The btn_save view. It is a different view from buttonSave, which despite its name holds
   * save_progress.
   */
  @NonNull
  public final CustTextView btnSave;

  // Same view as tvSaveProgress, under the name other callers read.
  @NonNull
  public final CustTextView buttonSave;

  @NonNull
  public final CustTextView tvSaveProgress;

  /**
   * The parameters run root, forms_layout, forms_refresh, forms_scroll, save_progress,
   * btn_preview, layout_draft, btn_save, forms_recycler_view, which is also the order bind looks
   * them up. Swapping saveProgress and btnSave here would silently exchange which fields point at
   * which view, since both are CustTextView.
   */
  public DynamicFormsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formsContainer, @NonNull SwipeRefreshLayout formsRefresh,
      @NonNull NestedScrollView formsScroll, @NonNull CustTextView saveProgress, @NonNull CustTextView btnPreview, @NonNull LinearLayout layoutDraft, @NonNull CustTextView btnSave,
      @NonNull LinearLayout formsRecyclerView) {
    this.rootView = rootView;
    this.formsRecyclerView = formsRecyclerView;
    this.parentLayout = formsContainer;
    this.formsRefresh = formsRefresh;
    this.lyProgress = formsRefresh;
    this.formsScroll = formsScroll;
    this.scrollView = formsScroll;
    this.btnSave = btnSave;
    // buttonSave and tvSaveProgress both take saveProgress, not btnSave.
    this.buttonSave = saveProgress;
    this.tvSaveProgress = saveProgress;
    this.btnPreview = btnPreview;
    this.layoutDraft = layoutDraft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params. The manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Eight checks run in the order forms_layout, forms_refresh, forms_scroll, save_progress,
    // btn_preview, layout_draft, btn_save, forms_recycler_view. If both btn_save and
    // forms_recycler_view are absent, the exception names btn_save only.
    missingId: {
      id = R.id.forms_layout;
      LinearLayout formsContainer = ViewBindings.findChildViewById(rootView, id);
      if (formsContainer == null) {
        break missingId;
      }

      id = R.id.forms_refresh;
      SwipeRefreshLayout formsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (formsRefresh == null) {
        break missingId;
      }

      id = R.id.forms_scroll;
      NestedScrollView formsScroll = ViewBindings.findChildViewById(rootView, id);
      if (formsScroll == null) {
        break missingId;
      }

      id = R.id.save_progress;
      CustTextView saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      CustTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.layout_draft;
      LinearLayout layoutDraft = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraft == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CustTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.forms_recycler_view;
      LinearLayout formsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formsRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast runs only after all eight children have
      // been found.
      return new DynamicFormsBinding((RelativeLayout) rootView, formsContainer, formsRefresh,
          formsScroll, saveProgress, btnPreview, layoutDraft, btnSave, formsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
