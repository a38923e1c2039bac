// Stand-in for the Pangle ad SDK class ParamMap (members from its callers).
package com.bytedance.sdk.openadsdk.core.tools;

public class ParamMap {
    public ParamMap() {
    }
    public Object put(String p0, android.net.Uri p1) { return null; }
}
