// Stand-in for the ad quality SDK's current-activity holder and device-state reporter.
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public final class ActivityHelper {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Application application;
    private static String lastAction;

    private ActivityHelper() {
    }

    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
        application = activity.getApplication();
    }

    public static void attachApplication(Application app) {
        application = app;
    }

    public static void onActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        return current.get();
    }

    public static void handleIntent(Intent intent) {
        lastAction = intent != null ? intent.getAction() : null;
    }

    public static String currentState() {
        Activity activity = current.get();
        return activity != null ? activity.getClass().getName() : "";
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void fillActivity(Context context, JSONObject json) {
        put(json, "activity", currentState());
    }

    public static void fillActivityFlag(Context context, JSONObject json, boolean flag) {
        put(json, "adapter", flag);
    }

    public static void fillLifecycle(JSONObject json) {
        put(json, "lastAction", lastAction);
    }

    public static void fillProcess(JSONObject json) {
        put(json, "pid", Process.myPid());
    }

    public static void fillMemory(Context context, JSONObject json) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            put(json, "availMem", info.availMem);
        }
    }

    public static void fillStorage(JSONObject json) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        put(json, "freeStorage", stat.getAvailableBytes());
    }
}
