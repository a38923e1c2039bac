// Stand-in for the Turing risk SDK's Grapefruit.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

public class Grapefruit {
    public static Object instance;

    public static String INSTANCE;

    public void init(Context context) {
    }

    public void update() {
    }

    public boolean isEnabled(int value) {
        return false;
    }

    public String getSwitches() {
        return null;
    }
}
