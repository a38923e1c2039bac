// Stand-in for the Kuaishou ad SDK's plugin front door; hands on to the repo's SolderEngine.
package com.kwad.library.solder.core;

import android.content.Context;

import com.kwad.library.plugin.ClassLoaderPlugin;
import com.kwad.library.solder.lib.SolderEngine;
import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.task.PluginDownloadTask;

public class SolderLoader {
    public static ClassLoaderPlugin getPlugin(Context context, String pluginId) {
        Plugin plugin = SolderEngine.getInstance().getPlugin(context, pluginId);
        return plugin instanceof ClassLoaderPlugin ? (ClassLoaderPlugin) plugin : null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static PluginDownloadTask load(Context context, PluginInfo info, SimplePluginListener listener) {
        PluginDownloadTask task = new PluginDownloadTask(info);
        SolderEngine.getInstance().loadPlugin(context, task, (PluginLoadListener) listener);
        return task;
    }
}
