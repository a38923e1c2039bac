/*
 * Classifies download bandwidth into quality levels and tells listeners when the level changes.
 * Each sample goes into a ReportTask built with 0.05, and its getSpeed value is mapped to a level
 * by fixed thresholds of 150, 550 and 2000. A differing level first becomes pending. The switch is
 * committed only once the pending level has held for enough samples and the speed has left the
 * current level's band by a margin, which damps back-and-forth changes.
 */
package com.ss.android.socialbase.downloader.network;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkQualityMonitor {

    /**
     * Pending state: levelChanging marks that a candidate level is held here, and stableCount
     * counts the samples seen while it is held.
     */
    private AtomicReference<ConnectionType> pendingLevel;

    private int stableCount;

    private static final String TAG = "d";

    private final ReportTask speedSampler = new ReportTask(0.05d);

    private volatile boolean levelChanging = false;

    // 当前质量等级
    private final AtomicReference<ConnectionType> currentLevel =
            new AtomicReference<>(ConnectionType.UNKNOWN);

    // 监听器集合
    private final ArrayList<QualityListener> listeners = new ArrayList<>();

    public interface QualityListener {
        void onLevelChanged(ConnectionType newLevel);
    }

    /**
     * 通知所有监听器
     */
    private void notifyListeners() {
        // The size is read once, and every listener receives the committed level; an exception
        // from one listener ends the loop for those after it.
        try {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                QualityListener listener = listeners.get(i);
                listener.onLevelChanged(currentLevel.get());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static class MonitorHolder {
        public static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();
    }

    private boolean shouldSwitchLevel() {
        if (speedSampler == null) return false;
        try {
            ConnectionType level = currentLevel.get();
            double low, high;
            // Each committed level has a band from low to high; UNKNOWN has no band, so a switch
            // away from it is allowed at once.
            switch (level) {
                case EXCELLENT:
                    low = 2000;
                    high = Float.MAX_VALUE;
                    break;
                case GOOD:
                    low = 550;
                    high = 2000;
                    break;
                case MODERATE:
                    low = 150;
                    high = 550;
                    break;
                case POOR:
                    low = 0;
                    high = 150;
                    break;
                default:
                    return true;
            }
            final double speed = speedSampler.getSpeed();
            // Margins of 25% above and 20% below the band: from GOOD (550 to 2000) the speed must
            // exceed 2500 or drop under 440, so 2100 or 500 keep GOOD. POOR can only move up and
            // EXCELLENT only down.
            if (speed > high) {
                if (speed > high * 1.25d) return true;
            } else if (speed < low * 0.8d) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取单例
     */
    public static NetworkQualityMonitor getInstance() {
        return MonitorHolder.INSTANCE;
    }

    /**
     * Maps the latest smoothed speed directly, without the pending and margin checks used for the
     * committed level.
     */
    public synchronized ConnectionType getNetworkLevel() {
        final ReportTask speedSampler = this.speedSampler;
        if (speedSampler == null) return ConnectionType.UNKNOWN;
        try {
            return levelForSpeed(speedSampler.getSpeed());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ConnectionType.UNKNOWN;
    }

    private NetworkQualityMonitor() {
    }

    public synchronized void recordSample(
            long bytesRead,
            long durationMs
    ) {
        // Bytes per millisecond times 8 is bits per millisecond, which equals kilobits per second;
        // for example, 250000 bytes over 1000 ms gives 2000, the EXCELLENT threshold.
        double bytesPerSecond = bytesRead * 1.0D / durationMs * 8D;
        // Zero-length intervals and rates under 3 are dropped, so they never reach the smoothed
        // speed.
        if (durationMs == 0 || bytesPerSecond < 3D) return;
        try {
            speedSampler.addSample(bytesPerSecond);
            ConnectionType connectionType = getNetworkLevel();
            // A sample that maps to a level other than the pending one cancels the pending state,
            // and a later differing sample opens a new one.
            if (levelChanging) {
                stableCount++;
                if (connectionType != pendingLevel.get()) {
                    levelChanging = false;
                    stableCount = 1;
                }
                // A commit needs a count of 5 and a passing shouldSwitchLevel; if the band test
                // fails, the pending level stays and is checked again on each later sample.
                if (stableCount >= 5D) {
                    if (shouldSwitchLevel()) {
                        levelChanging = false;
                        stableCount = 1;
                        currentLevel.set(pendingLevel.get());
                        notifyListeners();
                    }
                }
            } else if (currentLevel.get() != connectionType) {
                // The first sample of a new level only opens the pending state and does not reset
                // stableCount.
                levelChanging = true;
                pendingLevel = new AtomicReference<>(connectionType);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * 根据速度划分类型
     */
    private ConnectionType levelForSpeed(
            double bpsSmoothed
    ) {
        // These thresholds match the bands in shouldSwitchLevel; a negative speed maps to UNKNOWN.
        if (bpsSmoothed < 0) return ConnectionType.UNKNOWN;
        if (bpsSmoothed < 150) return ConnectionType.POOR;
        if (bpsSmoothed < 550) return ConnectionType.MODERATE;
        if (bpsSmoothed < 2000) return ConnectionType.GOOD;
        return ConnectionType.EXCELLENT;
    }
}
