/*
 * Builds the User-Agent value from a prefix carrying the SDK version name and a suffix carrying a
 * system property, both computed once when the class loads.
 */
package com.qq.e.comm.plugin.request2;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.SdkVersion;

public class QuicHeaders {

    private static String userAgentHeader = "User-Agent";

    private static String userAgentPrefix = decrypt_string.decrypt(new int[]{52630, 209, 210, 194, 219, 249, 244, 197, 210, 221}) + SdkVersion.getVersionName();

    private static String userAgentSuffix = decrypt_string.decrypt(new int[]{63411, 158, 232}) + System.getProperty(decrypt_string.decrypt(new int[]{51195, 147, 143, 143, 139, 213, 154, 156, 158, 149, 143})) + decrypt_string.decrypt(new int[]{28825, 196});

    public static String getUserAgent() {

        return userAgentPrefix + userAgentSuffix;
    }

    /**
     * The caller's text goes between prefix and suffix, so getUserAgent("") returns the same text
     * as getUserAgent().
     */
    public static String getUserAgent(String suffix) {

        return userAgentPrefix + suffix + userAgentSuffix;
    }

    public static String getUserAgentHeaderName() {

        return userAgentHeader;
    }


}
