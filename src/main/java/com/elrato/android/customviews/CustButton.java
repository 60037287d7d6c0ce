/*
 * Button that loads a typeface from the app's "fonts/" assets, chosen by an index into fontNames.
 * The index comes from the first CustButton styleable attribute at inflation, or later from
 * setFontByIndex. Both paths set fontPos and fontName before calling applyFont. Because applyFont
 * only logs a load failure, those fields hold the last font requested even if it did not load.
 */
package com.elrato.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ralridor.utils.GlobalFunctions;

import com.elrato.android.R;

public class CustButton  extends AppCompatButton {
    /**
     * The attribute's integer value is used as an index into this array, so reordering entries
     * changes which file every layout gets; there are 29 entries, indices 0 to 28.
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

    public CustButton(Context context) {
        this(context, null);
    }

    public CustButton(Context context, AttributeSet attrs) {
        // Uses buttonStyle as the default style attribute so the theme's button styling still
        // applies when the view is inflated from XML.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }


    public CustButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustButton, defStyle, 0);
        // When the attribute is absent nothing is applied and the button keeps the typeface from
        // its style.
        if (a.hasValue(0)) {
            fontPos = a.getInt(0, 0);
            fontName = fontNames[fontPos];
            applyFont(context, fontName);
        }
        // Returns the pooled TypedArray; it must not be read after this call.
        a.recycle();
    }

    public final void applyFont(Context context, String fontName) {
        try {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            setTypeface(myTypeface);
        } catch (Exception e) {
            // Typeface.createFromAsset throws when the asset cannot be loaded; the failure is
            // logged and the previous typeface stays.
            GlobalFunctions.printException(e);
        }
    }

    public void setFontByIndex(Context context, int i) {
        // Indices out of range leave the fields and typeface unchanged, e.g. i = 29 or i = -1 does
        // nothing.
        if (i >= 0 && fontNames != null && i < fontNames.length) {
            fontPos = i;
            fontName = fontNames[fontPos];
            applyFont(context, fontName);
        }
    }
}
