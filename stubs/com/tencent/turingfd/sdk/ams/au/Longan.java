// Stand-in for the Turing risk SDK's cached-value loader.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

public class Longan {
    // Gooseberry reads its preferences on every call, so there is nothing to load ahead.
    public static void load(Context context, Gooseberry storage) {
    }
}
