// Stand-in for the Kuaishou ad SDK class Logger (members from its callers).
package com.kwad.sdk.core.download.launcher;

public class Logger {
    public Logger() {
    }
}
