// Stand-in for the GDT SDK's click chain reports (logged here).
package com.qq.e.comm.plugin.chain;

import com.qq.ads.comm.plugin.util.Logger2;

public class ChainReporter {

    public static void reportResult(Boolean done, int code, ClickContext config) {
        Logger2.debug("ChainReporter", "result " + done + " " + code);
    }

    public static void reportCost(int eventId, long start, ClickContext config) {
        Logger2.debug("ChainReporter", eventId + " cost " + (System.currentTimeMillis() - start));
    }
}
