// Stand-in for the Kuaishou ad SDK class ExtraParams (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ExtraParams {
    public ExtraParams() {
    }
}
