// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickActionListener {
    public ClickActionListener() {
    }
    public <T> T getHandler(java.lang.Class<T> p0) { return null; }
}
