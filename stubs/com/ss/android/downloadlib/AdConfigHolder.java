// Stand-in for the Pangle downloader's AdConfigHolder.
package com.ss.android.downloadlib;

import com.ss.android.download.api.config.DownloadApiSelector;

public class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();
    private volatile DownloadApiSelector apiSelector;

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    public DownloadApiSelector getApiSelector() {
        return apiSelector;
    }

    public void setApiSelector(DownloadApiSelector apiSelector) {
        this.apiSelector = apiSelector;
    }
}
