// Stand-in for the Turing risk SDK's Bullace.
package com.tencent.turingfd.sdk.ams.au;

public class Bullace {
    public Hydra create() {
        return null;
    }
    public Hydra create() {
        return null;
    }
    public Hydra create() {
        return null;
    }
}
