package com.qq.e.comm.plugin.quic;

import android.net.Network;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.QuicHeaders;
import com.qq.e.comm.plugin.request2.UrlRewriter;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.network.HostConfigManager;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * <p>
 * 基于HttpURLConnection的网络请求器，主要会有以下功能：
 * 1、满足条件时通过非默认网络建立连接
 * 2、GET请求按配置跟随重定向
 */
public class HttpConnectionExecutor implements QuicFetcher {

    private boolean usingNetwork = false;

    /**
     * 配置connection的timeout,header信息等
     *
     * @param params     header信息
     * @param connection to-set
     */
    private HttpURLConnection configureConnection(RequestParams params, HttpURLConnection connection) {
        // 设置HttpHeader
        Map<String, String> headers = params.getHeaders();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // 设置User-Agent
        connection.setRequestProperty(QuicHeaders.getUserAgentHeaderName(), QuicHeaders.getUserAgent());
        // 设置连接超时的时间
        if (params.getConnectTimeout() > 0) {
            connection.setConnectTimeout(params.getConnectTimeout());
        } else {
            connection.setConnectTimeout(30 * 1000);
        }
        // 设置读取超时的时间
        if (params.getReadTimeout() > 0) {
            connection.setReadTimeout(params.getReadTimeout());
        } else {
            connection.setReadTimeout(30 * 1000);
        }
        return connection;
    }

    /**
     * 根据不同的http method，提前处理请求的内容
     *
     * @param params     http params
     * @param connection of url
     */
    private HttpURLConnection prepareRequest(RequestParams params, URL requestUrl, HttpURLConnection connection) throws Exception {
        switch (params.getMethod()) {
            case POST:
                connection.setDoOutput(true);
                if (params.isChunked()) {
                    connection.setChunkedStreamingMode(0);
                }
                byte[] data = params.getBody();
                if (data != null && data.length > 0) {
                    OutputStream os = new BufferedOutputStream(connection.getOutputStream());
                    os.write(data);
                    os.flush();
                    os.close();
                }
                break;
            case GET:
                Logger2.logArgs(requestUrl.toString(), new Object[0]);
                boolean followRedirect = params.shouldFollowRedirects();
                connection.setInstanceFollowRedirects(followRedirect);
                if (followRedirect) {
                    if (usingNetwork) {
                        connection = HttpStatusUtil.followRedirects(connection, HostConfigManager.getInstance().getCellularNetwork());
                    } else {
                        connection = HttpStatusUtil.followRedirects(connection);
                    }
                }
                break;
        }
        return connection;
    }

    // 仅当类型匹配且取值不为2时使用非默认网络
    private boolean shouldUseProxy(RequestParams params) {
        if (params != null) {
            Map<String, String> extraInfo = params.getExtraInfo();
            if (extraInfo != null) {
                if (!TextUtils.isEmpty(extraInfo.get(decrypt_string.decrypt(new int[]{
                        43381, 59, 48, 33, 42, 38, 33, 39, 52, 33, 48, 50, 44}
                )))
                        && !TextUtils.isEmpty(extraInfo.get(decrypt_string.decrypt(new int[]{
                        35192, 59, 45, 42, 42, 61, 54, 44, 39, 54, 61, 44
                }
                )))) {
                    try {
                        String proxyType = extraInfo.get(decrypt_string.decrypt(new int[]{43381, 59, 48, 33, 42, 38, 33, 39, 52, 33, 48, 50, 44}));
                        int typeValue = Integer.parseInt(extraInfo.get(decrypt_string.decrypt(new int[]{
                                35192, 59, 45, 42, 42, 61, 54, 44, 39, 54, 61, 44
                        } )));
                        if (!TextUtils.equals(proxyType, decrypt_string.decrypt(new int[]{
                                19946, 219
                        } )) || typeValue == 2) {
                            return false;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                    try {
                        Logger2.logMessage(HostConfigManager.TAG,decrypt_string.decrypt(new int[]{
                                15907, 77, 70, 70, 71, 3, 86, 80, 70, 3, 78, 76, 65, 74, 79, 70, 3, 77, 70, 87, 84, 76, 81, 72
                        } ));
                    } catch (Exception e) {
                        // 日志异常不影响结果
                    }
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public QuicResponse execute(FetchRequest request) throws Exception {
        RequestParams params = request.getRequest();
        URL requestUrl = new URL(UrlRewriter.resolveUrl(params.getUrl(), 1));
        HttpURLConnection connection = null;
        if (shouldUseProxy(params)) {
            Logger2.logMessage(HostConfigManager.TAG,decrypt_string.decrypt(new int[]{
                    26025, 219, 204, 216, 220, 204, 218, 221, 137, 192, 199, 221, 204, 219, 202, 204, 217, 221, 198, 219, 137, 196, 204, 204, 221, 137, 220, 218, 204, 137, 205, 220, 200, 197, 137, 199, 204, 221, 222, 198, 219, 194
            }));
            Network cellularNetwork = HostConfigManager.getInstance().getCellularNetwork();
            if (cellularNetwork != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connection = (HttpURLConnection) cellularNetwork.openConnection(requestUrl);
                usingNetwork = true;
                Logger2.logMessage(HostConfigManager.TAG,decrypt_string.decrypt(new int[]{
                        29904, 165, 163, 181, 240, 189, 191, 178, 185, 188, 181, 240, 190, 181, 164, 167, 191, 162, 187, 240, 191, 160, 181, 190, 240, 165, 162, 188, 179, 191, 190, 190, 181, 179, 164, 185, 191, 190
                }));
            } else {
                Logger2.logMessage(HostConfigManager.TAG,decrypt_string.decrypt(new int[]{
                        28659, 158, 156, 145, 154, 159, 150, 211, 157, 150, 135, 132, 156, 129, 152, 211, 154, 157, 133, 146, 159, 154, 151
                }));
            }
        }
        boolean bypassProxy = false;
        if (connection == null) {
            // 默认网络的连接
            connection = (HttpURLConnection) requestUrl.openConnection();
            // 这是检查开关是否开启
            if (params.isConnectionResolveEnabled()) {
                Pair result = HttpStatusUtil.setConnectionResult(connection, requestUrl);
                if (result != null) {
                    connection = (HttpURLConnection) result.first;
                    bypassProxy = (Boolean) result.second;
                    if (connection == null) {
                        return null;
                    }
                }
            }
        }
        connection = prepareRequest(params, requestUrl, configureConnection(params, connection));
        QuicResponse response = params.createResponse(connection);
        if (!bypassProxy && !usingNetwork) {
            HttpStatusUtil.reportRequest(connection, requestUrl);
        }
        if (response != null && usingNetwork) {
            Logger2.logMessage(HostConfigManager.TAG,decrypt_string.decrypt(new int[]{
                    57509, 208, 214, 192, 133, 200, 202, 199, 204, 201, 192, 133, 203, 192, 209, 210, 202, 215, 206, 133, 215, 192, 214, 213, 202, 203, 214, 192, 133
            }) + response.getStatusCode());
        }
        return response;
    }
}
