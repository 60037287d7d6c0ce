/*
 * Shrinks a view on press and restores it on release, cancel or wandering, using the reduce_size
 * and regain_size animator resources. On release it performs a click unless the finger moved more
 * than 100 in x+y. Animations target v, the view receiving the touch, while the click goes to
 * menutouch, the view given at construction.
 */
package com.ralridor.touch;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrato.android.R;

public class ResizeTouchListener implements View.OnTouchListener {
    View menutouch;
    int x, y, oldval;
    boolean away = false;
    AnimatorSet regainer;

    public ResizeTouchListener(View view) {
        menutouch = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // A new AnimatorSet is inflated on every press; regainer only ever holds the most
                // recent restore animation.
                AnimatorSet reducer = (AnimatorSet) AnimatorInflater.loadAnimator(menutouch.getContext(), R.animator.reduce_size);
                reducer.setTarget(v);
                reducer.start();
                x = (int) event.getX();
                y = (int) event.getY();
                oldval = x + y;
                away = false;
                break;
            case MotionEvent.ACTION_UP:
                regainer = (AnimatorSet) AnimatorInflater.loadAnimator(menutouch.getContext(), R.animator.regain_size);
                regainer.setTarget(v);
                regainer.start();
                if (!away) {
                    // No click happens if a move already marked the touch as away.
                    menutouch.performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                regainer = (AnimatorSet) AnimatorInflater.loadAnimator(menutouch.getContext(), R.animator.regain_size);
                regainer.setTarget(v);
                regainer.start();
                break;
            case MotionEvent.ACTION_MOVE:
                int newval = (int) (event.getX() + event.getY());
                if (Math.abs(oldval - newval) > 100) {
                    away = true;
                    // Wandering restores the size at once. Further moves past the threshold start
                    // the restore again, and the later up event starts it once more, this time
                    // without a click.
                    regainer = (AnimatorSet) AnimatorInflater.loadAnimator(menutouch.getContext(), R.animator.regain_size);
                    regainer.setTarget(v);
                    regainer.start();
                }

                break;
            default:
                return false;
        }
        return true;
    }
}
