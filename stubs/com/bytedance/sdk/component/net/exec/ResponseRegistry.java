// Stand-in for the Pangle SDK's ResponseRegistry.
package com.bytedance.sdk.component.net.exec;

public class ResponseRegistry {
    public static java.util.List<com.bytedance.sdk.component.net.api.SuccessListener> getCallbacks() {
        return null;
    }
}
