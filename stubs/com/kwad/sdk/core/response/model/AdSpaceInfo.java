// Stand-in for the Kuaishou ad SDK class AdSpaceInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdSpaceInfo {
    public int adStyle;
    public int count;
    public boolean isClosed;
    public long posId;
    public int sort;
    public long timestamp;
    public AdSpaceInfo() {
    }
}
