/*
 * Combines an on/off flag from the remote settings JSON with a time window from the same JSON.
 * isEnabled is true only when isWithinWindow passes and the flag equals 1. Both methods read the
 * config again on every call and return false when it is null.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 时间窗闸门
 * <p>
 * 远程配置中的开关为 1，
 * 且当前时间处于配置的 [start, end] 区间内时，
 * 返回 true，否则返回 false。
 */
public class TimeWindowGate {

    public static boolean isEnabled() {
        JSONObject config = AdSdkContext.getSettings().getConfigJson();
        if (config == null) {
            return false;
        }
        // isWithinWindow runs first, so its debug log is written even when the flag is off; a
        // missing flag defaults to 0, which means disabled.
        return isWithinWindow()
                && config.optInt(decrypt_string.decrypt(new int[]{29912, 190, 183, 170, 187, 189, 135, 188, 170, 183,
                168}), 0) == 1;
    }

    public static boolean isWithinWindow() {
        long now = System.currentTimeMillis();
        JSONObject config = AdSdkContext.getSettings().getConfigJson();
        String tag = decrypt_string.decrypt(new int[]{55829, 97, 101, 74, 113, 103});
        if (config == null) {
            Logger.debug(tag, decrypt_string.decrypt(new int[]{7540, 26, 27, 0, 84, 16, 13, 24, 29, 0, 17, 84, 18, 21, 24, 7, 17}));
            return false;
        }
        // Missing start or end keys fall back to fixed epoch-millisecond defaults.
        long start = config.optLong(decrypt_string.decrypt(new int[]{40011, 56, 63, 42, 57, 63}), 1707480000000L);
        long end = config.optLong(decrypt_string.decrypt(new int[]{46009, 220, 215, 221}), 1707498000000L);
        Logger.debug(tag, decrypt_string.decrypt(new int[]{3014, 165, 179, 180, 252}) + now + decrypt_string.decrypt(new int[]{56163, 67, 16, 89})
                + start + decrypt_string.decrypt(new int[]{63379, 179, 246, 169}) + end);
        // Both bounds are inclusive; when start is later than end, no time passes the check.
        return now >= start && now <= end;
    }
}
