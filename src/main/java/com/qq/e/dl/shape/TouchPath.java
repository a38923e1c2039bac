/*
 * Records the finger's movement as a Path and draws it as a stroked line over a shape. BaseGesture
 * starts the path on press, extends it on move, and clears it on release or when the gesture
 * fires, while ShapeDrawer draws it through drawStroke. Only type 1 records and draws a trail.
 * Dash, width and colour entries in the config set the style.
 */
package com.qq.e.dl.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class TouchPath implements CanvasDecorator{
    private final int type;
    private final int pointerId;
    private final Path path;
    private final Paint paint;

    public static TouchPath create(JSONObject config) {
        int type = config.optInt(decrypt_string.decrypt(new int[]{
                14501,
                209,
                211,
                209
        }), 0);
        // A missing or zero type yields null, so no trail exists.
        return type == 0 ? null : new TouchPath(type, config);
    }

    private TouchPath(int type,JSONObject config){
        this.type = type;
        this.pointerId = config.optInt(decrypt_string.decrypt(new int[]{
                24845,
                121,
                123,
                107,
                98
        }), 0);
        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        JSONArray dashes = config.optJSONArray(decrypt_string.decrypt(new int[]{
                6278,
                242,
                240,
                226
        }));
        if (dashes == null || dashes.length() <= 0) {
            // Solid trails get round caps and joins so the polyline of touch points looks smooth.
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        } else {
            int dashCount = dashes.length();
            // DashPathEffect reads intervals as on/off pairs, so an odd count is rounded up to the
            // next even number.
            if (dashCount % 2 != 0) {
                dashCount += 1;
            }
            float[] dashIntervals = new float[dashCount];
            for (int i = 0; i < dashCount; i++) {
                dashIntervals[i] = ExpressionParser.parseLiteral(dashes.opt(i)).getFloat();
            }
            paint.setPathEffect(new DashPathEffect(dashIntervals, 0.0f));
        }
        Object width = config.opt(decrypt_string.decrypt(new int[]{
                53274,
                110,
                108,
                105
        }));
        if (width != null) {
            paint.setStrokeWidth(ExpressionParser.parseLiteral(width).getFloat());
        }
        String color = config.optString(decrypt_string.decrypt(new int[]{
                32485,
                145,
                147,
                134
        }));
        if (!TextUtils.isEmpty(color)) {
            paint.setColor(ValueParser.getColor(ExpressionParser.parseLiteral(color)));
        }
    }

    /**
     * Nothing is painted in the fill pass; the trail is drawn in drawStroke so it sits above the
     * border.
     */
    @Override
    public void draw(Canvas canvas, int width, int height) {

    }

    @Override
    public void drawStroke(Canvas canvas, int width, int height) {
        if (type != 1) {
            return;
        }
        canvas.drawPath(path, paint);
    }

    public void startPath(View view, MotionEvent event) {
        if (type != 1) {
            return;
        }
        // No invalidate here, since a lone moveTo adds nothing visible.
        path.moveTo(event.getX(), event.getY());
    }
    public void extendPath(View view, MotionEvent event) {
        if (type != 1) {
            return;
        }
        path.lineTo(event.getX(), event.getY());
        // Invalidate so the new segment appears on the next frame.
        view.invalidate();
    }
    public void clearPath(View view, MotionEvent event) {
        // A pointerId of -1 leaves the path in place; any other value resets it and requests a
        // redraw.
        if (-1 == pointerId) {
            return;
        }
        path.reset();
        view.invalidate();
    }
}
