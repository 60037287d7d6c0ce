/*
 * Builds a holder for the ralne_rix layout: two RecyclerView lists, a SwipeRefreshLayout, a
 * NestedScrollView and three text views under a RelativeLayout root. inflate, or
 * inflateWithParent, creates the layout and passes the root to bind. bind resolves seven ids in a
 * fixed order, stops at the first missing view, and otherwise builds the holder through the
 * constructor. Several fields differ in name from their layout ids, so the lookup order in bind is
 * the place to match a field to its id.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class RalneRixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustTextView categoryForms;

  @NonNull
  public final RecyclerView recentForms;

  @NonNull
  public final RecyclerView ralneRix;

  @NonNull
  public final CustTextView summary;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustTextView emptyRecentForms;

  @NonNull
  public final NestedScrollView scrollForms;

  /**
   * ralneRix and recentForms are both RecyclerView, and the three text views share one type, so a
   * wrong argument order would compile and bind the wrong views.
   */
  public RalneRixBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView scrollForms,
      @NonNull RecyclerView ralneRix, @NonNull RecyclerView recentForms,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustTextView categoryForms,
      @NonNull CustTextView emptyRecentForms, @NonNull CustTextView summary) {
    this.rootView = rootView;
    this.categoryForms = categoryForms;
    this.recentForms = recentForms;
    this.ralneRix = ralneRix;
    this.summary = summary;
    this.refreshLayout = refreshLayout;
    this.emptyRecentForms = emptyRecentForms;
    this.scrollForms = scrollForms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so root stays this layout's root for bind. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ralne_rix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as inflate(inflater, parent, attachToParent), under the name its caller uses. */
  @NonNull
  public static RalneRixBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes all three arguments through unchanged, so the same null-parent rule applies.
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static RalneRixBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id first, so a break reports the view that was missing. For example, if
    // recent_forms is absent, scroll_forms and ralne_rix_list have been found, the error names
    // recent_forms, and the four later lookups are skipped.
    missingId: {
      id = R.id.scroll_forms;
      NestedScrollView scrollForms = ViewBindings.findChildViewById(rootView, id);
      if (scrollForms == null) {
        break missingId;
      }

      // The list under ralne_rix_list is stored in the field ralneRix.
      id = R.id.ralne_rix_list;
      RecyclerView ralneRix = ViewBindings.findChildViewById(rootView, id);
      if (ralneRix == null) {
        break missingId;
      }

      id = R.id.recent_forms;
      RecyclerView recentForms = ViewBindings.findChildViewById(rootView, id);
      if (recentForms == null) {
        break missingId;
      }

      // The ids refresh_layout3 and category_forms_label fill refreshLayout and categoryForms.
      id = R.id.refresh_layout3;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.category_forms_label;
      CustTextView categoryForms = ViewBindings.findChildViewById(rootView, id);
      if (categoryForms == null) {
        break missingId;
      }

      id = R.id.empty_recent_forms;
      CustTextView emptyRecentForms = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentForms == null) {
        break missingId;
      }

      id = R.id.summary;
      CustTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RalneRixBinding((RelativeLayout) rootView, scrollForms, ralneRix,
          recentForms, refreshLayout, categoryForms, emptyRecentForms, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
