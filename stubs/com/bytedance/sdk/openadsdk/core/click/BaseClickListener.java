// Stand-in for the Pangle ad SDK class BaseClickListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class BaseClickListener {
    public BaseClickListener() {
    }
    public Object getHandler(Class<com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker> p0) { return null; }
}
