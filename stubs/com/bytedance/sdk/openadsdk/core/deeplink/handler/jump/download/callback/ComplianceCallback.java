// Stand-in for the Pangle ad SDK class ComplianceCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.download.callback;

public class ComplianceCallback extends com.ss.android.download.api.config.IDownloadButtonClickListener {
    public ComplianceCallback() {
    }
    public void handleComplianceDialog(boolean show) {}
    public void handleMarketFailedComplianceDialog() {}
}
