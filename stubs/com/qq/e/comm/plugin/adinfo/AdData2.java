// Stand-in for the GDT SDK's app download data of an ad (app name and link expiry).
package com.qq.e.comm.plugin.adinfo;

import com.qq.e.comm.plugin.apkmanager.ApkManager;

import org.json.JSONObject;

public class AdData2 {
    private final String appName;
    private final long expireTime;
    private final int versionCode;
    private final long fileSize;
    private AdInfo2 appInfo;

    public AdData2(JSONObject json) {
        this.appName = json == null ? null : json.optString("app_name", null);
        this.expireTime = json == null ? 0L : json.optLong("expire_time", 0L);
        this.versionCode = json == null ? 0 : json.optInt("version_code", 0);
        this.fileSize = json == null ? 0L : json.optLong("file_size", 0L);
    }

    public String getAppName() {
        return appName;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTitle() {
        return appName;
    }

    /** The app's download status bits, as the download manager reports them. */
    public int getCount() {
        return appName == null ? 0 : ApkManager.getInstance().getTaskId(appName);
    }

    public AdInfo2 getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AdInfo2 appInfo) {
        this.appInfo = appInfo;
    }
}
