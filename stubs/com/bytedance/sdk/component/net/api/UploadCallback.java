// Stand-in for the Pangle event log's callback of a host uploader.
package com.bytedance.sdk.component.net.api;

public interface UploadCallback {
}
