// Stand-in for the vivo ad SDK's registry of the ad activities being shown, by key.
package com.vivo.mobilead.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private final Map<String, Activity> activities = new HashMap<>();

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Activity remove(String key) {
        return activities.remove(key);
    }
}
