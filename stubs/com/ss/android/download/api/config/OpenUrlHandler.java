// Stand-in for the Pangle downloader's OpenUrlHandler.
package com.ss.android.download.api.config;

import android.content.Context;

public class OpenUrlHandler {
    public boolean openUrl(Context context, String url) {
        return false;
    }
}
