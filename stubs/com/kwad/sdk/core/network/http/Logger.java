// Stand-in for the Kuaishou ad SDK class Logger (members from its callers).
package com.kwad.sdk.core.network.http;

public class Logger {
    public Logger() {
    }
}
