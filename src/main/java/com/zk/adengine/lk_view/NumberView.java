/*
 * Displays an integer value as a row of digit images. parse splits a path attribute at its last
 * '.', loads ten images named from that prefix, a separator, the digit and the suffix, then builds
 * the count expression and registers this view as its listener. When the expression reports a
 * change under its own name, layoutDigits resizes the view to fit the digits, and draw places
 * their bitmaps left to right. onSetAlpha creates a paint on demand so draw can apply the alpha
 * itself.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import com.common.decrypt_string;

import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_interfaces.AdBitmap;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class NumberView extends AnimatedView {
    private Expression countExpr;
    /**
     * Indexed by digit value; a slot stays null if its image, or an earlier one, fails to load.
     */
    private AdBitmap[] digits;
    private Paint paint;
    private String prefix;
    private String suffix;

    public NumberView(LayoutEngine context) {
        super(context);
        this.paint = null;
        this.digits = new AdBitmap[10];
    }

    /**
     * Sums the widths and keeps the tallest height over the text's characters, e.g. '4' at 20x30
     * and '2' at 18x32 give 38x32. A character outside '0' to '9' indexes outside the array; the
     * exception is caught and the size is left unchanged.
     */
    private void layoutDigits() {
        try {
            String str = decrypt_string.decrypt(new int[]{58127});
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append((int) this.countExpr.getValue());
            String text = stringBuilder.toString();
            int totalWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < text.length(); i++) {
                // '0' (48) maps to the first digit image
                AdBitmap digit = this.digits[text.charAt(i) - 48];
                totalWidth += digit.getWidth();
                int height = digit.getHeight();
                if (maxHeight < height) {
                    maxHeight = height;
                }
            }
            super.setSize(totalWidth, maxHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValueChanged(String str, float f) {
        // Only the count expression's name triggers a relayout; other names go to the parent
        // handler.
        if (str.equals(decrypt_string.decrypt(new int[]{12475, 213, 206, 214, 217, 222, 201}))) {
            layoutDigits();
        } else {
            super.onValueChanged(str, f);
        }
    }

    public boolean parse(XmlPullParser xmlPullParser, String str) {
        StringBuilder stringBuilder;
        parseAttributes(xmlPullParser);
        try {
            String pathAttribute = decrypt_string.decrypt(new int[]{38028, 255, 254, 239});
            String attributeValue = xmlPullParser.getAttributeValue(null, pathAttribute);
            // e.g. "img/num.png" gives prefix "img/num" and suffix ".png". A missing attribute or
            // a value with no '.' throws here, is caught below, and leaves countExpr and the
            // digits unset.
            int lastIndexOf = attributeValue.lastIndexOf(46);
            this.prefix = attributeValue.substring(0, lastIndexOf);
            this.suffix = attributeValue.substring(lastIndexOf);
            LayoutEngine layoutEngine = this.engineUtil;
            String expressionName = decrypt_string.decrypt(new int[]{5924, 74, 81, 73, 70, 65, 86});
            String expressionAttribute = decrypt_string.decrypt(new int[]{41903, 193, 218, 194, 205, 202, 221});
            this.countExpr = new Expression(layoutEngine, expressionName, xmlPullParser.getAttributeValue(null, expressionAttribute), 0.0f, null, false);
            try {
                for (int i = 0; i < 10; i++) {
                    AdBitmap[] digitBitmaps = this.digits;
                    LayoutEngine engine = this.engineUtil;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(this.prefix);
                    stringBuilder.append(decrypt_string.decrypt(new int[]{29114, 229}));
                    stringBuilder.append(i);
                    stringBuilder.append(this.suffix);
                    digitBitmaps[i] = engine.loadAnimationFor(stringBuilder.toString(), this, 3);
                }
            } catch (Exception ignored) {
                // a digit image that fails to load stops loading the rest
            }
            // The listener is attached after the image loop, so relayouts see the loaded digits.
            this.countExpr.setListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the attribute handling above failed, so the parser still moves past this
        // element.
        return parseUntilTag(xmlPullParser, str);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            String str = decrypt_string.decrypt(new int[]{55898});
            StringBuilder stringBuilder = new StringBuilder();
            int x = 0;
            stringBuilder.append(str);
            stringBuilder.append((int) this.countExpr.getValue());
            String text = stringBuilder.toString();
            for (int index = 0; index < text.length(); index++) {
                // A digit with no bitmap yet is skipped without advancing x, so the following
                // digits close the gap.
                Bitmap bitmap = this.digits[text.charAt(index) - 48].getBitmap();
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, (float) x, 0.0f, this.paint);
                    x += bitmap.getWidth();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSetAlpha(int i) {
        // Returning false on KitKat and older leaves alpha to the framework, and paint stays null
        // there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return false;
        }
        if (this.paint == null) {
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
        }
        // Clamped to 0..255, e.g. 300 becomes 255 and -5 becomes 0.
        if (i < 0) {
            i = 0;
        }
        if (i > 255) {
            i = 255;
        }
        this.paint.setAlpha(i);
        return true;
    }
}
