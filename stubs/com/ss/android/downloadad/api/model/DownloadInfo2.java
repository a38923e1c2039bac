// Stand-in for the Pangle downloader's common ad download model interface (native model and model bundle).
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









    int getLinkMode();

    // The following are read under other names by the event logger and click handler.
    default long getId() {
        return getAdId();
    }

    default long getExtValue() {
        return getExtraValue();
    }

    default JSONObject getEventParams() {
        return getEventExtraJson();
    }

    default int getSourceType() {
        return getScene();
    }

    default List<String> getTrackParams() {
        return getClickTrackUrls();
    }

    default boolean isEnabled() {
        return true;
    }

    default JSONObject getOptionsJson() {
        return getDownloadSettings();
    }

    default String getName() {
        DownloadModel model = getDownloadModel();
        return model == null ? null : model.getName();
    }

    default DownloadEventConfig getEventConfig() {
        return getDownloadEventConfig();
    }

    default boolean isSilentInstallAllowed() {
        return false;
    }

    default Integer getErrorCode() {
        return getScene();
    }
}
