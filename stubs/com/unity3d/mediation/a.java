// Stand-in for the mediation SDK's LevelPlay format mapper: each LevelPlay ad format to its ad unit.
package com.unity3d.mediation;

import com.valnezo.mediationsdk.IronSource;

public final class a {
    private a() {
    }

    public static IronSource.AD_UNIT a(LevelPlay.AdFormat adFormat) {
        switch (adFormat) {
            case BANNER:
                return IronSource.AD_UNIT.BANNER;
            case INTERSTITIAL:
                return IronSource.AD_UNIT.INTERSTITIAL;
            case REWARDED:
                return IronSource.AD_UNIT.REWARDED_VIDEO;
            default:
                return IronSource.AD_UNIT.NATIVE_AD;
        }
    }
}
