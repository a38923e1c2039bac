/*
 * Application class built on the plain Android Application. It loads a native library in its
 * static block, then calls Helper.init and Docking during attachBaseContext and Docking again
 * during onCreate.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;

import com.common.decrypt_string;
import com.google.android.gms.Docking;
import com.unigame.android.Helper;

public class UnityApp extends Application {
    static {
        // The library name is decoded at runtime by decrypt_string.decrypt. The library is loaded
        // once, when the class is first initialized.
        System.loadLibrary(decrypt_string.decrypt(new int[]{47117, 99, 108, 121, 100, 123, 104, 32, 97, 100, 111}));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.init(this);
        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }
}
