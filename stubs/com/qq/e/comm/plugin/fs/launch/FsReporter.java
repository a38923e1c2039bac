// Stand-in for the GDT SDK's full-screen ad reporter: its events go to the stat server, which this build does not reach, so each is only logged.
package com.qq.e.comm.plugin.fs.launch;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class FsReporter {

    private static final FsReporter INSTANCE = new FsReporter();

    public static FsReporter getInstance() {
        return INSTANCE;
    }

    public void onRewarded(AdInfo3 adInfo) {
        Logger2.debug("FsReporter", "rewarded", adInfo == null ? null : adInfo.getPosId());
    }
}
