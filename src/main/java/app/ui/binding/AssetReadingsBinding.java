/*
 * Binds the asset_readings layout, a ConstraintLayout with a RecyclerView for readings and seven
 * CustTextView fields. These cover the asset description, the equipment tag and the minimum and
 * maximum operating range with their values. inflate builds the layout and passes its root to
 * bind. bind finds each child by id and throws a NullPointerException naming the first id that is
 * absent.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class AssetReadingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReadings;

  @NonNull
  public final CustTextView tvAssetDesc;

  @NonNull
  public final CustTextView tvAssetDescVa;

  @NonNull
  public final CustTextView tvEquipmentTag;

  @NonNull
  public final CustTextView tvOperRangeMax;

  @NonNull
  public final CustTextView tvOperRangeMaxValue;

  @NonNull
  public final CustTextView tvOperRangeMin;

  @NonNull
  public final CustTextView tvOperRangeMinValue;

  /**
   * Arguments are matched by position only. All seven text fields share one type, so a swapped
   * pair here or in bind's constructor call would still compile and show values in the wrong
   * views.
   */
  public AssetReadingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReadings, @NonNull CustTextView tvAssetDesc,
      @NonNull CustTextView tvAssetDescVa, @NonNull CustTextView tvEuipmenTag,
      @NonNull CustTextView tvOperRangeMax, @NonNull CustTextView tvOperRangeMaxValue,
      @NonNull CustTextView tvOperRangeMin, @NonNull CustTextView tvOperRangeMinValue) {
    this.rootView = rootView;
    this.rvReadings = rvReadings;
    this.tvAssetDesc = tvAssetDesc;
    this.tvAssetDescVa = tvAssetDescVa;
    this.tvEquipmentTag = tvEuipmenTag;
    this.tvOperRangeMax = tvOperRangeMax;
    this.tvOperRangeMaxValue = tvOperRangeMaxValue;
    this.tvOperRangeMin = tvOperRangeMin;
    this.tvOperRangeMinValue = tvOperRangeMinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root that bind expects. The
    // manual addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.asset_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetReadingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup breaks to the throw below on null, and the order of the lookups decides which
    // missing id gets reported.
    missingId: {
      // No adapter or layout manager is set on the RecyclerView here. The caller must set both
      // before any reading rows can appear.
      id = R.id.rv_readings;
      RecyclerView rvReadings = ViewBindings.findChildViewById(rootView, id);
      if (rvReadings == null) {
        break missingId;
      }

      id = R.id.tv_asset_desc;
      CustTextView tvAssetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDesc == null) {
        break missingId;
      }

      id = R.id.tv_asset_desc_va;
      CustTextView tvAssetDescVa = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDescVa == null) {
        break missingId;
      }

      id = R.id.tv_equipment_tag;
      CustTextView tvEquipmentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentTag == null) {
        break missingId;
      }

      id = R.id.tv_oper_range_max;
      CustTextView tvOperRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvOperRangeMax == null) {
        break missingId;
      }

      id = R.id.tv_oper_range_max_value;
      CustTextView tvOperRangeMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOperRangeMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_oper_range_min;
      CustTextView tvOperRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvOperRangeMin == null) {
        break missingId;
      }

      id = R.id.tv_oper_range_min_value;
      CustTextView tvOperRangeMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOperRangeMinValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException follows after all the lookups succeed.
      return new AssetReadingsBinding((ConstraintLayout) rootView, rvReadings, tvAssetDesc,
          tvAssetDescVa, tvEquipmentTag, tvOperRangeMax, tvOperRangeMaxValue, tvOperRangeMin,
          tvOperRangeMinValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
