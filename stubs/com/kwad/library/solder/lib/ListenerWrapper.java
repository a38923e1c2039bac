// Stand-in for the Kuaishou ad SDK's listener wrapper (hands each event to the caller's listener, else the default).
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginLoadListener;

public class ListenerWrapper<P, R> implements PluginLoadListener<P, R> {
    private final PluginLoadListener<P, R> listener;

    public ListenerWrapper(PluginLoadListener<P, R> listener, PluginLoadListener<P, R> defaultListener) {
        this.listener = listener != null ? listener : defaultListener;
    }

    @Override public void onPreUpdate(R task) { listener.onPreUpdate(task); }
    @Override public void onPostUpdate(R task) { listener.onPostUpdate(task); }
    @Override public void onLoaded(R task, P plugin) { listener.onLoaded(task, plugin); }
    @Override public void onFailed(R task, PluginError error) { listener.onFailed(task, error); }
    @Override public void onCanceled(R task) { listener.onCanceled(task); }
}
