// Stand-in for the Pangle ad SDK class TaskResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.eventinfo;

public interface TaskResult {
    default org.json.JSONObject toJson() { return null; }
}
