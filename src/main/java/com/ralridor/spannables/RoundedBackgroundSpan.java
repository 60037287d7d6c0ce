/*
 * Draws the span's text as a tag: a rounded rectangle filled with the background color, with the
 * text drawn on top in its own color and size. Both getSize and draw measure with a copy of the
 * incoming paint set to mTextSize, so the width reserved in the line matches the width drawn. The
 * padding values come from GlobalFunctions.dip2pix with the activity, computed once in the
 * constructor.
 */
package com.ralridor.spannables;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.ralridor.utils.GlobalFunctions;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private static final int CORNER_RADIUS = 12;
    Activity activity;
    private float PADDING_X = 0;
    private float PADDING_Y = 0;
    private float MAGIC_NUMBER = 0;
    private int mBackgroundColor;
    private int mTextColor;
    private float mTextSize;

    public RoundedBackgroundSpan(Activity activity, int backgroundColor, int textColor, float textSize) {
        super();

        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
        mTextSize = textSize;
        this.activity = activity;
        PADDING_X = GlobalFunctions.dip2pix(4, activity);
        PADDING_Y = GlobalFunctions.dip2pix(1, activity);
        MAGIC_NUMBER = GlobalFunctions.dip2pix(2, activity);
    }

    private int getTagWidth(CharSequence text, int start, int end, Paint paint) {
        // Horizontal padding goes on both sides of the measured text and the total is rounded. For
        // example, 8px padding and 50.4px of text give 66.4, returned as 66.
        float width = (PADDING_X + paint.measureText(text.subSequence(start, end).toString()) + PADDING_X);
        return Math.round(width);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(mTextSize);
        tagPaint.setColor(mBackgroundColor);

        float verticalPadding = GlobalFunctions.dip2pix(3, activity);
        // The height is built down from the line's top: extra padding, PADDING_Y, the text size,
        // then the same again. The line's bottom is ignored, so the tag's height follows mTextSize
        // and not the line height.
        float rectBottom = top + verticalPadding + PADDING_Y + mTextSize + PADDING_Y + verticalPadding;
        RectF rect = new RectF(x, top, x + getTagWidth(text, start, end, tagPaint), rectBottom);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, tagPaint);
        tagPaint.setColor(mTextColor);
        // The baseline sits above the rectangle's bottom by the inner paddings, and is raised
        // further by MAGIC_NUMBER.
        canvas.drawText(text, start, end, x + PADDING_X, rectBottom - PADDING_Y - verticalPadding - MAGIC_NUMBER, tagPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(mTextSize);
        // fm is left untouched, so the line's height still comes from the surrounding text.
        return getTagWidth(text, start, end, tagPaint);
    }
}
