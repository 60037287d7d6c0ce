/*
 * Gives typed access to the dashboard layout: four linear sections, three recycler lists, a
 * swipe-refresh container and three text views, all held on a RelativeLayout root. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds each of the eleven children
 * in turn and stops at the first one missing by throwing with its resource name. When all are
 * found, it passes them to the constructor, which stores them unchanged in public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout map;

  @NonNull
  public final LinearLayout register;

  @NonNull
  public final LinearLayout upload;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final RecyclerView subCategories;

  @NonNull
  public final RecyclerView summaryList;

  /**
   * Found by ID like the other children, so it sits somewhere under the root and is not itself the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustTextView addTask;

  @NonNull
  public final CustTextView assetCategories;

  @NonNull
  public final CustTextView summaryText;

  /**
   * Arguments are stored as given with no checks; several parameters share a type, so passing two
   * LinearLayouts or two RecyclerViews in the wrong order compiles and silently swaps fields.
   */
  public DashboardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linDownload,
      @NonNull LinearLayout linMap, @NonNull LinearLayout linRegister,
      @NonNull LinearLayout linUpload, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvSubCategories, @NonNull RecyclerView rvSummary,
      @NonNull SwipeRefreshLayout srlDashboard, @NonNull CustTextView tvAddTask,
      @NonNull CustTextView tvAssetCategories, @NonNull CustTextView tvSummary) {
    this.rootView = rootView;
    this.download = linDownload;
    this.map = linMap;
    this.register = linRegister;
    this.upload = linUpload;
    this.categories = rvCategories;
    this.subCategories = rvSubCategories;
    this.summaryList = rvSummary;
    this.refreshLayout = srlDashboard;
    this.addTask = tvAddTask;
    this.assetCategories = tvAssetCategories;
    this.summaryText = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    // The lookups run in the same order as the constructor parameters, and each assigns id first,
    // so the exception always names the earliest missing view in that order. For example, if only
    // rv_summary is absent, the seven earlier lookups succeed and the message names rv_summary.
    missingId: {
      id = R.id.lin_download;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // ID but a different class throws ClassCastException rather than breaking out.
      LinearLayout linDownload = ViewBindings.findChildViewById(rootView, id);
      if (linDownload == null) {
        break missingId;
      }

      id = R.id.lin_map;
      LinearLayout linMap = ViewBindings.findChildViewById(rootView, id);
      if (linMap == null) {
        break missingId;
      }

      id = R.id.lin_register;
      LinearLayout linRegister = ViewBindings.findChildViewById(rootView, id);
      if (linRegister == null) {
        break missingId;
      }

      id = R.id.lin_upload;
      LinearLayout linUpload = ViewBindings.findChildViewById(rootView, id);
      if (linUpload == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_sub_categories;
      RecyclerView rvSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategories == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.srl_dashboard;
      SwipeRefreshLayout srlDashboard = ViewBindings.findChildViewById(rootView, id);
      if (srlDashboard == null) {
        break missingId;
      }

      id = R.id.tv_add_task;
      CustTextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_asset_categories;
      CustTextView tvAssetCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCategories == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      CustTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because
      // same-typed views would otherwise be stored under the wrong field names.
      return new DashboardBinding((RelativeLayout) rootView, linDownload, linMap, linRegister,
          linUpload, rvCategories, rvSubCategories, rvSummary, srlDashboard, tvAddTask,
          tvAssetCategories, tvSummary);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // layout's ID, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
