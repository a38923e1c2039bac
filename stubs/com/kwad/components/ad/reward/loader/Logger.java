// Stand-in for the Kuaishou ad SDK class Logger (members from its callers).
package com.kwad.components.ad.reward.loader;

public class Logger {
    public Logger() {
    }
}
