// Stand-in for the EFS APM SDK's listener of one HTTP exchange.
package com.efs.sdk.net.monitor;

import java.io.InputStream;

public interface NetEventListener {
    void onRequest(RequestData requestData);

    void onResponse(ResponseData responseData);

    /** May hand back a copy of the response stream to read instead of the original. */
    InputStream intercept(String url, String contentType, String encoding, InputStream inputStream);

    void onClose();

    interface RequestData {
        String url();

        String host();

        String method();

        int headerCount();

        String headerName(int index);

        String headerValue(int index);

        byte[] body() throws java.io.IOException;
    }

    interface ResponseData {
        String url();

        int statusCode();

        int headerCount();

        String headerName(int index);

        String headerValue(int index);
    }
}
