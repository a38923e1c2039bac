/*
 * Picks the color string for an ad's button. A fixed default string is returned for a null ad or
 * when the per-position color switch is off. Otherwise the color ColorUtils gives for the ad type
 * is normalized and returned.
 */
package com.qq.e.comm.plugin.dynamic;

import android.graphics.Color;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.constant.ConfigDefaults;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.report2.ColorUtils;

public class ColorTextHelper {
    public static String getButtonColor(AdInfo3 clickInfo) {
        if (clickInfo == null) {
            return decrypt_string.decrypt(new int[]{25109});
        }
        // The null check above must come first, because isColorEnabled calls getPosId on the ad.
        if (isColorEnabled(clickInfo)) {
            return normalizeColor(ColorUtils.getColor(clickInfo.getAdType()));
        }
        return decrypt_string.decrypt(new int[]{25109});
    }

    private static String normalizeColor(String colorText) {
        // One specific input text is mapped to a fixed replacement before any parsing. Text that
        // Color.parseColor accepts is returned unchanged, and anything it rejects with an
        // exception becomes a fixed fallback string.
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{57915, 93, 90, 87, 72, 94}), colorText)) {
            return decrypt_string.decrypt(new int[]{11431});
        }
        try {
            Color.parseColor(colorText);
            return colorText;
        } catch (Exception e) {
            return decrypt_string.decrypt(new int[]{36383, 60, 41, 41, 46, 45, 46, 45, 46, 45});
        }
    }

    private static boolean isColorEnabled(AdInfo3 clickInfo) {
        // The switch counts as on only when the stored setting for this position is exactly 1.
        // ConfigDefaults.COLOR_SWITCH is passed to getInt as the default.
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{26156, 77, 72, 65, 95}), clickInfo.getPosId(), ConfigDefaults.COLOR_SWITCH) == 1;
    }
}
