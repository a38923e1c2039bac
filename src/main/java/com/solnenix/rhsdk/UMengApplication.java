/*
 * Proxy component whose only non-empty hook, onProxyCreate, loads the SDK parameters from
 * SdkManager into UMengConfig. It then sets the UMConfigure logging flag and pre-initializes
 * UMConfigure with the application, app key and channel taken from that config. The attach,
 * configuration and terminate hooks do nothing.
 */
package com.solnenix.rhsdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.common.decrypt_string;
import com.umeng.commonsdk.UMConfigure;

import app.login.sdk.SdkManager;
import app.login.sdk.UMengConfig;
import app.login.sdk.ProxyComponent;

public class UMengApplication implements ProxyComponent {

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyCreate() {
        String TAG = decrypt_string.decrypt(new int[]{8460, 79, 91, 95, 72, 71});
        String msg = decrypt_string.decrypt(new int[]{33716, 225, 249, 209, 218, 211, 245, 196, 196, 216, 221, 215, 213, 192, 221, 219, 218, 148, 153, 153, 138, 148, 219, 218, 228, 198, 219, 204, 205, 247, 198, 209, 213, 192, 209});
        // Any exception from logging, config loading or pre-init is caught and dropped, so
        // onProxyCreate never throws and a failure leaves UMConfigure uninitialized without
        // notice.
        try {
            Log.d(TAG, msg);
            // 友盟初始化
            UMengConfig.getInstance().init(SdkManager.getInstance().getSdkParams());
            // UMengConfig must be initialized first, because the logging flag, key and channel are
            // all read from it.
            UMConfigure.setLogEnabled(UMengConfig.getInstance().isLogEnabled());
            UMConfigure.preInit(SdkManager.getInstance().getApplication(), UMengConfig.getInstance().getAppKey(), UMengConfig.getInstance().getChannel());
        }catch (Exception e){
        }
    }

    @Override
    public void onProxyTerminate() {

    }
}
