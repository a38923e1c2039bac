// Stand-in for the vivo union SDK's holder of the client's context.
package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;

public class ClientContextProvider {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
