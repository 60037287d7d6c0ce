package ui.widget;

import android.graphics.RectF;

/**
 * A helper class for {@link RectF} calculations.
 */
public class RectUtils {
    /**
     * Computes the center point of a {@link RectF}.
     * @param r The {@code RectF}.
     * @return The center point of the {@code RectF}.
     */
    public static float[] center(RectF r) {
        return new float[]{r.centerX(), r.centerY()};
    }

    /**
     * @param r The {@code RectF} from which to generate the array.
     * @return A float array containing the upper left, upper right, lower right, lower left values.
     */
    public static float[] corners(RectF r) {
        // Values are x,y pairs clockwise from upper left: (left,top), (right,top), (right,bottom),
        // (left,bottom). edgeLengths relies on this order when it reads the first three pairs.
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /**
     * Computes the distance between the corners of a rectangle.
     * <p>
     *     The first one of these is the distance from the upper left to the upper right corner.
     *     The second of these is the distance from the upper right to the lower right corner.
     * </p>
     * @param corners An array of each of the 4 coordinates representing the corners of a rectangle.
     * @return An array containing the width and height of the rectangle, respectively.
     */
    public static float[] edgeLengths(float[] corners) {
        // Measures point 0 to point 1 and point 1 to point 2 as straight-line distances, so the
        // corners may be rotated. At least six values are required.
        return new float[] {(float) Math.sqrt(Math.pow(corners[0] - corners[2], 2) + Math.pow(corners[1] - corners[3], 2)),
                (float) Math.sqrt(Math.pow(corners[2] - corners[4], 2) + Math.pow(corners[3] - corners[5], 2))};
    }

    /**
     * Find the smallest rectangle that contains all of the points. The coordinates are rounded
     * to one decimal place.
     */
    public static RectF boundingRect(float[] points) {
        // Starting with the bounds inverted lets the first point set all four edges. With no
        // complete pair, sort() swaps them, giving a rect from -infinity to +infinity.
        RectF bb = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // round the coordinates to one decimal place
        for (int i = 1; i < points.length; i += 2) {
            // Example: 3.14159 * 10 = 31.4159, which rounds to 31 and becomes 3.1.
            float x = Math.round(points[i - 1] * 10) / 10.f;
            float y = Math.round(points[i] * 10) / 10.f;
            bb.left = Math.min(bb.left, x);
            bb.top = Math.min(bb.top, y);
            bb.right = Math.max(bb.right, x);
            bb.bottom = Math.max(bb.bottom, y);
        }
        bb.sort();
        return bb;
    }
}
