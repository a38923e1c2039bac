// Stand-in for the Kuaishou ad SDK class ViewRect (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ViewRect {
    public ViewRect() {
    }
}
