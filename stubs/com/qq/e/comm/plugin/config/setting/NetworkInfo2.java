// Stand-in for the GDT SDK's host app and network info (app id, key, package, name, version, network type, session).
package com.qq.e.comm.plugin.config.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.e.comm.managers.status.SDKStatus;

public class NetworkInfo2 {

    private final String appId;
    private final Context context;
    private final String secretKey;

    public NetworkInfo2(String appId, Context context, String secretKey) {
        this.appId = appId;
        this.context = context;
        this.secretKey = secretKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getBundleId() {
        return context.getPackageName();
    }

    public String getName() {
        return getAppName();
    }

    public String getAppName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getVersion() {
        return getVersionName();
    }

    public String getAppVersion() {
        return getVersionName();
    }

    public String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getSdkVersion() {
        return SDKStatus.getSDKVersion();
    }

    /**
     * The host gives no page URL here.
     */
    public String getCurrentUrl() {
        return null;
    }

    /**
     * The SDK's own server-side IP is not known here.
     */
    public String getSdkIp() {
        return null;
    }

    public String getNetType() {
        return HttpStatusUtil.getNetworkType().getName();
    }

    public String getSessionId() {
        return IdUtil.getSessionId();
    }

    public ClassLoader getClassLoader() {
        return context.getClassLoader();
    }

    public String getNetworkType() {
        return getNetType();
    }

    public String getNetworkSubtype() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? null : info.getSubtypeName();
    }

    /**
     * The device's public IP is not known here.
     */
    public String getIp() {
        return null;
    }

    public String getCarrier() {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    public String getNetwork() {
        return getNetType();
    }

    public String getConnectionType() {
        return getNetworkSubtype();
    }

    /**
     * The device class (phone, pad, tv) is not worked out here.
     */
    public String getDeviceType() {
        return null;
    }
}
