// Stand-in for the Kuaishou ad SDK class RangerInfo (members from its callers).
package com.kwad.sdk.ranger.info;

public class RangerInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public RangerInfo() {
    }
    public static class RangerDetail extends com.kwad.sdk.core.response.base.ParsableModel {
        public RangerDetail() {
        }
    }
    public static class RangerEntry extends com.kwad.sdk.core.response.base.ParsableModel {
        public RangerEntry() {
        }
    }
}
