// Stand-in for the Pangle ad SDK class ClientCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ClientCallback {
    public ClientCallback() {
    }
    public void onChanged() {}
    public void onHandled() {}
    public void onNotified() {}
    public void onSignaled() {}
    public void onTriggered() {}
    public void onUpdated() {}
}
