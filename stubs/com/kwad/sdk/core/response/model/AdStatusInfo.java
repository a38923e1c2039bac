// Stand-in for the Kuaishou ad SDK class AdStatusInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdStatusInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public long downloadFinishTime;
    public long downloadSize;
    public int downloadType;
    public long loadDataTime;
    public boolean loadFromCache;
    public AdStatusInfo() {
    }
}
