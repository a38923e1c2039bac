// Stand-in for the Pangle downloader's HeadersCallback.
package com.ss.android.socialbase.downloader.network;

import java.util.Map;

public interface HeadersCallback {
    void onHeaders(Map<String, String> headers);
}
