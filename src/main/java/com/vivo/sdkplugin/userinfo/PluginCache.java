/*
 * Keeps a single shared instance that records registered PluginInfo entries keyed by package name,
 * plus a map from each creating package to its parent entry's package name. init must run before
 * registerPlugin, which reads the stored context. registerPlugin accepts a registration only when
 * the creating package equals this application's package. getPluginByPackage resolves in two steps
 * through both maps, while BaseInfo looks entries up directly by key.
 */
package com.vivo.sdkplugin.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

public class PluginCache {
    private static PluginCache instance;
    private Context context;

    private String currentPackage;

    private HashMap<String, String> keyByPackage = new HashMap<>();

    private HashMap<String, PluginInfo> pluginsByKey = new HashMap<>();

    private PluginCache() {
    }

    public static synchronized PluginCache getInstance() {
        if (instance == null) {
            instance = new PluginCache();
        }
        return instance;
    }

    public PluginInfo getPluginByKey(String key) {
        return pluginsByKey.get(key);
    }

    public void setCurrentPackage(String currentPackage) {
        this.currentPackage = currentPackage;
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    /**
     * Only the first call stores a context, and it keeps the application context rather than the
     * one passed in.
     */
    public void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
    }

    public void registerPlugin(String pluginCreatePackage, PluginInfo parent, PluginInfo plugin) {
        String msg0 = decrypt_string.decrypt(new int[]{64423, 212, 195, 204, 135, 213, 194, 196, 194, 206, 209, 194, 135, 213, 194, 202, 200, 211, 194, 135, 203, 200, 192, 206, 201, 66731, 196, 203, 206, 247, 204, 192, 135, 154, 135});
        String msg1 = decrypt_string.decrypt(new int[]{1909, 89, 85, 22, 0, 7, 7, 16, 27, 1, 85, 72, 85});
        LOG.i(decrypt_string.decrypt(new int[]{21926, 243, 200, 207, 201, 200, 231, 197, 197, 201, 211, 200, 210, 235, 199, 200, 199, 193, 195, 212}), msg0 + pluginCreatePackage + msg1 + context.getPackageName());
        // Registrations made on behalf of any other package are logged but ignored.
        if (!context.getPackageName().equals(pluginCreatePackage)) {
            return;
        }
        synchronized (pluginsByKey) {
            pluginsByKey.put(parent.getPackageName(), parent);
            if (plugin != null) {
                pluginsByKey.put(plugin.getPackageName(), plugin);
            }
        }
        keyByPackage.put(pluginCreatePackage, parent.getPackageName());
    }

    public void removePackage(String packageName, int versionCode) {
        // versionCode 未使用
        keyByPackage.remove(packageName);
    }

    public PluginInfo getPluginByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        if (keyByPackage.size() <= 0) {
            return null;
        }
        // removePackage deletes only this mapping, so afterwards the lookup returns null even
        // though pluginsByKey still holds the entry.
        String key = keyByPackage.get(packageName);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return pluginsByKey.get(key);
    }
}
