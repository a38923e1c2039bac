// Stand-in for the Pangle downloader's AppTaskBuilder.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

public class AppTaskBuilder {
    public AppTaskBuilder(Context p0, String p1) {
    }

    public AppTaskBuilder() {
    }

    public Object title(String p0) {
        return null;
    }
}
