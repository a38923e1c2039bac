// Stand-in for the Kuaishou ad SDK class ConnectionWrapper (members from its callers).
package com.kwad.sdk.core.network;

public class ConnectionWrapper {
    public ConnectionWrapper() {
    }
    public static void wrapHttpURLConnection(java.net.HttpURLConnection connection) {}
}
