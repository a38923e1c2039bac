// Stand-in for the Kuaishou ad SDK's plugin that exposes its own class loader.
package com.kwad.library.plugin;

import com.kwad.library.solder.lib.plugin.Plugin;

public abstract class ClassLoaderPlugin extends Plugin {
    public ClassLoaderPlugin(String name) {
        super(name);
    }

    public abstract ClassLoader getClassLoader();
}
