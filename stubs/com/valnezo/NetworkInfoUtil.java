// Stand-in for the mediation SDK's core NetworkInfoUtil: reads the active network from ConnectivityManager.
package com.valnezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkInfoUtil {

    private static NetworkInfo activeNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        return info == null ? "" : info.getTypeName();
    }

    public static String getConnectionInfo(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        return info == null ? "" : info.getSubtypeName();
    }
}
