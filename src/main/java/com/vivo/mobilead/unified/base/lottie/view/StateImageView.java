/*
 * Image element that switches between two frames on demand. The two frame-source strings are
 * matched against ids looked up at construction, and they are only stored and exposed through
 * getters. The frames themselves come as a two-bitmap array through setFrames, or as two drawable
 * resource ids in frameResIds. showFirstFrame and showSecondFrame prefer the bitmaps, fall back to
 * the resources, and size the view to the chosen image before showing it.
 */
package com.vivo.mobilead.unified.base.lottie.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.common.decrypt_string;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;

public class StateImageView extends NativeImage {

    private int firstFrameSrcAttrId;
    private int secondFrameSrcAttrId;
    /**
     * Read only when no bitmap pair is set; either array is ignored unless it holds exactly two
     * entries.
     */
    private int[] frameResIds;
    private String firstFrameSrc;
    private String secondFrameSrc;

    private Bitmap[] frames;

    public StateImageView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        StringLoader stringLoader = context.getStringLoader();
        firstFrameSrcAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{33382, 21, 18, 7, 18, 3, 87, 53, 20, 5}), false);
        secondFrameSrcAttrId = stringLoader.getStringId(decrypt_string.decrypt(new int[]{28374, 165, 162, 183, 162, 179, 228, 133, 164, 181}), false);
    }

    public String getFirstFrameSrc() {
        return firstFrameSrc;
    }

    public String getSecondFrameSrc() {
        return secondFrameSrc;
    }

    public void showFirstFrame() {
        // Bitmaps take priority over resources. The auto dimensions take the image's own size
        // before the image is set, e.g. a 120x40 bitmap sets 120 and 40.
        if (frames != null && frames.length == 2) {
            setAutoDimX(frames[0].getWidth());
            setAutoDimY(frames[0].getHeight());
            setBitmap(frames[0]);
        } else {
            if (frameResIds != null && frameResIds.length == 2) {
                // If the context, resources or drawable is null, nothing changes and the current
                // image stays.
                Context context = mContext.forViewConstruction();
                if (context != null) {
                    Resources res = context.getResources();
                    if (res != null) {
                        Drawable drawable = res.getDrawable(frameResIds[0]);
                        if (drawable != null) {
                            setAutoDimX(drawable.getIntrinsicWidth());
                            setAutoDimY(drawable.getIntrinsicHeight());
                            setImageDrawable(drawable, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as showFirstFrame, but uses index 1 of the bitmaps or resource ids.
     */
    public void showSecondFrame() {
        if (frames != null && frames.length == 2) {
            setAutoDimX(frames[1].getWidth());
            setAutoDimY(frames[1].getHeight());
            setBitmap(frames[1]);
        } else {
            if (frameResIds != null && frameResIds.length == 2) {
                Context context = mContext.forViewConstruction();
                if (context != null) {
                    Resources res = context.getResources();
                    if (res != null) {
                        Drawable drawable = res.getDrawable(frameResIds[1]);
                        if (drawable != null) {
                            setAutoDimX(drawable.getIntrinsicWidth());
                            setAutoDimY(drawable.getIntrinsicHeight());
                            setImageDrawable(drawable, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys that NativeImage does not take are checked against the two frame-source ids; values are
     * stored as given and nothing is loaded.
     */
    @Override
    public boolean setAttribute(int key, String value) {
        boolean ret = super.setAttribute(key, value);
        if (ret) {
            return true;
        }

        ret = false;
        if (firstFrameSrcAttrId == key) {
            firstFrameSrc = value;
            ret = true;
        } else if (secondFrameSrcAttrId == key) {
            secondFrameSrc = value;
            ret = true;
        }

        return ret;
    }

    /**
     * A null array, or one whose length is not exactly two, is ignored and leaves any earlier pair
     * in place. The array is kept rather than copied, so later changes by the caller show up on
     * the next frame switch.
     */
    public void setFrames(Bitmap[] frames) {
        if (frames != null && frames.length == 2) {
            this.frames = frames;
        }
    }

    public static class StateImageViewBuilder implements IBuilder {

        @Override
        public ViewBase build(VafContext context, ViewCache viewCache) {
            return new StateImageView(context, viewCache);
        }
    }
}
