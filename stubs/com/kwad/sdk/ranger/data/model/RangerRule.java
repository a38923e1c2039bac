// Stand-in for the Kuaishou ad SDK class RangerRule (members from its callers).
package com.kwad.sdk.ranger.data.model;

public class RangerRule extends com.kwad.sdk.core.response.base.ParsableModel {
    public RangerRule() {
    }
}
