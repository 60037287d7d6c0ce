/*
 * Binds the liquid_chemical_switch layout, exposing its RelativeLayout root and the one
 * SwitchCompat inside it. inflate builds the tree and hands it to bind, which finds the switch by
 * ID and throws a NullPointerException naming sc_liquid_based_chemical when it is absent.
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

public final class LiquidChemicalSwitchBinding implements ViewBinding {

    /**
     * Same object as root; bind assigns the root view to both.
     */
    @NonNull public final RelativeLayout liquidChemicalLayout;
    @NonNull public final SwitchCompat liquidChemicalSwitch;
    @NonNull public final RelativeLayout root;

    public LiquidChemicalSwitchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relLiquidBasedChemical, @NonNull SwitchCompat scLiquidBasedChemical) {
        this.root = rootView;
        this.liquidChemicalLayout = relLiquidBasedChemical;
        this.liquidChemicalSwitch = scLiquidBasedChemical;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiquidChemicalSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiquidChemicalSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens below, and attachToParent true
        // with a null parent throws on addView.
        View root = inflater.inflate(R.layout.liquid_chemical_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiquidChemicalSwitchBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before the switch lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException rather than the missing-view error.
            RelativeLayout liquidChemicalLayout = (RelativeLayout) rootView;

            id = R.id.sc_liquid_based_chemical;
            SwitchCompat liquidChemicalSwitch = ViewBindings.findChildViewById(rootView, id);
            if (liquidChemicalSwitch == null) {
                break missingId;
            }

            return new LiquidChemicalSwitchBinding((RelativeLayout) rootView, liquidChemicalLayout,
                    liquidChemicalSwitch);
        }
        // id can only be sc_liquid_based_chemical here, since that is the sole lookup that breaks
        // out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
