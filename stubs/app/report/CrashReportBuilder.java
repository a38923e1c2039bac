// Stand-in for the crash SDK's report model: a JSON object filled section by section.
package app.report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.battery.report.ActivityTracker;

public class CrashReportBuilder {
    private final JSONObject json;

    public CrashReportBuilder() {
        this(new JSONObject());
    }

    public CrashReportBuilder(JSONObject json) {
        this.json = json;
    }

    public CrashReportBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject getJson() {
        return json;
    }

    public void putAppEntry(JSONObject appInfo) {
        put("app", appInfo);
    }

    public void putSection(ActivityTracker tracker) {
        put("activity_trace", tracker.toJson());
    }

    public void putTime(long initTime) {
        put("app_start_time", initTime);
    }

    public void putCountMap(Map<String, Integer> counters) {
        if (counters != null) {
            put("counters", new JSONObject(counters));
        }
    }

    public void putIntMap(Map<String, Object> params) {
        if (params != null) {
            put("custom", new JSONObject(params));
        }
    }

    public void putCodeAndMessage(int runState, String appVersion) {
        put("run_state", runState);
        put("app_version", appVersion);
    }

    public void putStringList(List<String> lines) {
        if (lines != null) {
            put("logcat", new JSONArray(lines));
        }
    }

    public void putObject(JSONObject storage) {
        put("storage", storage);
    }

    public void putString(String installId) {
        put("install_id", installId);
    }

    public void putMap(Map<String, String> tags) {
        if (tags != null) {
            put("filters", new JSONObject(tags));
        }
    }

    public void putEntry(DeviceInfoCollector collector) {
        put("header", collector.getJson());
    }
}
