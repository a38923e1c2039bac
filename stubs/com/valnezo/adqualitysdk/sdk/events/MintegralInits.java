// Stand-in for the ad quality SDK's Mintegral init bridges.
package com.valnezo.adqualitysdk.sdk.events;

public final class MintegralInits {
    private MintegralInits() {
    }

    public static final class MBridgeInit extends WebBridge {
        public MBridgeInit(String name) {
            super(name);
        }
    }

    public static final class MIntegralInit extends WebBridge {
        public MIntegralInit(String name) {
            super(name);
        }
    }
}
