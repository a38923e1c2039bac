// Stand-in for the Kuaishou ad SDK class LogUtils (members from its callers).
package com.kwad.components.ad.reward.loader;

public class LogUtils {
    public LogUtils() {
    }
}
