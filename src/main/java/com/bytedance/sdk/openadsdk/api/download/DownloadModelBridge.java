/*
 * Wraps a DownloadModel so it can be passed across the Bridge protocol. Each accessor forwards to
 * the wrapped model and falls back to 0, false or null when no model was given, so a bridge built
 * with null still answers every query. values() reads the accessors into a ValueSet keyed by fixed
 * integers, while call() maps a few integer codes onto the model's mutating methods. Both go
 * through the same accessors, so they see the model's state at the moment they run.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import app.value.set.ValueSetBuilder;

import org.json.JSONObject;

/**
 * 下载相关信息
 */
public class DownloadModelBridge implements Bridge {

    /**
     * May be null; every method checks it before use instead of failing, and nothing in this class
     * reassigns it after construction.
     */
    private DownloadModel model;

    /**
     * Keeps the caller's model instance itself, so forceWifi, forceHideToast,
     * forceHideNotification and setFilePath change the object the caller still holds.
     */
    public DownloadModelBridge(DownloadModel downloadModel) {
        this.model = downloadModel;
    }

    /**
     * Returns 0 without a model, which a reader of values() cannot tell apart from a model whose
     * type really is 0; the other numeric accessors share this default.
     */
    public int modelType() {
        if (this.model != null) {
            return this.model.getModelType();
        }
        return 0;
    }

    public String versionName() {
        if (this.model != null) {
            return this.model.getVersionName();
        }
        return null;
    }

    /**
     * Without a model the request is silently dropped; call() still returns null for code 223417
     * in that case.
     */
    public void forceWifi() {
        if (this.model != null) {
            this.model.forceWifi();
        }
    }
    
    public String fileName() {
        if (this.model != null) {
            return this.model.getFileName();
        }
        return null;
    }

    @Override
    public <T> T call(int code, ValueSet obj, Class<T> returnType) {
        // Dispatches on the code alone: 223417, 223419 and 223420 run the matching force method
        // and fall through to the final return null, while 223430 sets the file path. For example,
        // call(223430, a set holding "/sdcard/a.apk" under 223431, DownloadModel.class) stores
        // that path and returns the model. returnType is never consulted, so the unchecked cast
        // only fails at the caller, and only if the caller expects a type that DownloadModel does
        // not fit.
        switch (code) {
            case 223417:
                forceWifi();
                break;
            case 223419:
                forceHideToast();
                break;
            case 223420:
                forceHideNotification();
                break;
            case 223430:
                // A null argument set returns null without touching the model.
                if (obj != null) {
                    return (T) setFilePath(obj.objectValue(223431, String.class));
                }
                return null;
            default:
                return null;
        }
        // Reached only by the three void codes, which have no result to hand back.
        return null;
    }

    public boolean downloadWithPatchApply() {
        if (this.model != null) {
            return this.model.shouldDownloadWithPatchApply();
        }
        return false;
    }

    public String md5() {
        if (this.model != null) {
            return this.model.getMd5();
        }
        return null;
    }

    public boolean showToast() {
        if (this.model != null) {
            return this.model.isShowToast();
        }
        return false;
    }

    public String mimeType() {
        if (this.model != null) {
            return this.model.getMimeType();
        }
        return null;
    }

    public boolean autoInstall() {
        if (this.model != null) {
            return this.model.isAutoInstall();
        }
        return false;
    }

    public String packageName() {
        if (this.model != null) {
            return this.model.getPackageName();
        }
        return null;
    }

    /**
     * Returns null, not an empty list, without a model, so callers that iterate the result must
     * check for null.
     */
    public List<String> backupUrls() {
        if (this.model != null) {
            return this.model.getBackupUrls();
        }
        return null;
    }

    public com.ss.android.download.api.model.QuickAppModel quickAppModel() {
        if (this.model != null) {
            return this.model.getQuickAppModel();
        }
        return null;
    }

    public boolean visibleInDownloadsUi() {
        if (this.model != null) {
            return this.model.isVisibleInDownloadsUi();
        }
        return false;
    }

    public long modelId() {
        if (this.model != null) {
            return this.model.getId();
        }
        return 0;
    }

    public IDownloadFileUriProvider downloadFileUriProvider() {
        if (this.model != null) {
            return this.model.getDownloadFileUriProvider();
        }
        return null;
    }

    /**
     * False without a model, like the other boolean accessors.
     */
    public boolean autoInstallWithoutNotification() {
        if (this.model != null) {
            return this.model.autoInstallWithoutNotification();
        }
        return false;
    }

    public List<String> clickTrackUrls() {
        if (this.model != null) {
            return this.model.getClickTrackUrl();
        }
        return null;
    }

    public String sdkMonitorScene() {
        if (this.model != null) {
            return this.model.getSdkMonitorScene();
        }
        return null;
    }

    public String name() {
        if (this.model != null) {
            return this.model.getName();
        }
        return null;
    }

    public long expectFileLength() {
        if (this.model != null) {
            return this.model.getExpectFileLength();
        }
        return 0;
    }

    /**
     * Reflects any path stored earlier through setFilePath, since both act on the same model.
     */
    public String filePath() {
        if (this.model != null) {
            return this.model.getFilePath();
        }
        return null;
    }

    public String logExtra() {
        if (this.model != null) {
            return this.model.getLogExtra();
        }
        return null;
    }

    public boolean ad() {
        if (this.model != null) {
            return this.model.isAd();
        }
        return false;
    }

    public boolean needWifi() {
        if (this.model != null) {
            return this.model.isNeedWifi();
        }
        return false;
    }

    /**
     * Null without a model, so callers must check before reading header entries.
     */
    public Map<String, String> headers() {
        if (this.model != null) {
            return this.model.getHeaders();
        }
        return null;
    }

    public boolean distinctDir() {
        if (this.model != null) {
            return this.model.distinctDir();
        }
        return false;
    }

    /**
     * Run by call() for code 223419; does nothing without a model.
     */
    public void forceHideToast() {
        if (this.model != null) {
            this.model.forceHideToast();
        }
    }

    public boolean inExternalPublicDir() {
        if (this.model != null) {
            return this.model.isInExternalPublicDir();
        }
        return false;
    }

    public String appIcon() {
        if (this.model != null) {
            return this.model.getAppIcon();
        }
        return null;
    }

    public int executorGroup() {
        if (this.model != null) {
            return this.model.getExecutorGroup();
        }
        return 0;
    }

    public int funnelType() {
        if (this.model != null) {
            return this.model.getFunnelType();
        }
        return 0;
    }

    public JSONObject extra() {
        if (this.model != null) {
            return this.model.getExtra();
        }
        return null;
    }

    public int versionCode() {
        if (this.model != null) {
            return this.model.getVersionCode();
        }
        return 0;
    }

    public JSONObject downloadSettings() {
        if (this.model != null) {
            return this.model.getDownloadSettings();
        }
        return null;
    }

    public String downloadUrl() {
        if (this.model != null) {
            return this.model.getDownloadUrl();
        }
        return null;
    }

    public DeepLink deepLink() {
        if (this.model != null) {
            return this.model.getDeepLink();
        }
        return null;
    }

    /**
     * Run by call() for code 223420; does nothing without a model.
     */
    public void forceHideNotification() {
        if (this.model != null) {
            this.model.forceHideNotification();
        }
    }

    public boolean needIndependentProcess() {
        if (this.model != null) {
            return this.model.needIndependentProcess();
        }
        return false;
    }

    @Override
    public ValueSet values() {
        // Builds a new set on each call rather than caching one, so every accessor is read again
        // and later changes such as setFilePath show up in the next snapshot. The put method
        // matches each accessor's return type: putString, putLong, putInt, putBoolean or
        // putObject. With no model, every entry holds its null, 0 or false default. Readers find a
        // value only under the exact integer used here.
        return ValueSetBuilder.create()
                .putString(223400, downloadUrl())
                .putObject(223401, backupUrls())
                .putString(223402, notificationJumpUrl())
                .putLong(223403, modelId())
                .putString(223404, md5())
                .putLong(223405, expectFileLength())
                .putLong(223406, extraValue())
                .putString(223407, name())
                .putString(223408, mimeType())
                .putObject(223409, headers())
                .putBoolean(223410, showToast())
                .putBoolean(223411, showNotification())
                .putBoolean(223412, needWifi())
                .putBoolean(223413, inExternalPublicDir())
                .putBoolean(223414, visibleInDownloadsUi())
                .putString(223415, filePath())
                .putString(223416, fileName())
                .putObject(223418, downloadSettings())
                .putBoolean(223421, needIndependentProcess())
                .putInt(223422, versionCode())
                .putString(223423, versionName())
                .putBoolean(223424, ad())
                .putString(223425, logExtra())
                .putString(223426, packageName())
                .putString(223427, appIcon())
                .putObject(223428, deepLink())
                .putObject(223429, clickTrackUrls())
                .putObject(223430, extra())
                .putInt(223431, modelType())
                .putObject(223432, quickAppModel())
                .putBoolean(223433, autoInstallWithoutNotification())
                .putObject(223434, downloadFileUriProvider())
                .putBoolean(223435, downloadWithPatchApply())
                .putInt(223436, executorGroup())
                .putInt(223437, funnelType())
                .putString(223438, startToast())
                .putString(223432, sdkMonitorScene())
                .putBoolean(223433, autoInstall())
                .putBoolean(223434, distinctDir())
                .putBoolean(223435, pauseEnabled())
                .build();
    }

    public long extraValue() {
        if (this.model != null) {
            return this.model.getExtraValue();
        }
        return 0;
    }

    /**
     * Reads the model's enablePause flag; it is false without a model, so pausing counts as
     * disabled when nothing is wrapped.
     */
    public boolean pauseEnabled() {
        if (this.model != null) {
            return this.model.enablePause();
        }
        return false;
    }

    /**
     * False without a model, like showToast, so both default to not shown.
     */
    public boolean showNotification() {
        if (this.model != null) {
            return this.model.isShowNotification();
        }
        return false;
    }

    public String startToast() {
        if (this.model != null) {
            return this.model.getStartToast();
        }
        return null;
    }

    public String notificationJumpUrl() {
        if (this.model != null) {
            return this.model.getNotificationJumpUrl();
        }
        return null;
    }

    /**
     * Sets the path on the model and returns the model, or null when there is no model.
     */
    public DownloadModel setFilePath(String str) {
        if (this.model != null) {
            this.model.setFilePath(str);
            // Returns the same instance it just changed; call() hands this back for code 223430.
            return this.model;
        }
        return null;
    }
}
