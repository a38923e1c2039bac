// Stand-in for the mediation SDK's core NetworkInfoUtil: reads the active network from ConnectivityManager.
package com.valnezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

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

    public static String getNetworkList(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        StringBuilder list = new StringBuilder();
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            if (list.length() > 0) {
                list.append(',');
            }
            list.append(info.getTypeName());
        }
        return list.toString();
    }

    public static String getNetworkInfo(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    public static Boolean isConnected(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        return info != null && info.isConnected();
    }
}
