/*
 * Reads two string fields from the loaded config and collects entries for each into one shared
 * list, tagged 3 and 2. It then uploads the combined list through ConfigReportManager with report
 * type 1.
 */
package com.qq.e.comm.plugin.config2;

import android.content.Context;

import com.common.decrypt_string;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListConfigCallback implements PluginMetaBase.ConfigListener {
    private final ConfigReportManager owner;
    private final Context context;

    public ListConfigCallback(ConfigReportManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onConfigLoaded(JSONObject json) {
        // json is used without a null check; when called from PluginMetaBase it is never null,
        // since readCache substitutes an empty object.
        String firstValue = json.optString(decrypt_string.decrypt(new int[]{53749, 134, 135}));
        String secondValue = json.optString(decrypt_string.decrypt(new int[]{37145, 107}));

        ArrayList hashList = new ArrayList<>();

        // Both collect calls append to the same list, and they must finish before upload sends it.
        ConfigReportManager.collect(owner, context, firstValue, hashList, 3);
        ConfigReportManager.collect(owner, context, secondValue, hashList, 2);
        ConfigReportManager.upload(owner, context, hashList, 1);
    }
}
