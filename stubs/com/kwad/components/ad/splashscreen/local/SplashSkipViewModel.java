// Stand-in for the Kuaishou ad SDK class SplashSkipViewModel (members from its callers).
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel {
    public int skipSecond;
    public SplashSkipViewModel() {
    }
}
