// Stand-in for the crash SDK's device header: build fields plus the host's extras.
package app.report;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class DeviceInfoCollector {
    private final JSONObject json = new JSONObject();

    public static DeviceInfoCollector create(Context context) {
        DeviceInfoCollector collector = new DeviceInfoCollector();
        collector.put("package", context.getPackageName());
        collector.put("os_version", Build.VERSION.RELEASE);
        collector.put("os_api", Build.VERSION.SDK_INT);
        collector.put("device_model", Build.MODEL);
        collector.put("device_brand", Build.BRAND);
        return collector;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void mergeExtras(Map<String, Object> extras) {
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void putCustomValue(Map<String, Object> custom) {
        if (custom != null) {
            put("custom", new JSONObject(custom));
        }
    }

    public void putTag(String buildId) {
        put("build_id", buildId);
    }

    public JSONObject getJson() {
        return json;
    }
}
