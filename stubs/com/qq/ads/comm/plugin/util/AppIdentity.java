// Stand-in for the GDT SDK's app identity digest sent with token-auth config requests.
package com.qq.ads.comm.plugin.util;

public class AppIdentity {

    /**
     * No identity digest is kept on this host, so it is empty.
     */
    public static byte[] getDigest() {
        return new byte[0];
    }
}
