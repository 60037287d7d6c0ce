package com.ralridor.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fades a view's colour from one value to another: the text colour of a TextView, the tint of an
 * ImageView. It ends on the target colour, so the view reads that colour afterwards.
 */
public class ColorAnimation {
    private static final long DURATION = 300;

    private final Activity activity;
    private final int fromColor;
    private final int toColor;
    private final View view;

    public ColorAnimation(Activity activity, int fromColor, int toColor, View view) {
        this.activity = activity;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.view = view;
    }

    public void animate() {
        final ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Integer) animation.getAnimatedValue());
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        });
    }

    private void apply(int color) {
        if (view instanceof TextView)
            ((TextView) view).setTextColor(color);
        else if (view instanceof ImageView)
            ((ImageView) view).setColorFilter(color);
    }
}
