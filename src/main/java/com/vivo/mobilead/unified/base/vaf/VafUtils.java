/*
 * Static helpers for the virtual-view ad layout that keep no state. They parse a four-value
 * rectangle string into pixels, convert framework units to pixels, read one field from a view's
 * JSON action parameter, and compute a width scale for express ads. parseRectParams relies on toPx
 * for one unit suffix, and getExpressScale takes its minimum width from getSizeForType. Invalid
 * input yields null, a default string or a scale of 1 rather than an exception.
 */
package com.vivo.mobilead.unified.base.vaf;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.ad.model.RectParams;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.framework.ViewManager;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.util.VVLog;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils;

import org.json.JSONObject;

public final class VafUtils {
    /**
     * Accepts only text wrapped in the expected opening and closing marks with exactly four
     * separated parts. Anything else is logged through VVLog and returns null, and so does null
     * input.
     */
    public static RectParams parseRectParams(VafContext vafContext, String value) {
        if (value != null) {
            int index;
            String trim = value.trim();
            if (trim.startsWith(decrypt_string.decrypt(new int[]{14545, 138})) && trim.endsWith(decrypt_string.decrypt(new int[]{45201, 204}))) {
                // Drops exactly one character from each end before splitting.
                String[] split = trim.substring(1, trim.length() - 1).split(decrypt_string.decrypt(new int[]{28281, 85}));
                if (split.length == 4) {
                    RectParams rect;
                    float[] values = new float[split.length];
                    for (index = 0; index < split.length; index++) {
                        try {
                            // A part may end in one of two two-character suffixes. One keeps the
                            // number as given, the other converts it through toPx, and a number
                            // with no suffix is treated as dp and converted with Utils.dp2px.
                            if (split[index].endsWith(decrypt_string.decrypt(new int[]{47103, 143, 135}))) {
                                values[index] = Float.parseFloat(split[index].substring(0, split[index].length() - 2));
                            } else if (split[index].endsWith(decrypt_string.decrypt(new int[]{42833, 35, 33}))) {
                                values[index] = toPx(vafContext, Float.parseFloat(split[index].substring(0, split[index].length() - 2)));
                            } else {
                                values[index] = Utils.dp2px(Float.parseFloat(split[index]));
                            }
                        } catch (Exception e) {
                            // an unparsable value makes the whole rect invalid
                            break;
                        }
                    }
                    // The loop only reaches split.length when all four values parsed. A break
                    // leaves index lower and the rect becomes null.
                    if (index == split.length) {
                        rect = new RectParams();
                        // The four values map in left, top, right, bottom order.
                        rect.setLeft(values[0]);
                        rect.setTop(values[1]);
                        rect.setRight(values[2]);
                        rect.setBottom(values[3]);
                    } else {
                        rect = null;
                    }
                    return rect;
                }
                // Wrong part count; the log line includes the actual count.
                VVLog.e(decrypt_string.decrypt(new int[]{34015, 155, 166, 177, 190, 178, 182, 188, 140, 171, 166, 179, 186, 138, 171, 182, 179}), decrypt_string.decrypt(new int[]{14172, 48, 57, 50, 59, 40, 52, 124, 53, 50, 42, 61, 48, 53, 56, 61, 40, 57, 102}) + split.length);
                return null;
            }
            VVLog.e(decrypt_string.decrypt(new int[]{34015, 155, 166, 177, 190, 178, 182, 188, 140, 171, 166, 179, 186, 138, 171, 182, 179}), decrypt_string.decrypt(new int[]{31837, 51, 50, 125, 48, 60, 41, 62, 53, 125, 6, 0}));
        }
        return null;
    }

    /**
     * Converts through the view manager's rp2px; with no context or no manager it only truncates
     * the value to an int, without scaling.
     */
    public static int toPx(VafContext vafContext, double d) {
        if (vafContext == null) {
            return (int) d;
        }
        ViewManager viewManager = vafContext.getViewManager();
        return viewManager != null ? viewManager.rp2px(d) : (int) d;
    }

    public static String getActionValue(ViewBase viewBase) {
        // Returned for a null view, an empty action parameter, unparsable JSON or a failed lookup,
        // so callers never see an exception.
        String defaultValue = decrypt_string.decrypt(new int[]{60575});
        if (viewBase == null) {
            return defaultValue;
        }
        String actionParam = viewBase.getActionParam();
        if (TextUtils.isEmpty(actionParam) || com.vivo.advv.TextUtils.isEmpty(actionParam)) {
            return defaultValue;
        }
        JSONObject json;
        try {
            json = new JSONObject(actionParam);
        } catch (Exception e) {
            return defaultValue;
        }
        // The single field read from the action JSON.
        String key = decrypt_string.decrypt(new int[]{51063, 20, 27, 30, 20, 28, 54, 5, 18, 22});
        try {
            return JsonParserUtil.getString(key, json);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns a new two-element array on each call, and getExpressScale uses index 0 as the
     * minimum width in dp. Types 3 and 4 share one pair, and types 5, 6 and any unknown type share
     * the default.
     */
    public static int[] getSizeForType(int type) {
        int[] defaultSize = new int[]{240, 210};
        switch (type) {
            case 1:
                return new int[]{240, 173};
            case 2:
                return new int[]{240, 125};
            case 3:
                return new int[]{240, 100};
            case 4:
                return new int[]{240, 100};
            case 5:
                return new int[]{240, 210};
            case 6:
                return new int[]{240, 210};
            case 7:
                return new int[]{131, 292};
            default:
                return defaultSize;
        }
    }

    /**
     * Returns the chosen ad width divided by the screen width, both in dp. The width defaults to
     * 360 unless the params set a value other than -1, is capped at the screen width, and is
     * raised to the type's minimum when smaller. Example: on a 400dp screen, width 200 with type 2
     * is raised to 240, giving 240 / 400 = 0.6, while width 500 is capped at 400, giving 1.0.
     */
    public static float getExpressScale(AdParams adParams, Context context, int type) {
        int widthDp = 360;
        if (adParams == null || context == null) {
            return 1.0f;
        }
        int screenWidthDp = DensityUtils.px2dip(context, ScreenUtils.getScreenWidth(context));
        // Guards the division below; a zero screen width means no scaling.
        if (screenWidthDp == 0) {
            return 1.0f;
        }
        int[] sizeForType = getSizeForType(type);
        if (adParams.getNativeExpressWidth() != -1) {
            widthDp = adParams.getNativeExpressWidth();
        }
        if (widthDp > screenWidthDp) {
            widthDp = screenWidthDp;
        } else if (widthDp >= sizeForType[0]) {
            return ((float) widthDp) / screenWidthDp;
        } else {
            widthDp = sizeForType[0];
        }
        return ((float) widthDp) / screenWidthDp;
    }
}
