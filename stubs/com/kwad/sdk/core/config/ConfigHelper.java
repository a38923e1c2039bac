// Stand-in for the Kuaishou ad SDK class ConfigHelper (members from its callers).
package com.kwad.sdk.core.config;

public class ConfigHelper {
    public ConfigHelper() {
    }
    public static boolean isActionInterceptEnabled() { return false; }
}
