// Stand-in for the Pangle downloader's OnItemClickListener.
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public class OnItemClickListener {
    public void onItemClick(DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
    }
}
