// Stand-in for the Kuaishou ad SDK class RangerRecord (members from its callers).
package com.kwad.sdk.ranger.data.model;

public class RangerRecord extends com.kwad.sdk.core.response.base.ParsableModel {
    public RangerRecord() {
    }
}
