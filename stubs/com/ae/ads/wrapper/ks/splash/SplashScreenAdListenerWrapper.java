// Stand-in for the vivo ad SDK class SplashScreenAdListenerWrapper (members from its callers).
package com.ae.ads.wrapper.ks.splash;

public class SplashScreenAdListenerWrapper implements com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener {
    public SplashScreenAdListenerWrapper() {
    }
    public SplashScreenAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener delegate, java.lang.String posId) {
    }
}
