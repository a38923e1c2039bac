// Stand-in for the Kuaishou ad SDK class AdRequestTask (members from its callers).
package com.kwad.components.core.cache;

public class AdRequestTask {
    public AdRequestTask() {
    }
}
