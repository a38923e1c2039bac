// Stand-in for the Kuaishou ad SDK class InstalledPlugin (members from its callers).
package com.kwad.library.solder.lib.model;

public class InstalledPlugin implements java.lang.Comparable {
    public java.lang.String pluginId;
    public boolean valid;
    public java.lang.String version;
    public InstalledPlugin() {
    }
    public int compareTo(java.lang.Object other) { return 0; }
}
