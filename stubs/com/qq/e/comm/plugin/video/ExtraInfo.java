// Stand-in for the GDT SDK's one-time video playback info report.
package com.qq.e.comm.plugin.video;

import com.qq.ads.comm.plugin.util.Logger2;

public class ExtraInfo {
    private static final ExtraInfo INSTANCE = new ExtraInfo();
    private volatile boolean reported;

    public static ExtraInfo getInstance() {
        return INSTANCE;
    }

    public boolean isReported() {
        return reported;
    }

    public void report() {
        reported = true;
    }

    public void reportError(int what) {
        Logger2.logArgs("video error " + what);
    }
}
