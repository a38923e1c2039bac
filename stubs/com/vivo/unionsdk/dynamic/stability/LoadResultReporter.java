// Stand-in for the vivo union SDK's LoadResultReporter.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

public class LoadResultReporter {
    public static void report(Context context, int value, String text, int value2) {
    }
}
