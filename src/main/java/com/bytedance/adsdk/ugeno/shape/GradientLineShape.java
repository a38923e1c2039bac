/*
 * Draws a wide stroke with a gradient that sweeps across the view as the widget's getShine2 value
 * goes from 0 to 1. The stroke is clipped to a rounded rectangle whose corner radius is half the
 * height. The gradient length comes from the JSON and defaults to 30. The half sizes and the clip
 * come from onSizeChanged. createAnimators gives one holder driving the JSON-named property from 0
 * to 1.
 */
package com.bytedance.adsdk.ugeno.shape;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GradientLineShape extends Shape {

    private Paint paint;

    private int gradientLength;

    private int halfWidth;
    private int halfHeight;
    private Path clipPath;

    public GradientLineShape(BaseWidget view, JSONObject jsonObject) {
        super(view, jsonObject);
        paint = new Paint();
        paint.setAntiAlias(true);
        clipPath = new Path();
    }

    @Override
    public void parseAttributes() {
        // If the key is missing or not numeric, 30 is used.
        gradientLength = jsonObject.optInt(decrypt_string.decrypt(new int[]{18615, 196, 223, 222, 217, 210, 224, 222, 211, 195, 223}), 30);
    }

    @Override
    public void draw(Canvas canvas) {
        // The travel span is about 2w + 2*gradientLength + h. After the shift below, a view 200x40
        // with length 30 gives x = -70 at shine 0, so the stroke ends at -20, off the left edge.
        // At shine 1 it gives x = 430, well past the right edge.
        int x = (int) ((halfWidth * 4 + gradientLength * 2 + halfHeight * 2) * view.getShine2());
        x -= gradientLength + halfHeight * 2;
        // The gradient covers only half the stroke's run. MIRROR reflects it beyond that, so the
        // three colours repeat back and forth along the line.
        LinearGradient linearGradient = new LinearGradient(x,0, x + (gradientLength + halfHeight) / 2f, halfHeight / 2f, new int[]{Color.parseColor(decrypt_string.decrypt(new int[]{32259, 32, 49, 51, 101, 101, 101, 101, 101, 101})), Color.parseColor(decrypt_string.decrypt(new int[]{33328, 19, 6, 0, 86, 86, 86, 86, 86, 86})), Color.parseColor(decrypt_string.decrypt(new int[]{15912, 11, 30, 29, 78, 78, 78, 78, 78, 78}))}, null, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        // The stroke is as wide as the view, so the clip rather than the stroke edges decides the
        // visible outline.
        paint.setStrokeWidth(halfWidth * 2);

        if (clipPath != null){
            // INTERSECT limits drawing to the rounded-rectangle clip for the rest of this canvas
            // state.
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
        }
        canvas.drawLine(x, 0, x + gradientLength + halfHeight, halfHeight, paint);

    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getPropertyName(), 0, 1);
        List<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(holder);

        return holders;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        halfWidth = w / 2;
        halfHeight = h / 2;
        // A corner radius of h/2 gives fully rounded ends. The rect is appended to clipPath, which
        // is never reset.
        clipPath.addRoundRect(new RectF(0,0,w,h), h / 2f, h / 2f, Path.Direction.CW);
    }
}
