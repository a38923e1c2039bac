// Stand-in for the Turing risk SDK's certificate encoder.
package com.tencent.turingfd.sdk.ams.au;

import android.util.Base64;

public class Lacerta {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
