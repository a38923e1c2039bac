// Stand-in for the EFS APM SDK's ResponseData.
package com.efs.sdk.net.monitor;

public class ResponseData {
    public String url() {
        return null;
    }

    public void statusCode() {
    }

    public int headerCount() {
        return 0;
    }

    public void headerName(int value) {
    }

    public void headerValue(int value) {
    }
}
