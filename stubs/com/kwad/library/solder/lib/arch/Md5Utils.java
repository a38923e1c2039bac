// Stand-in for the Kuaishou ad SDK class Md5Utils (members from its callers).
package com.kwad.library.solder.lib.arch;

public class Md5Utils {
    public Md5Utils() {
    }
    public static java.lang.String getMD5(java.lang.String text) { return null; }
}
