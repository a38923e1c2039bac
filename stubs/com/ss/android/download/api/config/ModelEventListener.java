// Stand-in for the Pangle downloader's ModelEventListener.
package com.ss.android.download.api.config;

import android.content.Context;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public interface ModelEventListener {
    void onModelEvent(Context context, DownloadModel adModel, DownloadController controller, DownloadEventConfig config, String event, int eventType);
}
