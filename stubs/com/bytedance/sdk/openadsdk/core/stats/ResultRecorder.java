// Stand-in for the Pangle ad SDK class ResultRecorder (members from its callers).
package com.bytedance.sdk.openadsdk.core.stats;

public class ResultRecorder {
    public ResultRecorder() {
    }
    public static void prepare() {}
    public static void record(Object result, org.json.JSONObject json) {}
}
