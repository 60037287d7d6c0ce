// Stand-in for beigirad ZigzagView (not served here): a container whose bottom edge is drawn as a zigzag.
package ir.beigirad.zigzagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZigzagView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ZigzagView(Context context) {
        this(context, null);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        // Zigzag height, colour and sides attributes are ignored here, unlike the library, which
        // reads them from XML.
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = 6 * getResources().getDisplayMetrics().density;
        float bottom = getHeight();
        path.reset();
        path.moveTo(0, bottom);
        for (float x = 0; x < getWidth(); x += 2 * h) {
            path.lineTo(x + h, bottom - h);
            path.lineTo(x + 2 * h, bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
