// Stand-in for the vivo anti-fraud module's global state (application context, server id).
package com.vivo.mobilead.antifraud.config;

import android.content.Context;

public class AppContextHolder {
    public static volatile Context context;
    public static volatile String serverId;
}
