// Stand-in for the mediation SDK's core RecoveryStrategy (the retry policy a load config names by number).
package com.valnezo;

public class RecoveryStrategy {
    public static final RecoveryStrategy AdFormatDefaults = new RecoveryStrategy(0);

    private final int value;

    public RecoveryStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static final class Factory {
        public static RecoveryStrategy fromValue(int value) {
            return new RecoveryStrategy(value);
        }
    }
}
