// Stand-in for the GDT SDK's full-screen state reporter: its events go to the stat server, which this build does not reach, so each is only logged.
package com.qq.e.comm.plugin.fs.launch;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class FsStateReporter {

    public static void reportClose(AdInfo3 adInfo, boolean byUser) {
        Logger2.debug("FsStateReporter", "close", adInfo.getPosId(), byUser);
    }

    public static void reportExit(AdInfo3 adInfo) {
        Logger2.debug("FsStateReporter", "exit", adInfo.getPosId());
    }
}
