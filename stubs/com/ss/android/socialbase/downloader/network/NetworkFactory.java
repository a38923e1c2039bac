// Stand-in for the Pangle downloader's NetworkFactory.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.NameValue;
import java.util.List;

public class NetworkFactory {
    public HttpConnection2 connect(String p0, List<NameValue> p1) {
        return null;
    }
}
