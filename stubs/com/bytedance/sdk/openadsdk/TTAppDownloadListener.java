// Stand-in for the Pangle ad SDK class TTAppDownloadListener (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTAppDownloadListener {
    public TTAppDownloadListener() {
    }
}
