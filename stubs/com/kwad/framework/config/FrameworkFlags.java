// Stand-in for the Kuaishou ad SDK class FrameworkFlags (members from its callers).
package com.kwad.framework.config;

public class FrameworkFlags {
    public static boolean DEBUG;
    public FrameworkFlags() {
    }
}
