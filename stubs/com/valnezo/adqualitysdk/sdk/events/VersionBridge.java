// Stand-in for the ad quality SDK's host ad SDK bridge.
package com.valnezo.adqualitysdk.sdk.events;

public final class VersionBridge extends WebBridge {
    public VersionBridge(String name) {
        super(name);
    }
}
