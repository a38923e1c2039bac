// Stand-in for the Pangle ad SDK class RequestExecutor (members from its callers).
package com.bytedance.sdk.component.net.upload.exec;

public class RequestExecutor {
    public RequestExecutor() {
    }
}
