// Stand-in for the mediation SDK's core SdkEnums (the controller's debug modes).
package com.valnezo;

public class SdkEnums {
    public enum DebugMode {
        DISABLED(0), SELECTED(1), RANGE_START(2), RANGE_END(3);

        private final int value;

        DebugMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
