// Stand-in for the mediation SDK's core numeric ad unit codes used in events.
package com.valnezo;

public class AdUnitIds {
    public enum Type {
        DEFAULT(0), REWARDED_VIDEO(1), INTERSTITIAL(2), BANNER(3), NATIVE_AD(4);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
