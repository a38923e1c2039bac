// Stand-in for the Pangle downloader's ClickRouter.
package com.ss.android.downloadlib.utils;

import android.content.Context;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.manage.ClickDecision;

public class ClickRouter {
    public static ClickDecision route(String p0, AdDownloadInfo p1) {
        return null;
    }

    public static ClickDecision route(Context p0, String p1, AdDownloadInfo p2) {
        return null;
    }

    public static class ClickDecision {
    }
}
