// Stand-in for the Pangle downloader's common ad download model interface.
package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import java.util.List;
import org.json.JSONObject;

public interface DownloadInfo2 {
    int getDownloadFlags();

    boolean isEnableV3Event();

    DownloadModel getDownloadModel();

    DownloadEventConfig getDownloadEventConfig();

    DownloadController getDownloadController();

    long getExtraValue();

    long getAdId();

    boolean isAd();

    String getPackageName();

    String getOpenUrl();

    String getLogExtra();

    JSONObject getExtra();

    String getDownloadUrl();

    String getRefer();

    int getFunnelType();

    boolean isEnableNewActivity();

    int getScene();

    JSONObject getDownloadSettings();

    List<String> getClickTrackUrls();

    Object getExtraObject();

    String getClickButtonTag();

    JSONObject getExtraJson();

    JSONObject getEventExtraJson();

    String getEventTag();

    // MISSING Object getId();

    // MISSING Object getExtValue();

    // MISSING Object getEventParams();

    // MISSING Object getSourceType();

    // MISSING Object getTrackParams();

    // MISSING boolean isEnabled();

    // MISSING JSONObject getOptionsJson();

    // MISSING Object getName();

    int getLinkMode();

    // MISSING Integer getErrorCode();

    // MISSING Object getEventConfig();

    // MISSING boolean isSilentInstallAllowed();
}
