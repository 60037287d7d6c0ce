/*
 * Binds the task_details layout, a RelativeLayout root holding a coordinator, an app bar with a
 * collapsing toolbar, and an inner RelativeLayout. Two children, found by the ids appheaderBlue
 * and header, are not kept as plain views. Each is wrapped by calling the bind method of its own
 * binding class, BlueHeaderBinding or CategoryMenuBinding, as soon as it is found. bind works
 * through six ids in a fixed order and throws a NullPointerException naming the first one absent.
 * inflate always inflates detached and attaches by hand when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrato.android.R;

public final class TaskDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding built from the appheaderBlue child, so its inner views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final BlueHeaderBinding appHeaderBlue;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding over the child with id header; the field name refers to the binding, not to a
   * raw view.
   */
  @NonNull
  public final CategoryMenuBinding header;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout taskDetailsLayout;

  public TaskDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BlueHeaderBinding appheaderBlue, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collTaskDetails, @NonNull CategoryMenuBinding header,
      @NonNull AppBarLayout mAppBarLayout, @NonNull RelativeLayout rlTaskDetails) {
    this.rootView = rootView;
    this.appHeaderBlue = appheaderBlue;
    this.coordinator = clLayout;
    this.collapsingToolbar = collTaskDetails;
    this.header = header;
    this.appBar = mAppBarLayout;
    this.taskDetailsLayout = rlTaskDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.task_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each search, so when a break leaves the block it identifies the
      // missing child.
      id = R.id.appheaderBlue;
      View appheaderBlue = ViewBindings.findChildViewById(rootView, id);
      if (appheaderBlue == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups, so any exception thrown by
      // the nested bind appears before the remaining ids are checked.
      BlueHeaderBinding appHeaderBlue = BlueHeaderBinding.bind(appheaderBlue);

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.coll_task_details;
      CollapsingToolbarLayout collTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (collTaskDetails == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Named header_binding because the local header already holds the raw child view passed in
      // here.
      CategoryMenuBinding header_binding = CategoryMenuBinding.bind(header);

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_task_details;
      RelativeLayout rlTaskDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDetails == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root that is not a
      // RelativeLayout then throws ClassCastException.
      return new TaskDetailsBinding((RelativeLayout) rootView, appHeaderBlue, clLayout,
          collTaskDetails, header_binding, mAppBarLayout, rlTaskDetails);
    }
    // Example: if cl_layout is absent, id holds R.id.cl_layout, neither later nested bind runs,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
