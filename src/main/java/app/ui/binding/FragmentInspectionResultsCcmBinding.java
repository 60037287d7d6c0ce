/*
 * Wraps the inflated fragment_inspection_results_ccm layout in an object that exposes each
 * required child view as a typed final field. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each id in a fixed order and wraps five included sub-layouts in
 * their own binding classes. It builds the object only when every id resolves. The first id that
 * does not resolve ends bind with a NullPointerException naming that resource, so a caller gets
 * either a fully populated binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class FragmentInspectionResultsCcmBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind takes it from the view it was given, cast to SwipeRefreshLayout, so
   * the layout's root element must be of that type.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivBacked;

  @NonNull
  public final ChemicalTableBinding layoutChemicalHeader;

  @NonNull
  public final CouponTableBinding layoutCouponHeader;

  @NonNull
  public final CathodicProtectionBinding layoutCpHeader;

  @NonNull
  public final SamplingTableBinding layoutSamplingHeader;

  @NonNull
  public final BlankGroupTableBinding layoutBlankHeader;

  @NonNull
  public final LinearLayout linSamplingCP;

  /**
   * Bound to R.id.title_layout.
   */
  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final NestedScrollView nsvCCMInspections;

  /**
   * Holds the same object as rootView: bind assigns it by casting the root, not by looking up a
   * child id.
   */
  @NonNull
  public final SwipeRefreshLayout srlInspectionResult;

  /**
   * Bound to R.id.add_new_reading_text.
   */
  @NonNull
  public final CustTextView tvAddNewReading;

  @NonNull
  public final CustTextView tvDelete;

  /**
   * Bound to R.id.save_progress.
   */
  @NonNull
  public final CustTextView tvSaveProgress;

  /**
   * Bound to R.id.tv_title2.
   */
  @NonNull
  public final CustTextView tvTitle;

  /**
   * Bound to R.id.separator3. bind holds it in a local named view before passing it to the
   * constructor.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout container;

  public FragmentInspectionResultsCcmBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivBacked, @NonNull ChemicalTableBinding layoutChemicalHeader,
      @NonNull CouponTableBinding layoutCouponHeader,
      @NonNull CathodicProtectionBinding layoutCpHeader,
      @NonNull SamplingTableBinding layoutSamplingHeader,
      @NonNull BlankGroupTableBinding layoutBlankHeader, @NonNull LinearLayout linSamplingCP,
      @NonNull LinearLayout linTitle, @NonNull NestedScrollView nsvCCMInspections,
      @NonNull SwipeRefreshLayout srlInspectionResult, @NonNull CustTextView tvAddNewReading,
      @NonNull CustTextView tvDelete, @NonNull CustTextView tvSaveProgress,
      @NonNull CustTextView tvTitle, @NonNull View separatorView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ivBacked = ivBacked;
    this.layoutChemicalHeader = layoutChemicalHeader;
    this.layoutCouponHeader = layoutCouponHeader;
    this.layoutCpHeader = layoutCpHeader;
    this.layoutSamplingHeader = layoutSamplingHeader;
    this.layoutBlankHeader = layoutBlankHeader;
    this.linSamplingCP = linSamplingCP;
    this.linTitle = linTitle;
    this.nsvCCMInspections = nsvCCMInspections;
    this.srlInspectionResult = srlInspectionResult;
    this.tvAddNewReading = tvAddNewReading;
    this.tvDelete = tvDelete;
    this.tvSaveProgress = tvSaveProgress;
    this.tvTitle = tvTitle;
    this.separatorView = separatorView;
    this.container = container;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionResultsCcmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionResultsCcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflating with attach true would
    // return the parent and bind would then search the wrong root. The parent still supplies
    // layout params here. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_inspection_results_ccm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionResultsCcmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if iv_backed is found but layout_chemical_header is not, id is
    // R.id.layout_chemical_header when control reaches the throw, and the message names that id.
    missingId: {
      id = R.id.iv_backed;
      // findChildViewById is generic, so assigning its result to ImageView casts it. A view with
      // this id but another class throws ClassCastException here instead of breaking out.
      ImageView ivBacked = ViewBindings.findChildViewById(rootView, id);
      if (ivBacked == null) {
        break missingId;
      }

      // Included layouts are looked up as plain Views and handed to their binding's bind only
      // after the null check, so those bind methods never receive null.
      id = R.id.layout_chemical_header;
      View layoutChemicalHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutChemicalHeader == null) {
        break missingId;
      }
      ChemicalTableBinding binding_layoutChemicalHeader = ChemicalTableBinding.bind(layoutChemicalHeader);

      id = R.id.layout_coupon_header;
      View layoutCouponHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponHeader == null) {
        break missingId;
      }
      CouponTableBinding binding_layoutCouponHeader = CouponTableBinding.bind(layoutCouponHeader);

      id = R.id.layout_cp_header;
      View layoutCpHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpHeader == null) {
        break missingId;
      }
      CathodicProtectionBinding binding_layoutCpHeader = CathodicProtectionBinding.bind(layoutCpHeader);

      id = R.id.layout_sampling_header;
      View layoutSamplingHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSamplingHeader == null) {
        break missingId;
      }
      SamplingTableBinding binding_layoutSamplingHeader = SamplingTableBinding.bind(layoutSamplingHeader);

      id = R.id.layout_blank_header;
      View layoutBlankHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlankHeader == null) {
        break missingId;
      }
      BlankGroupTableBinding binding_layoutBlankHeader = BlankGroupTableBinding.bind(layoutBlankHeader);

      id = R.id.lin_sampling_cp;
      LinearLayout linSamplingCP = ViewBindings.findChildViewById(rootView, id);
      if (linSamplingCP == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.nsv_ccm_inspections;
      NestedScrollView nsvCCMInspections = ViewBindings.findChildViewById(rootView, id);
      if (nsvCCMInspections == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is this view. A root of another class therefore
      // throws ClassCastException at this cast, and only after the nine lookups above have all
      // succeeded.
      SwipeRefreshLayout srlInspectionResult = (SwipeRefreshLayout) rootView;

      id = R.id.add_new_reading_text;
      CustTextView tvAddNewReading = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewReading == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      CustTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.save_progress;
      CustTextView tvSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveProgress == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.separator3;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, so a swap would still compile but bind the wrong views.
      return new FragmentInspectionResultsCcmBinding((SwipeRefreshLayout) rootView, ivBacked,
          binding_layoutChemicalHeader, binding_layoutCouponHeader, binding_layoutCpHeader,
          binding_layoutSamplingHeader, binding_layoutBlankHeader, linSamplingCP, linTitle,
          nsvCCMInspections, srlInspectionResult, tvAddNewReading, tvDelete, tvSaveProgress,
          tvTitle, view, container);
    }
    // getResourceName turns the failed id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
