// Stand-in for the ad plugin loader's event log.
package adsdk.plugin.loader;

import android.util.Log;

public class ConnectionChecker {
    public static void logEvent(String event) {
        Log.d("ConnectionChecker", String.valueOf(event));
    }
}
