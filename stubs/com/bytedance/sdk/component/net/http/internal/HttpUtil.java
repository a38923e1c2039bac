// Stand-in for the Pangle SDK's HTTP constants.
package com.bytedance.sdk.component.net.http.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
