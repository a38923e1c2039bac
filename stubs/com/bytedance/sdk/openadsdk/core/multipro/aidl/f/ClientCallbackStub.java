// Stand-in for the Pangle ad SDK class ClientCallbackStub (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.f;

public class ClientCallbackStub extends com.bytedance.sdk.openadsdk.core.DownloadStatusCallback {
    private com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status;
    public ClientCallbackStub() {
    }
    public ClientCallbackStub(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status) {
        this.status = status;
    }
    public void release() { status = null; }
}
