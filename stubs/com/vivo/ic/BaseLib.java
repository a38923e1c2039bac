// Stand-in for the vivo common library's entry point (keeps the application context and app code).
package com.vivo.ic;

import android.content.Context;

public class BaseLib {

    private static volatile Context context;
    private static volatile String appCode;

    public static void init(Context context, String appCode) {
        BaseLib.context = context.getApplicationContext();
        BaseLib.appCode = appCode;
    }

    public static Context getContext() {
        return context;
    }
}
