// Stand-in for the Kuaishou ad SDK class CreativeInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class CreativeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public CreativeInfo() {
    }
}
