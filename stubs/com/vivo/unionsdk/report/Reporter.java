// Stand-in for the vivo union SDK's Reporter.
package com.vivo.unionsdk.report;

import android.content.Context;

public class Reporter {
    public static void report(Context context, String text, String[] strings) {
    }
}
