// Stand-in for the Pangle SDK's Timeout.
package com.bytedance.sdk.component.stream;

public class Timeout {
    public static Timeout NO_TIMEOUT;

    public void throwIfReached() {
    }
}
