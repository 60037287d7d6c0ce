/*
 * Binds the sampling_table layout, whose root is a TableLayout, to five required text views inside
 * it. inflate builds the tree, attaches it by hand when asked, and calls bind. bind first treats
 * the root itself as the table, then resolves each text view id in a fixed order. It returns a
 * binding with every field set, or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class SamplingTableBinding implements ViewBinding {
  @NonNull
  public final TableLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final TableLayout tlSampling;

  @NonNull
  public final CustTextView tvSampleType;

  @NonNull
  public final CustTextView tvSamplingAssetPlant;

  @NonNull
  public final CustTextView tvSamplingAssetTag;

  @NonNull
  public final CustTextView tvSamplingLineNo;

  @NonNull
  public final CustTextView tvSystem;

  /**
   * The five CustTextView parameters share a type, so the argument order in bind's call must match
   * this signature exactly.
   */
  public SamplingTableBinding(@NonNull TableLayout rootView, @NonNull TableLayout tlSampling,
      @NonNull CustTextView tvSampleType, @NonNull CustTextView tvSamplingAssetPlant,
      @NonNull CustTextView tvSamplingAssetTag, @NonNull CustTextView tvSamplingLineNo,
      @NonNull CustTextView tvSystem) {
    this.rootView = rootView;
    this.tlSampling = tlSampling;
    this.tvSampleType = tvSampleType;
    this.tvSamplingAssetPlant = tvSamplingAssetPlant;
    this.tvSamplingAssetTag = tvSamplingAssetTag;
    this.tvSamplingLineNo = tvSamplingLineNo;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplingTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplingTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated TableLayout itself, and the parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.sampling_table, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to TableLayout before any lookup, so a different root type fails with
   * ClassCastException before any missing child could be reported. findChildViewById searches only
   * below the root, so the table's own id is never looked up.
   */
  @NonNull
  public static SamplingTableBinding bind(@NonNull View rootView) {
    // The root itself is the sampling table.
    TableLayout tlSampling = (TableLayout) rootView;

    // The first required view that is missing breaks out with its id for the error below.
    int id;
    // A break leaves id on the failed lookup, and later ids are not checked.
    missingId: {
      id = R.id.tvSampleType;
      CustTextView tvSampleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleType == null) {
        break missingId;
      }

      id = R.id.tvSamplingAssetPlant;
      CustTextView tvSamplingAssetPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingAssetPlant == null) {
        break missingId;
      }

      id = R.id.tvSamplingAssetTag;
      CustTextView tvSamplingAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingAssetTag == null) {
        break missingId;
      }

      id = R.id.tvSamplingLineNo;
      CustTextView tvSamplingLineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingLineNo == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      CustTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The second cast produces the same object already held in tlSampling, so both fields point
      // at one TableLayout.
      return new SamplingTableBinding((TableLayout) rootView, tlSampling, tvSampleType,
          tvSamplingAssetPlant, tvSamplingAssetTag, tvSamplingLineNo, tvSystem);
    }
    // The message uses the package:type/entry resource name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
