/*
 * Application class that loads a native library as soon as the class is initialized. It then hooks
 * Helper and Docking into the application's startup callbacks, on top of the base behaviour of
 * CWApplication.
 */
package com.unity3d.player;

import android.content.Context;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWApplication;
import com.google.android.gms.Docking;
import com.unigame.android.Helper;

public class Unity3dApp extends CWApplication {
    static {
        // The static block runs once when the class is initialized, before attachBaseContext, so
        // the library is loaded before any lifecycle code runs.
        System.loadLibrary(decrypt_string.decrypt(new int[]{27493, 11, 4, 17, 12, 19, 0, 72, 9, 12, 7}));
    }

    @Override
    public void attachBaseContext(Context base) {
        // super runs first so the base context is attached before Helper.init and Docking receive
        // this application.
        super.attachBaseContext(base);
        Helper.init(this);
        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override // com.solnenix.rhsdk.CWApplication, android.app.Application
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }
}
