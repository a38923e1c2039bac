// Stand-in for the Kuaishou ad SDK class RangerField (members from its callers).
package com.kwad.sdk.ranger.data.model;

public class RangerField extends com.kwad.sdk.core.response.base.ParsableModel {
    public RangerField() {
    }
}
