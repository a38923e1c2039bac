// Stand-in for the Turing risk SDK's init (its entry is not in the repo): it hands the config, a store and a worker handler to the SDK's own token and report code, then runs the SDK's own start.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.os.HandlerThread;

public class SdkInit {
    public static synchronized void init(Damson config) {
        Ginkgo ginkgo = Ginkgo.INSTANCE;
        if (ginkgo.initialized) {
            return;
        }
        Context context = config.getContext().getApplicationContext();
        synchronized (AppContextHolder.class) {
            AppContextHolder.context = context;
        }
        Bennet.sdkConfig = config;
        ginkgo.config = config;
        ginkgo.storage = new Gooseberry();
        HandlerThread worker = new HandlerThread("turing");
        worker.start();
        ginkgo.handler = ginkgo.new MessageHandler(worker.getLooper(), context);
        ginkgo.initialized = true;
        Ginkgo.onStart(ginkgo);
    }
}
