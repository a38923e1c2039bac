/*
 * Composites a mask image onto a parent group's rendered bitmap in an offscreen ARGB_8888 buffer.
 * parse reads the attributes, loads the mask image through the engine, builds a Paint whose
 * transfer mode comes from an attribute, and allocates the buffer at the parent's current size.
 * drawMask then redraws the parent's bitmap into the buffer and paints the mask image over it,
 * translated and rotated by this view's expressions, and getMaskedBitmap hands out the result.
 * parse must have returned true before drawMask runs, because drawMask relies on the buffer and
 * source that parse sets.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.common.decrypt_string;

import com.zk.adengine.lk_interfaces.AdBitmap;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_util.XfermodeUtil;

import org.xmlpull.v1.XmlPullParser;

public class MaskView extends AnimatedView {
    /**
     * Engine-created bitmap holder; the Bitmap it returns can change, so drawMask compares it
     * against maskedBitmap on every call.
     */
    private AdBitmap buffer;
    private Bitmap maskedBitmap;
    private Paint maskPaint;
    private GroupElementView parentView;
    private AdBitmap source;
    /**
     * 1 when the align attribute has one specific value, otherwise 0; it picks the translation
     * used in drawMask.
     */
    private int maskAlign;
    private String maskName;
    /**
     * Draws into maskedBitmap and is rebuilt only when the buffer hands back a different Bitmap
     * object.
     */
    private Canvas maskCanvas;
    
    public MaskView(LayoutEngine context, GroupElementView parentView) {
        super(context);
        this.parentView = parentView;
    }
    
    /**
     * A failure while loading or reading the image size returns false, which makes parse fail. A
     * zero width or height expression means the view takes the image size, e.g. width 0 with a
     * 120x80 image gives a 120x80 view.
     */
    private boolean loadSource() {
        try {
            this.source = this.engineUtil.loadAnimationFor(this.maskName, this.parentView, 3);
            if (this.widthExpr.getValue() == 0.0f || this.heightExpr.getValue() == 0.0f) {
                super.setSize(this.source.getWidth(), this.source.getHeight());
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
    
    @Override
    public void onValueChanged(String str, float f) {
        super.onValueChanged(str, f);
        // With an aligned mask every value change repaints the parent, since the mask moves with
        // it; otherwise only two specific names do.
        if ((this.maskAlign == 1) || str.equals(decrypt_string.decrypt(
                new int[]{24949, 2, 28, 17, 1, 29})) || str.equals(decrypt_string.decrypt(new int[]{57655, 95, 82, 94, 80, 95, 67}))) {
            this.parentView.invalidate();
        }
    }
    
    public boolean parse(XmlPullParser xmlPullParser, String str) {
        // Attributes must be parsed first so the width and height expressions exist for the zero
        // check in loadSource.
        parseAttributes(xmlPullParser);
        this.maskName = xmlPullParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{10434, 177, 176, 161}));
        String modeValue = xmlPullParser.getAttributeValue(null, decrypt_string.decrypt(
                new int[]{36580, 156, 130, 129, 150, 137, 139, 128, 129}));
        String alignValue = xmlPullParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{54098, 51, 62, 59, 53, 60}));
        if ((alignValue == null || !alignValue.equals(decrypt_string.decrypt(new int[]{8420,
                133, 134, 151, 139, 136, 145, 144, 129})))) {
            this.maskAlign = 0;
        } else {
            this.maskAlign = 1;
        }
        if (!loadSource()) {
            return false;
        }
        this.maskPaint = new Paint();
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setXfermode(XfermodeUtil.createXfermode(modeValue));
        LayoutEngine layoutEngine = this.engineUtil;
        int width = (int) this.parentView.widthExpr.getValue();
        // The buffer takes the parent's size as evaluated now, truncated, e.g. 320.7 x 480.2 gives
        // 320 x 480; later parent size changes do not resize it.
        this.buffer = layoutEngine.resourceLoader.createBitmap(width, (int) this.parentView.heightExpr.getValue(), Bitmap.Config.ARGB_8888);
        return true;
    }
    
    public int getMaskAlign() {
        return this.maskAlign;
    }
    
    public Bitmap getMaskedBitmap() {
        return this.maskedBitmap;
    }
    
    public void drawMask() {
        Bitmap bufferBitmap = this.buffer.getBitmap();
        // If the buffer has no bitmap, nothing is drawn and maskedBitmap keeps its last value.
        if (bufferBitmap != null) {
            if (bufferBitmap != this.maskedBitmap) {
                this.maskedBitmap = bufferBitmap;
                this.maskCanvas = new Canvas(this.maskedBitmap);
            }
            // Clearing to transparent stops the previous frame's pixels from showing where the
            // parent bitmap is missing or smaller.
            this.maskedBitmap.eraseColor(0);
            Bitmap bitmap = this.parentView.getBitmap();
            if (bitmap != null) {
                this.maskCanvas.drawBitmap(bitmap, null, this.parentView.bounds, null);
            }
            // save and restore keep the translation and rotation from carrying into the next
            // drawMask on the same canvas.
            this.maskCanvas.save();
            Canvas canvas;
            float dx;
            float dy;
            // an aligned mask follows the parent's translation
            if (this.maskAlign == 1) {
                canvas = this.maskCanvas;
                // e.g. x 50 with a parent translationX of 20 gives dx 30, so the mask keeps its
                // place relative to the parent.
                dx = this.xExpr.getValue() - this.parentView.getTranslationX();
                dy = this.yExpr.getValue() - this.parentView.getTranslationY();
            } else {
                canvas = this.maskCanvas;
                dx = this.xExpr.getValue();
                dy = this.yExpr.getValue();
            }
            canvas.translate(dx, dy);
            // Rotation is applied after the translation, so its pivot is read in the translated
            // coordinates.
            this.maskCanvas.rotate(this.rotationExpr.getValue(), this.xAnimExpr.getValue(), this.yAnimExpr.getValue());
            Bitmap sourceBitmap = this.source.getBitmap();
            if (sourceBitmap != null) {
                // The transfer mode in maskPaint combines the mask image with the parent pixels
                // already in the buffer; a null source rectangle scales the whole image into
                // bounds.
                this.maskCanvas.drawBitmap(sourceBitmap, null, this.bounds, this.maskPaint);
            }
            this.maskCanvas.restore();
        }
    }
}
