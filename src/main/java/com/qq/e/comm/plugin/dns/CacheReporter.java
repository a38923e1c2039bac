/*
 * Sends cache lookup events through EventReporter. Both methods return at once unless
 * ConfigManager marks this call as sampled. Otherwise they attach the URL as a parameter and
 * report a fixed event id together with the packed cache state code that PageCache computes.
 */
package com.qq.e.comm.plugin.dns;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;

public class CacheReporter {

    public static void reportAction(int cacheState, String url) {

        if (!ConfigManager.getInstance().isSampled()) {
            return;
        }

        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{62868, 225, 230, 248}), url);

        EventReporter.report(9130074, null, cacheState, null, params);
    }

    public static void reportOutcome(int cacheState, boolean success, String url) {

        if (!ConfigManager.getInstance().isSampled()) {
            return;
        }

        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{35517, 200, 207, 209}), url);
        // PageCache passes its near-expiry flag here as success, so 1 means the entry was near
        // expiry and 2 means it was not.
        int outcome = success ? 1 : 2;

        Integer allFields = cacheState;
        EventReporter.report(9130073, null, allFields, outcome, params);
    }
}
