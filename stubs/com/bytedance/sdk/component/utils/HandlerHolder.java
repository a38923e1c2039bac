// Stand-in for the Pangle ad SDK class HandlerHolder (members from its callers).
package com.bytedance.sdk.component.utils;

public class HandlerHolder {
    public HandlerHolder() {
    }
    public static android.os.Handler getHandler() { return null; }
}
