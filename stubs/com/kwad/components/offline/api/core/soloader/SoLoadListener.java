// Stand-in for the Kuaishou ad SDK class SoLoadListener (members from its callers).
package com.kwad.components.offline.api.core.soloader;

public class SoLoadListener {
    public SoLoadListener() {
    }
    public void onFailed(java.lang.Object code, com.kwad.library.solder.lib.ext.PluginError error) {}
    public void onLoaded() {}
    public void onPreUpdate() {}
}
