// Stand-in for the Pangle ad SDK class ParamMap (members from its callers).
package com.bytedance.sdk.openadsdk.core.tools;

public class ParamMap extends java.util.HashMap<String, Object> {
    public ParamMap() {
    }
    public ParamMap put(String p0, android.net.Uri p1) { super.put(p0, p1); return this; }
}
