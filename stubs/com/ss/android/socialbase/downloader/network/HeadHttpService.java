// Stand-in for the Pangle downloader's HEAD request service.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.NameValue;
import java.io.IOException;
import java.util.List;

public interface HeadHttpService {
    DownloadHttpConnection openHeadConnection(String url, List<NameValue> headers) throws IOException;
}
