// Stand-in for the Kuaishou ad SDK's file downloader front door (setup and task creation).
package com.kwad.framework.filedownloader;

import android.content.Context;

public class r {
    private static Context context;

    public static void ao(Context appContext) {
        context = appContext != null ? appContext.getApplicationContext() : null;
    }

    public static void uv() {}

    public static a aS(String url) {
        return new a(url);
    }
}
