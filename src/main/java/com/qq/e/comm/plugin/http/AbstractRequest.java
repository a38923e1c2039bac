/*
 * Holds the state of one outgoing HTTP request: URL, method, optional body, headers, query
 * parameters, and flags for caching, keep-alive, async mode, cancellation, redirects and retries.
 * Headers and query parameters live in private maps that callers only see through read-only views,
 * so they change only through addHeader and addQueryParam. The body is fixed by a constructor,
 * either copied from a byte array or built from a form map for POST, and compressBody may later
 * replace it. buildUrl merges the query parameters into the URL, and toString combines that URL
 * with the body into a readable summary.
 */
package com.qq.e.comm.plugin.http;

import android.net.Uri;
import android.text.TextUtils;

import com.qq.e.comm.plugin.charset.Constants;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkManager.NetworkType;
import com.qq.ads.comm.plugin.util.StringEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRequest implements RequestParams {
    /**
     * May be null; getBody returns this array itself, not a copy, so changes made through it reach
     * the request.
     */
    private byte[] body;
    private NetworkType callback;
    private Map<String, String> extras;
    private boolean useCache = true;
    private boolean keepAlive = true;
    private Map<String, String> requestHeaders = new HashMap<String, String>();
    private Map<String, String> queryParams = new HashMap<String, String>();
    /**
     * Both views wrap the live maps, so later puts show through them, while writes made through
     * the views throw UnsupportedOperationException.
     */
    private Map<String, String> requestHeadersView = Collections.unmodifiableMap(requestHeaders);
    private Map<String, String> queryParamsView = Collections.unmodifiableMap(queryParams);
    private String url;
    private HttpMethod method;
    private boolean cancelled = false;
    private boolean async = false;
    /**
     * priority, readTimeout and maxRetries start at 0; only maxRetries has a setter here.
     */
    private int priority;
    private int readTimeout;
    private int maxRetries;
    private boolean followRedirects = true;

    public AbstractRequest(String url, HttpMethod method, byte[] body) {
        this.url = url;
        this.method = method;
        if (body == null) {
            this.body = null;
        } else {
            // The caller's array is cloned, so the caller changing it afterwards does not alter
            // the request body.
            this.body = body.clone();
        }
    }

    /**
     * Only for POST are the params URL-encoded into a form body; for any other method the map is
     * ignored and the body stays null. A null map, or a null key or value, makes this constructor
     * throw during encoding, and an empty map leaves the body null with no header added.
     */
    public AbstractRequest(String url, Map<String, String> params, HttpMethod method) {
        this.url = url;
        this.method = method;
        if (HttpMethod.POST == method) {
            StringBuilder urlParamsBuilder = new StringBuilder();
            // The same decoded encoding name is used for URL-encoding each key and value and for
            // turning the joined text into bytes.
            final String encoding =
                    com.common.decrypt_string.decrypt(new int[]{3801, 140, 141, 159, 244, 225});
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String strKey = URLEncoder.encode(entry.getKey(), encoding);
                    String strVal = URLEncoder.encode(entry.getValue(), encoding);
                    // The pair separator is written only between pairs, never before the first
                    // one.
                    if (urlParamsBuilder.length() > 0) {
                        urlParamsBuilder.append(com.common.decrypt_string.decrypt(new int[]{56369, 23}));
                    }
                    urlParamsBuilder.append(strKey).append(com.common.decrypt_string.decrypt(new int[]{6841, 132})).append(
                            strVal);
                }
                // The header pair below is recorded only when at least one parameter produced a
                // body.
                if (urlParamsBuilder.length() > 0) {
                    body = urlParamsBuilder.toString().getBytes(encoding);
                    this.addHeader(com.common.decrypt_string.decrypt(new int[]{30550, 21, 57, 56, 34, 51, 56, 34, 123, 2, 47, 38, 51}),
                            com.common.decrypt_string.decrypt(new int[]{18520, 57, 40, 40, 52, 49, 59, 57, 44, 49, 55, 54, 119, 32, 117, 47, 47, 47, 117, 62, 55, 42, 53, 117, 45, 42, 52, 61, 54, 59, 55, 60, 61, 60}));
                }
            } catch (UnsupportedEncodingException e) {
                // The checked encoding exception is rethrown unchecked, so the constructor
                // declares no checked exceptions.
                throw new IllegalArgumentException(e);
            }
        }

    }

    @Override
    public boolean isUseCache() {
        return useCache;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return requestHeadersView;
    }

    @Override
    public boolean isFollowRedirects() {
        return followRedirects;
    }

    @Override
    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String buildUrl() {
        if (getQueryParams().isEmpty()) {
            return getUrl();
        }
        Uri.Builder builder = Uri.parse(getUrl()).buildUpon();
        for (Map.Entry<String, String> e : getQueryParams().entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public void addHeader(String key, String val) {
        // A null or empty key or value is dropped silently; a repeated key replaces the earlier
        // value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {

            return;
        }
        requestHeaders.put(key, val);
    }

    @Override
    public void addQueryParam(String key, String val) {
        // Unlike addHeader, no filtering happens here, and a repeated key replaces the earlier
        // value.
        queryParams.put(key, val);
    }

    @Override
    public boolean isKeepAlive() {
        return keepAlive;
    }

    @Override
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    @Override
    public void setCallback(NetworkType callback) {
        this.callback = callback;
    }

    @Override
    public NetworkType getCallback() {
        return callback;
    }

    @Override
    public byte[] getBody() throws Exception {
        return body;
    }

    @Override
    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    @Override
    public Map<String, String> getQueryParams() {
        return queryParamsView;
    }

    @Override
    public Map<String, String> getExtras() {
        return extras;
    }

    @Override
    public boolean isAsync() {
        return async;
    }

    @Override
    public void setAsync(boolean async) {
        this.async = async;
    }

    @Override
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public void compressBody() {
        // When gzipCompress returns null, the body and headers stay unchanged; otherwise each call
        // compresses the current body again and records a header pair taken from decrypt.
        byte[] bodyCompressed = StringEncoder.gzipCompress(body);
        if (bodyCompressed != null) {
            this.body = bodyCompressed;
            this.addHeader(com.common.decrypt_string.decrypt(new int[]{8230, 101, 73, 72, 82, 67, 72, 82, 11, 99, 72, 69, 73, 66, 79, 72, 65}),
                    com.common.decrypt_string.decrypt(new int[]{53805, 74, 87, 68, 93}));
        }
    }

    @Override
    public int getMaxRetries() {
        return maxRetries;
    }

    @Override
    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    /**
     * The prefix depends only on whether the method is GET; for POST the body is decoded and
     * appended, and any failure there, such as a null body, is logged while the summary is
     * returned without it.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append((getMethod() == HttpMethod.GET ? com.common.decrypt_string.decrypt(new int[]{44184, 255,
                253, 236, 184}) : com.common.decrypt_string.decrypt(new int[]{41042, 34, 61, 33, 38, 114}))
                + com.common.decrypt_string.decrypt(new int[]{3074, 119, 112, 110, 46, 34}));
        builder.append(buildUrl());
        if (getMethod() == HttpMethod.POST) {
            try {
                builder.append(
                        com.common.decrypt_string.decrypt(new int[]{32114, 82, 94, 82}) + URLDecoder.decode(
                                new String(body, Constants.CHARSET)));
            } catch (Exception e) {
                Logger2.error(e.getMessage(), e);
            }
        }
        return builder.toString();
    }

}
