// Stand-in for the live metrics library's action of a live-room event.
package com.bytedance.android.metrics;

import java.util.Locale;

public enum ActionType {
    CLICK;

    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
