// Stand-in for the Kuaishou ad SDK class Lifecycle2 (members from its callers).
package com.kwad.sdk.core.visibility;

public class Lifecycle2 {
    public Lifecycle2() {
    }
    public void onPageInvisible() {}
    public void onPageVisible() {}
}
