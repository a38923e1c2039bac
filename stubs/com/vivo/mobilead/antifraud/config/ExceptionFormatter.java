// Stand-in for the vivo anti-fraud module's exception formatter (stack trace text).
package com.vivo.mobilead.antifraud.config;

import android.util.Log;

public class ExceptionFormatter {

    private static final ExceptionFormatter INSTANCE = new ExceptionFormatter();

    public static ExceptionFormatter getInstance() {
        return INSTANCE;
    }

    public String format(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
