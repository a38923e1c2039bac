// Stand-in for the Turing risk SDK's hardware name collector.
package com.tencent.turingfd.sdk.ams.au;

import android.os.Build;

public class Chamaeleon {
    public static String getValue() {
        return Build.HARDWARE;
    }
}
