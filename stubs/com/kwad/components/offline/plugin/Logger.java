// Stand-in for the Kuaishou ad SDK class Logger (members from its callers).
package com.kwad.components.offline.plugin;

public class Logger {
    public Logger() {
    }
}
