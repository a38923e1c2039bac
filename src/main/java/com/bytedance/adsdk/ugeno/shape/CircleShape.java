/*
 * Draws a translucent filled circle at the centre of the view. Its radius is a fixed maximum
 * scaled by the widget's getRipple2 value. The colour is read once from the JSON while the base
 * constructor runs. The centre comes from onSizeChanged, so draw places the circle at (0,0) with
 * radius 0 until a size arrives. createAnimators gives one holder that drives the JSON-named
 * property from 0 to 1.
 */
package com.bytedance.adsdk.ugeno.shape;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CircleShape extends Shape{

    private Paint paint;

    private int centerX;

    private int centerY;

    private int color;

    public CircleShape(BaseWidget view, JSONObject jsonObject) {
        super(view, jsonObject);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void parseAttributes() {
        color = GradientParser.parseColor(jsonObject.optString(decrypt_string.decrypt(new int[]{5743, 13, 8, 44, 0, 3, 0, 29})));
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            paint.setColor(color);
            // Setting alpha after setColor replaces the parsed colour's alpha with 90 out of 255.
            paint.setAlpha(90);
            // Twice the smaller half-size, which is the shorter side. For a 200x100 view, the
            // centre is (100,50) and maxRadius is 100, so a ripple value of 0.5 draws radius 50.
            int maxRadius = Math.min(centerX, centerY) * 2;
            canvas.drawCircle(centerX, centerY, maxRadius * view.getRipple2(), paint);
        }catch (Throwable t){
            String message = decrypt_string.decrypt(new int[]{7550, 12, 23, 14, 14, 18, 27, 94, 31, 16, 23, 19, 31, 10, 23, 17, 16, 94, 27, 12, 12, 17, 12, 94}) + t.getMessage();
            Log.d(decrypt_string.decrypt(new int[]{39947, 73, 106, 120, 110, 78, 109, 109, 110, 104, 127, 92, 121, 106, 123, 123, 110, 121}), message);
        }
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
        // Integer division, so an odd width of 101 gives centerX 50.
        centerX = w / 2;
        centerY = h / 2;
    }
}
