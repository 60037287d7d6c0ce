/*
 * Gives typed access to the task_list layout: a task RecyclerView with scroll and refresh
 * containers, an empty-state LinearLayout, and two included sub-layouts, a filter and an
 * empty-asset block, each wrapped in its own binding type. inflate builds the tree, and bind finds
 * each child by id, throwing a NullPointerException with the id's name when one is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Binding of the included layout found under filter_layout.
   */
  @NonNull
  public final SearchFilterBinding filter;

  /**
   * Binding of the included layout found under layout_empty_asset, a separate view from emptyTasks
   * below, which is a plain LinearLayout.
   */
  @NonNull
  public final EmptyAssetsBinding emptyAsset;

  @NonNull
  public final LinearLayout emptyTasks;

  @NonNull
  public final NestedScrollView tasksScroll;

  @NonNull
  public final RecyclerView tasks;

  @NonNull
  public final SwipeRefreshLayout tasksRefresh;

  public TaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchFilterBinding filtterLayout, @NonNull EmptyAssetsBinding layoutEmptyAsset,
      @NonNull LinearLayout llEmptyTasks, @NonNull NestedScrollView nsvTasks,
      @NonNull RecyclerView rvTasks, @NonNull SwipeRefreshLayout srlTasks) {
    this.root = rootView;
    this.filter = filtterLayout;
    this.emptyAsset = layoutEmptyAsset;
    this.emptyTasks = llEmptyTasks;
    this.tasksScroll = nsvTasks;
    this.tasks = rvTasks;
    this.tasksRefresh = srlTasks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the list's own root. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; a missing one is reported by its resource name.
    int id;
    // Each included layout is checked for null before its bind is called, so every wrapper gets a
    // real view. id tracks the current lookup, so a break names the first missing child.
    missingId: {
      id = R.id.filter_layout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      SearchFilterBinding filtterLayout = SearchFilterBinding.bind(filterLayout);

      id = R.id.layout_empty_asset;
      View layoutEmptyAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAsset == null) {
        break missingId;
      }
      EmptyAssetsBinding binding_layoutEmptyAsset = EmptyAssetsBinding.bind(layoutEmptyAsset);

      id = R.id.ll_empty_tasks;
      LinearLayout llEmptyTasks = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTasks == null) {
        break missingId;
      }

      id = R.id.nsv_tasks;
      NestedScrollView nsvTasks = ViewBindings.findChildViewById(rootView, id);
      if (nsvTasks == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.srl_tasks;
      SwipeRefreshLayout srlTasks = ViewBindings.findChildViewById(rootView, id);
      if (srlTasks == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new TaskListBinding((RelativeLayout) rootView, filtterLayout,
          binding_layoutEmptyAsset, llEmptyTasks, nsvTasks, rvTasks, srlTasks);
    }
    // The numeric id is turned into its resource name so the exception message says which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
