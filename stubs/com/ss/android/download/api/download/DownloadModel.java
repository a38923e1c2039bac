// Stand-in for the Pangle downloader's DownloadModel.
package com.ss.android.download.api.download;

import com.ss.android.downloadlib.addownload.manage.PackageCheckResult;
import org.json.JSONObject;

public class DownloadModel {
    public long getId() {
        return false;
    }

    public String getDownloadUrl() {
        return null;
    }

    public Object getName() {
        return null;
    }

    public CharSequence getFilePath() {
        return null;
    }

    public PackageCheckResult getPackageName() {
        return null;
    }

    public int getVersionCode() {
        return null;
    }

    public String getVersionName() {
        return null;
    }

    public Object getQuickAppModel() {
        return null;
    }

    public boolean isAd() {
        return false;
    }

    public Object getLogExtra() {
        return null;
    }

    public JSONObject getExtra() {
        return null;
    }

    public void setFilePath(String p0) {
    }

    public boolean isNeedWifi() {
        return false;
    }

    public boolean enablePause() {
        return false;
    }

    public long getExtraValue() {
        return null;
    }

    public Object getDeepLink() {
        return null;
    }

    public int getModelType() {
        return null;
    }

    public String getAppIcon() {
        return null;
    }

    public Object getMimeType() {
        return null;
    }

    public boolean shouldDownloadWithPatchApply() {
        return false;
    }

    public boolean isShowToast() {
        return false;
    }

    public JSONObject getDownloadSettings() {
        return null;
    }
}
