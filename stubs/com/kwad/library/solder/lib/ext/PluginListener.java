// Stand-in for the Kuaishou ad SDK's environment listener: hands each task event on to the task's own listener.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginListener {
    public void onCancel(PluginLoadTask task) {
        if (task.getListener() != null) task.getListener().onCanceled(task);
    }

    public void onFailed(PluginLoadTask task, PluginError error) {
        if (task.getListener() != null) task.getListener().onFailed(task, error);
    }

    public void onInstallStart(PluginLoadTask task) {
        if (task.getListener() != null) task.getListener().onPreUpdate(task);
    }

    public void onInstallSuccess(PluginLoadTask task) {
        if (task.getListener() != null) task.getListener().onPostUpdate(task);
    }

    public void onInstallError(PluginLoadTask task, PluginError.UpdateError error) {
        if (task.getListener() != null) task.getListener().onPostUpdate(task);
    }

    public void onLoaded(PluginLoadTask task, Plugin plugin) {
        if (task.getListener() != null) task.getListener().onLoaded(task, plugin);
    }

    public void onReset(PluginLoadTask task) {
    }
}
