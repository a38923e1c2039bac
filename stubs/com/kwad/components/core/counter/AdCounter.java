// Stand-in for the Kuaishou ad SDK class AdCounter (members from its callers).
package com.kwad.components.core.counter;

public class AdCounter {
    private static final com.kwad.components.core.counter.AdCounter INSTANCE = new com.kwad.components.core.counter.AdCounter();
    private int count;
    public AdCounter() {
    }
    public int getCount() { return count; }
    public static com.kwad.components.core.counter.AdCounter getInstance() { return INSTANCE; }
}
