// Stand-in for the vivo union SDK's public front door; calls go through the SDK's ClientRegistry proxy.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.client.loader.ClientRegistry;

import java.util.List;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo configInfo) {
        ClientRegistry.getInstance().init(context, appId, configInfo);
    }

    public static void onPrivacyAgreed(Context context) {
        ClientRegistry.getInstance().getProxyClient().onPrivacyAgreed(context);
    }

    public static void login(Activity activity) {
        ClientRegistry.getInstance().getProxyClient().login(activity);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        ClientRegistry.getInstance().getProxyClient().registerAccountCallback(activity, callback);
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        ClientRegistry.getInstance().getProxyClient().getRealNameInfo(activity, callback);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        ClientRegistry.getInstance().getProxyClient().exit(activity, callback);
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        ClientRegistry.getInstance().getProxyClient().jumpTo(type);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        ClientRegistry.getInstance().getProxyClient().payV2(activity, payInfo, callback);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        ClientRegistry.getInstance().getProxyClient().registerMissOrderEventHandler(context, handler);
    }

    public static void reportOrderComplete(List<String> transNos, boolean autoReport) {
        ClientRegistry.getInstance().getProxyClient().reportOrderComplete(transNos);
    }
}
