// Stand-in for the Kuaishou ad SDK class ActionInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ActionInfo {
    public ActionInfo() {
    }
}
