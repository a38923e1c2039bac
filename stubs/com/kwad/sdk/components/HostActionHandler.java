// Stand-in for the Kuaishou ad SDK class HostActionHandler (members from its callers).
package com.kwad.sdk.components;

public class HostActionHandler {
    public HostActionHandler() {
    }
}
