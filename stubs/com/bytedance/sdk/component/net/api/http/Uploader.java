// Stand-in for the Pangle SDK's Uploader.
package com.bytedance.sdk.component.net.api.http;

public interface Uploader<T> {
    com.bytedance.sdk.component.net.exec.retry.result.UploadResult upload(java.util.List<com.bytedance.sdk.component.net.api.LogEvent> a0);
}
