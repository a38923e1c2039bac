// Stand-in for the GDT SDK's image decode settings (AVIF switch, fallback and timing reports).
package com.qq.ads.comm.plugin.util;

public class DecodeConfig {

    private static final DecodeConfig INSTANCE = new DecodeConfig();

    private volatile boolean avifEnabled;
    private volatile int failures;

    public static DecodeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAvifEnabled() {
        return avifEnabled;
    }

    public void setAvifEnabled(boolean avifEnabled) {
        this.avifEnabled = avifEnabled;
    }

    /** After three failed decodes in a row the AVIF path is given up. */
    public boolean isFallbackDisabled() {
        return failures >= 3;
    }

    public void onDecodeFailed() {
        failures++;
    }

    public void onDecodeSucceeded() {
        failures = 0;
    }

    public boolean isTimingReportEnabled() {
        return false;
    }

    public boolean isTimingEnabled() {
        return false;
    }
}
