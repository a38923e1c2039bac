/*
 * Implements Fetcher on top of the SDK HTTP client. It copies a Request2's headers into a new
 * client request, runs it synchronously, logs the status and wraps the result in HttpResponse2.
 */
package com.bykv.vk.openvk.component.video.net.response;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.SdkConfig;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.HttpRequest;
import com.bytedance.sdk.component.net.http.HttpResponse;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.Map;

public class HttpFetcher implements Fetcher {
    private HttpClient client = null;

    public HttpFetcher() {
        // The client is taken once, at construction, from SdkConfig, and is reused for every
        // execute call.
        client = SdkConfig.getHttpClient();
    }

    @Override
    public BaseResponse execute(Request2 request) throws IOException {
        HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();

        HttpResponse response;
        try {
            Map<String, String> headers = request.headers;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    // Headers with a null or empty name are skipped.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    String value = entry.getValue();
                    // A null value is replaced by a short fixed string, so addHeader always
                    // receives a non-null value.
                    if (value == null) {
                        value = decrypt_string.decrypt(new int[]{45883});
                    }
                    requestBuilder.addHeader(key, value);
                }
            }

            // The request is always built as a GET; request.method is not read here.
            HttpRequest newRequest = requestBuilder
                    .url(request.url)
                    .get()
                    .build();
            // This call blocks the calling thread until the response arrives.
            response = client.newCall(newRequest).execute();
            Logger2.verbose(decrypt_string.decrypt(new int[]{57249, 239, 196, 213, 214, 206, 211, 202, 242, 206, 212, 211, 196, 247, 206, 205, 205, 196, 216, 232, 204, 209, 205}), decrypt_string.decrypt(new int[]{16394, 120, 111, 121, 122, 101, 100, 121, 111, 42, 105, 101, 110, 111, 42, 55, 42}), response.getCode());
            return new HttpResponse2(response, request);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
