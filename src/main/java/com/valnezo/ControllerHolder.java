/*
 * Keeps one process-wide EventsTracker behind a lazily created singleton. init must first succeed
 * with non-null settings; until then, show and showWithData only log and drop the event. If the
 * EventsTracker constructor throws, the exception is reported and logged, and any earlier tracker
 * stays in place.
 */
package com.valnezo;

import android.util.Log;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.HashMap;
import java.util.Map;

public class ControllerHolder {
    private static ControllerHolder instance = null;
    private EventsTracker controller = null;

    private ControllerHolder() {
        controller = null;
    }

    private static ControllerHolder getInstance() {
        if (instance == null) {
            instance = new ControllerHolder();
        }
        return instance;
    }

    public static void init(TrackerSettings ad, DeviceInfoProvider buildRequest) {
        if (ad != null)
            try {
                getInstance().controller = new EventsTracker(ad, buildRequest);
            } catch (Exception exception) {
                ErrorReporter2.getInstance().reportCrash(exception);
                IronLog.INTERNAL.error(exception.toString());
            }
    }

    public static void show(AdConfig.Entry sr) {
        // Passes a fresh empty map, so the tracked data holds only the entry id.
        showWithData(sr, new HashMap<String, Object>());
    }

    /**
     * The entry's id is written into the caller's map under a fixed key before the event is
     * tracked under the entry's name, so the caller's map is modified. A null map is passed on
     * unchanged.
     */
    public static void showWithData(AdConfig.Entry sr, Map<String, Object> data) {
        EventsTracker controller = getInstance().controller;
        if (controller == null) {
            Log.d(decrypt_string.decrypt(new int[]{ 27517, 14, 25, 22, 72, 56, 11, 24, 19, 9, 14 }), decrypt_string.decrypt(new int[]{ 38261, 25, 26, 18, 48, 3, 16, 27, 1, 85, 19, 20, 28, 25, 16, 17, 85, 16, 3, 16, 27, 1, 6, 33, 7, 20, 22, 30, 16, 7, 85, 17, 26, 16, 6, 27, 82, 1, 85, 16, 13, 28, 6, 1 }));
            return;
        }
        if (data != null) {
            Integer value = sr.id;
            data.put(decrypt_string.decrypt(new int[]{ 4877, 104, 123, 104, 99, 121, 100, 105 }), value);
        }
        controller.trackEvent(sr.name, data);
    }

}
