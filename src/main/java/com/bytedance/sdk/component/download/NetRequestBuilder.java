/*
 * Sends a GET request and hands back the response body as text, asynchronously through a
 * DownloadCallback or synchronously from execute. Unless useRawUrl is set, url is taken apart with
 * Uri and rebuilt through HttpUrl.Builder, and its query parameters are merged into queryParams
 * together with those from addQueryParam before each pair is URL-encoded. Every request also gets
 * the inherited headers, the cacheControl config and the request id as tag. queryParams is
 * instance state shared by both paths, so parameters parsed from url stay in the map after a
 * request.
 */
package com.bytedance.sdk.component.download;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.net.helper.SdkLogger;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.HttpResponse;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.HttpUrl;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.common.decrypt_string;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NetRequestBuilder extends BaseRequest {

    /**
     * Config built with noCache(); it is the default for cacheControl.
     */
    public static final RequestConfig noCacheClient = new RequestConfig.Builder().noCache().build();

    /**
     * Config with the builder's defaults, as a shared alternative to noCacheClient.
     */
    public static final RequestConfig defaultClient = new RequestConfig.Builder().build();

    private RequestConfig cacheControl = noCacheClient;
    /**
     * When true, url goes to the request unchanged, and queryParams is neither merged nor sent.
     */
    private boolean useRawUrl = false;
    /**
     * A HashMap, so the order of the query parameters in the built URL does not follow the order
     * in which they were added.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public NetRequestBuilder(HttpClient httpClient) {
        super(httpClient);
    }

    /**
     * A null name is logged and dropped; a null value is kept and replaced by a fixed fallback
     * string when the URL is built.
     */
    public void addQueryParam(String str, String str2) {
        if (str == null) {
            SdkLogger.info(decrypt_string.decrypt(new int[]{19459,68,102,119,70,123,102,96,118,119,108,113}), decrypt_string.decrypt(new int[]{14448,30,17,29,21,80,19,17,30,30,31,4,80,18,21,80,30,5,28,28,80,81,81,81}));
        } else {
            queryParams.put(str, str2);
        }
    }

    public void applyHeaders(final DownloadCallback callback) {
        try {
            Request2.RequestBuilder requestBuilder = new Request2.RequestBuilder();

            HttpUrl.Builder builder = null;
            Uri parse = null;
            if (useRawUrl) {
                requestBuilder.url(url);
            } else {
                builder = new HttpUrl.Builder();
                // Only the scheme, host, port, encoded path and query of url are copied into builder.
                parse = Uri.parse(url);
                builder.scheme(parse.getScheme());
                builder.host(parse.getHost());
                builder.port(parse.getPort());
                String encodedPath = parse.getEncodedPath();
                if (!TextUtils.isEmpty(encodedPath)) {
                    // When the path begins with the decrypted prefix, exactly one leading
                    // character is removed before it is passed to encodedPath.
                    if (encodedPath.startsWith(decrypt_string.decrypt(new int[]{9352,167}))) {
                        encodedPath = encodedPath.substring(1);
                    }
                    builder.encodedPath(encodedPath);
                }
                Set<String> queryParameterNames = parse.getQueryParameterNames();
                if (queryParameterNames != null && queryParameterNames.size() > 0) {
                    for (String next : queryParameterNames) {
                        // Parameters from url overwrite addQueryParam entries with the same name;
                        // for a repeated name Uri.getQueryParameter yields only the first value.
                        queryParams.put(next, parse.getQueryParameter(next));
                    }
                }
                Iterator<Map.Entry<String, String>> it = queryParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> next2 = it.next();
                    String key = next2.getKey();
                    String value = next2.getValue();
                    // Entries with an empty name are skipped. Name and value are both encoded with
                    // URLEncoder, and a null value becomes the decrypted fallback.
                    if (!TextUtils.isEmpty(key)) {
                        builder.addQueryParameter(URLEncoder.encode(key, decrypt_string.decrypt(new int[]{52216,173,172,190,213,192})), URLEncoder.encode(value != null ? value : decrypt_string.decrypt(new int[]{38769}), decrypt_string.decrypt(new int[]{52216,173,172,190,213,192})));
                    }
                }
                requestBuilder.url(builder.build());
            }
            applyHeaders(requestBuilder);
            // Config and tag are applied after the headers, so every request uses cacheControl
            // (noCacheClient unless changed) and can be matched by getRequestId().
            requestBuilder.setConfig(cacheControl);
            requestBuilder.tag(getRequestId());
            Call call = client.newCall(requestBuilder.get().build());
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call request, IOException e) {
                    if (callback != null) {
                        callback.onFailure(NetRequestBuilder.this, e);
                    }
                }

                @Override
                public void onResponse(Call request, HttpResponse httpResponse) throws IOException {
                    if (callback != null) {
                        Map<String, String> headers = new HashMap<>();
                        if (httpResponse != null) {
                            String string;
                            Headers headers1 = httpResponse.headers();
                            if (headers1 != null) {
                                for (int i = 0; i < headers1.size(); i++) {
                                    headers.put(headers1.nameAt(i), headers1.valueAt(i));
                                }
                            }
                            ResponseBody body = httpResponse.body();
                            // A missing body is replaced by a fixed string, so DownloadResponse
                            // always receives a non-null text.
                            if (body == null) {
                                string = decrypt_string.decrypt(new int[]{47753});
                            } else {
                                string = body.string();
                            }
                            // The response is passed on whatever the status; callers read
                            // isSuccessful and code to tell errors apart.
                            DownloadResponse cipherUtils = new DownloadResponse(httpResponse.isSuccessful(), httpResponse.code(), httpResponse.message(), headers, string, httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis());
                            callback.onResponse(NetRequestBuilder.this, cipherUtils);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            // Any throwable raised while building or enqueuing, such as a failure to parse url,
            // reaches callback as an IOException carrying the original message; the stack trace is
            // printed only when SdkLogger is enabled.
            if (SdkLogger.isEnabled()) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onFailure(this, new IOException(e.getMessage()));
            }
        }
    }

    @Override
    public DownloadResponse execute() {
        Request2 request;
        String str = null;
        try {
            Request2.RequestBuilder requestBuilder = new Request2.RequestBuilder();
            HttpUrl.Builder builder = null;
            Uri parse = null;
            if (useRawUrl) {
                requestBuilder.url(url);
            } else {
                builder = new HttpUrl.Builder();
                parse = Uri.parse(url);
                builder.scheme(parse.getScheme());
                builder.host(parse.getHost());
                builder.port(parse.getPort());
                String encodedPath = parse.getEncodedPath();
                if (!TextUtils.isEmpty(encodedPath)) {
                    if (encodedPath.startsWith(decrypt_string.decrypt(new int[]{29494,25}))) {
                        encodedPath = encodedPath.substring(1);
                    }
                    builder.encodedPath(encodedPath);
                }
                Set<String> queryParameterNames = parse.getQueryParameterNames();
                if (queryParameterNames != null && queryParameterNames.size() > 0) {
                    for (String next : queryParameterNames) {
                        queryParams.put(next, parse.getQueryParameter(next));
                    }
                }
                // Same merge and encoding rules as the asynchronous path, so the map keeps the url
                // parameters for later calls here too.
                for (Map.Entry<String, String> next2 : queryParams.entrySet()) {
                    String key = next2.getKey();
                    String value = next2.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        builder.addQueryParameter(URLEncoder.encode(key, decrypt_string.decrypt(new int[]{7296,213,212,198,173,184})), URLEncoder.encode(value != null ? value : decrypt_string.decrypt(new int[]{45968}), decrypt_string.decrypt(new int[]{7296,213,212,198,173,184})));
                    }
                }
                requestBuilder.url(builder.build());
            }
            applyHeaders(requestBuilder);
            requestBuilder.setConfig(cacheControl);
            requestBuilder.tag(getRequestId());
            request = requestBuilder.get().build();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        try {
            Call call = client.newCall(request);
            HttpResponse cipherUtils = call.execute();
            // Unlike the binary loader, a non-successful reply is still returned, with its status,
            // message and body text; null is returned only when there is no reply or something
            // throws.
            if (cipherUtils != null) {
                Map<String, String> headers = new HashMap<>();
                Headers headers1 = cipherUtils.headers();
                if (headers1 != null) {
                    for (int i = 0; i < headers1.size(); i++) {
                        headers.put(headers1.nameAt(i), headers1.valueAt(i));
                    }
                }
                ResponseBody body = cipherUtils.body();
                if (body != null) {
                    str = body.string();
                } else {
                    str = decrypt_string.decrypt(new int[]{45968});
                }
                return new DownloadResponse(cipherUtils.isSuccessful(), cipherUtils.code(), cipherUtils.message(), headers, str, cipherUtils.sentRequestAtMillis(), cipherUtils.receivedResponseAtMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

}
