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
        return false;
    }

    public boolean isInvalid() {
        return false;
    }

    public long getModelId() {
        return 0L;
    }

    public DownloadModel getModel() {
        return null;
    }

    public int getDownloadStatus() {
        return 0;
    }

    public int getStatus() {
        return 0;
    }

    @Override
    public int getDownloadFlags() {
        return 0;
    }

    @Override
    public boolean isEnableV3Event() {
        return false;
    }

    @Override
    public DownloadModel getDownloadModel() {
        return null;
    }

    @Override
    public DownloadEventConfig getDownloadEventConfig() {
        return null;
    }

    @Override
    public DownloadController getDownloadController() {
        return null;
    }

    @Override
    public long getExtraValue() {
        return 0L;
    }

    @Override
    public long getAdId() {
        return 0L;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getOpenUrl() {
        return null;
    }

    @Override
    public String getLogExtra() {
        return null;
    }

    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public String getRefer() {
        return null;
    }

    @Override
    public int getFunnelType() {
        return 0;
    }

    @Override
    public boolean isEnableNewActivity() {
        return false;
    }

    @Override
    public int getScene() {
        return 0;
    }

    @Override
    public JSONObject getDownloadSettings() {
        return null;
    }

    @Override
    public List<String> getClickTrackUrls() {
        return null;
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    @Override
    public String getClickButtonTag() {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public JSONObject getEventExtraJson() {
        return null;
    }

    @Override
    public String getEventTag() {
        return null;
    }

    @Override
    public int getLinkMode() {
        return 0;
    }
}
