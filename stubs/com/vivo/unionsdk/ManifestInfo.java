// Stand-in for the vivo union SDK's per-game stored facts (screen size, user, channel).
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public class ManifestInfo {
    private static ManifestInfo sInstance;
    private final Context context;
    private final SharedPreferences prefs;

    private ManifestInfo(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("union_manifest", Context.MODE_PRIVATE);
    }

    public static synchronized ManifestInfo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ManifestInfo(context);
        }
        return sInstance;
    }

    /** Width and height saved by saveScreenSize, or null before that. */
    public int[] getScreenSize() {
        int width = prefs.getInt("screen_width", -1);
        int height = prefs.getInt("screen_height", -1);
        return width < 0 || height < 0 ? null : new int[]{width, height};
    }

    public void saveScreenSize(int width, int height) {
        prefs.edit().putInt("screen_width", width).putInt("screen_height", height).apply();
    }

    public String getUdid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void saveUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public String getAppType() {
        return prefs.getString("app_type", "1");
    }

    public void updateTimestamp(long time) {
        prefs.edit().putLong("timestamp", time).apply();
    }

    public String getChannelId() {
        return ConfigManager.getInstance(context).getChannelId();
    }
}
