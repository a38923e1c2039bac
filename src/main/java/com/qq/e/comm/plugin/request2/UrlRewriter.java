/*
 * Rewrites URLs that start with a fixed prefix when they match a whitelist from settings, and
 * reports every such URL with a flag showing whether it was rewritten. The whitelist is loaded
 * once, lazily, with double-checked locking on a volatile field, by splitting one settings string
 * on a fixed separator into a set.
 */
package com.qq.e.comm.plugin.request2;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtils;

import java.util.HashSet;

public class UrlRewriter {

    private static volatile HashSet<String> whitelist;


    public static String resolveUrl(String url, final int adSource) {

        return rewriteUrl(url, adSource);
    }

    /**
     * Keeps the URL from index 7 when secure is true, or from index 8 otherwise, and puts a fixed
     * prefix in front; the caller must ensure the URL is at least that long.
     */
    private static String replaceScheme(String url, boolean secure) {

        if (secure) {

            return decrypt_string.decrypt(new int[]{15094, 158, 130, 130, 134, 133, 204, 217, 217}) + url.substring(7);
        }

        return decrypt_string.decrypt(new int[]{37414, 78, 82, 82, 86, 28, 9, 9}) + url.substring(8);
    }

    private static void loadWhitelist() {

        if (whitelist != null) {

            return;
        }

        synchronized (UrlRewriter.class) {

            // Checked again inside the lock so only one thread builds the set.
            if (whitelist != null) {

                return;
            }

            // If reading settings throws, the field stays null and the next call tries again.
            try {

                ConfigReader settings = ServiceLocator.getInstance().getSettings();

                String remoteWhitelist = settings.getStringOrDefault(decrypt_string.decrypt(new int[]{556, 95, 88, 68, 72, 91, 64}),  // Key
                        decrypt_string.decrypt(new int[]{53640}));  // Default value

                HashSet<String> tmp = new HashSet<>();

                if (!TextUtils.isEmpty(remoteWhitelist)) {

                    String[] whitelistArray = remoteWhitelist.split(decrypt_string.decrypt(new int[]{34190, 162}));

                    if (whitelistArray != null && whitelistArray.length > 0) {

                        for (String item : whitelistArray) {

                            tmp.add(item);
                        }
                    }
                }

                // Published only after it is fully built, so readers never see a partly filled
                // set.
                whitelist = tmp;
            } catch (Exception e) {

                Logger2.log(e.getMessage());
            }
        }
    }

    private static String rewriteUrl(String url, final int adSource) {

        if (!TextUtils.isEmpty(url) && url.startsWith(decrypt_string.decrypt(new int[]{14922, 34, 62, 62, 58, 112, 101, 101}))) {

            // Loading happens only for URLs with the prefix, so other URLs never touch settings.
            loadWhitelist();

            ReportParams stat = new ReportParams().put(decrypt_string.decrypt(new int[]{57517, 216, 223, 193}),  // Key
                    url);

            // After a failed load the set passed here is null.
            if (StringUtils.matchesAny(url, whitelist)) {

                EventReporter.reportWithCounts(9720000,  // http跳https埋点
                        null, adSource, 1,  // 已改为https
                        stat);

                // Only a match is rewritten; a URL without the prefix is returned unchanged and
                // not reported.
                url = replaceScheme(url, true);
            } else {

                EventReporter.reportWithCounts(9720000,  // http跳https埋点
                        null, adSource, 0,  // 未改为https
                        stat);
            }
        }

        return url;
    }
}
