// Stand-in for the Kuaishou ad SDK class JsBridgeHandler (members from its callers).
package com.kwad.components.offline.tachikoma;

public class JsBridgeHandler {
    public JsBridgeHandler() {
    }
}
