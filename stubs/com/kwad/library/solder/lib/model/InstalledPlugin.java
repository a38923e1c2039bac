// Stand-in for the Kuaishou ad SDK class InstalledPlugin (members from its callers).
// @gen
package com.kwad.library.solder.lib.model;

public class InstalledPlugin {
    public java.lang.String pluginId;
    public boolean valid;
    public java.lang.String version;
    public InstalledPlugin() {
    }
}
