// Stand-in for the vivo ad SDK's exception reporter; it logs the report.
package com.vivo.mobilead.manager;

import android.util.Log;

public class ExceptionReporter {
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable t, boolean important, String first, String second, String third) {
        Log.w("ExceptionReporter", first + " " + second + " " + third, t);
    }
}
