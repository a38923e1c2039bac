// Stand-in for the Kuaishou ad SDK class RangerInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class RangerInfo {
    public RangerInfo() {
    }
}
