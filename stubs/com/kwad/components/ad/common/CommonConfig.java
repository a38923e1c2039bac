// Stand-in for the Kuaishou ad SDK class CommonConfig (members from its callers).
package com.kwad.components.ad.common;

public class CommonConfig {
    public CommonConfig() {
    }
    public static void init() {}
}
