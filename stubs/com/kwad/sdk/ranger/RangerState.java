// Stand-in for the Kuaishou ad SDK class RangerState (members from its callers).
package com.kwad.sdk.ranger;

public class RangerState extends com.kwad.sdk.core.response.base.ParsableModel {
    public RangerState() {
    }
    public static class StateEntry extends com.kwad.sdk.core.response.base.ParsableModel {
        public StateEntry() {
        }
    }
}
