// Stand-in for the Pangle ad SDK class ItemClickListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.deeplink.handler.jump.download.callback;

public class ItemClickListener {
    public ItemClickListener() {
    }
    public void onItemClick(com.ss.android.download.api.download.DownloadModel model, com.ss.android.download.api.download.DownloadEventConfig config, com.ss.android.download.api.download.DownloadController controller) {}
}
