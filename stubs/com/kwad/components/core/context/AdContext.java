// Stand-in for the Kuaishou ad SDK class AdContext (members from its callers).
package com.kwad.components.core.context;

public class AdContext {
    public AdContext() {
    }
}
