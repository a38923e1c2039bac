// Stand-in for the EFS APM SDK's NetEventListener.
package com.efs.sdk.net.monitor;

public interface NetEventListener {
    public static class RequestData {
    }

    void onRequest(RequestData requestData);

    void onResponse(ResponseData responseData);

    void onClose();
}
