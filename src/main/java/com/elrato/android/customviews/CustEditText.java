/*
 * EditText that reads a font index from the first CustEditText styleable attribute, looks it up in
 * the same 29-entry name table as the button and loads that file from "fonts/" assets. All three
 * constructors route through getStyleable, which records fontPos and fontName. It loads the
 * typeface only outside the layout editor. There is no method to change the font after
 * construction.
 */
package com.elrato.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralridor.utils.GlobalFunctions;

import com.elrato.android.R;

public class CustEditText extends AppCompatEditText {
    public String fontName = "";
    public int fontPos;

    public String[] fontNames = new String[]{"DINNextLTPro-Black.otf", "DINNextLTPro-BlackCondensed.otf", "DINNextLTPro-BlackItalic.otf",
            "DINNextLTPro-Bold.otf", "DINNextLTPro-BoldCondensed.otf", "DINNextLTPro-BoldItalic.otf",
            "DINNextLTPro-Condensed.otf", "DINNextLTPro-Heavy.otf", "DINNextLTPro-HeavyCondensed.otf",
            "DINNextLTPro-HeavyItalic.otf", "DINNextLTPro-Italic.otf", "DINNextLTPro-Light.otf",
            "DINNextLTPro-LightCondensed.otf", "DINNextLTPro-LightItalic.otf", "DINNextLTPro-Medium.otf",
            "DINNextLTPro-MediumCond.otf", "DINNextLTPro-MediumItalic.otf", "DINNextLTPro-Regular.otf",
            "DINNextLTPro-UltraLight.otf", "DINNextLTPro-UltraLightCond.otf", "DINNextLTPro-UltraLightIt.otf",
            "DINNextRoundedLTPro-Bold.otf", "DINNextRoundedLTPro-Light.otf", "DINNextRoundedLTPro-Medium.otf",
            "DINNextRoundedLTPro-Regular.otf", "VAGRoundedStd-Black.otf", "VAGRoundedStd-Bold.otf",
            "VAGRoundedStd-Light.otf", "VAGRoundedStd-Thin.otf"};

    public CustEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The same defStyle value is passed as both the default style attribute and the default
        // style resource.
        getStyleable(context, attrs, defStyle, defStyle);
    }

    public CustEditText(Context context, AttributeSet attrs) {
        // Lets AppCompatEditText apply its own default style, then reads the font attribute with
        // no style defaults.
        super(context, attrs);
        getStyleable(context, attrs, 0, 0);
    }

    public CustEditText(Context context) {
        // With null attrs the styleable has no value at index 0, so no font is applied.
        this(context, null);
    }


    public final void getStyleable(final Context context, final AttributeSet attrs, final int defStyle,
            final int defStyleParam) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustEditText, defStyle, defStyleParam);
        if (a.hasValue(0)) {
            fontPos = a.getInt(0, 0);
            fontName = fontNames[fontPos];
            // isInEditMode is true in the layout editor preview; the font name is still recorded
            // there, but the asset is not loaded.
            if (!isInEditMode())
                applyFont(context, fontName);
        }
        // Recycled after reading, since TypedArray instances are pooled.
        a.recycle();
    }

    private void applyFont(Context context, String fontName) {
        try {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            setTypeface(myTypeface);
        } catch (Exception e) {
            // A font that fails to load is logged, and the field keeps its current typeface.
            GlobalFunctions.printException(e);
        }
    }

}
