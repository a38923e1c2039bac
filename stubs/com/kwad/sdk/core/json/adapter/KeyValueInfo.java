// Stand-in for the Kuaishou ad SDK class KeyValueInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class KeyValueInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public KeyValueInfo() {
    }
}
