/*
 * A process-wide list of Module instances, reached through a holder-class singleton. register
 * appends to the list, and getModules returns the live list itself rather than a copy. startAll
 * calls init on each module in registration order.
 */
package com.vivo.unionsdk.module.loader;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistry {
    /**
     * There is no duplicate check, so a module registered twice is initialised twice.
     */
    private List<Module> modules = new ArrayList();

    public static ModuleRegistry getInstance() {
        return RegistryHolder.getInstance();
    }

    public List<Module> getModules() {
        return this.modules;
    }

    private ModuleRegistry() {
    }

    public void register(Module module) {
        this.modules.add(module);
    }

    public void startAll(Context context) {
        for (Module module : this.modules) {
            try {
                // Catching Throwable means one module's failure, even an Error, does not stop the
                // remaining modules from initialising.
                module.init(context);
            } catch (Throwable th) {
                LOG.e(decrypt_string.decrypt(new int[]{39702, 91, 121, 114, 99, 122, 115, 91, 119, 120, 119, 113, 115, 100}), decrypt_string.decrypt(new int[]{22536, 101, 103, 108, 125, 100, 109, 40, 97, 102, 97, 124, 40, 109, 122, 122, 103, 122}), th);
                StabilityReporter.getInstance().report(th, false);
            }
        }
    }

    public static class RegistryHolder {
        /**
         * The JVM creates INSTANCE once, when RegistryHolder is first used, which happens on the
         * first getInstance call.
         */
        private static final ModuleRegistry INSTANCE = new ModuleRegistry();

        public static ModuleRegistry getInstance() {
            return INSTANCE;
        }
    }
}
