// Stand-in for the Turing risk SDK's build tags collector.
package com.tencent.turingfd.sdk.ams.au;

import android.os.Build;

public class SignatureInfo {
    public static String read() {
        return Build.TAGS;
    }
}
