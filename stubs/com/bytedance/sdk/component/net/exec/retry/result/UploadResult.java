// Stand-in for the Pangle SDK's UploadResult.
package com.bytedance.sdk.component.net.exec.retry.result;

public class UploadResult {
    public Object code;

    public Object message;

    public Object success;

    public UploadResult(boolean a0, int a1, String a2, boolean a3, String a4) {
    }

    public UploadResult() {
    }
}
