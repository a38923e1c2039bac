// Stand-in for the GDT SDK's landing page reports.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class ReporterUtils {

    /**
     * The user went back before the page's load timeout passed.
     */
    public static void reportBackBeforeTimeout(ReportInfo reportInfo, AdInfo3 ad) {
        Logger2.logArgs("backBeforeTimeout", reportInfo, ad);
    }
}
