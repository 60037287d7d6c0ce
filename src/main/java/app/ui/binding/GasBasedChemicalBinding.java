/*
 * Binds a layout holding one SwitchCompat inside a RelativeLayout root, with the root also exposed
 * as relGasBasedChemical. inflate builds the tree and passes it to bind. bind requires only
 * sc_gas_based_chemical, throws naming it if it is absent, and otherwise stores the root and the
 * switch through the constructor.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GasBasedChemicalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind passes the root here as well, so relGasBasedChemical and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relGasBasedChemical;

  @NonNull
  public final SwitchCompat scGasBasedChemical;

  public GasBasedChemicalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relGasBasedChemical, @NonNull SwitchCompat scGasBasedChemical) {
    this.rootView = rootView;
    this.relGasBasedChemical = relGasBasedChemical;
    this.scGasBasedChemical = scGasBasedChemical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GasBasedChemicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GasBasedChemicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach off lets the inflater set layout params while still returning the
    // inflated root, which bind requires.
    final View view = inflater.inflate(R.layout.gas_based_chemical, parent, false);
    // parent must not be null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GasBasedChemicalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // the switch is looked up.
      RelativeLayout relGasBasedChemical = (RelativeLayout) rootView;

      id = R.id.sc_gas_based_chemical;
      SwitchCompat scGasBasedChemical = ViewBindings.findChildViewById(rootView, id);
      if (scGasBasedChemical == null) {
        break missingId;
      }

      return new GasBasedChemicalBinding((RelativeLayout) rootView, relGasBasedChemical,
          scGasBasedChemical);
    }
    // Only the switch lookup can break out of the block, so the message always names
    // sc_gas_based_chemical.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
