/*
 * Composite range input that builds, in code, a horizontal row of three CustEditTexts: min, a
 * disabled " - " separator, and max. Every constructor calls initViews, so the fields exist before
 * any getter or setter runs. Min and max share weighted layout params and split the width equally,
 * while the separator sizes to its text. Both fields take unsigned decimals of at most six
 * characters until setMaskedInput allows a sign. The getters trim and fall back to "" on
 * exceptions, and getText joins the three texts without spaces.
 */
package com.elrato.android.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.elrato.android.R;

public class CustMinMaxEditText extends FrameLayout {

    public CustEditText minEdit;
    public CustEditText maxEdit;
    public CustEditText separator;
    public LinearLayout container;

    public CustMinMaxEditText(Context context) {
        super(context);
        initViews( context);
    }

    public CustMinMaxEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews( context);
    }

    public CustMinMaxEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews( context);
    }

    public CustMinMaxEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews( context);
    }


    /**
     * Full width and content height for the inner row.
     */
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initViews(Context context) {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(createLayoutParams());

        // Built with the one-argument constructor, so no styleable font is read; the typeface is
        // set explicitly further down.
        minEdit = new CustEditText(context);
        separator = new CustEditText(context);
        maxEdit = new CustEditText(context);
        // A null background removes the default EditText underline so the three fields look like
        // one control.
        minEdit.setBackground(null);
        maxEdit.setBackground(null);
        separator.setBackground(null);

        // setTextCursorDrawable exists only from API 29, hence the version guard; older devices
        // keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            minEdit.setTextCursorDrawable(null);
            maxEdit.setTextCursorDrawable(null);
            separator.setTextCursorDrawable(null);
        }
        // Only the two value fields are centred; the separator keeps its default alignment.
        minEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        maxEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        separator.setText(" - ");
        // Disabled so the separator cannot be focused or edited, although its text still takes
        // part in getText.
        separator.setEnabled(false);

        minEdit.setTextColor(context.getResources().getColor(R.color.edtTxtRegular));
        separator.setTextColor(context.getResources().getColor(R.color.edtTxtRegular));
        maxEdit.setTextColor(context.getResources().getColor(R.color.edtTxtRegular));


        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        maxEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.edit_txt_textSize));
        minEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.edit_txt_textSize));
        separator.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.edit_txt_textSize));


        // Not wrapped in try/catch, so a failure to load this asset propagates out of initViews
        // and the constructor.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINNextLTPro-Regular.otf");
        minEdit.setTypeface(myTypeface);
        separator.setTypeface(myTypeface);
        maxEdit.setTypeface(myTypeface);



        // Decimal without sign by default.
        minEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        maxEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any existing filters; six characters allow for example "123.45".
        // TextView also applies these filters in setText, so longer values passed to the setters
        // are cut.
        minEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        maxEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});



        // Width 0 with weight 1 gives both fields an equal share of the space left after the
        // separator; one params object is shared by both.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,  ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        minEdit.setLayoutParams(lp);
        maxEdit.setLayoutParams(lp);

        // Insertion order fixes the left-to-right order min, separator, max.
        container.addView(minEdit);
        container.addView(separator);
        container.addView(maxEdit);

        addView(container);
    }

    // Switches both fields to signed decimal input
    public void setMaskedInput() {
        // The six-character length filters stay in place, so a leading minus counts toward the
        // limit.
        minEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        maxEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    public String getMax() {
        try {
            return maxEdit.getText().toString().trim();
        } catch (Exception e) {
            return "";
        }
    }


    public String getMin() {
        try {
            return minEdit.getText().toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public String getText() {
        try {
            // Example: min " 5 ", separator " - ", max "9" gives "5 - 9", then "5-9" once spaces
            // are removed; two empty fields give "-".
            return (minEdit.getText().toString().trim() + separator.getText().toString() + maxEdit.getText().toString().trim()).replace(" ", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The value is not trimmed here, unlike the getters.
     */
    public void setMaxValue(String maxValue) {
        maxEdit.setText(maxValue);
    }

    public void setMinValue(String minValue) {
        minEdit.setText(minValue);
    }
}
