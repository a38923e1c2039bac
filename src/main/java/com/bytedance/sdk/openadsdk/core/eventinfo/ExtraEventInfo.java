/*
 * Extends the base event JSON with one more field taken from the shared LiveConfig singleton.
 */
package com.bytedance.sdk.openadsdk.core.eventinfo;

import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.common.decrypt_string;

import org.json.JSONObject;

public class ExtraEventInfo extends EventInfo<ExtraEventInfo> {

    @Override
    public JSONObject toJson() {
        final JSONObject json = super.toJson();
        final String liveInfoKey = decrypt_string.decrypt(new int[] {63340, 28, 0, 25, 11, 5, 2, 51, 26, 9, 30, 31, 5, 3, 2});
        try {
            // If this put throws, the base JSON is still returned without the field.
            json.put(liveInfoKey, LiveConfig.getInstance().getLiveInfo());
        } catch (Exception e1) {
        }
        return json;
    }
}
