package ui.widget;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Rotation gesture detector. This listener responds to two-finger gestures in order to determine
 * the rotation of the line between the two fingers.
 */
public class RotationGestureDetector {
    public static final int INVALID_INDEX = -1;

    /**
     * Holds the change since the previous event in degrees, not a running total.
     */
    public float rotation;
    public float previousX0, previousY0;
    public float previousX1, previousY1;
    public boolean justStarted;
    public int index0;
    public int index1;
    public RotationListener listener;

    /**
     * Detector constructor accepting {@code null} for the listener. In this case, results will be
     * computed, but the listener is not called.
     * @param listener A {@link RotationListener} to be notified of rotation changes
     */
    public RotationGestureDetector(RotationListener listener) {
        this.listener = listener;
        this.index0 = INVALID_INDEX;
        this.index1 = INVALID_INDEX;
    }

    /**
     * Computes the change of the angle of the line from the first finger to the second finger.
     * @param prevX1 x-coordinate of the previous position of the second finger.
     * @param prevY1 y-coordinate of the previous position of the second finger.
     * @param prevX0 x-coordinate of the previous position of the first finger.
     * @param prevY0 y-coordinate of the previous position of the first finger.
     * @param currX1 x-coordinate of the new position of the second finger.
     * @param currY1 y-coordinate of the new position of the second finger.
     * @param currX0 x-coordinate of the new position of the first finger.
     * @param currY0 y-coordinate of the new position of the first finger.
     * @return The change in degrees of the previous angle relative to the new angle.
     */
    public final float computeAngleDelta(float prevX1, float prevY1, float prevX0, float prevY0,
            float currX1, float currY1, float currX0, float currY0) {
        // atan2 gives the angle of the line from finger 0 to finger 1 in -180..180 degrees, so the
        // two angles differ by less than 360.
        float angle1 = (float) Math.toDegrees((float) Math.atan2(prevY1 - prevY0, prevX1 - prevX0));
        float angle2 = (float) Math.toDegrees((float) Math.atan2(currY1 - currY0, currX1 - currX0));
        return normalizeDelta(angle1, angle2);
    }

    /**
     * Computes the difference between 2 angles as a signed angle difference.
     * <p>
     *     This implementation takes two angles the current (c) and previous (p) and computes the
     *     angle from p to c in the range -180 to 180.
     * </p>
     * @param p Previous angle in degrees
     * @param c Current angle in degrees
     * @return The signed difference between the angles in the range from -180 to 180
     */
    public final float normalizeDelta(float p, float c) {
        // Ensure the angles are in the range -360 < a < 360
        c %= 360;
        // Java % keeps the dividend's sign, so -370 % 360 is -10, not 350. The wrap below still
        // folds the difference.
        p %= 360;
        // compute the difference between the angles
        rotation = c - p;
        // ensure the difference is in the range from -180 to 180
        if (rotation < -180) {
            // Example: p = 170, c = -170 gives -340, which wraps to 20. The result is also kept in
            // the field that getRotation returns.
            rotation += 360;
        } else if (rotation > 180) {
            rotation -= 360;
        }
        return rotation;
    }

    /**
     * Returns the rotation computed for the most recent event.
     * @return Rotation in degrees
     */
    public float getRotation() {
        return rotation;
    }

    /**
     * Tracks the two fingers, computes the new rotation, and dispatches the event to the listener.
     * <p>
     *     The change between each event is computed as the change of the angle of the line from
     *     the first finger to the second finger.
     * </p>
     * @param event The MotionEvent from the Android touch layer
     * @return always true
     */
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        final int action = event.getActionMasked();

        switch (action) {
            // Clears only index0 and returns at once. The listener is not called for this event.
            case MotionEvent.ACTION_UP:
                // first finger lifted
                index0 = INVALID_INDEX;
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                // process finger up on second finger
                index1 = INVALID_INDEX;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // process finger down on second finger
                previousX1 = event.getX();
                previousY1 = event.getY();
                // Stores a pointer index, not a pointer id. ACTION_MOVE reads coordinates through
                // this index.
                index1 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                // clear rotation and note start of gesture
                rotation = 0;
                justStarted = true;
                break;

            case MotionEvent.ACTION_DOWN:
                // process finger down on first finger
                previousX0 = event.getX();
                previousY0 = event.getY();
                index0 = event.findPointerIndex(event.getPointerId(0));
                // clear rotation and note start of gesture
                rotation = 0;
                justStarted = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // ensure the motion is valid and the 2 fingers are on the screen
                if (index0 != INVALID_INDEX && index1 != INVALID_INDEX && event.getPointerCount() > index1) {
                    final float x0 = event.getX(index0);
                    final float y0 = event.getY(index0);
                    final float x1 = event.getX(index1);
                    final float y1 = event.getY(index1);

                    // The first move after a finger goes down only records positions. The listener
                    // still receives a rotation of 0.
                    if (justStarted) {
                        // first follow-up move event of a gesture
                        rotation = 0f;
                        justStarted = false;
                    } else {
                        // compute the rotation since the previous event
                        computeAngleDelta(previousX1, previousY1, previousX0, previousY0, x1, y1, x0, y0);
                    }
                    // notify listener of the event
                    if (listener != null) {
                        // The listener runs before the previous positions are overwritten, so
                        // during onRotate they still hold the prior event's values.
                        listener.onRotate(this);
                    }

                    previousX1 = x1;
                    previousY1 = y1;
                    previousX0 = x0;
                    previousY0 = y0;
                }
                break;
        }
        return true;
    }

    /**
     * This is a callback interface to be invoked when a rotation event is detected.
     */
    public interface RotationListener {

        /**
         * Called when a rotation event has been processed.
         * @param detector {@code RotationGestureDetector}
         * @return {@code true} if processed; false otherwise
         */
        boolean onRotate(RotationGestureDetector detector);
    }

    /**
     * A noop {@code RotationListener} for use as a default.
     */
    public static class NoOpRotationListener implements RotationListener {
        @Override
        public boolean onRotate(RotationGestureDetector detector) {
            return false;
        }
    }
}
