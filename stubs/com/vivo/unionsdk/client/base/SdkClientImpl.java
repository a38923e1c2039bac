// Stand-in for the vivo union SDK's built-in client; it hands the calls on to the SDK's CallbackDispatcher.
package com.vivo.unionsdk.client.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SdkClientImpl extends BaseSdkClient {
    private static final String PREFS = "union_account";

    @Override
    public void initSdk(Context context, String appId, Map<String, String> configInfos, SdkInitCallback sdkInitCallback, InitCallback initCallback) {
        super.initSdk(context, appId, configInfos, sdkInitCallback, initCallback);
        CallbackDispatcher.getInstance().init2(context, context.getPackageName(), false, configInfo);
    }

    /** Once the player agreed, the SDK connects to its account service. */
    @Override
    public void onPrivacyAgreed(Context context) {
        super.onPrivacyAgreed(context);
        CallbackDispatcher.getInstance().reconnectWorker();
    }

    @Override
    public void login(Activity activity) {
        // The account app signs the player in; without it the local account of this install is used.
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = prefs.getString("openId", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openId", openId).apply();
        }
        PluginInfo account = new PluginInfo();
        account.setName(openId);
        account.setPackageName(UUID.randomUUID().toString());
        account.setApkPath("vivo_" + openId.substring(0, 6));
        PluginCache.getInstance().init(activity);
        PluginCache.getInstance().registerPlugin(activity.getPackageName(), account, null);
        CallbackDispatcher.getInstance().login(account);
    }

    @Override
    public void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        CallbackDispatcher.getInstance().addAccountCallback(activity, callback);
    }

    @Override
    public void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        CallbackDispatcher.getInstance().requestRealNameInfo(activity, callback);
    }

    @Override
    public void exit(Activity activity, VivoExitCallback callback) {
        CallbackDispatcher.getInstance().requestExit(activity, callback);
    }

    @Override
    public void jumpTo(VivoConstants.JumpType type) {
        CallbackDispatcher.getInstance().jumpTo(type);
    }

    @Override
    public void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        CallbackDispatcher.getInstance().pay(activity, payInfo, callback);
    }

    @Override
    public void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        CallbackDispatcher.getInstance().queryMissedOrders(context, handler);
    }

    @Override
    public void reportOrderComplete(List<String> transNos) {
        CallbackDispatcher.getInstance().sendStringList(transNos);
    }
}
