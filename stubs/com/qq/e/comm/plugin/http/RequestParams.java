// Stand-in for the GDT SDK's HTTP request contract (implemented by the plugin's AbstractRequest).
package com.qq.e.comm.plugin.http;

import com.qq.ads.comm.plugin.util.NetworkManager.NetworkType;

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
}
