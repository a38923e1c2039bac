// Stand-in for the Pangle downloader's AppDownloadEventHandler.
package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface AppDownloadEventHandler {
    void onDownloadChanged(DownloadInfo downloadInfo, boolean updateProgressOnly);

    void onIdle();

    void onListUpdate(List<DownloadInfo> downloadInfos);

    void checkPendingEvents();
}
