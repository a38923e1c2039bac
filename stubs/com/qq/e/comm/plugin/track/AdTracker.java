// Stand-in for the GDT SDK's tracker that each parsed ad is handed to.
package com.qq.e.comm.plugin.track;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class AdTracker {

    public static void track(AdInfo3 adInfo) {
        Logger2.log("track ad " + adInfo.instanceId);
    }
}
