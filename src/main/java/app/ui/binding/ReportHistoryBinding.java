/*
 * Gives typed access to the views of the report_history layout, a RelativeLayout holding a card, a
 * sequence layout, a zigzag view and pairs of value and label text views. inflate creates the tree
 * and passes it to bind, which looks up 18 children by id. bind stops at the first one not found
 * with a NullPointerException naming it, and otherwise builds the binding. Each view is stored
 * once in a final field, and no view is kept under two names.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.sequencelayout.SequenceLayout;
import com.elrato.android.customviews.CustTextView;

import ir.beigirad.zigzagview.ZigzagView;

public final class ReportHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvLanneRio;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SequenceLayout slHistory;

  @NonNull
  public final CustTextView tvAssetDescription;

  @NonNull
  public final CustTextView tvAssetDescriptionLabel;

  @NonNull
  public final CustTextView tvAssetTag;

  @NonNull
  public final CustTextView tvAssetTagLabel;

  @NonNull
  public final CustTextView tvCloseHistory;

  @NonNull
  public final CustTextView tvInitials;

  @NonNull
  public final CustTextView tvLastUpdate;

  @NonNull
  public final CustTextView tvLastUpdateLabel;

  @NonNull
  public final CustTextView tvLineNumber;

  @NonNull
  public final CustTextView tvLineNumberLabel;

  @NonNull
  public final CustTextView tvReportName;

  @NonNull
  public final CustTextView tvReportNameLabel;

  @NonNull
  public final CustTextView tvReportType;

  @NonNull
  public final CustTextView tvReportTypeLabel;

  @NonNull
  public final ZigzagView zvHistory;

  /**
   * Arguments are positional and fourteen share the CustTextView type, so bind must pass them in
   * this exact order; a swapped pair compiles and binds the wrong text views.
   */
  public ReportHistoryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvLanneRio,
      @NonNull ImageView ivMore, @NonNull SequenceLayout slHistory,
      @NonNull CustTextView tvAssetDescription, @NonNull CustTextView tvAssetDescriptionLabel,
      @NonNull CustTextView tvAssetTag, @NonNull CustTextView tvAssetTagLabel,
      @NonNull CustTextView tvCloseHistory, @NonNull CustTextView tvInitials,
      @NonNull CustTextView tvLastUpdate, @NonNull CustTextView tvLastUpdateLabel,
      @NonNull CustTextView tvLineNumber, @NonNull CustTextView tvLineNumberLabel,
      @NonNull CustTextView tvReportName, @NonNull CustTextView tvReportNameLabel,
      @NonNull CustTextView tvReportType, @NonNull CustTextView tvReportTypeLabel,
      @NonNull ZigzagView zvHistory) {
    this.rootView = rootView;
    this.cvLanneRio = cvLanneRio;
    this.ivMore = ivMore;
    this.slHistory = slHistory;
    this.tvAssetDescription = tvAssetDescription;
    this.tvAssetDescriptionLabel = tvAssetDescriptionLabel;
    this.tvAssetTag = tvAssetTag;
    this.tvAssetTagLabel = tvAssetTagLabel;
    this.tvCloseHistory = tvCloseHistory;
    this.tvInitials = tvInitials;
    this.tvLastUpdate = tvLastUpdate;
    this.tvLastUpdateLabel = tvLastUpdateLabel;
    this.tvLineNumber = tvLineNumber;
    this.tvLineNumberLabel = tvLineNumberLabel;
    this.tvReportName = tvReportName;
    this.tvReportNameLabel = tvReportNameLabel;
    this.tvReportType = tvReportType;
    this.tvReportTypeLabel = tvReportTypeLabel;
    this.zvHistory = zvHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached, and its layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root itself, which bind
    // casts; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.report_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is added before bind
      // runs, so a failing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportHistoryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed step. For
      // example, if iv_more2 is absent, the block exits with id equal to R.id.iv_more2, and the 16
      // later ids are never searched.
      id = R.id.cv_lanne_rio;
      CardView cvLanneRio = ViewBindings.findChildViewById(rootView, id);
      if (cvLanneRio == null) {
        break missingId;
      }

      id = R.id.iv_more2;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.sl_history2;
      // Typed as SequenceLayout, so a view of another class under sl_history2 makes this
      // assignment throw ClassCastException rather than break.
      SequenceLayout slHistory = ViewBindings.findChildViewById(rootView, id);
      if (slHistory == null) {
        break missingId;
      }

      id = R.id.tv_asset_description2;
      CustTextView tvAssetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDescription == null) {
        break missingId;
      }

      id = R.id.tv_asset_description_label;
      CustTextView tvAssetDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDescriptionLabel == null) {
        break missingId;
      }

      // Uses asset_tag, without the tv_ prefix or the 2 suffix that its label's id has.
      id = R.id.asset_tag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tv_asset_tag_label2;
      CustTextView tvAssetTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_close_history;
      CustTextView tvCloseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseHistory == null) {
        break missingId;
      }

      // R.id.initials is also looked up by ProfileSettingsBinding; each binding searches only
      // below its own root, so the two do not clash.
      id = R.id.initials;
      CustTextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      CustTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_last_update_label;
      CustTextView tvLastUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateLabel == null) {
        break missingId;
      }

      // Uses line_number rather than a tv_-prefixed id, while the matching label uses
      // tv_line_number_label.
      id = R.id.line_number;
      CustTextView tvLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNumber == null) {
        break missingId;
      }

      id = R.id.tv_line_number_label;
      CustTextView tvLineNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_name2;
      CustTextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_report_name_label;
      CustTextView tvReportNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      CustTextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tv_report_type_label;
      CustTextView tvReportTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTypeLabel == null) {
        break missingId;
      }

      id = R.id.zv_history2;
      // Last lookup; the ZigzagView is checked only after every text view was found.
      ZigzagView zvHistory = ViewBindings.findChildViewById(rootView, id);
      if (zvHistory == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed. The RelativeLayout cast is checked last, so a
      // wrong root type shows up only once every child exists.
      return new ReportHistoryBinding((RelativeLayout) rootView, cvLanneRio, ivMore, slHistory,
          tvAssetDescription, tvAssetDescriptionLabel, tvAssetTag, tvAssetTagLabel, tvCloseHistory,
          tvInitials, tvLastUpdate, tvLastUpdateLabel, tvLineNumber, tvLineNumberLabel,
          tvReportName, tvReportNameLabel, tvReportType, tvReportTypeLabel, zvHistory);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
