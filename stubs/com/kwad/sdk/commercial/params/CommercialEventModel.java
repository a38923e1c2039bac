// Stand-in for the Kuaishou ad SDK class CommercialEventModel (members from its callers).
package com.kwad.sdk.commercial.params;

public class CommercialEventModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public long creativeId;
    public long llsid;
    public long posId;
    public java.lang.String templateId;
    public java.lang.String templateVersion;
    public CommercialEventModel() {
    }
    public java.lang.String toString() { return null; }
}
