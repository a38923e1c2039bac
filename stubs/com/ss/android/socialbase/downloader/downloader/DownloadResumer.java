// Stand-in for the Pangle downloader's DownloadResumer.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class DownloadResumer {
    public List<String> getMimeTypes() {
        return null;
    }

    public void resume(List<DownloadInfo> infos, int type) {
    }
}
