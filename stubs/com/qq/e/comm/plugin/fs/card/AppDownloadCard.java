// Stand-in for the GDT SDK's download card shown over the full-screen page.
package com.qq.e.comm.plugin.fs.card;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class AppDownloadCard extends FrameLayout {

    private final AdInfo3 ad;

    public AppDownloadCard(Context context, AdInfo3 ad) {
        super(context);
        this.ad = ad;
    }

    /** No position shows the card here. */
    public static boolean isSupported(int position) {
        return false;
    }

    /** No reveal delay is configured here: 0 seconds. */
    public static int getDelaySeconds() {
        return 0;
    }
}
