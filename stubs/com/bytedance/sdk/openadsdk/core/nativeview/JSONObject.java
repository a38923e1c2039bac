// Stand-in for the Pangle ad SDK class JSONObject (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeview;

public interface JSONObject {
}
