// Stand-in for the Kuaishou ad SDK class StatusResult (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class StatusResult extends com.kwad.sdk.core.response.base.ParsableModel {
    public StatusResult() {
    }
}
