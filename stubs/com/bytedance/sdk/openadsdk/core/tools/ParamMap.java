// Stand-in for the Pangle ad SDK class ParamMap (members from its callers).
package com.bytedance.sdk.openadsdk.core.tools;

public class ParamMap extends java.util.HashMap<String, Object> {
    public ParamMap() {
    }
    public ParamMap put(String key, android.net.Uri uri) { super.put(key, uri); return this; }
}
