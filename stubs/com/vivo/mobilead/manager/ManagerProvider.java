// Stand-in for the vivo ad SDK's manager lookup (hands on to AdManager's context).
package com.vivo.mobilead.manager;

import android.content.Context;

public class ManagerProvider {

    private static final ManagerProvider INSTANCE = new ManagerProvider();

    public static ManagerProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AdManager.getInstance().getContext();
    }
}
