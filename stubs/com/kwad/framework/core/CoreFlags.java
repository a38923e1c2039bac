// Stand-in for the Kuaishou ad SDK class CoreFlags (members from its callers).
package com.kwad.framework.core;

public class CoreFlags {
    public static boolean DEBUG;
    public CoreFlags() {
    }
}
