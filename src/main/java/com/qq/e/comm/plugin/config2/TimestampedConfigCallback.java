/*
 * Reads one string field from the loaded config and collects entries for it into a list tagged 1.
 * It uploads the list with report type 2 and then records the current time in a preference.
 */
package com.qq.e.comm.plugin.config2;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.PrefsHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class TimestampedConfigCallback implements PluginMetaBase.ConfigListener {
    private final ConfigReportManager owner;
    private final Context context;

    public TimestampedConfigCallback(ConfigReportManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onConfigLoaded(JSONObject json) {
        // A missing field gives an empty string, which is still passed to collect.
        String value = json.optString(decrypt_string.decrypt(new int[]{4317, 174}));
        ArrayList hashList = new ArrayList<>();

        ConfigReportManager.collect(owner, context, value, hashList, 1);
        ConfigReportManager.upload(owner, context, hashList, 2);

        long now = System.currentTimeMillis();
        // The time is stored once the upload call returns, in milliseconds since the epoch.
        PrefsHelper.putLongPref(decrypt_string.decrypt(new int[]{20230, 113, 106, 116, 114}), now);
    }
}
