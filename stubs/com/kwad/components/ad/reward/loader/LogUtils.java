// Stand-in for the Kuaishou ad SDK class LogUtils (members from its callers).
// @gen
package com.kwad.components.ad.reward.loader;

public class LogUtils {
    public LogUtils() {
    }
}
