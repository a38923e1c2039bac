// Stand-in for the Pangle ad SDK class DownloadController (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;

import org.json.JSONObject;

public interface DownloadController {
    void destroy();

    void handleClose(JSONObject data);

    void onAdClick(Context context, JSONObject data, String tag, String body);

    void onInstall(JSONObject data);

    void pause();

    void resume();

    void setDownloadPaused(String url, boolean paused);

    void setMuted(boolean muted);

    void setSilent(boolean silent);

    void startDownload(Context context, JSONObject data, String body, int type, boolean displayMode, boolean interactive);
}
