package com.soldevel.nebula;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;

import ad.loader.DebugLogger;
import ad.network.info.AdRequestParams;
import ad.network.info.RequestRecord;

/**
 * Starts NebulaLogApiService with one report: the intents carry the extras the service reads. The
 * service is named, not referenced, so the ad code that reports does not depend on it.
 */
public final class NebulaReports {
    static final String SERVICE = "com.soldevel.nebula.NebulaLogApiService";
    // The service's ACTION_* codes.
    static final int ACTION_SYNC_CONFIG = 1;
    static final int ACTION_REPORT_START = 2;
    static final int ACTION_REPORT_RESULT = 4;

    private NebulaReports() {
    }

    /**
     * Builds an explicit intent for SERVICE in the calling app's own package, so it is aimed at
     * that one component.
     */
    private static Intent intent(Context context, int action) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), SERVICE));
        // The service reads the action under the first key before it is configured and under the
        // second afterwards.
        intent.putExtra(decrypt_string.decrypt(new int[]{61533, 46, 41, 60, 47, 41, 2, 62, 50, 48, 48, 60, 51, 57}), action);
        // Both keys carry the same action value, so the service finds it under either one.
        intent.putExtra(decrypt_string.decrypt(new int[]{28328, 219, 220, 201, 218, 220, 247, 203, 199, 197, 197, 201, 198, 204}), action);
        return intent;
    }

    /**
     * startService can throw at runtime, for example when the app may not start a service in its
     * current state. The report is then dropped and only logged.
     */
    private static void start(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            DebugLogger.getInstance().error("report service not started: " + e);
        }
    }

    /** Where and as whom to report. */
    public static void syncConfig(Context context, AdRequestParams params) {
        Intent intent = intent(context, ACTION_SYNC_CONFIG);
        intent.putExtra(decrypt_string.decrypt(new int[]{11, 98, 101, 98, 127, 84, 104, 100, 101, 109, 98, 108}), params);
        start(context, intent);
    }

    /** The game started. */
    public static void reportStart(Context context) {
        // This report carries no payload beyond the action code.
        start(context, intent(context, ACTION_REPORT_START));
    }

    /** One ad result; a record with status 0 is not sent. */
    public static void reportResult(Context context, RequestRecord record) {
        Intent intent = intent(context, ACTION_REPORT_RESULT);
        intent.putExtra(decrypt_string.decrypt(new int[]{62922, 171, 174, 149, 164, 175, 190, 189, 165, 184, 161, 149, 163, 164, 172, 165}), record);
        start(context, intent);
    }
}
