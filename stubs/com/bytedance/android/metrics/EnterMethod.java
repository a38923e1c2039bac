// Stand-in for the live metrics library's entry method of a live-room event.
package com.bytedance.android.metrics;

import java.util.Locale;

public enum EnterMethod {
    LIVE_CARD, LIVE_CELL, NO_VALUE;

    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
