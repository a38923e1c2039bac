// Stand-in for the GDT SDK's sensor tracker settings and log hook.
package com.qq.e.comm.plugin.config3;

import android.graphics.Rect;
import android.view.View;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.sensor.InteractionController;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.Component;

import java.util.Set;

public class AdConfigReader {

    /**
     * Paused trackers let go of their sensors and take them again on resume.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static void logTrackerMessage(Object tracker, String message) {
        Logger2.log(tracker.getClass().getSimpleName(), message);
    }

    private static volatile long lastRequestTime;

    public static void reportEvent(AdInfo3 ad, InteractionController player, String event) {
        Logger2.log(event);
    }

    public static void logEvent(AdInfo3 ad, InteractionController player, String event) {
        Logger2.log(event);
    }

    // The four values below are fixed: no file here names their settings or defaults (PlayerController
    // only reads them), so they are this stand-in's own choice.

    /** Milliseconds between two looks at which bound view to play. */
    public static long getMaxCount(AdInfo3 ad) {
        return 500L;
    }

    /** Milliseconds a started player keeps its view before another may take over. */
    public static long getTimeoutForRequest(AdInfo3 ad) {
        return 1000L;
    }

    /** The least share of a view, in percent, that must be on screen. */
    public static int getSettingValue(AdInfo3 ad) {
        return 50;
    }

    /** The greatest share of a view, in percent, that counts. */
    public static int getLimitCount(AdInfo3 ad) {
        return 100;
    }

    /**
     * The first shown component whose view has between startPercent and endPercent of its area on
     * screen, or null.
     */
    public static Component findValidView(Set<Component> components, int endPercent, int startPercent) {
        for (Component component : components) {
            View view = component == null ? null : component.getView();
            if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
                continue;
            }
            Rect rect = new Rect();
            if (!view.getGlobalVisibleRect(rect)) {
                continue;
            }
            long percent = 100L * rect.width() * rect.height() / ((long) view.getWidth() * view.getHeight());
            if (percent >= startPercent && percent <= endPercent) {
                return component;
            }
        }
        return null;
    }

    // The values below set up the frame tracker's sensor tracker; no file here names their settings or
    // defaults either.

    /** Degrees the dominant axis has to reach. */
    public static int getDelayCount(AdInfo3 ad, ActionEvent event) {
        return 30;
    }

    /** Degrees of the second stage, once the first was reached. */
    public static int getMaxCount(ActionEvent event) {
        return 0;
    }

    /** Directions that count: bits 0-5, both directions of the three axes. */
    public static int getRefreshCount(AdInfo3 ad, ActionEvent event) {
        return 0b111111;
    }

    /** Milliseconds before a gesture may complete; none. */
    public static int getPlacementValue(AdInfo3 ad) {
        return 0;
    }

    /** Progress from which a gesture's duration is counted. */
    public static float getOtherRatio() {
        return 0f;
    }

    public static boolean isWithinInterval(long intervalMs) {
        return System.currentTimeMillis() - lastRequestTime < intervalMs;
    }

    public static void markRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

    // The shake settings below are fixed as well: no file here names their settings.

    /** The configured shake mode; none is configured, so the detector's own parameters decide. */
    public static int getIntValue(AdInfo3 ad) {
        return -1;
    }

    public static boolean isNotNegative(int value) {
        return value >= 0;
    }

    /** Shake strength in hundredths of g. */
    public static int getConfigValue(AdInfo3 ad, ActionEvent event) {
        return 150;
    }

    /** Whether half the z axis counts toward a shake. */
    public static boolean isFlagEnabled(AdInfo3 ad, ActionEvent event) {
        return true;
    }

    /** Milliseconds between two axis flips that count; none. */
    public static int getIntConfigI(AdInfo3 ad, ActionEvent event) {
        return 0;
    }

    /** Milliseconds within which the axis flips must come; none. */
    public static int getIntConfig(AdInfo3 ad, ActionEvent event) {
        return 0;
    }

    /** Axis masks whose flips count; none. */
    public static int[] getCountList(AdInfo3 ad, ActionEvent event) {
        return null;
    }

    /** Shakes needed with custom parameters. */
    public static int getPlacementCount(AdInfo3 ad, ActionEvent event) {
        return 2;
    }

    /** Shakes needed otherwise. */
    public static int getCountOrDefault(AdInfo3 ad, ActionEvent event) {
        return 2;
    }

    /** Shake progress from which a shake's duration is counted. */
    public static float getRatio() {
        return 0f;
    }
}
