// Stand-in for the Kuaishou ad SDK class SplashConfig (members from its callers).
package com.kwad.components.ad.splashscreen.config;

public class SplashConfig {
    public SplashConfig() {
    }
    public static void init() {}
}
