// Stand-in for the vivo ad SDK's load-finished step: drops the URL's entry from the running loads.
package com.vivo.mobilead.util.imageloader;

import com.vivo.mobilead.util.thread.SafeRunnable;

public class CompleteRunnable extends SafeRunnable {
    public final LoadRunnable runnable;

    public CompleteRunnable(LoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void safelyRun() {
        ImageLoader.getLoaders().remove(runnable.url);
    }
}
