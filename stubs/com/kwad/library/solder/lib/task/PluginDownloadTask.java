// Stand-in for the Kuaishou ad SDK's plugin task that downloads a plugin before it is installed.
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;

public class PluginDownloadTask extends PluginLoadTask<Plugin> {
    public PluginDownloadTask(PluginInfo info) {
        super(info);
    }

    /** Downloaded plugins are built by the loader that installs them; this task builds none. */
    @Override
    public Plugin createPlugin(String installDir) {
        return null;
    }
}
