// Stand-in for the Pangle downloader's it_2: the notification channel and builder set by the host (none here).
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public class it_2 {
    private static final it_2 INSTANCE = new it_2();

    public static it_2 oe() {
        return INSTANCE;
    }

    public String dr() {
        return null;
    }

    public BuilderFactory ns() {
        return null;
    }

    public interface BuilderFactory {
        NotificationCompat.Builder u(Context context, String channelId);
    }
}
