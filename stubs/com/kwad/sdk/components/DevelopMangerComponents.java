// Stand-in for the Kuaishou ad SDK class DevelopMangerComponents (members from its callers).
package com.kwad.sdk.components;

public class DevelopMangerComponents {
    public DevelopMangerComponents() {
    }
}
