// Stand-in for the Pangle ad SDK class Type (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress.web;

public class Type {
    public Type() {
    }
    public boolean contains(String key) { return false; }
}
