// Stand-in for the Kuaishou ad SDK class SplashLocalInfo (members from its callers).
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalInfo {
    public int count;
    public long timestamp;
    public SplashLocalInfo() {
    }
}
