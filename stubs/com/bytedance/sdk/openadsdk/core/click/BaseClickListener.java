// Stand-in for the Pangle ad SDK class BaseClickListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class BaseClickListener {
    public BaseClickListener() {
    }
    public <T> T getHandler(java.lang.Class<T> p0) { return null; }
}
