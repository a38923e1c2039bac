// Stand-in for the Pangle downloader's IDownloadHttpService.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.NameValue;
import java.io.IOException;
import java.util.List;

public interface IDownloadHttpService {
    HttpConnection downloadWithConnection(int downloadId, String url, List<NameValue> headList) throws IOException;
}
