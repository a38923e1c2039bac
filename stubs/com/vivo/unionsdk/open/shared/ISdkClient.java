// Stand-in for the vivo union SDK's client interface shared by host and plugin.
package com.vivo.unionsdk.open.shared;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.List;
import java.util.Map;

public interface ISdkClient {
    void initSdk(Context context, String appId, Map<String, String> configInfos, SdkInitCallback sdkInitCallback, InitCallback initCallback);

    void onPrivacyAgreed(Context context);

    void login(Activity activity);

    void registerAccountCallback(Activity activity, VivoAccountCallback callback);

    void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback);

    void exit(Activity activity, VivoExitCallback callback);

    void jumpTo(VivoConstants.JumpType type);

    void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback);

    void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler);

    void reportOrderComplete(List<String> transNos);

    void showCoolLight(int colorRgb);

    void cancelVibrate();

    void gameVibrate(int time);

    void doAuthentication(AuthenticCallback authenticCallback, Activity activity, String type);

    void paySign(Activity activity, SignPayInfo signInfo, SignPayResultCallback payResultCallback);

    void payWithhold(Activity activity, VivoPayInfo payInfo, VivoPayCallback payCallback);

    void getChannelInfo(ChannelInfoCallback channelInfoCallback);

    void payForGame(Activity activity, VivoPayInfo payInfo, VivoPayCallback payCallback);

    void doCall(SdkCall sdkCall);

    void jumpGameCenter(Activity activity);

    void reportRoleInfo(VivoRoleInfo info);

    void registerLoginInfo(Activity activity, String testmodel, String appPackage, String versionName, String versionCode);

    void reset();

    void sendCommand(Context context, String action, String param, VivoCallback callback);

    String getVersion();

    void onCrash(Throwable e);
}
