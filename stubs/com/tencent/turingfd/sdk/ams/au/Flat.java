// Stand-in for the Turing risk SDK's probe task (its probe is not in the repo, so it finds nothing).
package com.tencent.turingfd.sdk.ams.au;

import java.util.concurrent.Callable;

public class Flat implements Callable<ProbeInfo.Payload> {
    private final Ginkgo ginkgo;

    public Flat(Ginkgo ginkgo) {
        this.ginkgo = ginkgo;
    }

    @Override
    public ProbeInfo.Payload call() {
        return null;
    }
}
