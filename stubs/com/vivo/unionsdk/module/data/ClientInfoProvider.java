// Stand-in for the vivo union SDK's ClientInfoProvider.
package com.vivo.unionsdk.module.data;

import android.content.Context;

public class ClientInfoProvider {
    private static final ClientInfoProvider INSTANCE = new ClientInfoProvider();

    public static ClientInfoProvider getInstance(Context context) {
        return INSTANCE;
    }

    public ModuleInfo getModuleInfo() {
        return null;
    }
    public void save(ModuleInfo moduleInfo) {
    }

    public boolean isVersionIgnored(Object object) {
        return false;
    }
}
