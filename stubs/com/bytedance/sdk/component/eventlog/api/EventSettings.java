// Stand-in for the Pangle event log's host settings: a label and the dedup switch.
package com.bytedance.sdk.component.eventlog.api;

import android.content.Context;

public interface EventSettings {
    default String getLabel() {
        return null;
    }

    default boolean isEnabled(Context context) {
        return false;
    }
}
