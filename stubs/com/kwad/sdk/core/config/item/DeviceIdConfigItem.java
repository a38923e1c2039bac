// Stand-in for the Kuaishou ad SDK's device id config item (imei and oaid from the server config).
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class DeviceIdConfigItem extends JsonConfigItem {
    public DeviceIdConfigItem(String key) {
        super(key);
    }

    public String getImei() {
        JSONObject value = getValue();
        return value == null ? "" : value.optString("imei");
    }

    public String getOaid() {
        JSONObject value = getValue();
        return value == null ? "" : value.optString("oaid");
    }
}
