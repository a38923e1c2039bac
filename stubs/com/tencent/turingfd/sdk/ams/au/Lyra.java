// Stand-in for the Turing risk SDK's registry of probers.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Lyra {
    public interface Prober {
        Norma probe(Context context);
    }

    public static class Entry {
        public int attempts;
        public final Prober prober;

        public Entry(Prober prober) {
            this.prober = prober;
        }
    }

    public static final Map<String, Entry> ENTRIES = new HashMap<>();

    public static volatile String currentKey = "";

    public static volatile Norma lastResult;
}
