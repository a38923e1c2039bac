// Stand-in for the GDT SDK's inspection hook run on each cache file header.
package com.qq.e.comm.plugin.cache2;

public class HeaderInspector {

    /**
     * Every header is accepted; the header's own parsing rejects a malformed one.
     */
    public static void inspect(String header) throws CacheException {
    }
}
