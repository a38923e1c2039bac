/*
 * Small helpers for playback UI: a clamped progress percentage, a minutes-and-seconds time string,
 * and switching system UI flags for fullscreen.
 */
package com.bykv.vk.openvk.component.video.media.util;

import android.os.Build;
import android.view.View;

import com.common.decrypt_string;

public class VideoUtils {
    private static final int SDK_INT = Build.VERSION.SDK_INT;

    public static int percent(long elapsed, long duration) {
        // Computed in double to avoid integer division; 30000 of 120000 gives 25, elapsed past
        // duration clamps to 100, and a duration of 0 or less gives 0.
        int percent = duration > 0 ? (int) (1D * elapsed / duration * 100) : 0;
        return Math.min(Math.max(0, percent), 100);
    }

    public static String formatTime(long time) {
        StringBuilder sb = new StringBuilder();
        // Total minutes, not wrapped at the hour: 75 minutes prints as "75" and 100 or more prints
        // three digits.
        long minute = time / (1000 * 60);
        long secondMill = time % (1000 * 60 * 60);
        // Seconds within the current minute: 65000 ms gives minute 1 and second 5, printed as "01"
        // and "05" around the separator.
        long second = secondMill % (1000 * 60) / 1000;
        // 分钟
        if (minute >= 10) {
            sb.append(minute);
        } else {
            if (minute > 0) {
                sb.append(0);
                sb.append(minute);
            } else {
                // Zero or negative minutes both print as "00".
                sb.append(0);
                sb.append(0);
            }
        }
        sb.append(decrypt_string.decrypt(new int[]{22011, 193}));
        // 秒钟
        if (second >= 10) {
            sb.append(second);
        } else {
            if (second > 0) {
                sb.append(0);
                sb.append(second);
            } else {
                sb.append(0);
                sb.append(0);
            }
        }
        return sb.toString();
    }

    /**
     * true clears every system UI flag (View.VISIBLE is 0), so the bars show; false hides them
     * with flags chosen by API level, immersive from KITKAT, low profile plus fullscreen from
     * JELLY_BEAN, low profile only before that.
     */
    public static void setFullscreen(View view, boolean fullscreen) {
        if (view == null) {
            return;
        }
        if (fullscreen) {
            view.setSystemUiVisibility(View.VISIBLE);
        } else {
            if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
