// Stand-in for the FairBid SDK's PlacementType enum.
package com.fyber.fairbid.ads;

public enum PlacementType {
    INTERSTITIAL,
    REWARDED,
    BANNER,
    UNKNOWN
}
