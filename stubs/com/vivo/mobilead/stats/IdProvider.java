// Stand-in for the vivo system id provider; outside a vivo system it has no ids to give.
package com.vivo.mobilead.stats;

import android.content.Context;

public class IdProvider {
    public static String querySupport(Context context) {
        return null;
    }

    public static String getVaid(Context context) {
        return null;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
