// Stand-in for the Kuaishou ad SDK class ClassLoaderPlugin (members from its callers).
package com.kwad.library.plugin;

public class ClassLoaderPlugin {
    public ClassLoaderPlugin() {
    }
    public java.lang.ClassLoader getClassLoader() { return null; }
}
