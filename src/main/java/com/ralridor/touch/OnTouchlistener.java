/*
 * Gives a view a pressed highlight during a touch and performs its click on release unless the
 * finger has wandered. The constructors record the original background color only when the
 * background is a ColorDrawable. Otherwise color stays 0, and restoring sets a fully transparent
 * background. The two-argument constructor's flag selects the lighter highlight.
 */
package com.ralridor.touch;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class OnTouchlistener implements View.OnTouchListener {
    View menutouch;
    int x, y, oldval, longpressCount;
    boolean islighter = false;
    boolean away = false;
    int color = 0;

    public OnTouchlistener(View vl) {
        menutouch = vl;
        View t = menutouch;
        try {
            Drawable background = t.getBackground();
            if (background instanceof ColorDrawable)
                color = ((ColorDrawable) background).getColor();
        } catch (Exception e) {

        }
    }

    public OnTouchlistener(View vl, boolean lightdark) {
        menutouch = vl;
        islighter = lightdark;
        View t = menutouch;
        try {
            Drawable background = t.getBackground();
            if (background instanceof ColorDrawable)
                color = ((ColorDrawable) background).getColor();
        } catch (Exception e) {

        }
    }

    public boolean onTouch(View v, MotionEvent m) {
        switch (m.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (islighter) {
                    // The two highlights share the same grey and differ only in alpha, with the
                    // lighter variant using the lower alpha.
                    menutouch.setBackgroundColor(Color.parseColor("#66e6e6e6"));
                } else {
                    menutouch.setBackgroundColor(Color.parseColor("#80e6e6e6"));
                }
                x = (int) m.getX();
                y = (int) m.getY();
                oldval = x + y;
                away = false;
                break;
            case MotionEvent.ACTION_UP:
                // The saved color is restored before the click, so any click handler sees the
                // normal background.
                menutouch.setBackgroundColor(color);
                if (!away) {
                    menutouch.performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                menutouch.setBackgroundColor(color);
                break;
            case MotionEvent.ACTION_MOVE:
                int newval = (int) (m.getX() + m.getY());
                // This uses the same x+y heuristic as OnTouchListenerImage. Once away is set, the
                // click stays cancelled until the next down event resets it.
                if (Math.abs(oldval - newval) > 100) {
                    away = true;
                    menutouch.setBackgroundColor(color);
                }

                break;
            default:
                // Unlisted actions return false, so they are not consumed.
                return false;
        }
        return true;
    }
}
