// Stand-in for the vivo union SDK's client start-up; it keeps the context for the SDK's modules.
package com.vivo.unionsdk;

import android.content.Context;

import com.vivo.unionsdk.dynamic.client.internal.ClientContextProvider;
import com.vivo.unionsdk.utils.LOG;

public class Initializer {
    public static void init(Context context) {
        ClientContextProvider.setContext(context.getApplicationContext());
        LOG.setLog(context);
    }
}
