// Stand-in for the Pangle SDK's UploadResult.
package com.bytedance.sdk.component.net.exec.retry;

public class UploadResult {
    public com.bytedance.sdk.component.net.http.RequestBody2 body;

    public int code;

    public boolean discarded;

    public boolean success;
}
