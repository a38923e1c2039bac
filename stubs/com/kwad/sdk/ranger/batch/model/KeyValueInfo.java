// Stand-in for the Kuaishou ad SDK class KeyValueInfo (members from its callers).
package com.kwad.sdk.ranger.batch.model;

public class KeyValueInfo {
    public KeyValueInfo() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
