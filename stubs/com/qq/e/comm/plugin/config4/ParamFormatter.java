// Stand-in for the GDT SDK's request parameter formatter (a map as URL-encoded key=value pairs).
package com.qq.e.comm.plugin.config4;

import android.net.Uri;

import java.util.Map;

public class ParamFormatter {

    /**
     * The entries as encoded key=value pairs joined by '&'; null for a null or empty map.
     */
    public static String format(Map<String, String> params, int mode) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        return builder.toString();
    }
}
