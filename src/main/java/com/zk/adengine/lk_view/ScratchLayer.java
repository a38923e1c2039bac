/*
 * Keeps an offscreen ARGB bitmap over an ad image and measures how much of it strokes have made
 * fully transparent. The constructor registers the layer with the engine and starts a private
 * worker thread. parseXml reads the stroke width, threshold, color and blend mode. initPaint must
 * come after parseXml and setVariables: it builds the stroke paint and the covering bitmap.
 * Callers stroke with getPaint on getCanvas and call scheduleScan, which counts pixels on the
 * worker thread, publishes progress and sets complete at the threshold; release recycles the
 * bitmap and stops the thread.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_util.XfermodeUtil;

import org.xmlpull.v1.XmlPullParser;

public class ScratchLayer implements Expression.ExpressionListener {

    public LayoutEngine engine;

    private Bitmap bitmap;

    private Canvas canvas;

    private Expression strokeWidthExpression;

    public Paint paint;

    private int color;

    private String xfermodeName;

    private boolean recycled;

    private Expression thresholdExpression;

    private GroupElementView variables;

    private boolean drawn;

    private String key;

    private Handler workerHandler;

    /**
     * Volatile because scanTask writes it on the worker thread while isComplete is read from other
     * threads.
     */
    private volatile boolean complete = false;

    private HandlerThread workerThread;

    /**
     * Runs on the worker thread and reads the bitmap while other threads may still be drawing on
     * it.
     */
    private Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            if (bitmap == null || bitmap.isRecycled() || variables == null) {
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: a 200x100 bitmap gives 20000 pixels, and 12000 transparent ones give
            // percent 60.
            int totalPixels = width * height;
            float totalDivisor = totalPixels;
            int[] pixels = new int[totalPixels];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // count fully transparent pixels
            float transparentCount = 0;
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int pixel = pixels[y * width + x];
                    // Only a pixel whose whole ARGB value is zero counts, so a pixel with alpha 0
                    // but leftover color bits is not counted.
                    if (pixel == 0x00) {
                        transparentCount++;
                    }
                }
            }
            // With no transparent pixels, no progress is published at all.
            if (transparentCount > 0 && totalDivisor > 0) {
                int percent = (int) (transparentCount * 100 / totalDivisor);
                reportProgress(percent);
                // Publishes the real percent first and then 100. Every later scan that stays at or
                // above the threshold sets complete and posts both values again.
                if (percent >= thresholdExpression.getValue()) {
                    complete = true;
                    variables.postInvalidate();
                    reportProgress(100);
                }
            }
        }
    };

    /**
     * Stores a fixed prefix plus the percent as a string, under the layer key plus a fixed suffix.
     * Nothing is stored when the key attribute was absent.
     */
    private void reportProgress(int percent) {
        if (!TextUtils.isEmpty(key)) {
            engine.variables.setValue(key + decrypt_string.decrypt(new int[]{ 33628,114,43,53,44,57 }), decrypt_string.decrypt(new int[]{ 17450 }) + percent);
        }
    }

    public void scheduleScan() {
        // Dropping any pending scan folds a burst of calls into one scan, run 50 ms after the last
        // call.
        workerHandler.removeCallbacksAndMessages(null);
        workerHandler.postDelayed(scanTask, 50);
    }

    public void setVariables(GroupElementView variables) {
        this.variables = variables;
    }

    @Override
    public void onValueChanged(String key, float value) {
        if (key == null) {
            return;
        }
        // Only a change to the stroke width expression reaches the paint, so a width expression
        // can resize strokes after setup.
        if(key.equals(decrypt_string.decrypt(new int[]{47984,7,21,25,23,24,4 }))) {
            if (strokeWidthExpression != null) {
                paint.setStrokeWidth(value);
            }
        }
    }

    public boolean parseXml(XmlPullParser parser) {
        try {
            key = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{ 59508,26,21,25,17 }));

            // The stroke width defaults to 0 and the threshold to 60 when their attributes are
            // absent.
            strokeWidthExpression = new Expression(engine, decrypt_string.decrypt(new int[]{ 25134,89,75,71,73,70,90 }), parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{ 9228,123,105,101,107,100,120 })), 0, this, true);
            thresholdExpression = new Expression(engine, decrypt_string.decrypt(new int[]{ 53057,34,45,36,32,51,30,49,36,51,34,36,47,53 }), parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{ 31837,62,49,56,60,47,2,45,56,47,62,56,51,41 })), 60, this, false);
            String colorString = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{ 35834,153,149,150,149,136 }));
            String xfermodeString = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{ 29918,166,184,187,172,179,177,186,187 }));

            if (!TextUtils.isEmpty(colorString)) {
                color = Color.parseColor(colorString);
            }

            // Example: a threshold of 150 becomes 100, and 0 falls back to 60.
            if(thresholdExpression.getValue() > 100) {
                thresholdExpression.setValue(100);
            } else if(thresholdExpression.getValue() == 0) {
                thresholdExpression.setValue(60);
            }

            if (!TextUtils.isEmpty(xfermodeString)) {
                xfermodeName = xfermodeString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean isComplete() {
        return complete;
    }

    public Bitmap getLayerBitmap() {
        // Covers the case where initPaint ran before the source image existed; the copy is drawn
        // on first use.
        if (!drawn) {
            Bitmap sourceBitmap = variables.adBitmap.getBitmap();
            if (sourceBitmap != null) {
                canvas.drawBitmap(sourceBitmap, 0, 0, null);
                drawn = true;
            }
        }
        return bitmap;
    }

    public Canvas getCanvas() {
        return canvas;
    }


    public Paint getPaint() {
        return paint;
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Alpha 0 together with the chosen Xfermode decides what a stroke does to pixels already
        // in the bitmap.
        paint.setAlpha(0);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidthExpression.getValue());
        paint.setXfermode( XfermodeUtil.createXfermode(xfermodeName) );
        if (variables.adBitmap != null) {
            // The layer matches the ad size. Without adBitmap, bitmap and canvas stay null and
            // scanTask returns at once.
            bitmap = Bitmap.createBitmap(variables.adBitmap.getWidth(), variables.adBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // A color of 0 means none was given, so fully transparent black cannot be used as a
            // fill.
            if (color != 0) {
                canvas.drawColor(color);
                drawn = true;
            } else {
                Bitmap sourceBitmap = variables.adBitmap.getBitmap();
                if (sourceBitmap != null) {
                    canvas.drawBitmap(sourceBitmap, 0, 0, null);
                    drawn = true;
                }
            }
        }
        variables.invalidate();
    }

    public ScratchLayer(LayoutEngine engine) {
        this.engine = engine;
        this.engine.layers.add(this);
        workerThread = new HandlerThread( decrypt_string.decrypt(new int[]{ 60950,116,100,99,101,126,73,102,119,127,120,98 }));
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public void release() {
        // Makes repeated calls harmless.
        if (recycled) {
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        canvas = null;
        // Pending scans are dropped before the looper quits, so none runs against the recycled
        // bitmap.
        workerHandler.removeCallbacksAndMessages(null);
        workerThread.quit();
        recycled = true;
    }
}
