/*
 * Creates and starts modules named in a string map. Entries whose key begins with a decrypted
 * prefix and whose value is non-empty are treated as class names. Each class is loaded, checked to
 * be a Module, created through its no-argument constructor and registered. After the loop, every
 * registered module is initialised through the registry.
 */
package com.vivo.unionsdk.module.loader;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

public class ModuleLoader {
    public static void loadModules(Context context, Map<String, String> intentExtras) {
        for (String key : intentExtras.keySet()) {
            if (!TextUtils.isEmpty(key) && key.startsWith(decrypt_string.decrypt(new int[]{53120, 211, 196, 203, 223, 205, 207, 196, 213, 204, 197, 223}))) {
                String value = intentExtras.get(key);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // Passing false defers static initialisation until newInstance. asSubclass
                        // throws ClassCastException for a non-Module class. Any failure is logged
                        // and reported, and the loop moves on to the next entry.
                        Class<? extends Module> moduleClass = Class.forName(value, false, ModuleLoader.class.getClassLoader()).asSubclass(Module.class);
                        Module m = moduleClass.newInstance();
                        ModuleRegistry.getInstance().register(m);
                    } catch (Exception e) {
                        String str = decrypt_string.decrypt(new int[]{51330, 239, 237, 230, 247, 238, 231, 162, 165}) + value + decrypt_string.decrypt(new int[]{42775, 48, 55, 126, 121, 126, 99, 55, 114, 101, 101, 120, 101});
                        LOG.e(decrypt_string.decrypt(new int[]{61697, 76, 110, 101, 116, 109, 100, 77, 110, 96, 101, 100, 115}), str, e);
                        StabilityReporter.getInstance().report(e, false);
                    }
                }
            }
        }
        // startAll runs even when nothing was registered. It covers every module in the registry,
        // including any added by earlier calls.
        ModuleRegistry.getInstance().startAll(context);
    }
}
