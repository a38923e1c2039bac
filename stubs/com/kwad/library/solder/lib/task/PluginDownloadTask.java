// Stand-in for the Kuaishou ad SDK class PluginDownloadTask (members from its callers).
// @gen
package com.kwad.library.solder.lib.task;

public class PluginDownloadTask extends com.kwad.library.solder.lib.plugin.PluginLoadTask {
    public PluginDownloadTask() {
    }
    public java.lang.Object getError() { return null; }
    public java.lang.Object getRetryCount() { return null; }
    public int getState() { return 0; }
}
