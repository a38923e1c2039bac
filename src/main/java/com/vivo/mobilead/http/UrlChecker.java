/*
 * Decides whether a URL answers a plain GET with a success or redirect status. It returns false at
 * once when a Context exists and NetworkUtils reports the network unavailable. Otherwise it opens
 * a connection, with HttpUtils SSL setup for HTTPS, sends a device identifier header and treats
 * any status from 200 to 399 as reachable. Every exception is logged and ends as false, and the
 * connection is disconnected in finally. The call blocks for up to the two 10-second timeouts, so
 * it should not run on Android's main thread.
 */
package com.vivo.mobilead.http;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.NetworkUtils;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class UrlChecker extends BaseTask {

    public boolean isUrlReachable(String urlString) {
        String TAG = decrypt_string.decrypt(new int[]{41468, 174, 153, 140, 147, 142, 136, 153, 142, 169, 142, 144, 191, 147, 146, 146, 153, 159, 136, 149, 147, 146});
        String errorPrefix = decrypt_string.decrypt(new int[]{19201, 101, 110, 83, 100, 112, 116, 100, 114, 117, 83, 100, 113, 110, 115, 117, 33, 103, 104, 111, 96, 109, 109, 120, 33, 72, 78, 68, 121, 98, 100, 113, 117, 104, 110, 111, 33, 100, 115, 115, 110, 115, 33});
        Context context = SdkManager.getInstance().getContext();
        // With no Context available the network check is skipped and the request is tried anyway.
        if (context != null && NetworkUtils.isNetworkUnavailable(SdkManager.getInstance().getContext())) {
            return false;
        }

        boolean reachable = false;
        HttpURLConnection urlConnection = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, which the catch below
            // turns into false.
            URL url = new URL(urlString);
            urlConnection = openConnection(url);
            urlConnection.setConnectTimeout(10000); // 设置连接超时时间为10秒
            urlConnection.setReadTimeout(10000);    // 设置读取超时时间为10秒
            urlConnection.setDoOutput(false);       // 仅发起GET请求
            urlConnection.setUseCaches(false);      // 不使用缓存
            urlConnection.setRequestMethod("GET"); // 设置请求方法为GET

            urlConnection.setRequestProperty(decrypt_string.decrypt(new int[]{38900, 161, 135, 145, 134, 217, 149, 147, 145, 154, 128}), DeviceInfo.getInstance().getImei());
            // The connection is actually made here; a connect or read lasting past 10 seconds
            // throws and is caught below.
            int responseCode = urlConnection.getResponseCode();
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{27297, 201, 213, 213, 209, 129, 211, 196, 210, 209, 129, 194, 206, 197, 196, 129, 156, 129}) + responseCode);

            // Redirects count as reachable: 204 or 302 gives true, while 404 or 500 leaves it
            // false.
            if (responseCode >= 200 && responseCode <= 399) {
                reachable = true;
            }
        } catch (EOFException e) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{24417, 36, 46, 39, 36, 25, 2, 4, 17, 21, 8, 14, 15, 65, 9, 0, 17, 17, 4, 15, 18, 77, 65}), e);
        } catch (IOException e) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{51144, 129, 135, 141, 176, 171, 173, 184, 188, 161, 167, 166, 232, 160, 169, 184, 184, 173, 166, 187, 228, 232}), e);
        } catch (Exception e) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{60992, 5, 56, 35, 37, 48, 52, 41, 47, 46, 96, 40, 33, 48, 48, 37, 46, 51, 108, 96}), e);
        } finally {
            try {
                IoUtils.closeQuietly((Closeable) null);
                IoUtils.closeQuietly((Closeable) null);
                // Guarded because the connection is never opened when URL construction fails.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                Logger2.error(TAG, errorPrefix + e);
            }
        }

        return reachable;
    }
    /**
     * Opening does not connect; the network is first touched at getResponseCode. A URL whose
     * connection is not an HttpURLConnection makes the cast throw ClassCastException.
     */
    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
        if (httpClient instanceof HttpsURLConnection) {
            HttpUtils.setupSslFactory((HttpsURLConnection)httpClient);
        }
        return httpClient;
    }
}
