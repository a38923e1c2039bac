// Stand-in for the vivo ad SDK's network context holder.
package com.vivo.mobilead.manager;

import android.content.Context;

public class SdkContextManager {
    private static final SdkContextManager INSTANCE = new SdkContextManager();

    public static SdkContextManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return VivoAdManager.getInstance().getApplication();
    }
}
