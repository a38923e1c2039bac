// Stand-in for the EFS APM SDK's HTTP environment; it hands out the SDK's own HttpUtil.
package com.efs.sdk.base.http;

import com.efs.sdk.base.core.util.http.HttpUtil;

public class HttpEnv {
    private static final HttpEnv INSTANCE = new HttpEnv();
    private volatile IHttpUtil httpUtil;

    public static HttpEnv getInstance() {
        return INSTANCE;
    }

    public IHttpUtil getHttpUtil() {
        if (httpUtil == null) {
            httpUtil = HttpUtil.getInstance();
        }
        return httpUtil;
    }

    public void setHttpUtil(IHttpUtil httpUtil) {
        this.httpUtil = httpUtil;
    }
}
