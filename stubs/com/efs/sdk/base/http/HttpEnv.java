// Stand-in for the EFS APM SDK's HttpEnv.
package com.efs.sdk.base.http;

public class HttpEnv {
    private static final HttpEnv INSTANCE = new HttpEnv();

    public static HttpEnv getInstance() {
        return INSTANCE;
    }
    public String getHttpUtil() {
        return null;
    }
}
