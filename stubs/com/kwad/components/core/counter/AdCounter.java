// Stand-in for the Kuaishou ad SDK class AdCounter (members from its callers).
package com.kwad.components.core.counter;

public class AdCounter {
    public AdCounter() {
    }
    public int getCount() { return 0; }
    public static com.kwad.components.core.counter.AdCounter getInstance() { return null; }
}
