/*
 * Read-only location field built from an inflated layout. The layout has a TextInputLayout hint, a
 * CustEditText that grows from one to four lines, an ImageView icon set by setIcon, and a
 * RelativeLayout click target. setOnClickListener passes the listener to that target, so callers
 * handle the tap and push the result back with setText. The hint comes from the first
 * GeoCoordinateView styleable attribute, read before initViews except in the one-argument
 * constructor.
 */
package com.elrato.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.ralridor.utils.GlobalFunctions;
import com.elrato.android.R;


public class GeoCoordinateView extends RelativeLayout {
    public RelativeLayout rootView;
    public CustEditText inputField;
    public ImageView iconView;
    public TextInputLayout hintLayout;
    public RelativeLayout clickTarget;
    /**
     * Holds the attribute hint until initViews applies it; setHint does not update it.
     */
    public String hintText;

    public GeoCoordinateView(Context context) {
        super(context);
        initViews(context);
    }

    public GeoCoordinateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must come first because initViews uses hintText.
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public GeoCoordinateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The constructor's style arguments are not passed on; readAttributes always gets 0 for
        // both.
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public GeoCoordinateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public final void readAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr,
            final int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GeoCoordinateView, defStyleAttr, defStyleRes);
        if (a.hasValue(0)) {
            hintText = a.getString(0);
        }
        a.recycle();
    }

    public void initViews(Context context) {
        // Inflated without attaching so it receives this view's layout params, then added by
        // addView at the end. The root must be a RelativeLayout for the cast.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.include_geo_coordinate_data, this, false);
        clickTarget = rootView.findViewById(R.id.relEqType);
        hintLayout = rootView.findViewById(R.id.til);
        inputField = rootView.findViewById(R.id.swITypeVal);
        iconView = rootView.findViewById(R.id.imgIcon);
        // Unlike the drop-down views, the field is not single-line: it shows between one and four
        // lines, for longer values.
        inputField.setMinLines(1);
        inputField.setMaxLines(4);
        GlobalFunctions.disableEditText(inputField);

        // A null hint, as on the one-argument path, leaves the TextInputLayout without one.
        setHint(hintText);
        addView(rootView);
    }

    public String getText() {
        try {
            // Trimmed text, or "" if reading it throws.
            return inputField.getText().toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public void setText(String text) {
        inputField.setText(text);
    }

    public void setHint(String hint) {
        hintLayout.setHint(hint);
    }

    public void setIcon(int iconResId){
        // Expects a drawable resource id; the image replaces whatever the layout set.
        iconView.setImageResource(iconResId);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is attached to the inner target, not to this layout itself.
        clickTarget.setOnClickListener(l);
    }
}
