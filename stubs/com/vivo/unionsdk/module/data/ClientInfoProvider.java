// Stand-in for the vivo union SDK's record of the installed client plugin, kept in private preferences.
package com.vivo.unionsdk.module.data;

import android.content.Context;
import android.content.SharedPreferences;

public class ClientInfoProvider {
    private static ClientInfoProvider sInstance;
    private final SharedPreferences prefs;

    private ClientInfoProvider(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("union_client_module", Context.MODE_PRIVATE);
    }

    public static synchronized ClientInfoProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ClientInfoProvider(context);
        }
        return sInstance;
    }

    /** The installed plugin, or null when only the built-in client is there. */
    public ModuleInfo getModuleInfo() {
        String json = prefs.getString("module", null);
        return json == null ? null : ModuleInfo.fromJson(json);
    }

    public void save(ModuleInfo moduleInfo) {
        prefs.edit().putString("module", ModuleInfo.toJson(moduleInfo)).apply();
    }

    public void ignoreVersion(String versionName) {
        prefs.edit().putString("ignored_version", versionName).apply();
    }

    public boolean isVersionIgnored(String versionName) {
        return versionName != null && versionName.equals(prefs.getString("ignored_version", null));
    }
}
