// Stand-in for the vivo union SDK's registry of the games using the account app.
package com.vivo.unionsdk.cmd;

import android.content.Context;

public class CommandServer {
    private static CommandServer sInstance;
    private final Context context;

    private CommandServer(Context context) {
        this.context = context;
    }

    public static synchronized CommandServer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CommandServer(context.getApplicationContext());
        }
        return sInstance;
    }

    /** A game that registered no type is a plain single-account game (type 1). */
    public int getAppType(String pkgName) {
        return 1;
    }
}
