/*
 * Clips the image view's drawing to its full bounds with rounded corners, rebuilt on every draw so
 * the clip follows size changes.
 */
package com.ralridor.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (8 dp).
 */
public class RoundishImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundishImageView(Context context) {
        super(context);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8 dp converted to pixels; on a screen of density 2.0 the corner radius is 16 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this draw, so the canvas keeps no leftover clip for
        // later draws.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
