// Stand-in for the Pangle ad SDK class ClientCallbackStub (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.f;

public class ClientCallbackStub {
    public ClientCallbackStub() {
    }
    public ClientCallbackStub(com.bytedance.sdk.openadsdk.core.download.control.DownloadStatus p0) {
    }
    public void release() {}
}
