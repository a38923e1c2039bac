// Stand-in for the Turing risk SDK's board info collector.
package com.tencent.turingfd.sdk.ams.au;

import android.os.Build;

public class Cumquat {
    public static String collect() {
        return Build.BOARD;
    }
}
