/*
 * Turns gesture callbacks into single-click and double-click calls on a SingleDoubleClickListener,
 * passing it the stored view. A single click is reported only from onSingleTapConfirmed, which
 * runs once a double tap has been ruled out, so a double tap does not also fire a single click.
 * setListener can replace the listener and the view at any time.
 */
package com.ralridor.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class MyGestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    View view;
    public Context context;
    SingleDoubleClickListener mlistener;

    public MyGestureListener(Context context, View view, SingleDoubleClickListener listener) {
        this.context = context;
        this.mlistener = listener;
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // An exception thrown by the click handler is printed and swallowed, and the tap is still
        // reported as consumed.
        try {
            if (mlistener != null) {
                mlistener.onDoubleClick(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        try {
            if (mlistener != null) {
                mlistener.onSingleClick(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Returning true on down lets the detector keep receiving the rest of the gesture, which it
     * needs to recognise taps.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent m1, MotionEvent m2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onScroll(MotionEvent m1, MotionEvent m2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    /**
     * Both the listener and the view it receives are replaced together. A null listener silences
     * clicks without error because each callback checks for null.
     */
    public void setListener(SingleDoubleClickListener clickListener, View v) {
        mlistener = clickListener;
        view = v;
    }

    public interface SingleDoubleClickListener {
        void onSingleClick(View v);

        void onDoubleClick(View v);
    }
}
