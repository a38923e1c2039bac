// Stand-in for the Pangle downloader's quick app model: the URL that opens the quick app.
package com.ss.android.download.api.model;

public class QuickAppModel {
    private String openUrl;

    public QuickAppModel() {
    }

    public QuickAppModel(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
