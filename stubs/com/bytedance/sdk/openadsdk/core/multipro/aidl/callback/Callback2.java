// Stand-in for the Pangle ad SDK class Callback2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class Callback2 {
    public Callback2() {
    }
}
