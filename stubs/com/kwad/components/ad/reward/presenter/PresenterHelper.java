// Stand-in for the Kuaishou ad SDK class PresenterHelper (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class PresenterHelper {
    public PresenterHelper() {
    }
    public static void finishPlayback(java.lang.Object actionHandler) {}
}
