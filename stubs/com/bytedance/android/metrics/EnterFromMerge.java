// Stand-in for the live metrics library's entry source of a live-room event.
package com.bytedance.android.metrics;

import java.util.Locale;

public enum EnterFromMerge {
    AD_UNION_DRAW, AD_UNION_EXCITATION, AD_UNION_FEED, AD_UNION_INSERT, NO_VALUE;

    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
