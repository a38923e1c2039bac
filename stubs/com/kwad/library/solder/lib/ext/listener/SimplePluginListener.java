// Stand-in for the Kuaishou ad SDK's no-op plugin load listener that callers override.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;

public class SimplePluginListener extends PluginLoadListener.DefaultListener<Plugin, PluginLoadTask> {
}
