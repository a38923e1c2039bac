// Stand-in for the Pangle downloader's OpenUrlHandler.
package com.ss.android.download.api.config;

import android.content.Context;

public class OpenUrlHandler {
    public boolean openUrl(Context p0, String p1) {
        return false;
    }
}
