package com.ae.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.s0;

/**
 * Base
 * Description: 初始化Sdk充：获取App信息的基本类
 */
public abstract class BaseAppInfo implements InitWatcher {
    // 类型
    private int type;

    // 当前APK的包名
    private String packageName;
    // 版本名称
    private String versionName;
    // 版本号
    private String versionCode;
    public String appId;

    /**
     * Constructor
     *
     * @param type 类型
     */
    public BaseAppInfo(int type) {
        // The type is fixed per instance and passed unchanged with every report from onInit.
        this.type = type;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param appId   媒体ID
     */
    @Override
    public void onInit(Context context, String appId) {
        try {
            // An empty or null id returns before anything is stored, so appId keeps its earlier
            // value and nothing is reported.
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            this.appId = appId;
            // This return also skips the report below, so only the full path and the exception
            // path reach s0.a.
            if (isAppIdNormal()) {
                return;
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
            versionName = packageInfo.versionName;
            versionCode = String.valueOf(packageInfo.versionCode);

        } catch (Exception e) {
            // On failure the fields keep their earlier values, possibly null, and the report below
            // still runs with them.
            String error = decrypt_string.decrypt(new int[]{59689, 70, 71, 96, 71, 64, 93, 19, 9}) + e.getMessage();
            Logger2.e(decrypt_string.decrypt(new int[]{42633, 192, 231, 224, 253, 222, 232, 253, 234, 225, 236, 251}), error);
        }

        s0.a(type, this.appId, packageName, versionName, versionCode);
    }
}
