// Stand-in for the Kuaishou ad SDK class DexInjector (members from its callers).
package com.kwad.library.solder.lib.ext;

public class DexInjector {
    public DexInjector() {
    }
    public static void inject(java.lang.ClassLoader classLoader, java.io.File pluginFile) {}
}
