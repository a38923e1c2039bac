// Stand-in for the Kuaishou ad SDK class ConnectionHelper (members from its callers).
package com.kwad.sdk.core.network;

public class ConnectionHelper {
    public ConnectionHelper() {
    }
    public static java.lang.String getDefaultUserAgent() { return null; }
    public static void prepare(java.net.HttpURLConnection connection) {}
}
