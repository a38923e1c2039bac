// Stand-in for the Turing risk SDK's binder result receiver.
package com.tencent.turingfd.sdk.ams.au;

import java.util.concurrent.atomic.AtomicReference;

public class Perseus extends Aquila {
    public volatile boolean done;

    public final AtomicReference<String> resultRef = new AtomicReference<>();
}
