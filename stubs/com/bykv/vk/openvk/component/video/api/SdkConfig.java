// Stand-in for the Pangle video SDK's settings: app context, HTTP client and player type.
package com.bykv.vk.openvk.component.video.api;

import android.content.Context;

import com.bytedance.sdk.component.net.http.HttpClient;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private static volatile Context context;
    private static volatile HttpClient httpClient;
    private static volatile int playerType;

    public void refresh() {
    }
    private volatile long lastShownTime;
    public void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public static void init(Context appContext, HttpClient client, int type) {
        context = appContext == null ? null : appContext.getApplicationContext();
        httpClient = client;
        playerType = type;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new HttpClient();
        }
        return httpClient;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public HttpClient.Builder newClientBuilder() {
        return getHttpClient().newBuilder();
    }
}
