// Stand-in for the FairBid SDK's Constants class: its ad types and their placement types.
package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

public final class Constants {
    public enum AdType {
        INTERSTITIAL(PlacementType.INTERSTITIAL),
        REWARDED(PlacementType.REWARDED),
        BANNER(PlacementType.BANNER),
        UNKNOWN(PlacementType.UNKNOWN);

        private final PlacementType placementType;

        AdType(PlacementType placementType) {
            this.placementType = placementType;
        }

        public PlacementType getPlacementType() {
            return placementType;
        }
    }
}
