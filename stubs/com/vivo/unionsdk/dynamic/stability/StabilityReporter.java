// Stand-in for the vivo union SDK's crash and error reporter; it logs what it is given.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public class StabilityReporter {
    private static final String TAG = "StabilityReporter";
    private static final StabilityReporter INSTANCE = new StabilityReporter();
    private Context context;

    public static StabilityReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void report(Throwable throwable, boolean fatal) {
        LOG.e(TAG, fatal ? "fatal error" : "error", throwable);
    }

    public void reportCrash(Throwable throwable, boolean fatal) {
        LOG.e(TAG, "client crash", throwable);
    }
}
