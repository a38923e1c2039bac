// Stand-in for the GDT SDK's page cache parse reporter (logs the parse start, failure code and success).
package com.qq.e.comm.plugin.pagecache2;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class PageReporter {

    public static void a(ReportInfo info) {
        Logger2.debug("page parse start", info);
    }

    public static void a(ReportInfo info, int code) {
        Logger2.debug("page parse failed", code, info);
    }

    public static void b(ReportInfo info) {
        Logger2.debug("page parse done", info);
    }
}
