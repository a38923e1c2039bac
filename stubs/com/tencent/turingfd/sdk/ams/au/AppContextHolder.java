// Stand-in for the Turing risk SDK's holder of the application context.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
}
