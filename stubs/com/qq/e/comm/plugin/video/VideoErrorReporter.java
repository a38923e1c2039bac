// Stand-in for the GDT SDK's report of a video error after completion.
package com.qq.e.comm.plugin.video;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class VideoErrorReporter {

    public static void report(AdInfo3 adInfo) {
        Logger2.logArgs("video error after completion");
    }
}
