// Stand-in for the Pangle ad SDK class HandlerHolder (members from its callers).
package com.bytedance.sdk.component.utils;

// getHandler comes from HandlerProvider.
public class HandlerHolder extends HandlerProvider {
    public HandlerHolder() {
    }
}
