// Stand-in for the Pangle downloader's model bundle: one ad's model, event config and controller
// under its id, with the native model when one is stored.
package com.ss.android.downloadlib.addownload.manage;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ModelBundle implements DownloadInfo2 {
    public long id;
    public long adId;
    public long downloadId;
    public DownloadModel model;
    public DownloadEventConfig eventConfig;
    public DownloadController controller;
    public AdDownloadInfo adInfo;

    public ModelBundle() {
    }

    public ModelBundle(long id, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
        this.id = id;
        this.adId = id;
        this.model = model;
        this.eventConfig = eventConfig;
        this.controller = controller;
    }

    public boolean isValid() {
        return model != null && eventConfig != null && controller != null;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public long getModelId() {
        return id;
    }

    public DownloadModel getModel() {
        return model;
    }

    public int getDownloadStatus() {
        return adInfo == null ? 0 : adInfo.getStatus();
    }

    public int getStatus() {
        return getDownloadStatus();
    }

    @Override
    public int getDownloadFlags() {
        return adInfo == null ? 0 : adInfo.getDownloadFlags();
    }

    @Override
    public boolean isEnableV3Event() {
        return eventConfig != null && eventConfig.isEnableV3Event();
    }

    @Override
    public DownloadModel getDownloadModel() {
        return model;
    }

    @Override
    public DownloadEventConfig getDownloadEventConfig() {
        return eventConfig;
    }

    @Override
    public DownloadController getDownloadController() {
        return controller;
    }

    @Override
    public long getExtraValue() {
        return model == null ? 0L : model.getExtraValue();
    }

    @Override
    public long getAdId() {
        return model == null ? adId : model.getId();
    }

    @Override
    public boolean isAd() {
        return model != null && model.isAd();
    }

    @Override
    public String getPackageName() {
        return model == null ? null : model.getPackageName();
    }

    @Override
    public String getOpenUrl() {
        return model == null || model.getDeepLink() == null ? null : model.getDeepLink().getOpenUrl();
    }

    @Override
    public String getLogExtra() {
        return model == null ? null : model.getLogExtra();
    }

    @Override
    public JSONObject getExtra() {
        return model == null ? null : model.getExtra();
    }

    @Override
    public String getDownloadUrl() {
        return model == null ? null : model.getDownloadUrl();
    }

    @Override
    public String getRefer() {
        return eventConfig == null ? null : eventConfig.getRefer();
    }

    @Override
    public int getFunnelType() {
        return model instanceof AdDownloadModel ? ((AdDownloadModel) model).getFunnelType() : 0;
    }

    @Override
    public boolean isEnableNewActivity() {
        return controller != null && controller.enableNewActivity();
    }

    @Override
    public int getScene() {
        return eventConfig == null ? 0 : eventConfig.getDownloadScene();
    }

    @Override
    public JSONObject getDownloadSettings() {
        return model == null ? null : model.getDownloadSettings();
    }

    @Override
    public List<String> getClickTrackUrls() {
        return Collections.emptyList();
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    @Override
    public String getClickButtonTag() {
        return eventConfig == null ? null : eventConfig.getClickButtonTag();
    }

    @Override
    public JSONObject getExtraJson() {
        return model == null ? null : model.getExtra();
    }

    @Override
    public JSONObject getEventExtraJson() {
        return null;
    }

    @Override
    public String getEventTag() {
        return eventConfig == null ? null : eventConfig.getClickButtonTag();
    }

    @Override
    public int getLinkMode() {
        return controller == null ? 0 : controller.getLinkMode();
    }
}
