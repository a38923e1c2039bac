// Stand-in for the GDT SDK's HTTP request contract (implemented by the plugin's AbstractRequest).
package com.qq.e.comm.plugin.http;

import com.qq.ads.comm.plugin.util.NetworkManager.NetworkType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

public interface RequestParams {

    enum HttpMethod {
        GET, POST
    }

    boolean isUseCache();

    Map<String, String> getRequestHeaders();

    boolean isFollowRedirects();

    HttpMethod getMethod();

    String getUrl();

    int getPriority();

    String buildUrl();

    void addHeader(String key, String val);

    void addQueryParam(String key, String val);

    boolean isKeepAlive();

    void setKeepAlive(boolean keepAlive);

    void setCallback(NetworkType callback);

    NetworkType getCallback();

    byte[] getBody() throws Exception;

    void setExtras(Map<String, String> extras);

    Map<String, String> getQueryParams();

    Map<String, String> getExtras();

    boolean isAsync();

    void setAsync(boolean async);

    void setUseCache(boolean useCache);

    int getReadTimeout();

    void compressBody();

    int getMaxRetries();

    void setMaxRetries(int maxRetries);

    boolean isCancelled();

    void setCancelled(boolean cancelled);

    void setFollowRedirects(boolean followRedirects);

    // The request engine reads the request under these names as well.
    default Map<String, String> getHeaders() {
        return getRequestHeaders();
    }

    default NetworkType getNetworkType() {
        return getCallback();
    }

    default String getOriginalUrl() {
        return getUrl();
    }

    default boolean isLoaded() {
        return isUseCache();
    }

    default boolean shouldFollowRedirects() {
        return isFollowRedirects();
    }

    default Map<String, String> getExtraInfo() {
        return getExtras();
    }

    default byte[] getPostData() {
        try {
            return getBody();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 0 leaves the connection's own connect timeout in place.
     */
    default int getConnectTimeout() {
        return 0;
    }

    /**
     * QUIC is not shipped here, so requests always go over HTTP.
     */
    default boolean isQuicEnabled() {
        return false;
    }

    default void setQuicEnabled(boolean enabled) {
    }

    default boolean isBypassed() {
        return false;
    }

    default boolean isChunked() {
        return false;
    }

    default boolean isStrictMode() {
        return false;
    }

    default boolean shouldClose() {
        return false;
    }

    default boolean shouldReport() {
        return true;
    }

    default boolean isConnectionResolveEnabled() {
        return false;
    }

    default int getBizId() {
        return 0;
    }

    default String getTag() {
        return null;
    }

    default void setTag(String tag) {
    }

    default void setPriority(int priority) {
    }

    default QuicResponse readResponse(HttpURLConnection connection) throws IOException {
        return new ConnectionResponse(connection) {
        };
    }

    default QuicResponse createResponse(HttpURLConnection connection) throws IOException {
        return readResponse(connection);
    }

    default void put(String key, String value) {
        addQueryParam(key, value);
    }

    default Map<String, String> toMap() {
        return getQueryParams();
    }
}
