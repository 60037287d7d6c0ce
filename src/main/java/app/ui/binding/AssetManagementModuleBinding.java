/*
 * Binds the asset_management_module screen layout. Its RelativeLayout root holds a
 * CoordinatorLayout with an app bar, a collapsing toolbar, a frame container and three included
 * layouts, which are wrapped in CategoryMenuBinding, BlueHeaderBinding and TabLayoutBinding.
 * inflate creates the view and defers to bind. bind finds each child by id in a fixed order and
 * builds the nested bindings from the included views. The first missing id stops the process with
 * a NullPointerException that names it.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AssetManagementModuleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Wraps the view with id header; because the field is a binding, that include's children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final CategoryMenuBinding header;

  @NonNull
  public final BlueHeaderBinding blueAppBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout resultInfoLayout;

  @NonNull
  public final TabLayoutBinding tabLayout;

  /**
   * Parameter names differ from the fields they fill, for example collInspectionResultInfo goes
   * into collapsingToolbar, so match by position when changing either list.
   */
  public AssetManagementModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collInspectionResultInfo,
      @NonNull FrameLayout flContainer, @NonNull CategoryMenuBinding header,
      @NonNull BlueHeaderBinding layoutAppBlue, @NonNull AppBarLayout mAppBarLayout,
      @NonNull RelativeLayout rlInspectionResultInfo, @NonNull TabLayoutBinding tabLyout) {
    this.root = rootView;
    this.coordinatorLayout = clLayout;
    this.collapsingToolbar = collInspectionResultInfo;
    this.frameContainer = flContainer;
    this.header = header;
    this.blueAppBar = layoutAppBlue;
    this.appBar = mAppBarLayout;
    this.resultInfoLayout = rlInspectionResultInfo;
    this.tabLayout = tabLyout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetManagementModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetManagementModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, using the parent only for layout params, and is added to it
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.asset_management_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetManagementModuleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Stops at the first absent id in this order, so a missing include such as header is reported
    // before any later child is checked.
    missingId: {
      id = R.id.cl_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.coll_inspection_result_info;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The trailing underscore keeps the binding distinct from the local View named header, which
      // still holds the raw view found above.
      CategoryMenuBinding header_ = CategoryMenuBinding.bind(header);

      id = R.id.layout_app_blue;
      View layoutAppBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBlue == null) {
        break missingId;
      }
      BlueHeaderBinding blueAppBar = BlueHeaderBinding.bind(layoutAppBlue);

      id = R.id.m_app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rl_inspection_result_info;
      RelativeLayout resultInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoLayout == null) {
        break missingId;
      }

      id = R.id.tab_lyout;
      View tabLyout = ViewBindings.findChildViewById(rootView, id);
      if (tabLyout == null) {
        break missingId;
      }
      TabLayoutBinding tabLayout = TabLayoutBinding.bind(tabLyout);

      // Requires a RelativeLayout top view, because the cast throws ClassCastException otherwise.
      return new AssetManagementModuleBinding((RelativeLayout) rootView, coordinatorLayout,
          collapsingToolbar, frameContainer, header_, blueAppBar, appBar, resultInfoLayout,
          tabLayout);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
