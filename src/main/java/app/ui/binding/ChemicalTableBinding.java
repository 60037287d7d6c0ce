/*
 * Wraps the chemical_table layout so callers get typed references to its six text views and its
 * table without looking them up again. Either inflate overload builds the view tree and hands it
 * to bind, which finds each child by id, casts the root to TableLayout and constructs the
 * instance. bind can also be called on a tree inflated elsewhere. rootView and
 * chemicalsTableLayout end up as the same TableLayout object.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class ChemicalTableBinding implements ViewBinding {
  @NonNull
  public final TableLayout rootView;

  @NonNull
  public final CustTextView assetChemicalPlantCustTextView;

  @NonNull
  public final CustTextView chemicalAssetTagTextView;

  @NonNull
  public final CustTextView chemicalNameTextView;

  @NonNull
  public final CustTextView chemicalSystemTextView;

  @NonNull
  public final CustTextView chemicalTypeTextView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both parameters, so
   * changes made through either field affect one table.
   */
  @NonNull
  public final TableLayout chemicalsTableLayout;

  @NonNull
  public final CustTextView stageCustTextView;

  /**
   * Arguments are stored by position, and all six text views share one type, so swapping two of
   * them at a call site still compiles but binds the wrong view to a field.
   */
  public ChemicalTableBinding(@NonNull TableLayout rootView, @NonNull TableLayout tlChemical,
      @NonNull CustTextView tvAssetChemicalPlant, @NonNull CustTextView tvChemicalAssetTag,
      @NonNull CustTextView tvChemicalName, @NonNull CustTextView tvChemicalSystem,
      @NonNull CustTextView tvChemicalType, @NonNull CustTextView tvStage) {
    this.rootView = rootView;
    this.assetChemicalPlantCustTextView = tvAssetChemicalPlant;
    this.chemicalAssetTagTextView = tvChemicalAssetTag;
    this.chemicalNameTextView = tvChemicalName;
    this.chemicalSystemTextView = tvChemicalSystem;
    this.chemicalTypeTextView = tvChemicalType;
    this.chemicalsTableLayout = tlChemical;
    this.stageCustTextView = tvStage;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChemicalTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemicalTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaching is done by hand afterwards, while parent still
    // supplies layout params; when attachToParent is true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.chemical_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChemicalTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The table itself is the root view.
      TableLayout chemicalsTableLayout = (TableLayout) rootView;

      id = R.id.asset_chemical_plant_cust_text_view;
      // findChildViewById is generic, so the result is cast to CustTextView on assignment; a view
      // of another class under this id fails with ClassCastException rather than returning null.
      CustTextView assetChemicalPlantCustTextView = ViewBindings.findChildViewById(rootView, id);
      if (assetChemicalPlantCustTextView == null) {
        break missingId;
      }

      id = R.id.chemical_asset_tag_text_view;
      CustTextView chemicalAssetTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (chemicalAssetTagTextView == null) {
        break missingId;
      }

      id = R.id.chemical_name_text_view;
      CustTextView chemicalNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (chemicalNameTextView == null) {
        break missingId;
      }

      id = R.id.chemical_system_text_view;
      CustTextView chemicalSystemTextView = ViewBindings.findChildViewById(rootView, id);
      if (chemicalSystemTextView == null) {
        break missingId;
      }

      id = R.id.chemical_type_text_view;
      CustTextView chemicalTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chemicalTypeTextView == null) {
        break missingId;
      }

      id = R.id.stage_cust_text_view;
      CustTextView stageCustTextView = ViewBindings.findChildViewById(rootView, id);
      if (stageCustTextView == null) {
        break missingId;
      }

      return new ChemicalTableBinding((TableLayout) rootView, chemicalsTableLayout,
          assetChemicalPlantCustTextView, chemicalAssetTagTextView, chemicalNameTextView,
          chemicalSystemTextView, chemicalTypeTextView, stageCustTextView);
    }
    // Only reached through a break, so id still holds the value set just before the failed lookup;
    // getResourceName turns it into package:type/entry form, for example ending in
    // id/stage_cust_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
