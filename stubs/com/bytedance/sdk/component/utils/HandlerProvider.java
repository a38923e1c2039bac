// Stand-in for the Pangle ad SDK class HandlerProvider (members from its callers).
package com.bytedance.sdk.component.utils;

public class HandlerProvider {
    public HandlerProvider() {
    }
    public static android.os.Handler getHandler() { return null; }
}
