// Stand-in for the Pangle event log's HTTP call: one OkHttp call.
package com.bytedance.sdk.component.net.api.http;

public class HttpCall {
    final okhttp3.Call call;

    HttpCall(okhttp3.Call call) {
        this.call = call;
    }
}
