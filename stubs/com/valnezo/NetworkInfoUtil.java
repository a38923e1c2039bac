// Stand-in for the mediation SDK's core NetworkInfoUtil: reads the active network from ConnectivityManager.
package com.valnezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.valnezo.mediationsdk.utils.IronSourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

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

    public static String getConnectionType(Context context) {
        return IronSourceUtils.getConnectionType(context);
    }

    public static Network getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetwork();
    }

    private static NetworkCapabilities capabilities(Context context, Network network) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null || network == null ? null : manager.getNetworkCapabilities(network);
    }

    public static String getNetworkType(Network network, Context context) {
        NetworkCapabilities caps = capabilities(context, network);
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
    }

    public static JSONObject getNetworkData(Context context, Network network) {
        JSONObject data = new JSONObject();
        NetworkCapabilities caps = capabilities(context, network);
        if (caps != null) {
            try {
                data.put("type", getNetworkType(network, context));
                data.put("downKbps", caps.getLinkDownstreamBandwidthKbps());
                data.put("upKbps", caps.getLinkUpstreamBandwidthKbps());
            } catch (JSONException e) {
                // keys are plain, values numbers: not reached
            }
        }
        return data;
    }
}
