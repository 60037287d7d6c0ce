/*
 * Same picker field as DropDownView, but inflated from the equipment-status layout. It has a
 * TextInputLayout hint, a read-only single-line ellipsized CustEditText and a RelativeLayout click
 * target to which setOnClickListener is redirected. It reads its hint from the DropDownView
 * styleable, not a styleable of its own, so both views accept the same XML attribute. That read
 * must precede initViews; without attrs the hint stays null.
 */
package com.elrato.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.ralridor.utils.GlobalFunctions;
import com.elrato.android.R;


public class DropDownViewEquipmentStatus extends RelativeLayout {
    public RelativeLayout rootView;
    public CustEditText inputField;
    public TextInputLayout hintLayout;
    public RelativeLayout clickTarget;


    /**
     * Only read by initViews; later setHint calls do not update this field.
     */
    public String hintText;

    public DropDownViewEquipmentStatus(Context context) {
        super(context);
        initViews(context);
    }

    public DropDownViewEquipmentStatus(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must run before initViews, which applies hintText through setHint.
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public DropDownViewEquipmentStatus(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is not forwarded; readAttributes always receives 0 for both style
        // arguments.
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public DropDownViewEquipmentStatus(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public final void readAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr,
            final int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownView, defStyleAttr, defStyleRes);
        if (a.hasValue(0)) {
            hintText = a.getString(0);
        }

        a.recycle();
    }

    public void initViews(Context context) {
        // Not attached during inflation, so it gets layout params from this view and is added by
        // addView below. The root must be a RelativeLayout or the cast throws.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.include_drop_down_data_equipment_status, this, false);
        clickTarget = rootView.findViewById(R.id.relEqType);
        hintLayout = rootView.findViewById(R.id.til);
        // These ids must exist in the equipment-status layout, since the calls that follow use the
        // views found here.
        inputField = rootView.findViewById(R.id.swITypeVal);
        inputField.setMaxLines(1);
        inputField.setSingleLine(true);
        // Keeps the value to one line, ending in an ellipsis when too long.
        inputField.setEllipsize(TextUtils.TruncateAt.END);
        GlobalFunctions.disableEditText(inputField);

        // Applies the attribute hint; null clears it.
        setHint(hintText);
        addView(rootView);
    }

    public String getText() {
        try {
            // Returns the trimmed value, or "" if reading the text throws.
            return inputField.getText().toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public String getHint() {
        return hintLayout.getHint().toString().trim();
    }

    public void setText(String text) {
        inputField.setText(text);
    }

    public void setHint(String hint) {
        hintLayout.setHint(hint);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Routes clicks to the inner target view rather than registering on this layout.
        clickTarget.setOnClickListener(l);
    }
}
