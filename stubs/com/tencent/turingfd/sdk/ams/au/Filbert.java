// Stand-in for the Turing risk SDK's fetch task posted to the worker handler.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

public class Filbert implements Runnable {
    private final Ginkgo ginkgo;
    private final Context context;
    private final boolean timerTriggered;
    private final int type;

    public Filbert(Ginkgo ginkgo, Context context, boolean timerTriggered, int type) {
        this.ginkgo = ginkgo;
        this.context = context;
        this.timerTriggered = timerTriggered;
        this.type = type;
    }

    @Override
    public void run() {
        Dew result = ginkgo.fetchDew(context, timerTriggered, false, type);
        ginkgo.updateCache(result, false);
        synchronized (ginkgo.requesting) {
            ginkgo.requesting.set(false);
            ginkgo.requesting.notifyAll();
        }
    }
}
