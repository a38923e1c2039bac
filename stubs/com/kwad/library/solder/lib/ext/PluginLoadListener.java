// Stand-in for the Kuaishou ad SDK's per-task plugin load listener.
package com.kwad.library.solder.lib.ext;

public interface PluginLoadListener<P, R> {
    void onPreUpdate(R task);

    void onPostUpdate(R task);

    void onLoaded(R task, P plugin);

    void onFailed(R task, PluginError error);

    void onCanceled(R task);

    class DefaultListener<P, R> implements PluginLoadListener<P, R> {
        @Override public void onPreUpdate(R task) {}
        @Override public void onPostUpdate(R task) {}
        @Override public void onLoaded(R task, P plugin) {}
        @Override public void onFailed(R task, PluginError error) {}
        @Override public void onCanceled(R task) {}
    }
}
