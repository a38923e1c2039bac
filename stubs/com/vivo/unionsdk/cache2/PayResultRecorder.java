// Stand-in for the vivo union SDK's PayResultRecorder.
package com.vivo.unionsdk.cache2;

import android.content.Context;

public class PayResultRecorder {
    public static void recordPayResult(boolean flag, Context context) {
    }
}
