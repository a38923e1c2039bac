// Stand-in for the vivo ad SDK's network type helper.
package com.vivo.mobilead.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MiscUtil {
    /** 0 when there is no connected network, 1 on Wi-Fi, 2 on any other network. */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static int getStatus(Context context) {
        return getNetworkType(context);
    }

    /** Called once the last tracked activity is gone; the SDK keeps nothing to release here. */
    public static void onAllActivitiesDestroyed() {
    }
}
