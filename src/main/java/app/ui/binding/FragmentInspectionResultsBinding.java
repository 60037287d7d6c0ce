/*
 * Holds direct references to every required view of the inspection results screen, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree from its layout and passes the root to bind.
 * bind looks up each id in a fixed order and wraps included sub-layouts in their own binding
 * classes. It then either builds this object from all the results or throws a NullPointerException
 * naming the first id it could not find. After construction the object keeps no state beyond its
 * final fields, so callers read and change the views through them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.R;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.GeoCoordinateView;
import com.elrato.android.customviews.MediaNewView;

public final class FragmentInspectionResultsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also exposed as inspectionResultRefresh. Both fields refer to the
   * same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final DropDownView assetCompStatus;

  @NonNull
  public final CustEditText inspectionComments;

  @NonNull
  public final GeoCoordinateView geoCoordinates;

  @NonNull
  public final LinearLayout addMediaLayout;

  @NonNull
  public final LinearLayout addMediaNewLayout;

  @NonNull
  public final TextInputLayout inspectionCommentsLayout;

  /**
   * Fields typed as a Binding class hold a wrapper for an included sub-layout rather than a plain
   * view. bind creates each one by passing the found view to that class's bind method.
   */
  @NonNull
  public final AnomalyBinding anomalyLayout;

  @NonNull
  public final FeatureDetailsBinding inspectionResultFeatureLayout;

  @NonNull
  public final MiscDetailsBinding inspectionResultMiscLayout;

  @NonNull
  public final ReadingMinMaxBinding minMaxLayout;

  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final AnomalyFormBinding resultsAnomalyLayout;

  @NonNull
  public final SeverityBinding steelCivilLayout;

  @NonNull
  public final CurrentReadingsBinding t1t2t3t4Layout;

  @NonNull
  public final LinearLayout rowRequirementsLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout viLayout;

  @NonNull
  public final LinearLayout newReadingsLayout;

  @NonNull
  public final MediaNewView mediaView;

  /**
   * Unlike the neighbouring media fields this is a RelativeLayout, so the view with id
   * add_media_old_layout must have that class.
   */
  @NonNull
  public final RelativeLayout addMediaOldLayout;

  @NonNull
  public final LinearLayout addMediaContainer;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final RecyclerView inspectionItemsList;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout inspectionResultRefresh;

  @NonNull
  public final CustTextView addNewReadingText;

  @NonNull
  public final CustTextView addSubRowText;

  @NonNull
  public final CustTextView saveProgressText;

  @NonNull
  public final CustTextView titleText;

  @NonNull
  public final View featuresSeparator;

  /**
   * Filled from R.id.separator3, so the field name does not match the id it comes from.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final WebView webContainer;

  @NonNull
  public final CustTextView featureText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout assetComponentContainer;

  @NonNull
  public final CustTextView componentComment;

  @NonNull
  public final LinearLayout resourceId;

  @NonNull
  public final LinearLayout scopeItems;

  @NonNull
  public final LinearLayout V;

  @NonNull
  public final LinearLayout U;

  @NonNull
  public final CustEditText disabledField;

  @NonNull
  public final LinearLayout defaultSection;

  @NonNull
  public final LinearLayout nonAnomalySection;

  @NonNull
  public final CustTextView btnAction;

  @NonNull

  public final AddFeatureLayoutBinding addFeatureLayout;


  @NonNull

  public final LegacyComponentHolderBinding legacyComponentHolder;


  @NonNull

  public final RowRequirementsHintBinding i;

  public FragmentInspectionResultsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DropDownView assetCompStatus, @NonNull CustEditText inspectionComments,
      @NonNull GeoCoordinateView geoCoordinates, @NonNull LinearLayout addMediaLayout,
      @NonNull LinearLayout addMediaNewLayout, @NonNull TextInputLayout inspectionCommentsLayout,
      @NonNull AnomalyBinding anomalyLayout,
      @NonNull FeatureDetailsBinding inspectionResultFeatureLayout,
      @NonNull MiscDetailsBinding inspectionResultMiscLayout,
      @NonNull ReadingMinMaxBinding minMaxLayout, @NonNull LinearLayout hideLayout,
      @NonNull AnomalyFormBinding resultsAnomalyLayout, @NonNull SeverityBinding steelCivilLayout,
      @NonNull CurrentReadingsBinding t1t2t3t4Layout, @NonNull LinearLayout rowRequirementsLayout,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout viLayout,
      @NonNull LinearLayout newReadingsLayout, @NonNull MediaNewView mediaView,
      @NonNull RelativeLayout addMediaOldLayout, @NonNull LinearLayout addMediaContainer,
      @NonNull FrameLayout containerLayout, @NonNull RecyclerView documentsList,
      @NonNull RecyclerView inspectionItemsList,
      @NonNull SwipeRefreshLayout inspectionResultRefresh, @NonNull CustTextView addNewReadingText,
      @NonNull CustTextView addSubRowText, @NonNull CustTextView saveProgressText,
      @NonNull CustTextView titleText, @NonNull View featuresSeparator, @NonNull View separator,
      @NonNull WebView webContainer, @NonNull CustTextView featureText, @NonNull ProgressBar loader, @NonNull LinearLayout assetComponentContainer, @NonNull CustTextView componentComment, @NonNull LinearLayout resourceId, @NonNull LinearLayout scopeItems, @NonNull LinearLayout V, @NonNull LinearLayout U, @NonNull CustEditText disabledField, @NonNull LinearLayout defaultSection, @NonNull LinearLayout nonAnomalySection, @NonNull CustTextView btnAction, @NonNull AddFeatureLayoutBinding addFeatureLayout,
      @NonNull LegacyComponentHolderBinding legacyComponentHolder, @NonNull RowRequirementsHintBinding i) {
    this.rootView = rootView;
    this.assetCompStatus = assetCompStatus;
    this.inspectionComments = inspectionComments;
    this.geoCoordinates = geoCoordinates;
    this.addMediaLayout = addMediaLayout;
    this.addMediaNewLayout = addMediaNewLayout;
    this.inspectionCommentsLayout = inspectionCommentsLayout;
    this.anomalyLayout = anomalyLayout;
    this.inspectionResultFeatureLayout = inspectionResultFeatureLayout;
    this.inspectionResultMiscLayout = inspectionResultMiscLayout;
    this.minMaxLayout = minMaxLayout;
    this.hideLayout = hideLayout;
    this.resultsAnomalyLayout = resultsAnomalyLayout;
    this.steelCivilLayout = steelCivilLayout;
    this.t1t2t3t4Layout = t1t2t3t4Layout;
    this.rowRequirementsLayout = rowRequirementsLayout;
    this.titleLayout = titleLayout;
    this.viLayout = viLayout;
    this.newReadingsLayout = newReadingsLayout;
    this.mediaView = mediaView;
    this.addMediaOldLayout = addMediaOldLayout;
    this.addMediaContainer = addMediaContainer;
    this.containerLayout = containerLayout;
    this.documentsList = documentsList;
    this.inspectionItemsList = inspectionItemsList;
    this.inspectionResultRefresh = inspectionResultRefresh;
    this.addNewReadingText = addNewReadingText;
    this.addSubRowText = addSubRowText;
    this.saveProgressText = saveProgressText;
    this.titleText = titleText;
    this.featuresSeparator = featuresSeparator;
    this.separator = separator;
    this.webContainer = webContainer;
    this.featureText = featureText;
    this.loader = loader;
    this.assetComponentContainer = assetComponentContainer;
    this.componentComment = componentComment;
    this.resourceId = resourceId;
    this.scopeItems = scopeItems;
    this.V = V;
    this.U = U;
    this.disabledField = disabledField;
    this.defaultSection = defaultSection;
    this.nonAnomalySection = nonAnomalySection;
    this.btnAction = btnAction;
    this.addFeatureLayout = addFeatureLayout;
    this.legacyComponentHolder = legacyComponentHolder;
    this.i = i;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent the inflater has no parent to take layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static FragmentInspectionResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, then adds the root by hand. This
    // way bind always receives the inflated root rather than the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_inspection_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned as it is. No listeners or other state are set up here.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout, a SwipeRefreshLayout. Lookups search its
   * descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentInspectionResultsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Ids are checked in this sequence. When several are absent only the first in this order is
    // reported, so reordering the steps changes the error message but not whether bind fails.
    missingId: {
      id = R.id.asset_comp_status;
      // Each typed local casts the found view when it is assigned. A layout view of a different
      // class therefore fails here with ClassCastException, not with the missing-view message.
      DropDownView assetCompStatus = ViewBindings.findChildViewById(rootView, id);
      if (assetCompStatus == null) {
        break missingId;
      }

      id = R.id.et_inspection_comments2;
      CustEditText inspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (inspectionComments == null) {
        break missingId;
      }

      id = R.id.gcv_geo_coordinates2;
      GeoCoordinateView geoCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (geoCoordinates == null) {
        break missingId;
      }

      id = R.id.il_add_media2;
      LinearLayout addMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMediaLayout == null) {
        break missingId;
      }

      id = R.id.add_media_new_layout;
      LinearLayout addMediaNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMediaNewLayout == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments2;
      TextInputLayout inspectionCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentsLayout == null) {
        break missingId;
      }

      id = R.id.anomaly_layout;
      // Included layouts are found as plain Views and then wrapped. The null check on the found
      // view runs before the wrapper's bind is called, so a missing include is reported under its
      // own id.
      View anomalyLayout = ViewBindings.findChildViewById(rootView, id);
      if (anomalyLayout == null) {
        break missingId;
      }
      // The sub-binding is created at once, before any later id in this method is checked.
      // Whatever it throws therefore surfaces ahead of lookups further down.
      AnomalyBinding binding_anomalyLayout = AnomalyBinding.bind(anomalyLayout);

      id = R.id.inspection_result_feature_layout;
      View inspectionResultFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionResultFeatureLayout == null) {
        break missingId;
      }
      FeatureDetailsBinding binding_inspectionResultFeatureLayout = FeatureDetailsBinding.bind(inspectionResultFeatureLayout);

      id = R.id.inspection_result_misc_layout;
      View inspectionResultMiscLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionResultMiscLayout == null) {
        break missingId;
      }
      MiscDetailsBinding binding_inspectionResultMiscLayout = MiscDetailsBinding.bind(inspectionResultMiscLayout);

      id = R.id.min_max_layout;
      View minMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (minMaxLayout == null) {
        break missingId;
      }
      ReadingMinMaxBinding binding_minMaxLayout = ReadingMinMaxBinding.bind(minMaxLayout);

      id = R.id.hide_layout;
      LinearLayout hideLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.results_anomaly_layout;
      View resultsAnomalyLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsAnomalyLayout == null) {
        break missingId;
      }
      AnomalyFormBinding binding_resultsAnomalyLayout = AnomalyFormBinding.bind(resultsAnomalyLayout);

      id = R.id.steel_civil_layout;
      View steelCivilLayout = ViewBindings.findChildViewById(rootView, id);
      if (steelCivilLayout == null) {
        break missingId;
      }
      SeverityBinding binding_steelCivilLayout = SeverityBinding.bind(steelCivilLayout);

      id = R.id.t1t2t3t4_layout;
      View t1t2t3t4Layout = ViewBindings.findChildViewById(rootView, id);
      if (t1t2t3t4Layout == null) {
        break missingId;
      }
      CurrentReadingsBinding binding_t1t2t3t4Layout = CurrentReadingsBinding.bind(t1t2t3t4Layout);

      id = R.id.row_requirements_layout;
      LinearLayout rowRequirementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowRequirementsLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vi_layout;
      LinearLayout viLayout = ViewBindings.findChildViewById(rootView, id);
      if (viLayout == null) {
        break missingId;
      }

      id = R.id.new_readings_layout;
      LinearLayout newReadingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newReadingsLayout == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaNewView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.add_media_old_layout;
      RelativeLayout addMediaOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMediaOldLayout == null) {
        break missingId;
      }

      id = R.id.add_media_container;
      LinearLayout addMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (addMediaContainer == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rv_documents2;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.inspection_items_list;
      RecyclerView inspectionItemsList = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemsList == null) {
        break missingId;
      }

      // No lookup here: the refresh layout is the root itself. Because the cast sits midway, a
      // root of another type raises ClassCastException only after the twenty-four lookups above
      // have succeeded.
      SwipeRefreshLayout inspectionResultRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.add_new_reading_text;
      CustTextView addNewReadingText = ViewBindings.findChildViewById(rootView, id);
      if (addNewReadingText == null) {
        break missingId;
      }

      id = R.id.add_sub_row_text;
      CustTextView addSubRowText = ViewBindings.findChildViewById(rootView, id);
      if (addSubRowText == null) {
        break missingId;
      }

      id = R.id.save_progress;
      CustTextView saveProgressText = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressText == null) {
        break missingId;
      }

      // Uses the id name tv_title2, as the category row layout does. Lookups only search below
      // this root, so the two layouts do not clash.
      id = R.id.tv_title2;
      CustTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.features_separator;
      View featuresSeparator = ViewBindings.findChildViewById(rootView, id);
      if (featuresSeparator == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The WebView is required like every other view here. A layout version without web_container
      // makes bind throw.
      id = R.id.web_container;
      WebView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.feature_text;
      CustTextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.asset_component_container;
      LinearLayout assetComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetComponentContainer == null) {
        break missingId;
      }

      id = R.id.component_comment;
      CustTextView componentComment = ViewBindings.findChildViewById(rootView, id);
      if (componentComment == null) {
        break missingId;
      }

      id = R.id.resource_id;
      LinearLayout resourceId = ViewBindings.findChildViewById(rootView, id);
      if (resourceId == null) {
        break missingId;
      }

      id = R.id.scope_items;
      LinearLayout scopeItems = ViewBindings.findChildViewById(rootView, id);
      if (scopeItems == null) {
        break missingId;
      }

      id = R.id.v_section;
      LinearLayout V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = R.id.u_section;
      LinearLayout U = ViewBindings.findChildViewById(rootView, id);
      if (U == null) {
        break missingId;
      }

      id = R.id.disabled_field;
      CustEditText disabledField = ViewBindings.findChildViewById(rootView, id);
      if (disabledField == null) {
        break missingId;
      }

      id = R.id.default_section;
      LinearLayout defaultSection = ViewBindings.findChildViewById(rootView, id);
      if (defaultSection == null) {
        break missingId;
      }

      id = R.id.non_anomaly_section;
      LinearLayout nonAnomalySection = ViewBindings.findChildViewById(rootView, id);
      if (nonAnomalySection == null) {
        break missingId;
      }

      id = R.id.btn_action;
      CustTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }


      // These three includes are looked up last, so any missing earlier view is reported before
      // them.
      id = R.id.add_feature_layout;
      View addFeatureLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (addFeatureLayoutView == null) {
        break missingId;
      }
      AddFeatureLayoutBinding binding_addFeatureLayout = AddFeatureLayoutBinding.bind(addFeatureLayoutView);

      id = R.id.legacy_component_holder;
      View legacyComponentHolderView = ViewBindings.findChildViewById(rootView, id);
      if (legacyComponentHolderView == null) {
        break missingId;
      }
      LegacyComponentHolderBinding binding_legacyComponentHolder = LegacyComponentHolderBinding.bind(legacyComponentHolderView);

      id = R.id.i;
      View iView = ViewBindings.findChildViewById(rootView, id);
      if (iView == null) {
        break missingId;
      }
      RowRequirementsHintBinding binding_i = RowRequirementsHintBinding.bind(iView);

      // The argument order mirrors the constructor's parameter list. The cast root is passed first
      // and then again as inspectionResultRefresh.
      return new FragmentInspectionResultsBinding((SwipeRefreshLayout) rootView, assetCompStatus,
          inspectionComments, geoCoordinates, addMediaLayout, addMediaNewLayout,
          inspectionCommentsLayout, binding_anomalyLayout, binding_inspectionResultFeatureLayout,
          binding_inspectionResultMiscLayout, binding_minMaxLayout, hideLayout,
          binding_resultsAnomalyLayout, binding_steelCivilLayout, binding_t1t2t3t4Layout,
          rowRequirementsLayout, titleLayout, viLayout, newReadingsLayout, mediaView,
          addMediaOldLayout, addMediaContainer, containerLayout, documentsList, inspectionItemsList,
          inspectionResultRefresh, addNewReadingText, addSubRowText, saveProgressText, titleText,
          featuresSeparator, separator, webContainer, featureText, loader, assetComponentContainer, componentComment, resourceId, scopeItems, V, U, disabledField, defaultSection, nonAnomalySection, btnAction,
          binding_addFeatureLayout, binding_legacyComponentHolder, binding_i);
    }
    // Reached only through a break. getResourceName maps the last assigned id to its
    // package-qualified name, so a missing loader, for example, gives a message ending in
    // id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
