/*
 * Picker-style field: it inflates a layout holding a TextInputLayout with a read-only single-line
 * CustEditText, plus a RelativeLayout that receives clicks. Callers set the shown value with
 * setText after handling the click themselves. The hint comes from the first DropDownView
 * styleable attribute. readAttributes runs before initViews so that setHint sees it. The
 * one-argument constructor skips reading, leaving hintText null.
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


public class DropDownView extends RelativeLayout {
    public RelativeLayout rootView;
    public CustEditText inputField;
    public TextInputLayout hintLayout;
    public RelativeLayout clickTarget;


    /**
     * Holds the hint only between readAttributes and initViews; later setHint calls do not update
     * it.
     */
    public String hintText;

    public DropDownView(Context context) {
        super(context);
        initViews(context);
    }

    public DropDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The order matters: initViews passes hintText to setHint, so the attribute must be read
        // first.
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public DropDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Style arguments given to this constructor are not passed to readAttributes, so styles
        // are not consulted for the hint.
        readAttributes(context, attrs, 0, 0);
        initViews(context);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Inflated against this view without attaching, so the root gets matching layout params,
        // then added at the end of initViews. The cast requires the layout's root to be a
        // RelativeLayout.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.include_drop_down_data, this, false);
        clickTarget = rootView.findViewById(R.id.relEqType);
        hintLayout = rootView.findViewById(R.id.til);
        inputField = rootView.findViewById(R.id.swITypeVal);
        inputField.setMaxLines(1);
        inputField.setSingleLine(true);
        // Long values are cut with an ellipsis at the end on one line.
        inputField.setEllipsize(TextUtils.TruncateAt.END);
        GlobalFunctions.disableEditText(inputField);

        // A null hint, as on the one-argument path, leaves the TextInputLayout without a hint.
        setHint(hintText);
        addView(rootView);
    }

    public String getText() {
        try {
            // The text is trimmed, and any exception while reading it yields "".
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
        // The listener goes only to the inner click target, so callers attach to that area through
        // this view's usual API.
        clickTarget.setOnClickListener(l);
    }
}
