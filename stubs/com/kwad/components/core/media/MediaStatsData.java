// Stand-in for the Kuaishou ad SDK class MediaStatsData (members from its callers).
package com.kwad.components.core.media;

public class MediaStatsData extends com.kwad.sdk.core.response.base.ParsableModel {
    public long firstLongStat;
    public long fourthLongStat;
    public int intStat;
    public long secondLongStat;
    public long thirdLongStat;
    public MediaStatsData() {
    }
}
