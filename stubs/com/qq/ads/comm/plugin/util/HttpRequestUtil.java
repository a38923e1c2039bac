// Stand-in for the GDT SDK's fire-and-forget tracking URL request.
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestUtil {

    /**
     * The flag does not change this plain GET.
     */
    public static void requestUrl(String url, boolean withCookies) {
        requestUrl(url);
    }

    /**
     * Requests url with a GET on a background thread; the answer is read and dropped.
     */
    public static void requestUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.getResponseCode();
                } catch (Exception ignored) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
