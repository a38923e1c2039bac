// Stand-in for the Kuaishou ad SDK class jSONObject (members from its callers).
package com.kwad.sdk.commercial.model;

public class jSONObject {
    public jSONObject() {
    }
}
