// Stand-in for the Turing risk SDK's probe thread.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

public class Lynx extends Thread {
    private final Lyra.Entry entry;
    private final Context context;

    public Lynx(Lyra.Entry entry, Context context) {
        this.entry = entry;
        this.context = context;
    }

    @Override
    public void run() {
        entry.attempts++;
        Lyra.lastResult = entry.prober.probe(context);
    }
}
