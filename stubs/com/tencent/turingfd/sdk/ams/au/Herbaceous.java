// Stand-in for the Turing risk SDK's extra-list switch.
package com.tencent.turingfd.sdk.ams.au;

public class Herbaceous {
    public static final Bullace<Herbaceous> instance = new Bullace<Herbaceous>() {
        @Override
        public Herbaceous create() {
            return new Herbaceous();
        }
    };

    public boolean isEnabled() {
        return false;
    }
}
