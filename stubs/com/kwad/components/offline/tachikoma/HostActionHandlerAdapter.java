// Stand-in for the Kuaishou ad SDK class HostActionHandlerAdapter (members from its callers).
package com.kwad.components.offline.tachikoma;

public class HostActionHandlerAdapter {
    public HostActionHandlerAdapter() {
    }
    public HostActionHandlerAdapter(com.kwad.sdk.components.HostActionHandler handler) {
    }
}
