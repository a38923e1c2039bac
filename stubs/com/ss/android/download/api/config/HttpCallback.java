// Stand-in for the Pangle downloader's HttpCallback.
package com.ss.android.download.api.config;

public interface HttpCallback {
    void onResponse(String resp);

    void onError(Throwable e);
}
