// Stand-in for the Pangle JS bridge's method part factory.
package com.bytedance.sdk.component.bridge;

public class BridgeFactory {
    public Object createHandler() {
        return null;
    }

    public Object createResolver() {
        return null;
    }

    public Object createCallback() {
        return null;
    }

    public enum Mode {
        MAIN, BACKGROUND
    }
}
