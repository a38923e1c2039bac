// Stand-in for the GDT SDK's per-ad-type value pair sent with a request (none is kept here).
package com.qq.e.comm.plugin.config4;

import android.util.Pair;

public class PairProvider {
    private static final PairProvider INSTANCE = new PairProvider();

    public static PairProvider getInstance() {
        return INSTANCE;
    }

    public Pair get(int adType) {
        return null;
    }
}
