/*
 * Wraps the anode voltage input row by holding its remove control, text field and input layout as
 * final fields, looked up by resource ID. Both inflate overloads hand the new tree to bind, and
 * bind can also take a tree inflated elsewhere. bind either returns a fully populated instance or
 * throws, so a caller never gets a partly bound object.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class AnodeVoltageInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustTextView removeAnodeVoltage;
    @NonNull
    public final CustEditText anodeVoltageText;
    @NonNull
    public final TextInputLayout anodeVoltageLayout;

    public AnodeVoltageInputBinding(@NonNull LinearLayout rootView, @NonNull CustTextView btnRemoveAnodeVoltage,
                                    @NonNull CustEditText etAnodeVoltageText,
                                    @NonNull TextInputLayout ilAnodeVoltage) {
        this.rootView = rootView;
        this.removeAnodeVoltage = btnRemoveAnodeVoltage;
        this.anodeVoltageText = etAnodeVoltageText;
        this.anodeVoltageLayout = ilAnodeVoltage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnodeVoltageInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnodeVoltageInputBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params that match the parent's
        // type. Attaching is always done by hand below, so a true attachToParent with a null
        // parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.anode_voltage_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnodeVoltageInputBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null and control falls
        // out of the nested ifs, it names the first missing view. For example, if
        // et_anode_voltage_text is absent, the message ends in :id/et_anode_voltage_text.
        int id;
        id = R.id.btn_remove_anode_voltage;
        CustTextView btnRemoveAnodeVoltage = ViewBindings.findChildViewById(rootView, id);
        if (btnRemoveAnodeVoltage != null) {
            id = R.id.et_anode_voltage_text;
            CustEditText etAnodeVoltageText = ViewBindings.findChildViewById(rootView, id);
            if (etAnodeVoltageText != null) {
                id = R.id.il_anode_voltage;
                TextInputLayout ilAnodeVoltage = ViewBindings.findChildViewById(rootView, id);
                if (ilAnodeVoltage != null) {
                    // The cast requires the layout root to be a LinearLayout; any other root type
                    // throws ClassCastException here.
                    return new AnodeVoltageInputBinding((LinearLayout) rootView, btnRemoveAnodeVoltage,
                                                        etAnodeVoltageText, ilAnodeVoltage);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
