// Stand-in for the GDT SDK's request trace logger.
package com.qq.ads.comm.plugin.util;

public class TraceLogger {

    public static void logTrace(String tag, Object value) {
        Logger2.log(tag, value);
    }
}
