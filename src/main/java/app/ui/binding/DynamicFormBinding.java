/*
 * Binds the dynamic_form layout, exposing plain child views together with three nested bindings
 * for included sub-layouts. bind looks up views in a fixed order. For the header, blue header and
 * tab includes, it first finds the include's root as a plain View and hands it to that
 * sub-layout's own bind, so the nested objects exist before this one is built. A missing view at
 * any step stops the process with an exception naming that id, and no partly built binding is
 * returned.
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

public final class DynamicFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout collDynamicFormInfo;

  /**
   * Filled from the view with id flContainer; the constructor parameter keeps that name while the
   * field is called container.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding over the included layout's root, not a view itself; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final CategoryMenuBinding header;

  @NonNull
  public final BlueHeaderBinding blueHeader;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  // Same view as mAppBarLayout, under the name other callers read.
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout rlDynamicFormInfo;

  @NonNull
  public final TabLayoutBinding tabs;

  /**
   * The parameters flContainer, layoutBlueHeader and tabLayout are stored in the fields container,
   * blueHeader and tabs.
   */
  public DynamicFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collDynamicFormInfo, @NonNull FrameLayout flContainer,
      @NonNull CategoryMenuBinding header, @NonNull BlueHeaderBinding layoutBlueHeader,
      @NonNull AppBarLayout mAppBarLayout, @NonNull RelativeLayout rlDynamicFormInfo,
      @NonNull TabLayoutBinding tabLayout) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.collDynamicFormInfo = collDynamicFormInfo;
    this.container = flContainer;
    this.header = header;
    this.blueHeader = layoutBlueHeader;
    this.mAppBarLayout = mAppBarLayout;
    this.appBarLayout = mAppBarLayout;
    this.rlDynamicFormInfo = rlDynamicFormInfo;
    this.tabs = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true it is added
    // below and must not be null.
    View root = inflater.inflate(R.layout.dynamic_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clLayout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.coll_dynamic_form_info;
      CollapsingToolbarLayout collDynamicFormInfo = ViewBindings.findChildViewById(rootView, id);
      if (collDynamicFormInfo == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout.
      // CategoryMenuBinding.bind then resolves the views inside it, and anything that call throws
      // passes out of this method, since nothing here catches it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CategoryMenuBinding binding_header = CategoryMenuBinding.bind(header);

      id = R.id.layout_BlueHeader;
      View layoutBlueHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlueHeader == null) {
        break missingId;
      }
      BlueHeaderBinding binding_layoutBlueHeader = BlueHeaderBinding.bind(layoutBlueHeader);

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rlDynamicFormInfo;
      RelativeLayout rlDynamicFormInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicFormInfo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      TabLayoutBinding binding_tabLayout = TabLayoutBinding.bind(tabLayout);

      // Arguments follow the constructor's parameter order; the cast requires a RelativeLayout
      // root.
      return new DynamicFormBinding((RelativeLayout) rootView, clLayout, collDynamicFormInfo,
          container, binding_header, binding_layoutBlueHeader, mAppBarLayout, rlDynamicFormInfo,
          binding_tabLayout);
    }
    // id holds the last identifier assigned before the break; for example, it is R.id.tab_layout
    // if only the tab include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
