/*
 * Gives an ImageView a pressed look by tinting it with a semi-transparent color filter during a
 * touch. When the finger lifts without having moved too far, it performs a click on the parent
 * ViewGroup instead of the image. Movement is judged only by the change in the sum x+y since the
 * down event.
 */
package com.ralridor.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class OnTouchListenerImage implements View.OnTouchListener {
    ImageView menutouch;
    ViewGroup parentclick;
    int x, y, oldval;
    boolean away = false;
    int color = 0;

    public OnTouchListenerImage(ImageView menutouch, ViewGroup par) {
        this.menutouch = menutouch;
        parentclick = par;
        try {
            color = 0x88000000;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean onTouch(View v, MotionEvent m) {
        switch (m.getAction()) {

            case MotionEvent.ACTION_DOWN:
                menutouch.setColorFilter( color);
                x = (int) m.getX();
                y = (int) m.getY();
                oldval = x + y;
                away = false;
                break;
            case MotionEvent.ACTION_UP:
                menutouch.clearColorFilter();
                if (!away) {
                    // The click goes to the parent passed to the constructor, not to the touched
                    // image.
                    parentclick.performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                menutouch.clearColorFilter();
                break;
            case MotionEvent.ACTION_MOVE:
                int  newval = (int) (m.getX() + m.getY());
                // Only the sum of the coordinates is compared. Moving 80 right and 30 down changes
                // it by 110 and cancels the click, while moving 60 right and 60 up changes it by 0
                // and does not.
                if (Math.abs(oldval - newval) > 100) {
                    away = true;
                    menutouch.clearColorFilter();
                }

                break;
            default:
                // Other actions are left unconsumed.
                return false;
        }
        return true;
    }
}
