// Stand-in for the vivo union SDK's tally of payment outcomes.
package com.vivo.unionsdk.cache2;

import android.content.Context;
import android.content.SharedPreferences;

public class PayResultRecorder {
    public static void recordPayResult(boolean failed, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("union_pay_results", Context.MODE_PRIVATE);
        String key = failed ? "failed" : "succeeded";
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
