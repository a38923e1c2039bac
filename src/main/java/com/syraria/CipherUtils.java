package com.syraria;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the preferences of the network report, opened with NetworkCollector's context.
 */
public class CipherUtils {
    private static volatile CipherUtils instance;

    public final SharedPreferences preferences;

    private CipherUtils(Context context) {
        preferences = context.getSharedPreferences("net_report", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked creation; volatile makes the constructed instance visible to other threads.
     * NetworkCollector.appContext must be set before the first call, because the constructor reads
     * preferences through it.
     */
    public static CipherUtils getInstance() {
        if (instance == null) {
            synchronized (CipherUtils.class) {
                if (instance == null) {
                    instance = new CipherUtils(NetworkCollector.appContext);
                }
            }
        }
        return instance;
    }
}
