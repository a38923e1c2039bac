// Stand-in for the vivo ad SDK's context holder.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private String channel = "";

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return VivoAdManager.getInstance().getApplication();
    }

    public Context getContext() {
        return getApplication();
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
