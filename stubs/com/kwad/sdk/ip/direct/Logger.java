// Stand-in for the Kuaishou ad SDK class Logger (members from its callers).
package com.kwad.sdk.ip.direct;

public class Logger {
    public Logger() {
    }
}
