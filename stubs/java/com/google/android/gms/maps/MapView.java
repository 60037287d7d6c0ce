// Stand-in for Google Play services maps (needs Google Play services, absent here): the map view.
// getMapAsync hands over the GoogleMap on the main looper; the view draws a plain background
// (by map type) with the map's shapes and markers at their projected places.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        MapsInitializer.initialize(context);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * Empty, as are the other lifecycle calls below: the map here works without them, while the
     * real view needs each lifecycle call forwarded to show its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int type = map.getMapType();
        canvas.drawColor(type == GoogleMap.MAP_TYPE_SATELLITE || type == GoogleMap.MAP_TYPE_HYBRID ? Color.rgb(46, 74, 52)
                : type == GoogleMap.MAP_TYPE_TERRAIN ? Color.rgb(222, 214, 186) : Color.rgb(229, 227, 223));
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;
        // Every polyline, polygon and circle outline gets this width, ignoring each shape's own
        // stroke width, which the real map honours.
        paint.setStrokeWidth(3 * density);
        for (Object o : map.objects) {
            if (o instanceof Polygon) {
                drawPath(canvas, projection, ((Polygon) o).getPoints(), true, ((Polygon) o).getStrokeColor());
            } else if (o instanceof Polyline) {
                drawPath(canvas, projection, ((Polyline) o).getPoints(), false, ((Polyline) o).getColor());
            } else if (o instanceof Circle) {
                Circle c = (Circle) o;
                Point p = projection.toScreenLocation(c.getCenter());
                Point edge = projection.toScreenLocation(new LatLng(c.getCenter().latitude + c.getRadius() / 111320.0, c.getCenter().longitude));
                // Only the outline is drawn, sized from the north–south radius; the real map also
                // fills circles and polygons with their fill colour.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(c.getStrokeColor());
                canvas.drawCircle(p.x, p.y, Math.abs(p.y - edge.y), paint);
            } else if (o instanceof Marker) {
                Marker m = (Marker) o;
                Point p = projection.toScreenLocation(m.getPosition());
                Bitmap icon = icon(m.getIcon());
                if (icon != null) {
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.HSVToColor(new float[]{m.getIcon() == null ? 0 : m.getIcon().getHue(), 0.9f, 0.9f}));
                    canvas.drawCircle(p.x, p.y - 8 * density, 8 * density, paint);
                }
            }
        }
    }

    private void drawPath(Canvas canvas, Projection projection, List<LatLng> points, boolean close, int color) {
        if (points.isEmpty()) return;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null) return null;
        if (descriptor.getBitmap() != null) return descriptor.getBitmap();
        if (descriptor.getResourceId() != 0) {
            try {
                return BitmapFactory.decodeResource(getResources(), descriptor.getResourceId());
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
