// Stand-in for the Kuaishou ad SDK class NetworkUtils (members from its callers).
package com.kwad.sdk.utils;

public class NetworkUtils {
    public NetworkUtils() {
    }
    public static boolean isWifiConnected(android.content.Context context) { return false; }
}
