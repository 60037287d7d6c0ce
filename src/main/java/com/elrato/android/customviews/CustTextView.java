/*
 * TextView that loads a typeface from the app's "fonts/" assets, using an index into fontNames.
 * The index comes from the first CustTextView styleable attribute at inflation, or later from
 * setFontByIndex. Both paths store fontPos and fontName and then call applyFont, which logs rather
 * than throws when the asset fails to load.
 */
package com.elrato.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralridor.utils.GlobalFunctions;

import com.elrato.android.R;

public class CustTextView extends AppCompatTextView {
    /**
     * Indices 0 to 28 map in order to these names, and that order is what layouts rely on, so
     * entries must not be reordered.
     */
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

    public String fontName = "";
    public int fontPos;

    public CustTextView(Context context) {
        this(context, null);
    }

    public CustTextView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so the theme's textViewStyle is not applied
        // through this path.
        this(context, attrs, 0);
    }

    public CustTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustTextView, defStyle, 0);
        // Without the attribute the view keeps the typeface from its style and no asset is loaded.
        if (a.hasValue(0)) {
            fontPos = a.getInt(0, 0);
            fontName = fontNames[fontPos];
            applyFont(context, fontName);
        }
        // Recycled once the value is read, since TypedArray instances are pooled.
        a.recycle();
    }

    private void applyFont(Context context, String fontName) {
        try {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            setTypeface(myTypeface);
        } catch (Exception e) {
            // A load failure is logged and the previous typeface stays in place.
            GlobalFunctions.printException(e);
        }
    }

    public void setFontByIndex(Context context, int i) {
        // Out-of-range indices such as 29 or -1 are ignored, leaving the fields and typeface
        // unchanged.
        if (i >= 0 && fontNames != null && i < fontNames.length) {
            fontPos = i;
            fontName = fontNames[fontPos];
            applyFont(context, fontName);
        }
    }
}
