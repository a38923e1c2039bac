// Stand-in for the Pangle SDK's HttpCaller.
package com.bytedance.sdk.component.net;

public interface HttpCaller<T> {
    com.bytedance.sdk.component.ci.http.HttpResponse<byte[]> call(com.bytedance.sdk.component.net.HttpRequest request);
}
