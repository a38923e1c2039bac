/*
 * Fills a virtual-view element with a solid color on a NativeColorView. The color starts as a
 * fixed parsed value and can be replaced through integer attribute key 94842723. It is pushed to
 * the native view both when that attribute is set and when parsing finishes, and applyAlpha
 * forwards alpha straight to the native view.
 */
package com.vivo.mobilead.unified.base.lottie.view;

import android.graphics.Color;

import com.common.decrypt_string;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class ColorFillView extends NativeViewBase {
    private NativeColorView nativeBackground;
    /**
     * Parsed per instance at construction; Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    private int backgroundColor = Color.parseColor(decrypt_string.decrypt(new int[]{21732, 199, 208, 209, 210, 162, 162, 162}));

    public ColorFillView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        nativeBackground = new NativeColorView(context.forViewConstruction());
        __mNative = nativeBackground;
    }

    public void applyAlpha(float alpha) {
        nativeBackground.applyAlpha(alpha);
    }

    @Override
    public void onParseValueFinished(float parentWidth) {
        super.onParseValueFinished(parentWidth);
        nativeBackground.setFillColor(backgroundColor);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public boolean setAttribute(int key, int value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return true;
        }

        ret = true;
        if (94842723 == key) {
            backgroundColor = value;
            // Applied at once as well as at parse end, so a color set after parsing still shows.
            nativeBackground.setFillColor(backgroundColor);
        } else {
            ret = false;
        }

        return ret;
    }

    public static class ColorFillViewBuilder implements IBuilder {

        @Override
        public ViewBase build(VafContext context, ViewCache viewCache) {
            return new ColorFillView(context, viewCache);
        }
    }
}
