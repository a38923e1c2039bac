// Stand-in for the Pangle SDK's HttpUtil.
package com.bytedance.sdk.component.net.http.internal;

public class HttpUtil {
    public static final int DEFAULT_CHARSET = 1;
}
