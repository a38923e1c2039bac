// Stand-in for the Kuaishou ad SDK class RangerNode (members from its callers).
package com.kwad.sdk.ranger.data.model;

public class RangerNode extends com.kwad.sdk.core.response.base.ParsableModel {
    public RangerNode() {
    }
}
