// Stand-in for the EFS APM SDK's listener of one HTTP exchange.
package com.efs.sdk.net.monitor;

public interface NetEventListener {
    void onRequest(RequestData requestData);

    void onResponse(ResponseData responseData);

    void onClose();

    interface RequestData {
        String url();

        String host();

        String method();

        int headerCount();

        String headerName(int index);

        String headerValue(int index);

        byte[] body();
    }

    interface ResponseData {
        String url();

        int statusCode();

        int headerCount();

        String headerName(int index);

        String headerValue(int index);
    }
}
