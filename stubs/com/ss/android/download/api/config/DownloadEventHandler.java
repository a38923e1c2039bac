// Stand-in for the Pangle downloader's DownloadEventHandler.
package com.ss.android.download.api.config;

import android.content.Context;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public interface DownloadEventHandler {
    void onEvent(Context context, DownloadModel adModel, DownloadController controller, DownloadEventConfig config);

    void onLabeledEvent(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig config, String tag, String label);
}
