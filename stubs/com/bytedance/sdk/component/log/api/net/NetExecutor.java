// Stand-in for the Pangle ad SDK class NetExecutor (members from its callers): sends the log component's requests.
package com.bytedance.sdk.component.log.api.net;

import java.util.Map;

public abstract class NetExecutor {
    public NetExecutor() {
    }

    // The answer to a GET of the url with the headers.
    public abstract NetResponse get(String url, Map<String, String> headers);
}
