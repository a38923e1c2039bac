// Stand-in for the ad quality SDK's bridge to the maio SDK.
package com.valnezo.adqualitysdk.sdk.events;

public final class MaioAdapter extends WebBridge {
    public MaioAdapter(String name) {
        super(name);
    }
}
