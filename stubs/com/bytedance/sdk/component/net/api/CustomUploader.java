// Stand-in for the Pangle event log's host uploader, used instead of the built-in one when set.
package com.bytedance.sdk.component.net.api;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;

import java.util.List;

public interface CustomUploader {
    void upload(List<CacheEntry> batch, UploadCallback callback);
}
