// Stand-in for the vivo ad SDK's internal ad manager (context and media id).
package com.vivo.mobilead.manager;

import android.content.Context;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return VivoAdManager.getInstance().getApplication();
    }

    public String getMediaParam() {
        return VivoAdManager.getInstance().getConfig() != null
                ? VivoAdManager.getInstance().getConfig().getMediaId() : null;
    }
}
